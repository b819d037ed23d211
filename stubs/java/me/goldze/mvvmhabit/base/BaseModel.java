// Stand-in for MVVMHabit's BaseModel: the base class of the app's data layer (its repository);
// onCleared is the hook a view model calls when it is cleared.
package me.goldze.mvvmhabit.base;

public class BaseModel {

    public BaseModel() {
    }

    public void onCleared() {
    }
}
