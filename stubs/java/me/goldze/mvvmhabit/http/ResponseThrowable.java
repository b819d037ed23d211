// Stand-in for MVVMHabit's ResponseThrowable: the error RxUtils.exceptionTransformer hands on,
// with a message a person can read.
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {

    public String message;

    /**
     * MVVMHabit's ResponseThrowable also takes and keeps an int error code.
     */
    public ResponseThrowable(Throwable throwable) {
        super(throwable);
    }

    @Override
    public String getMessage() {
        // Callers that toast getMessage() get the readable message too.
        return message != null ? message : super.getMessage();
    }
}
