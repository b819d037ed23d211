/*
 * Stand-in for the StatusBarUtil library: colours the activity's status bar.
 */
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Sets the status bar to the colour, made opaque (0xFFFFFF becomes white). Needs Android 5.0;
     * older systems keep their status bar.
     */
    public static void setColorNoTranslucent(Activity activity, int color) {
        // Unlike the library, Android 4.4 stays uncoloured here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0xFF000000 | color);
    }
}
