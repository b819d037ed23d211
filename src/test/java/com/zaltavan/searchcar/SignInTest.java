/*
 * Signing in must store the server's user id for the openid in the "signin" preferences, and a
 * refused sign-in must toast the server's message and stay.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.content.Context;

import com.zaltavan.searchcar.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-in against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void signInKeepsTheServersUserIdAndOpensMain() throws Exception {
        Activity main = AppDriver.signIn();
        assertTrue(main instanceof MainActivity);
        String openid = RuntimeEnvironment.getApplication().getSharedPreferences("signin", Context.MODE_PRIVATE).getString("openid", null);
        // Asks the server for the id it gives this openid, which must equal the UserId the app
        // saved.
        int id = AppDriver.call(null, "login", "openid", openid).getAsJsonObject("data").get("id").getAsInt();
        assertEquals(id, SPUtils.getInstance().getInt("UserId"));
    }

    @Test
    public void refusedSignInToastsTheServersMessageAndStays() throws Exception {
        // commit writes the empty openid synchronously, so the login screen reads it when it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("signin", Context.MODE_PRIVATE).edit().putString("openid", "").commit();
        Activity login = AppHost.launch();
        login.findViewById(R.id.login_iv).performClick();
        assertTrue(AppDriver.awaitToast("缺少openid，无法登录"));
        assertNull(AppDriver.nextIntent());
        assertTrue(!login.isFinishing());
        // -1 is SPUtils' default for a missing int key, so no UserId was saved.
        assertEquals(-1, SPUtils.getInstance().getInt("UserId"));
    }
}
