// Stand-in for MVVMHabit's SPUtils: key/value storage in the SharedPreferences "spUtils";
// getString gives "" and getInt gives -1 for an absent key.
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SPUtils {

    private static SPUtils instance;

    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key) {
        return sp().getInt(key, -1);
    }
}
