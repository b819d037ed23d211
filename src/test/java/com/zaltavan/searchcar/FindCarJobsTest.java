/*
 * Robolectric tests of find-car posts as a signed-in user uses them from the main screen. Each
 * test makes its own poster and posts through FindCarSteps helpers, naming brands with a unique
 * word, then drives the browse fragment. It checks rows, labels, toasts and the activity that
 * AppHost.next reports as started next. Screens are reached by clicking, so each test also covers
 * the navigation between them.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.zaltavan.searchcar.tengxunyun.chat.ChatActivity;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFindFragment;
import com.zaltavan.searchcar.ui.searchcar.SearchCarPublishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.host.AppHost;

import static com.zaltavan.searchcar.FindCarSteps.awaitFirst;
import static com.zaltavan.searchcar.FindCarSteps.awaitRows;
import static com.zaltavan.searchcar.FindCarSteps.brands;
import static com.zaltavan.searchcar.FindCarSteps.formFields;
import static com.zaltavan.searchcar.FindCarSteps.labels;
import static com.zaltavan.searchcar.FindCarSteps.post;
import static com.zaltavan.searchcar.FindCarSteps.posts;
import static com.zaltavan.searchcar.FindCarSteps.refreshLayout;
import static com.zaltavan.searchcar.FindCarSteps.rows;
import static com.zaltavan.searchcar.FindCarSteps.search;
import static com.zaltavan.searchcar.FindCarSteps.sendButton;
import static com.zaltavan.searchcar.FindCarSteps.tapRow;
import static com.zaltavan.searchcar.FindCarSteps.totalCount;
import static com.zaltavan.searchcar.FindCarSteps.unique;
import static com.zaltavan.searchcar.FindCarSteps.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Find-car posts browsed, searched, published and chatted about from the main screen, as a signed-in user does them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindCarJobsTest {

    @Test
    public void browseShowsPageOneThenTheNextAndOpensPublishAndSearch() throws Exception {
        String key = unique("浏览");
        String poster = unique("poster");
        // The nickname set here is what the chat title must later show.
        String id = user(poster, "车友" + key);
        // The store name appears under each of the poster's rows.
        AppDriver.call(poster, "updateStoreInfo", "id", id, "storeName", "店" + key);
        posts(poster, key, 12);

        Activity main = AppDriver.signIn();
        Fragment browse = AppDriver.fragment(main);
        // The poster's newest post, number 11, comes first.
        assertTrue(awaitFirst(browse, key + "-11"));
        assertEquals(10, rows(browse));
        assertTrue(AppHost.screenText(main).contains("2016年 " + key + "-11\n店" + key + "\n"));

        refreshLayout(browse).startLoadMore();
        // Posts from other tests count too, so page two brings the row count to 20 or to the
        // server's total, if that is smaller.
        assertTrue(awaitRows(browse, Math.min(20, totalCount(""))));
        // Posts 11 to 3 fill rows 0 to 8, so rows 9 to 11 are posts 2, 1 and 0.
        assertEquals(Arrays.asList(key + "-2", key + "-1", key + "-0"), brands(browse).subList(9, 12));

        browse.getView().findViewById(R.id.fabuTV).performClick();
        assertTrue(AppDriver.fragment(AppHost.next(5000)) instanceof SearchCarPublishFragment);
        browse.getView().findViewById(R.id.searchLl).performClick();
        assertTrue(AppDriver.fragment(AppHost.next(5000)) instanceof SearchCarFindFragment);
    }

    @Test
    public void searchShowsTheMatchesAndKeepsTheKeywordInTheHistory() throws Exception {
        String key = unique("搜索");
        String poster = unique("poster");
        posts(poster, key, 3);
        // A post under another brand must not match the search.
        post(poster, "brandName", unique("其他"));
        Activity main = AppDriver.signIn();
        Fragment browse = AppDriver.fragment(main);

        Activity find = openSearch(browse);
        Fragment found = AppDriver.fragment(find);
        search(found, key);
        assertTrue(awaitRows(found, 3));
        assertEquals(Arrays.asList(key + "-2", key + "-1", key + "-0"), brands(found));
        assertTrue(AppHost.screenText(find).contains("2016年 " + key + "-2\n"));
        // Cancel closes the search screen.
        find.findViewById(R.id.cancelTV).performClick();
        assertTrue(find.isFinishing());

        find = openSearch(browse);
        found = AppDriver.fragment(find);
        // Reopening shows the keyword as the only history label.
        assertEquals(Collections.singletonList(key), labels(found));
        ((ViewGroup) found.getView().findViewById(R.id.labels)).getChildAt(0).performClick();
        assertTrue(awaitRows(found, 3));
        assertEquals(key, ((EditText) found.getView().findViewById(R.id.findET)).getText().toString());

        found.getView().findViewById(R.id.delHistoryIV).performClick();
        assertEquals(Collections.<String>emptyList(), labels(found));
        // A freshly opened search also has no labels, so the delete was stored, not only cleared
        // on screen.
        assertEquals(Collections.<String>emptyList(), labels(AppDriver.fragment(openSearch(browse))));
    }

    @Test
    public void publishAddsThePostThatTheListShowsAfterARefresh() throws Exception {
        String brand = unique("发布");
        Activity main = AppDriver.signIn();
        Fragment browse = AppDriver.fragment(main);
        browse.getView().findViewById(R.id.fabuTV).performClick();
        Activity publish = AppHost.next(5000);

        List<EditText> fields = formFields(publish);
        // Fields 2, 5 and 6 take the brand and the low and high price; the row later shows them as
        // 20万元-30万元.
        fields.get(2).setText(brand);
        fields.get(5).setText("20");
        fields.get(6).setText("30");
        sendButton(AppDriver.fragment(publish)).performClick();
        assertTrue(AppDriver.awaitToast("找车信息发布成功"));
        assertTrue(publish.isFinishing());

        // The list does not reload by itself; the refresh fetches page one, where the new post
        // comes first.
        refreshLayout(browse).startRefresh();
        assertTrue(awaitFirst(browse, brand));
        // The idle lets the bound row text render before the screen is read.
        AppHost.idle(100);
        assertTrue(AppHost.screenText(main).contains(" " + brand + " 20万元-30万元\n"));
    }

    @Test
    public void tapOnAPostInTheListOrTheSearchResultsOpensAChatWithThePoster() throws Exception {
        String key = unique("聊天");
        String poster = unique("poster");
        String nick = "车主" + key;
        String id = user(poster, nick);
        post(poster, "brandName", key, "carType", "SUV");
        Activity main = AppDriver.signIn();
        Fragment browse = AppDriver.fragment(main);
        assertTrue(awaitFirst(browse, key));

        // Tapping a row opens the chat straight away, with no detail screen in between.
        tapRow(browse, 0);
        assertChatWith(AppHost.next(5000), id, nick);

        Fragment found = AppDriver.fragment(openSearch(browse));
        search(found, key);
        assertTrue(awaitRows(found, 1));
        tapRow(found, 0);
        // A search result opens the same chat as the list row.
        assertChatWith(AppHost.next(5000), id, nick);
    }

    private static Activity openSearch(Fragment browse) throws Exception {
        browse.getView().findViewById(R.id.searchLl).performClick();
        // AppHost.next waits for the activity started by the click.
        return AppHost.next(5000);
    }

    private static void assertChatWith(Activity chat, String userId, String nick) {
        assertTrue(chat instanceof ChatActivity);
        ChatInfo info = (ChatInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals(TIMConversationType.C2C, info.getType());
        assertEquals(userId, info.getId());
        // The chat name quotes the poster's nickname, and the same text must appear on the screen.
        assertEquals("正与“" + nick + "”聊天中", info.getChatName());
        assertTrue(AppHost.screenText(chat).contains("正与“" + nick + "”聊天中"));
    }
}
