package com.zaltavan.searchcar.app;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The manifest's Application: sets up the MVVMHabit utilities (SPUtils, ToastUtils, ...).
 */
public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs after super.onCreate() and before any screen starts, so the MVVMHabit
        // utilities have a context when first used.
        Utils.init(this);
    }
}
