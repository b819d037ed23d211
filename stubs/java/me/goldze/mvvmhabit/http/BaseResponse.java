// Stand-in for MVVMHabit's BaseResponse: the generic answer type of the template's demo requests.
package me.goldze.mvvmhabit.http;

/**
 * Empty here; MVVMHabit's BaseResponse holds code, message and result.
 */
public class BaseResponse<T> {
}
