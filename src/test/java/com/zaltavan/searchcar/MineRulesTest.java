/*
 * Robolectric tests of the profile screens and their lists, edit screens and head image, with
 * native graphics so that drawn pixels can be read back. Each test sets up data through server
 * calls (me for the signed-in user, AppDriver.call for another or no user), drives the screens by
 * taps and refreshes, then checks toasts, list counts and the server's data again. Connection
 * failures come from AppDriver.cutOff, whose returned object must be passed to AppDriver.reconnect
 * before the screen can reach the server again. The random tag makes names unique to each test,
 * because AppHost starts the server only once per JVM and earlier tests' posts stay on it.
 */
package com.zaltavan.searchcar;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.entity.UserEntity;
import com.zaltavan.searchcar.ui.mine.MineEditDetailFragment;
import com.zaltavan.searchcar.ui.mine.MineEditFragment;
import com.zaltavan.searchcar.ui.mine.MineFeedbackFragment;
import com.zaltavan.searchcar.ui.mine.MineFragment;
import com.zaltavan.searchcar.ui.mine.MyCarSourceListFragment;
import com.zaltavan.searchcar.ui.mine.MySearchCarFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;

import me.goldze.mvvmhabit.utils.SPUtils;
import stubs.host.AppHost;

import static com.zaltavan.searchcar.MineDriver.awaitCount;
import static com.zaltavan.searchcar.MineDriver.awaitText;
import static com.zaltavan.searchcar.MineDriver.me;
import static com.zaltavan.searchcar.MineDriver.myId;
import static com.zaltavan.searchcar.MineDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths of the profile and its lists and edit screens: retry, delete, refresh-to-top, field saving, refusals, head image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineRulesTest {

    /**
     * Six characters of a random UUID, appended to every name a test posts, so that its rows and
     * texts cannot be confused with data left by other tests.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    @Test
    public void profileHeaderShowsRetryWhenTheServerCannotBeReachedAndATapReloads() throws Exception {
        AppCompatActivity main = MineJobsTest.profile();
        // The nickname is set before the connection is cut, so that the header shows it once the
        // retry succeeds.
        me("updateStoreInfo", "id", myId(), "nickName", "店主" + tag);
        MineFragment header = MineDriver.child(main, MineFragment.class);
        // Keep the returned object: reconnect needs it back to restore the connection.
        Object server = AppDriver.cutOff(header);
        // Coming back makes the header load again, and this time the load fails, so the retry text
        // and the connection toast appear.
        MineDriver.comeBack(main);
        View retry = awaitText(main, "加载失败，点击重试");
        assertNotNull(retry);
        assertEquals("连接失败", AppDriver.toast());
        assertFalse(main.findViewById(R.id.personInfoLL).isShown());

        AppDriver.reconnect(header, server);
        ((View) retry.getParent()).performClick();
        assertNotNull(awaitText(main, "店主" + tag));
        assertNull(text(main, "加载失败，点击重试"));
    }

    @Test
    public void myListsToastAFailedPageAndAFailedRefreshKeepsTheirPaging() throws Exception {
        AppDriver.signIn();
        for (int i = 0; i < 12; i++) {
            me("addFindCarInfo", "brandName", "找" + tag + i);
        }
        for (int i = 0; i < 11; i++) {
            me("addCarInfo", "brandName", "车" + tag + i, "carType", "型" + i, "price", "1" + i);
        }
        AppCompatActivity main = MineJobsTest.profile();
        MySearchCarFragment finds = MineDriver.child(main, MySearchCarFragment.class);
        RecyclerView list = finds.getView().findViewById(R.id.recyclerview);
        TwinklingRefreshLayout refresh = finds.getView().findViewById(R.id.refreshLayout);
        // The first page shows 10 of the 12 posts, and load-more brings the other 2.
        assertTrue(awaitCount(list, 10));
        refresh.startLoadMore();
        assertTrue(awaitCount(list, 12));
        Object server = AppDriver.cutOff(finds);
        // A refresh while cut off must toast and keep all 12 rows instead of clearing the list.
        refresh.startRefresh();
        assertTrue(AppDriver.awaitToast("连接失败"));
        assertEquals(12, list.getAdapter().getItemCount());
        // Clearing the toasts makes the next awaitToast wait for a new toast, not match the one
        // already shown.
        ShadowToast.reset();
        refresh.startLoadMore();
        assertTrue(AppDriver.awaitToast("连接失败"));
        AppDriver.reconnect(finds, server);
        refresh.startLoadMore();
        // A fixed wait, because the expected count equals the current one. If the failed refresh
        // had reset paging to page 1, this load-more would fetch page 2 again and show 14 rows.
        AppHost.idle(500);
        assertEquals(12, list.getAdapter().getItemCount());

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        MyCarSourceListFragment cars = MineDriver.child(main, MyCarSourceListFragment.class);
        RecyclerView carList = cars.getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(carList, 10));
        server = AppDriver.cutOff(cars);
        ShadowToast.reset();
        ((TwinklingRefreshLayout) cars.getView().findViewById(R.id.refreshLayout)).startLoadMore();
        assertTrue(AppDriver.awaitToast("连接失败"));
        AppDriver.reconnect(cars, server);
        ((TwinklingRefreshLayout) cars.getView().findViewById(R.id.refreshLayout)).startLoadMore();
        assertTrue(awaitCount(carList, 11));
    }

    @Test
    public void deleteAsksFirstKeepsOnKeepAndDeletesOnDeleteOnceTheServerHas() throws Exception {
        AppDriver.signIn();
        // The older post is created first, so the list shows it second: row 0 is the newer post.
        int older = me("addFindCarInfo", "brandName", "旧" + tag).getAsJsonObject("data").get("id").getAsInt();
        me("addFindCarInfo", "brandName", "新" + tag);
        AppCompatActivity main = MineJobsTest.profile();
        RecyclerView list = MineDriver.child(main, MySearchCarFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(list, 2));

        MaterialDialog dialog = askToDelete(list, 0);
        assertEquals("确认删除此找车信息", dialog.getTitleView().getText().toString());
        // The positive button is the one that keeps the post, and the negative button deletes it.
        assertEquals("保留", dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.idle(500);
        assertFalse(dialog.isShowing());
        assertEquals(2, list.getAdapter().getItemCount());
        // The server still has both posts after "keep".
        assertEquals(2, myPosts("getStoreFindCarList").size());

        dialog = askToDelete(list, 0);
        assertEquals("删除", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(awaitCount(list, 1));
        JsonArray left = myPosts("getStoreFindCarList");
        assertEquals(1, left.size());
        // The one post left on the server is the older one, which proves the delete removed row 0,
        // the newer post.
        assertEquals(older, left.get(0).getAsJsonObject().get("id").getAsInt());
        // The leading space is part of the text the row is expected to show.
        assertNotNull(text(list, " 旧" + tag));
    }

    /**
     * Taps the delete text in the given row, idles 100 ms so that the dialog can appear, and
     * returns the latest dialog shown.
     */
    private static MaterialDialog askToDelete(RecyclerView list, int position) throws Exception {
        text(MineDriver.rowView(list, position), "删除").performClick();
        AppHost.idle(100);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Page size 50 is enough to hold every post a test here creates, so one page lists them all.
     */
    private static JsonArray myPosts(String action) throws Exception {
        return me(action, "pageIndex", "1", "pageSize", "50").getAsJsonObject("data").getAsJsonArray("results");
    }

    @Test
    public void refusedDeleteKeepsTheRowAndShowsTheServersMessage() throws Exception {
        AppDriver.signIn();
        int id = me("addCarInfo", "brandName", "车" + tag).getAsJsonObject("data").get("id").getAsInt();
        AppCompatActivity main = MineJobsTest.profile();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = MineDriver.child(main, MyCarSourceListFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(list, 1));
        // The car is deleted on the server first, so the app's own delete is refused and the
        // server's message is toasted.
        me("deleteCarInfo", "id", String.valueOf(id));

        askToDelete(list, 0).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(AppDriver.awaitToast("该车源不存在或已删除"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void refreshPutsEachKindOfMyPostsOnTopOfItsPublicList() throws Exception {
        AppDriver.signIn();
        int find = me("addFindCarInfo", "brandName", "找" + tag).getAsJsonObject("data").get("id").getAsInt();
        int car = me("addCarInfo", "brandName", "车" + tag).getAsJsonObject("data").get("id").getAsInt();
        // Another user posts after this user, so this user's posts are not on top of the public
        // lists until they are refreshed.
        AppDriver.call("other" + tag, "addFindCarInfo", "brandName", "他人" + tag);
        AppDriver.call("other" + tag, "addCarInfo", "brandName", "他人" + tag);
        AppCompatActivity main = MineJobsTest.profile();
        RecyclerView finds = MineDriver.child(main, MySearchCarFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(finds, 1));
        text(MineDriver.rowView(finds, 0), "刷新").performClick();
        assertTrue(AppDriver.awaitToast("刷新成功"));
        assertEquals(find, firstPublic("findCarList"));

        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView cars = MineDriver.child(main, MyCarSourceListFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(cars, 1));
        // A newer car from the other user, posted just before the tap, so that only the refresh
        // itself can put this user's car on top.
        AppDriver.call("other" + tag, "addCarInfo", "brandName", "他人新" + tag);
        ShadowToast.reset();
        text(MineDriver.rowView(cars, 0), "刷新").performClick();
        assertTrue(AppDriver.awaitToast("刷新成功"));
        assertEquals(car, firstPublic("carList"));
    }

    /**
     * The id of the first post in a public list, fetched with no user and a page size of 1.
     */
    private static int firstPublic(String action) throws Exception {
        return AppDriver.call(null, action, "pageIndex", "1", "pageSize", "1").getAsJsonObject("data")
                .getAsJsonArray("results").get(0).getAsJsonObject().get("id").getAsInt();
    }

    @Test
    public void eachFieldEditorSavesIntoItsOwnField() throws Exception {
        AppDriver.signIn();
        // Parallel arrays: the editor labelled types[i] must save into server field fields[i]. For
        // example, "城市" saves into address.
        String[] types = {"昵称", "车行", "城市", "汽车市场", "电话号码"};
        String[] fields = {"nickName", "storeName", "address", "carMarket", "mobile"};
        Activity edit = AppDriver.open(MineEditFragment.class, null);
        // Waits until the screen has loaded the user and shows the name "用户" plus the id.
        awaitText(edit, "用户" + myId());
        for (int i = 0; i < types.length; i++) {
            ((View) text(edit, types[i]).getParent()).performClick();
            // The tap starts the detail editor by an Intent, which is started here as the system
            // would.
            Activity detail = AppHost.start(AppDriver.nextIntent());
            ((EditText) detail.findViewById(R.id.valuetET)).setText(fields[i] + tag);
            detail.findViewById(R.id.tv_right_text).performClick();
            assertTrue(AppDriver.awaitToast("修改成功"));
            ShadowToast.reset();
            MineDriver.comeBack(edit);
            assertNotNull(awaitText(edit, fields[i] + tag));
        }
        JsonObject user = me("getStoreDetail", "id", myId()).getAsJsonObject("data");
        for (String field : fields) {
            assertEquals(field + tag, user.get(field).getAsString());
        }
    }

    @Test
    public void refusedFieldEditToastsTheServersMessageAndStays() throws Exception {
        AppDriver.signIn();
        UserEntity user = new UserEntity();
        user.id = Integer.parseInt(myId());
        user.nickName = "我" + tag;
        user.type = "昵称";
        // The stored UserId is replaced with another user's id while the entity keeps the
        // signed-in user's id, so the edit is sent as someone else and the server refuses it.
        SPUtils.getInstance().put("UserId", AppDriver.call("other" + tag, "login", "openid", "other" + tag)
                .getAsJsonObject("data").get("id").getAsInt());
        Bundle args = new Bundle();
        args.putSerializable("userEntity", user);
        Activity detail = AppDriver.open(MineEditDetailFragment.class, args);
        assertEquals("我" + tag, ((EditText) detail.findViewById(R.id.valuetET)).getText().toString());
        ((EditText) detail.findViewById(R.id.valuetET)).setText("改" + tag);
        detail.findViewById(R.id.tv_right_text).performClick();
        assertTrue(AppDriver.awaitToast("修改失败,只能修改自己的店铺信息"));
        assertFalse(detail.isFinishing());
        // The nickname on the server is unchanged after the refusal.
        assertFalse(("改" + tag).equals(AppDriver.call(null, "getStoreDetail", "id", String.valueOf(user.id))
                .getAsJsonObject("data").get("nickName").getAsString()));
    }

    @Test
    public void emptyFeedbackShowsTheServersRefusalAndStays() throws Exception {
        AppDriver.signIn();
        Activity screen = AppDriver.open(MineFeedbackFragment.class, null);
        // Submits without typing anything, so the server rejects the empty content.
        MineJobsTest.submit(screen);
        assertTrue(AppDriver.awaitToast("意见反馈,反馈内容不能为空"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void headImageIsCroppedCompressedUploadedSavedAndShown() throws Exception {
        AppDriver.signIn();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 600x400 noise picture, which must be larger than 100 KiB for the compression step to
        // matter.
        File big = picture(new File(pictures, "a_" + tag + ".jpg"), 600, 400);
        assertTrue(big.length() > 100 * 1024);
        // A second, small picture, so that more than one image is in the folder.
        picture(new File(pictures, "b_" + tag + ".jpg"), 40, 40);
        // Grants the storage and camera permissions the head picker needs, so no permission prompt
        // stops the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity edit = AppDriver.open(MineEditFragment.class, null);
        awaitText(edit, "用户" + myId());

        edit.findViewById(R.id.headLL).performClick();
        assertTrue(AppDriver.awaitToast("修改成功"));
        String url = me("getStoreDetail", "id", myId()).getAsJsonObject("data").get("headIcon").getAsString();
        InputStream in = new URL(url).openStream();
        byte[] head = new byte[2];
        assertEquals(2, in.read(head));
        in.close();
        // the crop is a PNG: a JPEG on the server is the compressed copy
        assertEquals(0xFF, head[0] & 0xFF);
        assertEquals(0xD8, head[1] & 0xFF);

        final ImageView shown = MineDriver.find(edit.findViewById(R.id.headLL), ImageView.class);
        // Polls until the head view draws red at its centre, matching the picture's colours: red
        // 200–255, green and blue 0–55.
        assertTrue(AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                int pixel = centre(shown);
                return Color.red(pixel) > 150 && Color.green(pixel) < 100 && Color.blue(pixel) < 100;
            }
        }));
    }

    /** A JPEG of red noise (noise does not compress: the file is large). */
    private static File picture(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A fixed seed of 7 makes every run draw the same noise.
        Random random = new Random(7);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x, y, Color.rgb(200 + random.nextInt(56), random.nextInt(56), random.nextInt(56)));
            }
        }
        FileOutputStream out = new FileOutputStream(file);
        // JPEG at quality 95 keeps the noise, so the file stays large.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        return file;
    }

    private static int centre(ImageView view) {
        // Returns 0 before an image is set or before layout. That value fails the red check, so
        // the caller keeps waiting.
        if (view.getDrawable() == null || view.getWidth() == 0) {
            return 0;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Reads the middle pixel of the drawn view; for a 40x40 view this is (20, 20).
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
