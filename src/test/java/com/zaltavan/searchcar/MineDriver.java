package com.zaltavan.searchcar;

import android.app.Activity;
import android.content.Context;
import org.robolectric.shadows.ShadowInstrumentation;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubs.host.AppHost;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/** Helpers of the profile tests: finding views, the signed-in user, returning to a screen. */
final class MineDriver {

    private MineDriver() {
    }

    /** The openid of this install, the one the app signed in with. */
    static String openid() {
        // Null when this install has not signed in.
        return RuntimeEnvironment.getApplication().getSharedPreferences("signin", Context.MODE_PRIVATE).getString("openid", null);
    }

    static String myId() {
        return String.valueOf(SPUtils.getInstance().getInt("UserId"));
    }

    /** Calls the server as the signed-in user. */
    static JsonObject me(String action, String... params) throws Exception {
        return AppDriver.call(openid(), action, params);
    }

    /** The shown view (under root) whose text is this text; null if none. */
    static View text(View root, String text) {
        // A hidden view and everything under it count as absent, even if the text matches.
        if (!root.isShown()) {
            return null;
        }
        // The whole text must match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The first view of this class under root. */
    static <T extends View> T find(View root, Class<T> type) {
        // The search is depth-first with children in order, so the first match in layout order
        // wins, and root itself counts.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a view with this text shows. */
    static View awaitText(final Activity activity, final String text) throws Exception {
        // The wait's outcome is not checked here, so if the text never shows, this returns null.
        AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, text) != null;
            }
        });
        return text(activity, text);
    }

    static boolean awaitCount(final RecyclerView list, final int count) throws Exception {
        return AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The adapter is null until the list is bound, and that counts as not yet.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
    }

    /** The row view model at this position of a bound list. */
    @SuppressWarnings("unchecked")
    static <T> T row(RecyclerView list, int position) {
        return (T) ((BindingRecyclerViewAdapter) list.getAdapter()).getAdapterItem(position);
    }

    /** The row view at this position, laid out. */
    static View rowView(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        AppHost.idle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The child fragment of this class of a fragment shown in the activity. */
    static <T extends Fragment> T child(AppCompatActivity activity, Class<T> type) {
        // Looks only at the shown fragments and one level of their children.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            for (Fragment inner : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(inner)) {
                    return type.cast(inner);
                }
            }
        }
        return null;
    }

    /** The screen is paused and comes back, as when a screen opened over it closes. */
    static void comeBack(Activity activity) {
        // Pause then resume, the order the lifecycle runs them in, so screens that reload in
        // onResume do so here.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
    }

    static Object field(Object target, String name) throws Exception {
        return declared(target.getClass(), name).get(target);
    }

    static void setField(Object target, String name, Object value) throws Exception {
        declared(target.getClass(), name).set(target, value);
    }

    private static Field declared(Class<?> type, String name) throws Exception {
        // Walks up the superclasses so fields declared in a base class are found, and the most
        // derived class wins when names repeat.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                // Lets private fields be read and set.
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // Thrown only after every class up to Object has been tried.
        throw new NoSuchFieldException(name);
    }
}
