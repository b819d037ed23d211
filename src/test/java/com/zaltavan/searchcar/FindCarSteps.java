package com.zaltavan.searchcar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.ui.searchcar.SearchCarItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import stubs.host.AppHost;

/** Steps that the find-car tests share: other users' posts, the lists, the form. */
final class FindCarSteps {

    private FindCarSteps() {
    }

    static String unique(String prefix) {
        // The base-36 nanoTime suffix makes each key differ from posts left on the server by
        // earlier calls, so a search or first-row check matches only this test's posts.
        return prefix + Long.toString(System.nanoTime(), 36);
    }

    /** Signs this openid in on the server (with this nick name if it is new) and returns the user's id. */
    static String user(String openid, String nickName) throws Exception {
        return AppDriver.call(null, "login", "openid", openid, "nickName", nickName)
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** A find-car post of another user, made on the server; returns the post. */
    static JsonObject post(String openid, String... fields) throws Exception {
        JsonObject answer = AppDriver.call(openid, "addFindCarInfo", fields);
        // Any code other than 200 fails the test with the server's whole answer.
        if (answer.get("code").getAsInt() != 200) {
            throw new AssertionError(answer.toString());
        }
        return answer.getAsJsonObject("data");
    }

    /** Posts of one user with brandName key + i, i from 0; the last is the newest. */
    static void posts(String openid, String key, int count) throws Exception {
        for (int i = 0; i < count; i++) {
            post(openid, "brandName", key + "-" + i, "minYear", "2016");
        }
    }

    static int totalCount(String qValue) throws Exception {
        // An empty qValue counts every post.
        return AppDriver.call(null, "findCarList", "qValue", qValue)
                .getAsJsonObject("data").get("totalCount").getAsInt();
    }

    static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    static TwinklingRefreshLayout refreshLayout(Fragment fragment) {
        return fragment.getView().findViewById(R.id.refreshLayout);
    }

    static int rows(Fragment fragment) {
        return list(fragment).getAdapter().getItemCount();
    }

    /** The brand of each row the list holds, in order. */
    static List<String> brands(Fragment fragment) {
        // Every row must be a SearchCarItemViewModel, or the cast below throws ClassCastException.
        BindingRecyclerViewAdapter adapter = (BindingRecyclerViewAdapter) list(fragment).getAdapter();
        List<String> brands = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            brands.add(((SearchCarItemViewModel) adapter.getAdapterItem(i)).entity.get().brandName);
        }
        return brands;
    }

    /** Waits until the list holds this many rows. */
    static boolean awaitRows(final Fragment fragment, final int count) throws Exception {
        return AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The count must be equal, not at least, so a list that overshoots it keeps the
                // condition false.
                return rows(fragment) == count;
            }
        });
    }

    /** Waits until the first row of the list is the post with this brand. */
    static boolean awaitFirst(final Fragment fragment, final String brand) throws Exception {
        return AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The size check guards get(0) while the list is still empty.
                return rows(fragment) > 0 && brand.equals(brands(fragment).get(0));
            }
        });
    }

    /** Taps the row at this position as it is shown. */
    static void tapRow(Fragment fragment, int position) throws Exception {
        RecyclerView list = list(fragment);
        // Scrolling and idling lay the row out first, because a row off screen has no view and
        // findViewByPosition returns null.
        list.scrollToPosition(position);
        AppHost.idle(50);
        list.getLayoutManager().findViewByPosition(position).performClick();
    }

    /** Types the keyword and presses the keyboard's search action. */
    static void search(Fragment findFragment, String keyword) {
        EditText field = findFragment.getView().findViewById(R.id.findET);
        field.setText(keyword);
        // Runs the field's editor-action listener as the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The labels the history shows. */
    static List<String> labels(Fragment findFragment) {
        ViewGroup labels = findFragment.getView().findViewById(R.id.labels);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            texts.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** A publish form's text fields in form order (find-car: year min, max, brand, type, colour, price min, max, remark). */
    static List<EditText> formFields(Activity publish) {
        List<EditText> fields = new ArrayList<>();
        // The search runs depth-first from the decor view, so fields come in layout order.
        collect(publish.getWindow().getDecorView(), fields);
        return fields;
    }

    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The publish form's 发布 button at the bottom. */
    static View sendButton(Fragment publishFragment) {
        ViewGroup root = (ViewGroup) publishFragment.getView();
        // Relies on the button being the last child of the fragment's root view.
        return root.getChildAt(root.getChildCount() - 1);
    }
}
