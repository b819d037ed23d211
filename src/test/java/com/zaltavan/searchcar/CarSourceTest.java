/*
 * Robolectric tests that drive the car-source screens through their real fragments and view models
 * against the server that AppDriver.call reaches. Each test seeds its own cars under a keyword
 * from unique, so its searches and checks ignore data that other tests left behind. Results are
 * read from each view model's observableList, from screen text, from toasts and from the intents
 * the screens fire. Waits poll with AppDriver.await instead of sleeping for a fixed time. Intents
 * are taken one at a time by nextIntent, so a test must take them in the order its clicks produced
 * them.
 */
package com.zaltavan.searchcar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.ypx.imagepicker.bean.ImageItem;
import com.zaltavan.searchcar.app.Injection;
import com.zaltavan.searchcar.databinding.FragmentCarsourceFindListBinding;
import com.zaltavan.searchcar.databinding.FragmentCarsourceListBinding;
import com.zaltavan.searchcar.databinding.FragmentCarsourcePublishBinding;
import com.zaltavan.searchcar.tengxunyun.chat.ChatActivity;
import com.zaltavan.searchcar.ui.carsource.CarSource;
import com.zaltavan.searchcar.ui.carsource.CarSourceDetailFragment;
import com.zaltavan.searchcar.ui.carsource.CarSourceFindListFragment;
import com.zaltavan.searchcar.ui.carsource.CarSourceFindListViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourceItemViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourceListFragment;
import com.zaltavan.searchcar.ui.carsource.CarSourceListViewModel;
import com.zaltavan.searchcar.ui.carsource.CarSourcePublishFragment;
import com.zaltavan.searchcar.ui.carsource.MyDialogFragment;
import com.zaltavan.searchcar.utils.Contant;
import com.zaltavan.searchcar.view.preview.ImagesViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import me.goldze.mvvmhabit.base.ContainerActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import stubs.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car sources browsed, searched, shown, reported and published, and the chat opened from a car detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarSourceTest {

    @After
    public void networkBack() {
        // A null handler restores RxJava's default IO scheduler. This undoes the failing executor
        // that the last test installs, even when that test stops before its own reset.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    // ------------------------------------------------------------------ each screen from its start

    @Test
    public void browseShowsPagesAndOpensDetailPublishAndSearch() throws Exception {
        // The fresh keyword lets the screen-text check below find rows of this test alone.
        String kw = unique();
        List<CarSource> cars = seed(kw, 12);
        // Index 1 of tabView is the car-source tab; the short idle lets its fragment attach before
        // the fragment list is scanned.
        Activity main = AppDriver.signIn();
        ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(1).performClick();
        AppHost.idle(100);
        CarSourceListFragment list = null;
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CarSourceListFragment) {
                list = (CarSourceListFragment) f;
            }
        }
        // The view model comes from the data binding of the fragment's root view, so the test
        // reads the same list the adapter shows.
        final CarSourceListViewModel vm = ((FragmentCarsourceListBinding) DataBindingUtil.getBinding(list.getView())).getViewModel();
        // Twelve cars are seeded but the first page holds only ten, so exactly rows 0 to 9 arrive
        // here.
        assertTrue(awaitSize(vm.observableList, 10));
        // The rows run newest first: car 11 has price 10+11, giving 21万元, and car 10 follows
        // directly below it.
        assertTrue(AppHost.screenText(main).contains(kw + "  型11\n2015年 | 自动 | 3万公里 | 北京\n21万元\n" + kw + "  型10\n"));
        // Row i holds car 11-i, so row 0 is cars.get(11) and row 9 is cars.get(2).
        for (int i = 0; i < 10; i++) {
            assertEquals(cars.get(11 - i).id, vm.observableList.get(i).entity.get().id);
        }
        ((TwinklingRefreshLayout) list.getView().findViewById(R.id.refreshLayout)).startLoadMore();
        assertTrue(awaitSize(vm.observableList, 12));
        assertEquals(cars.get(1).id, vm.observableList.get(10).entity.get().id);
        assertEquals(cars.get(0).id, vm.observableList.get(11).entity.get().id);

        ((RecyclerView) list.getView().findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        // Detail opens in ContainerActivity, which is told the fragment class in the FRAGMENT
        // extra and given the tapped car under "entity" in BUNDLE.
        Intent detail = nextIntent();
        assertEquals(CarSourceDetailFragment.class.getCanonicalName(), detail.getStringExtra(ContainerActivity.FRAGMENT));
        assertEquals(cars.get(11).id, ((CarSource) detail.getBundleExtra(ContainerActivity.BUNDLE).getSerializable("entity")).id);
        list.getView().findViewById(R.id.fabuTV).performClick();
        assertEquals(CarSourcePublishFragment.class.getCanonicalName(), nextIntent().getStringExtra(ContainerActivity.FRAGMENT));
        list.getView().findViewById(R.id.searchLl).performClick();
        assertEquals(CarSourceFindListFragment.class.getCanonicalName(), nextIntent().getStringExtra(ContainerActivity.FRAGMENT));
    }

    @Test
    public void searchShowsMatchesKeepsTheKeywordAndLabelsSearchAgain() throws Exception {
        String kw = unique();
        // A second car under an unrelated brand must not show up, so a single row proves the
        // keyword filters the results.
        seed(kw, 1);
        seed("other" + unique(), 1);
        Activity search = AppDriver.open(CarSourceFindListFragment.class, null);
        CarSourceFindListViewModel vm = search(search, kw);
        assertTrue(awaitSize(vm.observableList, 1));
        assertTrue(AppHost.screenText(search).contains(kw + "  型0\n"));
        // Once results show, the history panel is hidden.
        assertFalse(search.findViewById(R.id.historyLL).isShown());
        // The keyword is stored under the car-source history key, while the find-car history key
        // stays empty, so the two histories are kept apart.
        assertEquals(kw, SPUtils.getInstance().getString(Contant.KEY_HISTORY_CARSOURCE));
        assertEquals("", SPUtils.getInstance().getString(Contant.KEY_HISTORY_SEARCHCAR));
        search.finish();

        // A fresh search screen builds its labels from the stored history.
        Activity again = AppDriver.open(CarSourceFindListFragment.class, null);
        LabelsView labels = again.findViewById(R.id.labels);
        assertEquals(Arrays.asList(kw), labels.getLabels());
        // Tapping a label runs the search again and puts the keyword back in findET.
        labels.getChildAt(0).performClick();
        assertTrue(awaitSize(findViewModel(again).observableList, 1));
        assertEquals(kw, ((EditText) again.findViewById(R.id.findET)).getText().toString());

        // Deleting clears both the labels shown and the stored key.
        again.findViewById(R.id.delHistoryIV).performClick();
        assertEquals(0, labels.getChildCount());
        assertEquals("", SPUtils.getInstance().getString(Contant.KEY_HISTORY_CARSOURCE));
    }

    @Test
    public void detailLoadsThenShowsTheServersCarAndItsImages() throws Exception {
        String kw = unique();
        // The two image URLs are joined with a comma in carImgList; the pager count below shows
        // how many of them the screen keeps.
        CarSource car = seed(kw, 1, "carImgList", "http://127.0.0.1:9/a.png,http://127.0.0.1:9/b.png").get(0);
        // The row carries only id, brand and type, as a list row would, so the price, year and
        // images on screen must come from the detail request.
        CarSource row = new CarSource();
        row.id = car.id;
        row.brandName = car.brandName;
        row.carType = car.carType;
        Activity detail;
        // Opening the detail and checking it while the server object's lock is held lets the test
        // see the loading child (1) shown and the content (0) hidden before the reply lands.
        synchronized (AppHost.server()) {
            detail = openDetail(row);
            assertTrue(states(detail).getChildAt(1).isShown());
            assertFalse(states(detail).getChildAt(0).isShown());
        }
        assertTrue(awaitShown(states(detail).getChildAt(0)));
        // The title joins brand and type with no space, unlike the list row, which puts two spaces
        // between them.
        assertEquals(kw + "型0", text(detail, R.id.tv_title));
        assertEquals("举报", text(detail, R.id.tv_right_text));
        // Car 0 has price 10+0, shown as 10万元, followed by the fixed year, gearbox, mileage and
        // location from seed.
        assertTrue(AppHost.screenText(detail).contains(kw + "  型0\n10万元\n上牌时间\n2015年\n变速箱\n自动\n表显里程\n3万公里\n车辆所在地\n北京\n"));
        assertEquals(2, ((ImagesViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void callIconOpensTheChatWithTheOwner() throws Exception {
        CarSource car = seed(unique(), 1).get(0);
        // The owner's id and nickname come from the seeded car, which belongs to the "seller" user
        // and not to the signed-in one.
        Activity detail = openDetail(car);
        assertTrue(awaitShown(states(detail).getChildAt(0)));
        detail.findViewById(R.id.callIV).performClick();
        Intent intent = nextIntent();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatInfo info = (ChatInfo) intent.getSerializableExtra("chatInfo");
        assertEquals(TIMConversationType.C2C, info.getType());
        // ChatInfo holds the owner id as a string, taken from the numeric userId.
        assertEquals(String.valueOf(car.userId), info.getId());
        Activity chat = AppHost.start(intent);
        assertEquals("正与“" + car.nickName + "”聊天中", text(chat, R.id.tv_title));
    }

    @Test
    public void reportReasonToastsAndClosesAndCancelCloses() throws Exception {
        Activity detail = openDetail(seed(unique(), 1).get(0));
        // The right-hand title text opens the report reasons in a container activity.
        detail.findViewById(R.id.tv_right_text).performClick();
        Activity report = reportScreen();
        assertTrue(AppHost.screenText(report).contains("垃圾广告营销\n屏蔽该用户所有信息\n"));
        ((RecyclerView) report.findViewById(R.id.rv_room)).getChildAt(2).performClick();
        assertEquals("举报成功", AppDriver.toast());
        assertTrue(report.isFinishing());

        detail.findViewById(R.id.tv_right_text).performClick();
        Activity second = reportScreen();
        second.findViewById(R.id.tv_cancel).performClick();
        assertTrue(second.isFinishing());
        // A count of one proves that cancel closed the second screen without a toast of its own.
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }

    @Test
    public void publishCompressesUploadsAddsAndTheCarShowsWithItsImages() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The small PNG and the large JPEG are named so the picker takes them in name order: small
        // first, big second.
        File small = picture(new File(dir, "a_small.png"), 60, 40, Bitmap.CompressFormat.PNG);
        File big = picture(new File(dir, "b_big.jpg"), 1600, 1200, Bitmap.CompressFormat.JPEG);
        // The big file must weigh over 100 KiB for the later check that the uploaded copy is
        // smaller to mean anything.
        assertTrue(big.length() > 100 * 1024);
        // The picker needs storage and camera permissions granted up front, or it shows no
        // pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.signIn();
        String kw = unique();
        Activity publish = AppDriver.open(CarSourcePublishFragment.class, null);
        // Fields go in form order: brand, type, price, year, mileage, gearbox, location.
        List<EditText> form = fill(publish, kw, "S60", "12.5", "2018", "3", "自动", "上海");
        ViewGroup grid = publish.findViewById(R.id.gridLayout);
        grid.getChildAt(0).performClick();
        // Three children means the two picked pictures plus the add cell.
        assertEquals(3, grid.getChildCount());
        publish.findViewById(R.id.fabuTV).performClick();
        assertTrue(AppDriver.awaitToast("车源信息发布成功"));
        assertTrue(publish.isFinishing());
        // After a successful publish the form is emptied.
        for (EditText field : form) {
            assertEquals("", field.getText().toString());
        }

        // The car is read back from the server by keyword, and the test checks it, not the screen.
        JsonObject added = AppDriver.call(null, "carList", "qValue", kw).getAsJsonObject("data");
        assertEquals(1, added.get("totalCount").getAsInt());
        JsonArray images = added.getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonArray("carImgList");
        assertEquals(2, images.size());
        // The small PNG arrives byte for byte, so it was uploaded unchanged.
        assertTrue(Arrays.equals(Files.readAllBytes(small.toPath()), fetch(images.get(0).getAsString())));
        byte[] compressed = fetch(images.get(1).getAsString());
        assertTrue(compressed.length < big.length());
        // The 1600-pixel JPEG comes back 800 pixels wide, half its width, and lighter than the
        // original file.
        assertEquals(800, BitmapFactory.decodeByteArray(compressed, 0, compressed.length).getWidth());

        Activity list = AppDriver.open(CarSourceListFragment.class, null);
        CarSourceListViewModel vm = ((FragmentCarsourceListBinding) DataBindingUtil.getBinding(AppDriver.<Fragment>fragment(list).getView())).getViewModel();
        assertTrue(awaitSize(vm.observableList, 1));
        // The newest car is row 0, and getTitle joins brand and type with two spaces.
        assertEquals(kw + "  S60", vm.observableList.get(0).entity.get().getTitle());
        ((RecyclerView) list.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Activity detail = AppHost.start(nextIntent());
        assertTrue(awaitShown(states(detail).getChildAt(0)));
        assertEquals(2, ((ImagesViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void pullingUpStopsAfterTheLastPage() throws Exception {
        String kw = unique();
        seed(kw, 11);
        Activity search = AppDriver.open(CarSourceFindListFragment.class, null);
        CarSourceFindListViewModel vm = search(search, kw);
        // Eleven cars fill page one with ten rows and leave one for page two.
        assertTrue(awaitSize(vm.observableList, 10));
        TwinklingRefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        assertTrue(awaitSize(vm.observableList, 11));
        // pageIndex counts the next page to ask for, so after pages one and two it is 3.
        assertEquals(3, vm.pageIndex);
        refresh.startLoadMore();
        // The idle gives a wrongly sent request time to land; pageIndex and size staying put prove
        // nothing was loaded.
        AppHost.idle(500);
        assertEquals(3, vm.pageIndex);
        assertEquals(11, vm.observableList.size());
    }

    @Test
    public void aSinglePageSearchAsksForNoNextPage() throws Exception {
        String kw = unique();
        seed(kw, 3);
        Activity search = AppDriver.open(CarSourceFindListFragment.class, null);
        CarSourceFindListViewModel vm = search(search, kw);
        // Three results are fewer than a page of ten.
        assertTrue(awaitSize(vm.observableList, 3));
        // Ten more matching cars would fill a second page if one were requested, so the unchanged
        // size below proves no request went out.
        seed(kw, 10);
        ((TwinklingRefreshLayout) search.findViewById(R.id.refreshLayout)).startLoadMore();
        AppHost.idle(500);
        assertEquals(2, vm.pageIndex);
        assertEquals(3, vm.observableList.size());
    }

    @Test
    public void pickTakesOnlyImagesAFailedCompressionToastsAndPublishSendsWhatThePreviewKept() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File kept = picture(new File(dir, "a_kept.png"), 60, 40, Bitmap.CompressFormat.PNG);
        File gone = picture(new File(dir, "b_gone.png"), 50, 50, Bitmap.CompressFormat.PNG);
        // The non-image file sits among the pictures so the picker must skip it.
        Files.write(new File(dir, "c_clip.mpg").toPath(), new byte[]{0, 0, 1, (byte) 0xba});
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AppDriver.signIn();
        String kw = unique();
        Activity publish = AppDriver.open(CarSourcePublishFragment.class, null);
        fill(publish, kw, "S60", "12.5", "2018", "3", "自动", "上海");
        ViewGroup grid = publish.findViewById(R.id.gridLayout);
        grid.getChildAt(0).performClick();
        // Three children are two pictures plus the add cell, so the clip was not taken.
        assertEquals(3, grid.getChildCount());
        // Deleting a picked file after picking makes its compression fail when publish runs.
        assertTrue(gone.delete());
        publish.findViewById(R.id.fabuTV).performClick();
        assertTrue(AppDriver.awaitToast("图片压缩失败"));
        // A failed compression keeps the screen open with the form intact.
        assertFalse(publish.isFinishing());

        ImageItem item = new ImageItem();
        item.path = kept.getPath();
        // The picker's callback replaces the picked list, so the preview now keeps only one
        // picture.
        AppDriver.<CarSourcePublishFragment>fragment(publish).notifyImageItemsCallBack(new ArrayList<>(Arrays.asList(item)));
        // Two children are one picture plus the add cell.
        assertEquals(2, grid.getChildCount());
        publish.findViewById(R.id.fabuTV).performClick();
        assertTrue(AppDriver.awaitToast("车源信息发布成功"));
        JsonArray images = AppDriver.call(null, "carList", "qValue", kw).getAsJsonObject("data")
                .getAsJsonArray("results").get(0).getAsJsonObject().getAsJsonArray("carImgList");
        // Only the picture the preview kept was uploaded.
        assertEquals(1, images.size());
        assertTrue(Arrays.equals(Files.readAllBytes(kept.toPath()), fetch(images.get(0).getAsString())));
    }

    @Test
    public void emptyKeywordToastsAndSendsNothing() throws Exception {
        Activity search = AppDriver.open(CarSourceFindListFragment.class, null);
        // Pressing search with an empty field must toast and send no request.
        CarSourceFindListViewModel vm = search(search, "");
        AppHost.idle(300);
        assertEquals("请输入关键字", AppDriver.toast());
        // pageIndex still at its start value of 1 shows no page was asked for.
        assertEquals(1, vm.pageIndex);
        assertTrue(vm.observableList.isEmpty());
        assertTrue(search.findViewById(R.id.historyLL).isShown());
        assertEquals("", SPUtils.getInstance().getString(Contant.KEY_HISTORY_CARSOURCE));
    }

    @Test
    public void historyKeepsAKeywordOnceApartFromTheFindCarHistory() throws Exception {
        // A find-car history entry is written first; the car-source labels must not show it.
        Injection.provideDemoRepository().addSearchCarHistory("找车词");
        Activity search = AppDriver.open(CarSourceFindListFragment.class, null);
        assertEquals(0, ((LabelsView) search.findViewById(R.id.labels)).getLabels().size());
        search(search, "宝马");
        search(search, "奥迪");
        // Repeating a keyword adds no second label and leaves the labels in their first order.
        search(search, "宝马");
        search.finish();
        Activity again = AppDriver.open(CarSourceFindListFragment.class, null);
        assertEquals(Arrays.asList("宝马", "奥迪"), ((LabelsView) again.findViewById(R.id.labels)).getLabels());
        // The find-car history is untouched by car-source searches.
        assertEquals(Arrays.asList("找车词"), Injection.provideDemoRepository().getSearchCarHistory());
    }

    @Test
    public void publishChecksToastInFormOrderAndSendNothing() throws Exception {
        String kw = unique();
        Activity publish = AppDriver.open(CarSourcePublishFragment.class, null);
        String[] values = {kw, "S60", "12.5", "2018", "3", "自动", "上海"};
        String[] toasts = {"请输入车源的品牌信息", "请输入车源的车型信息", "请输入车源的售价信息", "请输入车源的上牌时间信息",
                "请输入表显里程信息", "请输入自动/手动信息", "请输入车辆所在地信息", "至少添加一张照片"};
        // Pass i fills the first i values, so each pass leaves exactly field i empty. At i=0
        // nothing is filled and the brand toast shows; at i=3 brand, type and price are filled and
        // the registration-year toast shows; at i=7 every field is filled and the missing-photo
        // toast shows.
        for (int i = 0; i < toasts.length; i++) {
            // Values only grow from pass to pass, so fill never has to clear a field set earlier.
            fill(publish, Arrays.copyOf(values, i));
            publish.findViewById(R.id.fabuTV).performClick();
            assertEquals(toasts[i], AppDriver.toast());
        }
        AppHost.idle(300);
        assertFalse(publish.isFinishing());
        // Not one of the eight refused attempts reached the server.
        assertEquals(0, AppDriver.call(null, "carList", "qValue", kw).getAsJsonObject("data").get("totalCount").getAsInt());
    }

    @Test
    public void serverRefusalOfThePostToastsItsMessageAndKeepsTheForm() throws Exception {
        AppDriver.signIn();
        AppCompatActivity publish = AppDriver.open(CarSourcePublishFragment.class, null);
        // Only the first field gets a space; the rest stay empty.
        List<EditText> form = fill(publish, " ");
        ((FragmentCarsourcePublishBinding) DataBindingUtil.getBinding(AppDriver.<Fragment>fragment(publish).getView()))
                .getViewModel().requestNetWork();
        // The toast carries the server's refusal message.
        assertTrue(AppDriver.awaitToast("车源信息,请至少填写一项车源信息"));
        assertFalse(publish.isFinishing());
        assertEquals(" ", form.get(0).getText().toString());
    }

    @Test
    public void refusedDetailShowsTheCarItWasGivenAndOnlyAFailedRequestShowsRetry() throws Exception {
        CarSource gone = new CarSource();
        // No car exists under this id, so the server refuses the detail request.
        gone.id = Integer.MAX_VALUE;
        gone.brandName = "已删";
        gone.price = "9";
        Activity refused = openDetail(gone);
        // A refused reply still shows the content, built from the car passed in, and not the retry
        // child.
        assertTrue(awaitShown(states(refused).getChildAt(0)));
        assertFalse(states(refused).getChildAt(2).isShown());
        assertTrue(AppHost.screenText(refused).contains("9万元"));

        CarSource car = seed(unique(), 1).get(0);
        // Every IO request runs on a new thread that interrupts itself before starting.
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler io) {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(final Runnable request) {
                        new Thread() {
                            @Override
                            public void run() {
                                interrupt(); // the connection breaks: the call fails with an IOException
                                request.run();
                            }
                        }.start();
                    }
                });
            }
        });
        Activity detail = openDetail(car);
        // A failed request shows the retry child (2) and hides the content.
        assertTrue(awaitShown(states(detail).getChildAt(2)));
        assertFalse(states(detail).getChildAt(0).isShown());
        // The default scheduler comes back before the retry, so the second request goes through.
        RxJavaPlugins.setIoSchedulerHandler(null);
        states(detail).getChildAt(2).performClick();
        assertTrue(awaitShown(states(detail).getChildAt(0)));
        // The retry reload shows the seeded car's title and its price of 10 + 0.
        assertTrue(AppHost.screenText(detail).contains(car.getTitle() + "\n10万元\n"));
    }

    // ------------------------------------------------------------------ helpers

    private static String unique() {
        // The nanoTime in base 36 changes from call to call, which keeps seeded brands apart
        // across tests.
        return "cs" + Long.toString(System.nanoTime(), 36);
    }

    /** Cars of another user, oldest first: brand kw, type 型i, price 10+i; extra fields as name, value pairs. */
    private static List<CarSource> seed(String kw, int count, String... extra) throws Exception {
        // Each call posts as the user "seller"+kw, so the cars of one call share one seller, who
        // is not the signed-in user.
        List<CarSource> cars = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            List<String> params = new ArrayList<>(Arrays.asList("brandName", kw, "carType", "型" + i, "price", "" + (10 + i),
                    "onLineYear", "2015", "boxType", "自动", "tableDistance", "3", "carAddress", "北京"));
            // Extra pairs come after the defaults in the request parameters.
            params.addAll(Arrays.asList(extra));
            JsonObject data = AppDriver.call("seller" + kw, "addCarInfo", params.toArray(new String[0])).getAsJsonObject("data");
            // The car is parsed from the reply's data, so the test holds the server's id and
            // userId.
            cars.add(new Gson().fromJson(data, CarSource.class));
        }
        return cars;
    }

    private static Activity openDetail(CarSource car) throws Exception {
        Bundle bundle = new Bundle();
        // "entity" is the key the list screen uses when it opens the detail.
        bundle.putSerializable("entity", car);
        return AppDriver.open(CarSourceDetailFragment.class, bundle);
    }

    /** The detail's state holder: child 0 the content, 1 loading, 2 retry. */
    private static ViewGroup states(Activity detail) {
        return (ViewGroup) detail.findViewById(R.id.personInfoLL).getParent();
    }

    private static Activity reportScreen() throws Exception {
        Intent intent = nextIntent();
        // The report reasons are MyDialogFragment hosted in a container activity; starting the
        // intent builds that screen for the test.
        assertEquals(MyDialogFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
        return AppHost.start(intent);
    }

    private static CarSourceFindListViewModel findViewModel(Activity search) {
        // The binding of the hosted fragment's root view gives the same view model its list is
        // bound to.
        return ((FragmentCarsourceFindListBinding) DataBindingUtil.getBinding(AppDriver.<Fragment>fragment(search).getView())).getViewModel();
    }

    /** Types the keyword and presses the keyboard's search action. */
    private static CarSourceFindListViewModel search(Activity search, String keyword) {
        EditText field = search.findViewById(R.id.findET);
        field.setText(keyword);
        // Sending the editor action runs the field's search listener, as the keyboard key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return findViewModel(search);
    }

    /** Types the values into the publish form's fields, in order; returns the fields. */
    private static List<EditText> fill(Activity publish, String... values) {
        // The form's fields come from FindCarSteps in screen order; those past values.length keep
        // their text.
        List<EditText> fields = FindCarSteps.formFields(publish);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
        return fields;
    }

    private static Intent nextIntent() throws Exception {
        // A one-slot array lets the polling callback hand the intent out.
        final Intent[] intent = new Intent[1];
        AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                intent[0] = AppDriver.nextIntent();
                return intent[0] != null;
            }
        });
        // await's result is not checked, so this assertion is what fails when no intent arrives in
        // time.
        assertNotNull(intent[0]);
        return intent[0];
    }

    /** Waits for the list to hold at least size rows. */
    private static boolean awaitSize(final List<CarSourceItemViewModel> list, final int size) throws Exception {
        return AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least, not exactly: rows loaded later do not make the wait fail.
                return list.size() >= size;
            }
        });
    }

    private static boolean awaitShown(final View view) throws Exception {
        return AppDriver.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isShown();
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A noisy picture (no compression makes it small), written as the device's camera would. */
    private static File picture(File file, int width, int height, Bitmap.CompressFormat format) throws Exception {
        file.getParentFile().mkdirs();
        int[] pixels = new int[width * height];
        // The fixed seed gives the same pixels on every run, so file sizes repeat.
        Random random = new Random(7);
        for (int i = 0; i < pixels.length; i++) {
            // The alpha byte is forced to 0xff so every pixel is opaque, with random colour.
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(file);
        // PNG ignores the quality of 95, so the PNG files stay lossless.
        bitmap.compress(format, 95, out);
        out.close();
        return file;
    }

    private static byte[] fetch(String url) throws Exception {
        InputStream in = new URL(url).openStream();
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop stops when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }
}
