package com.zaltavan.searchcar.utils;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.EditText;

public class EditTextUtil {

    /**
     * Gives the edit text the focus and asks the window to show the soft keyboard.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The always-visible mode makes the window show the keyboard, rather than only giving the
        // field focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
