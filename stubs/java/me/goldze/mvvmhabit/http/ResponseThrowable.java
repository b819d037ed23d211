// Stand-in for MVVMHabit's ResponseThrowable: the error RxUtils.exceptionTransformer hands on,
// with a code and a message a person can read.
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {

    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    @Override
    public String getMessage() {
        // Callers that toast getMessage() get the readable message too.
        return message != null ? message : super.getMessage();
    }
}
