/*
 * Checks the find-car rules under Robolectric by driving real screens through AppDriver and the
 * FindCarSteps helpers, while other users' posts are made directly on the server. Each test builds
 * its keys with unique, so posts left on the shared server by other tests match none of its
 * searches. The unfiltered browse list still sees every post, so the paging tests compare against
 * totalCount rather than their own post count. The title cases call SearchCarEntity.getTitle
 * directly, and the history case uses the repository alone.
 */
package com.zaltavan.searchcar;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zaltavan.searchcar.app.Injection;
import com.zaltavan.searchcar.data.DemoRepository;
import com.zaltavan.searchcar.entity.SearchCarEntity;
import com.zaltavan.searchcar.ui.searchcar.SearchCarFindFragment;
import com.zaltavan.searchcar.ui.searchcar.SearchCarPublishFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import stubs.host.AppHost;

import static com.zaltavan.searchcar.FindCarSteps.awaitFirst;
import static com.zaltavan.searchcar.FindCarSteps.awaitRows;
import static com.zaltavan.searchcar.FindCarSteps.brands;
import static com.zaltavan.searchcar.FindCarSteps.posts;
import static com.zaltavan.searchcar.FindCarSteps.refreshLayout;
import static com.zaltavan.searchcar.FindCarSteps.rows;
import static com.zaltavan.searchcar.FindCarSteps.search;
import static com.zaltavan.searchcar.FindCarSteps.sendButton;
import static com.zaltavan.searchcar.FindCarSteps.totalCount;
import static com.zaltavan.searchcar.FindCarSteps.unique;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules and error paths that browsing, searching, publishing and chatting about find-car posts rest on. */
@RunWith(RobolectricTestRunner.class)
public class FindCarRulesTest {

    @Test
    public void titleJoinsYearsBrandTypeColourAndPricesWithTheirUnits() {
        // A year or minimum price without a unit gets one appended, so 2015 becomes 2015年 and 30
        // becomes 30万元. A value that already carries a unit is kept as given, so 50万 stays 50万 and
        // gains no 元.
        assertEquals("2015年-2018年 宝马 X5 白色 30万元-50万",
                title("2015", "2018年", "宝马", "X5", "白色", "30", "50万"));
        // Null fields leave no gap. Only the maximum year 2018, the brand and the maximum price 20
        // show, and the price reads 20万元.
        assertEquals("2018年 奥迪 20万元", title(null, "2018", "奥迪", null, null, null, "20"));
        // A price already ending in 元 shows unchanged, not as 8000元万元, and the empty maximum year
        // is skipped like a null one.
        assertEquals("2015年 8000元", title("2015年", "", null, null, null, "8000元", null));
        assertEquals("", title(null, null, null, null, null, null, null));
    }

    @Test
    public void loadMoreStopsAtTheLastPageUntilARefreshStartsOver() throws Exception {
        String key = unique("分页");
        String poster = unique("poster");
        posts(poster, key, 3);
        Fragment browse = AppDriver.fragment(AppDriver.signIn());
        // Posts come newest first, so of key-0 to key-2 the first row is key-2.
        assertTrue(awaitFirst(browse, key + "-2"));
        // The empty query counts every post on the server, so the loop pulls pages until the list
        // holds them all. Each step expects ten more rows, or only the remainder on the last page.
        int total = totalCount("");
        while (rows(browse) < total) {
            refreshLayout(browse).startLoadMore();
            assertTrue(awaitRows(browse, Math.min(rows(browse) + 10, total)));
        }

        // Once the last page is reached, posts made later are not appended by load-more, and the
        // count stays at total.
        String later = unique("新");
        posts(poster, later, 10);
        refreshLayout(browse).startLoadMore();
        AppHost.idle(500);
        assertEquals(total, rows(browse));

        // A refresh starts over from page one, where the ten later posts fill the rows with
        // later-9 first. The next page then begins with key-2, the newest of the first batch.
        refreshLayout(browse).startRefresh();
        assertTrue(awaitFirst(browse, later + "-9"));
        assertEquals(10, rows(browse));
        refreshLayout(browse).startLoadMore();
        assertTrue(awaitRows(browse, 20));
        assertEquals(key + "-2", brands(browse).get(10));
    }

    @Test
    public void aFailedOrOvertakenLoadMoreAddsNoWrongPage() throws Exception {
        String key = unique("并发");
        posts(unique("poster"), key, 21);
        Fragment browse = AppDriver.fragment(AppDriver.signIn());
        assertTrue(awaitFirst(browse, key + "-20"));
        // While the server is cut off, load-more fails with a connection toast. After
        // reconnecting, the same pull-up brings the second page, for 20 rows.
        Object server = AppDriver.cutOff(browse);
        refreshLayout(browse).startLoadMore();
        assertTrue(AppDriver.awaitToast("连接失败"));
        AppDriver.reconnect(browse, server);
        refreshLayout(browse).startLoadMore();
        assertTrue(awaitRows(browse, 20));

        // Every io request is held on its own daemon thread until the latch opens, or for at most
        // ten seconds. A request still waiting cannot keep the test JVM alive.
        final CountDownLatch late = new CountDownLatch(1);
        RxJavaPlugins.setIoSchedulerHandler(new Function<Scheduler, Scheduler>() {
            @Override
            public Scheduler apply(Scheduler io) {
                return Schedulers.from(new Executor() {
                    @Override
                    public void execute(final Runnable request) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    late.await(10, TimeUnit.SECONDS);
                                } catch (InterruptedException e) {
                                    return;
                                }
                                request.run();
                            }
                        };
                        thread.setDaemon(true);
                        thread.start();
                    }
                });
            }
        });
        refreshLayout(browse).startLoadMore(); // its answer comes after the refresh's
        // With the default handler back, the refresh answers at once while the earlier page
        // request is still held.
        RxJavaPlugins.setIoSchedulerHandler(null);
        refreshLayout(browse).startRefresh();
        assertTrue(awaitRows(browse, 10));
        // The held page is released only after the refresh has reset the list to 10 rows. The
        // count must stay 10, so the stale answer is not appended.
        late.countDown();
        AppHost.idle(500);
        assertEquals(10, rows(browse));
        // Of posts key-0 to key-20, the first page holds key-20 down to key-11. Row 10 is
        // therefore key-10 and row 19 is key-1.
        refreshLayout(browse).startLoadMore();
        assertTrue(awaitRows(browse, 20));
        assertEquals(key + "-10", brands(browse).get(10));
        assertEquals(key + "-1", brands(browse).get(19));
    }

    @Test
    public void searchPagesWithinItsKeyword() throws Exception {
        // The ten posts under another key must never appear in this search. A failed load-more
        // keeps the first ten rows in place.
        String key = unique("多页");
        posts(unique("poster"), key, 12);
        posts(unique("poster"), unique("其他"), 10);
        Fragment found = AppDriver.fragment(AppDriver.open(SearchCarFindFragment.class, null));
        search(found, key);
        assertTrue(awaitRows(found, 10));
        Object server = AppDriver.cutOff(found);
        refreshLayout(found).startLoadMore();
        assertTrue(AppDriver.awaitToast("连接失败"));
        assertEquals(10, rows(found));
        AppDriver.reconnect(found, server);
        refreshLayout(found).startLoadMore();
        assertTrue(awaitRows(found, 12));
        assertEquals(Arrays.asList(key + "-1", key + "-0"), brands(found).subList(10, 12));
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndToastsWhenNothingMatches() throws Exception {
        Fragment found = AppDriver.fragment(AppDriver.open(SearchCarFindFragment.class, null));
        // An empty keyword is refused before any request: a toast shows, no rows appear, the
        // result area stays hidden and the history is not written.
        search(found, "");
        AppHost.idle(500);
        assertEquals("请输入关键字", AppDriver.toast());
        assertEquals(0, rows(found));
        assertEquals(View.GONE, found.getView().findViewById(R.id.dataLL).getVisibility());
        assertEquals(Collections.<String>emptyList(), Injection.provideDemoRepository().getSearchCarHistory());

        // A keyword that matches nothing still searches, so the result area shows, empty, with a
        // no-data toast.
        search(found, unique("无"));
        assertTrue(AppDriver.awaitToast("暂无数据"));
        assertEquals(0, rows(found));
        assertEquals(View.VISIBLE, found.getView().findViewById(R.id.dataLL).getVisibility());
    }

    @Test
    public void historyKeepsEachKeywordOnceInOrderApartFromTheCarSourceHistory() {
        AppHost.server();
        DemoRepository repository = Injection.provideDemoRepository();
        // The empty keyword is dropped. The repeated keyword keeps its first place rather than
        // moving or appearing twice, and the car-source history stays separate and empty.
        repository.addSearchCarHistory("宝马");
        repository.addSearchCarHistory("");
        repository.addSearchCarHistory("奥迪 A6");
        repository.addSearchCarHistory("宝马");
        assertEquals(Arrays.asList("宝马", "奥迪 A6"), repository.getSearchCarHistory());
        assertEquals(Collections.<String>emptyList(), repository.getCarHistory());
        repository.clearSearchCarHistory();
        assertEquals(Collections.<String>emptyList(), repository.getSearchCarHistory());
    }

    @Test
    public void publishWithEveryFieldEmptySendsNothingAndStays() throws Exception {
        Activity publish = AppDriver.open(SearchCarPublishFragment.class, null);
        // With every field empty, the form asks for at least one entry, opens no dialog and the
        // screen stays open.
        sendButton(AppDriver.fragment(publish)).performClick();
        AppHost.idle(500);
        assertEquals("请至少输入一项信息", AppDriver.toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(publish.isFinishing());
    }

    private static String title(String minYear, String maxYear, String brand, String type, String colour,
                                String minPrice, String maxPrice) {
        SearchCarEntity entity = new SearchCarEntity();
        entity.minYear = minYear;
        entity.maxYear = maxYear;
        entity.brandName = brand;
        entity.carType = type;
        entity.carColour = colour;
        entity.minPrice = minPrice;
        entity.maxPrice = maxPrice;
        // Trimming lets the expected titles ignore any leading or trailing space that getTitle
        // adds.
        return entity.getTitle().trim();
    }
}
