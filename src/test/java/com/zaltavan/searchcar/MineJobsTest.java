/*
 * Runs the profile area end to end under Robolectric with native graphics, as a signed-in user
 * would: the 我的 tab header, the user's own find-car and car-source lists with paging, the edit and
 * feedback screens, the agreement page and the conversation screen. Data is created on the server
 * through MineDriver.me as the signed-in user, or through AppDriver.call as another openid. Every
 * created value carries the instance's tag, so on-screen text lookups find only this test's rows.
 * Screens opened by a click are checked by taking the next started intent from AppDriver and
 * starting it with AppHost.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zaltavan.searchcar.ui.carsource.CarSourceDetailFragment;
import com.zaltavan.searchcar.ui.login.ShowWViewActivity;
import com.zaltavan.searchcar.ui.mine.MineEditDetailFragment;
import com.zaltavan.searchcar.ui.mine.MineEditFragment;
import com.zaltavan.searchcar.ui.mine.MineFeedbackFragment;
import com.zaltavan.searchcar.ui.mine.MyCarSourceItemViewModel;
import com.zaltavan.searchcar.ui.mine.MyCarSourceListFragment;
import com.zaltavan.searchcar.ui.mine.MySearchCarFragment;
import com.zaltavan.searchcar.ui.mine.MySearchCarItemViewModel;
import com.zaltavan.searchcar.ui.rongyun.ConversationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.UUID;

import me.goldze.mvvmhabit.base.ContainerActivity;
import stubs.host.AppHost;

import static com.zaltavan.searchcar.MineDriver.awaitCount;
import static com.zaltavan.searchcar.MineDriver.awaitText;
import static com.zaltavan.searchcar.MineDriver.me;
import static com.zaltavan.searchcar.MineDriver.myId;
import static com.zaltavan.searchcar.MineDriver.row;
import static com.zaltavan.searchcar.MineDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile, its lists and edit screens, the agreement page and the conversation screen, each from its start as a signed-in user would run it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineJobsTest {

    /**
     * These six random characters are appended to every name and value a test creates. The texts
     * searched for on screen therefore match only this test's data.
     */
    private final String tag = UUID.randomUUID().toString().substring(0, 6);

    /** Signs in and opens the 我的 tab. */
    static AppCompatActivity profile() throws Exception {
        // Clicks the third child of the tab bar, then waits until the car-source page fragment
        // exists and has its view. Callers can then look up the pager's child fragments and their
        // views.
        final AppCompatActivity main = (AppCompatActivity) AppDriver.signIn();
        ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(2).performClick();
        AppDriver.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                MyCarSourceListFragment page = MineDriver.child(main, MyCarSourceListFragment.class);
                return page != null && page.getView() != null;
            }
        });
        return main;
    }

    @Test
    public void profileHeaderLoadsMeShowsMyTabsAndOpensEdit() throws Exception {
        AppCompatActivity main = (AppCompatActivity) AppDriver.signIn();
        me("updateStoreInfo", "id", myId(), "nickName", "店主" + tag, "storeName", "车行" + tag);
        // While the lock on the server object is held, one idle of the main looper lets the tab
        // open without its header answering. The loading text shows, while the failure text and
        // the person-info block stay hidden.
        synchronized (AppHost.server()) {
            // the server is held: the header is still loading
            ((ViewGroup) main.findViewById(R.id.tabView)).getChildAt(2).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(text(main, "加载中..."));
            assertNull(text(main, "加载失败，点击重试"));
            assertFalse(main.findViewById(R.id.personInfoLL).isShown());
        }
        // Once the lock is released, the header fills in with the nick name and store name set
        // above, and both status texts disappear.
        assertNotNull(awaitText(main, "店主" + tag));
        assertNotNull(text(main, "车行" + tag));
        assertNull(text(main, "加载中..."));
        assertNull(text(main, "加载失败，点击重试"));
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals("我的找车", tabs.getTabAt(0).getText().toString());
        assertEquals("我的车源", tabs.getTabAt(1).getText().toString());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The pager's first page is the user's find-car list and its second is the car-source
        // list, in the same order as the tab titles.
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof MySearchCarFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MyCarSourceListFragment);

        main.findViewById(R.id.personInfoLL).performClick();
        // The edit screen opens through a container activity whose FRAGMENT extra names the
        // fragment class. Starting that intent shows the nick name.
        Intent edit = AppDriver.nextIntent();
        assertEquals(MineEditFragment.class.getCanonicalName(), edit.getStringExtra(ContainerActivity.FRAGMENT));
        Activity screen = AppHost.start(edit);
        assertNotNull(awaitText(screen, "店主" + tag));
    }

    @Test
    public void myFindCarPostsAreOnlyMineAndPageOnPullUp() throws Exception {
        AppDriver.signIn();
        // Twelve posts are mine and one belongs to another user. Only mine are listed, newest
        // first and ten to a page, so row 0 is the post made with i = 11.
        for (int i = 0; i < 12; i++) {
            me("addFindCarInfo", "brandName", "找" + tag + i);
        }
        AppDriver.call("other" + tag, "addFindCarInfo", "brandName", "他人" + tag);
        AppCompatActivity main = profile();
        RecyclerView list = MineDriver.child(main, MySearchCarFragment.class).getView().findViewById(R.id.recyclerview);
        assertTrue(awaitCount(list, 10));
        assertEquals("找" + tag + "11", ((MySearchCarItemViewModel) row(list, 0)).entity.get().brandName);
        TwinklingRefreshLayout refresh = MineDriver.child(main, MySearchCarFragment.class).getView().findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        assertTrue(awaitCount(list, 12));
        // After the second page, the rows run from i = 11 down to 0. A further pull-up on the last
        // page adds nothing.
        for (int i = 0; i < 12; i++) {
            assertEquals("找" + tag + (11 - i), ((MySearchCarItemViewModel) row(list, i)).entity.get().brandName);
        }
        refresh.startLoadMore();
        AppHost.idle(500);
        assertEquals(12, list.getAdapter().getItemCount());

        // A refresh drops the loaded pages, so the new post comes first and the list is back to
        // one page of 10 rows.
        me("addFindCarInfo", "brandName", "新" + tag);
        refresh.startRefresh();
        assertTrue(AppDriver.await(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ("新" + tag).equals(((MySearchCarItemViewModel) row(list, 0)).entity.get().brandName);
            }
        }));
        assertEquals(10, list.getAdapter().getItemCount());
        // The row's shown text is matched with a space before the brand.
        assertNotNull(awaitText(main, " 新" + tag));
    }

    @Test
    public void myCarSourcesPageAndARowOpensItsDetail() throws Exception {
        AppDriver.signIn();
        // Eleven car sources are mine, each with a brand, type and price built from i. The
        // car-source list sits at pager index 1 and pages ten at a time, so the second page holds
        // only the oldest source, i = 0.
        for (int i = 0; i < 11; i++) {
            me("addCarInfo", "brandName", "车" + tag + i, "carType", "型" + i, "price", "1" + i);
        }
        AppDriver.call("other" + tag, "addCarInfo", "brandName", "他人" + tag);
        AppCompatActivity main = profile();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        View page = MineDriver.child(main, MyCarSourceListFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        assertTrue(awaitCount(list, 10));
        ((TwinklingRefreshLayout) page.findViewById(R.id.refreshLayout)).startLoadMore();
        assertTrue(awaitCount(list, 11));
        assertEquals("车" + tag + "0", ((MyCarSourceItemViewModel) row(list, 10)).entity.get().brandName);
        // The row shows brand and type separated by two spaces, while the detail screen shows them
        // run together.
        assertNotNull(awaitText(main, "车" + tag + "10  型10"));

        // Row 0 is the newest source, i = 10. Clicking it starts the container with
        // CarSourceDetailFragment.
        MineDriver.rowView(list, 0).performClick();
        Intent detail = AppDriver.nextIntent();
        assertEquals(CarSourceDetailFragment.class.getCanonicalName(), detail.getStringExtra(ContainerActivity.FRAGMENT));
        Activity screen = AppHost.start(detail);
        assertNotNull(awaitText(screen, "车" + tag + "10型10"));
    }

    @Test
    public void editProfileShowsMyFieldsAndEachRowOpensItsEditor() throws Exception {
        AppDriver.signIn();
        // Labels and values are paired by index. Each row's click target is the parent of its
        // label view.
        String[] types = {"昵称", "车行", "城市", "汽车市场", "电话号码"};
        String[] values = {"昵" + tag, "行" + tag, "城" + tag, "市" + tag, "1380" + tag};
        me("updateStoreInfo", "id", myId(), "nickName", values[0], "storeName", values[1], "address", values[2],
                "carMarket", values[3], "mobile", values[4]);
        Activity edit = AppDriver.open(MineEditFragment.class, null);
        assertNotNull(awaitText(edit, values[4]));
        for (int i = 0; i < types.length; i++) {
            assertNotNull(text(edit, values[i]));
            ((View) text(edit, types[i]).getParent()).performClick();
            Intent intent = AppDriver.nextIntent();
            assertEquals(MineEditDetailFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
            Activity detail = AppHost.start(intent);
            // Each editor's heading is its label followed by 修改, and its field is prefilled with
            // the current value. It is finished before the next row is tapped.
            assertNotNull(text(detail, types[i] + "修改"));
            assertEquals(values[i], ((EditText) detail.findViewById(R.id.valuetET)).getText().toString());
            detail.finish();
        }

        ((View) text(edit, "用户协议").getParent()).performClick();
        // The agreement row opens the web-page activity directly, not through the container, and
        // passes the page address and title as extras.
        Intent agreement = AppDriver.nextIntent();
        assertEquals(ShowWViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("http://api.portal.example/register.html", agreement.getStringExtra("url"));
        assertEquals("用户注册协议和隐私协议", agreement.getStringExtra("title"));

        ((View) text(edit, "意见反馈").getParent()).performClick();
        // The feedback row opens the container, which shows MineFeedbackFragment.
        Activity feedback = AppHost.start(AppDriver.nextIntent());
        assertTrue(AppDriver.fragment(feedback) instanceof MineFeedbackFragment);
        assertNotNull(text(feedback, "意见反馈"));
    }

    @Test
    public void editOneFieldSavesClosesAndTheProfileShowsIt() throws Exception {
        AppDriver.signIn();
        me("updateStoreInfo", "id", myId(), "storeName", "旧" + tag);
        Activity edit = AppDriver.open(MineEditFragment.class, null);
        ((View) awaitText(edit, "旧" + tag).getParent()).performClick();
        Activity detail = AppHost.start(AppDriver.nextIntent());
        assertNotNull(text(detail, "车行修改"));
        assertNotNull(text(detail, "完成"));
        ((EditText) detail.findViewById(R.id.valuetET)).setText("新" + tag);
        // The right-hand 完成 text saves the edit. The toast, the editor closing and the server's
        // stored name together show that the save went through.
        detail.findViewById(R.id.tv_right_text).performClick();
        assertTrue(AppDriver.awaitToast("修改成功"));
        assertTrue(detail.isFinishing());
        assertEquals("新" + tag, me("getStoreDetail", "id", myId()).getAsJsonObject("data").get("storeName").getAsString());

        // Pausing and resuming the edit screen, as happens when the editor over it closes, brings
        // the new value onto it.
        MineDriver.comeBack(edit);
        assertNotNull(awaitText(edit, "新" + tag));
    }

    @Test
    public void feedbackIsSentAndTheFieldClears() throws Exception {
        AppDriver.signIn();
        Activity screen = AppDriver.open(MineFeedbackFragment.class, null);
        // The input is the first EditText found under the form.
        EditText field = MineDriver.find(screen.findViewById(R.id.personInfoLL), EditText.class);
        field.setText("反馈" + tag);
        submit(screen);
        assertTrue(AppDriver.awaitToast("意见反馈提交成功"));
        // After a successful send the field is emptied, and the screen stays open for another
        // entry.
        assertEquals("", field.getText().toString());
        assertFalse(screen.isFinishing());
    }

    static void submit(Activity feedback) {
        // The submit control is found by position, as the first child of the form's second child,
        // so changing the form's layout moves it.
        ViewGroup form = feedback.findViewById(R.id.personInfoLL);
        ((ViewGroup) form.getChildAt(1)).getChildAt(0).performClick();
    }

    @Test
    public void agreementPageLoadsTheUrlShowsTheTitleAndBackCloses() throws Exception {
        AppDriver.signIn();
        Activity edit = AppDriver.open(MineEditFragment.class, null);
        ((View) awaitText(edit, "用户协议").getParent()).performClick();
        Activity page = AppHost.start(AppDriver.nextIntent());
        assertTrue(page instanceof ShowWViewActivity);
        assertEquals("用户注册协议和隐私协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The web view's last loaded address must be the agreement address that the edit screen
        // passed as an extra.
        assertEquals("http://api.portal.example/register.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void conversationShowsWhomIAmTalkingToAndBackCloses() throws Exception {
        // No sign-in happens here. The screen takes the peer's name from the encoded title
        // parameter of the intent data and shows it in its heading, with the right-hand icon
        // hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        intent.setData(Uri.parse("rong://com.zaltavan.searchcar/conversation/private?targetId=7&title=" + Uri.encode("车友" + tag)));
        Activity chat = AppHost.start(intent);
        assertEquals("正在跟 车友" + tag + " 聊天", ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(chat.findViewById(R.id.iv_right_icon).isShown());
        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(chat.isFinishing());
    }
}
