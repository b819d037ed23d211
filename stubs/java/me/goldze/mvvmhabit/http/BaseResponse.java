// Stand-in for MVVMHabit's BaseResponse: the generic {code, message, result} answer type of the
// template's demo requests.
package me.goldze.mvvmhabit.http;

public class BaseResponse<T> {

    private int code;
    private String message;
    private T result;
}
