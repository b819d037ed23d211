/*
 * Stand-in for the third-party sign-in SDK behind the login screen (not rebuilt): signs in as the
 * account of this install, whose openid is generated once and kept in SharedPreferences "signin".
 */
package com.thirdparty.signin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SignInClient {

    private static final String KEY_OPENID = "openid";

    /**
     * Hands back, on the main thread, the openid of this install, a nickName made from it and an
     * empty headIcon.
     */
    public static void signIn(Activity activity, final SignInCallback callback) {
        SharedPreferences preferences = activity.getSharedPreferences("signin", Context.MODE_PRIVATE);
        String saved = preferences.getString(KEY_OPENID, null);
        if (saved == null) {
            saved = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_OPENID, saved).commit();
        }
        final String openid = saved;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(openid, "用户" + openid.substring(0, Math.min(4, openid.length())), "");
            }
        });
    }
}
