// Stand-in for MVVMHabit's Utils: keeps the application context (set by the Application's init
// call) for the other utils.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.support.annotation.NonNull;

public final class Utils {

    private static Context context;

    private Utils() {
    }

    public static void init(@NonNull Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            // MVVMHabit throws NullPointerException here instead.
            throw new IllegalStateException("Utils.init(Context) must be called first");
        }
        return context;
    }
}
