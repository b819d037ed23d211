// Stand-in for MVVMHabit's ItemViewModel: a list row's view model that keeps the view model of
// the screen it belongs to.
package me.goldze.mvvmhabit.base;

import android.support.annotation.NonNull;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
