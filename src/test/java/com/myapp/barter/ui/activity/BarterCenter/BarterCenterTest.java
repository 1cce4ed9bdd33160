/*
 * Drives the barter centre tab of the main screen and the goods list screen against the backend
 * replacement. It covers the two-column category pop-up, the sort tabs, paging and
 * pull-to-refresh, the type menu when categories never load, and entry from a home category.
 * Expected names and counts rely on the backend's seeded goods and categories.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.confing.AppConfig;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The barter centre tab, and the goods list screen that shows the same list for one category. */
public class BarterCenterTest extends ScreenTestCase {

    private MainActivity main;
    /**
     * Either the main screen or the goods list screen; pickCategory works on whichever is set.
     */
    private Activity screen;
    private XRecyclerView list;
    private PopupWindow popUp;

    private void open(int rows) {
        screen = main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.rd_barter_center));
        list = main.findViewById(R.id.recycler_goods_list);
        // The adapter counts two items besides the goods rows, so 9 rows wait for a count of 11.
        await(() -> list.getAdapter().getItemCount() == rows + 2);
    }

    private ListView column(int id) {
        return popUp.getContentView().findViewById(id);
    }

    /** Opens the category pop-up, picks a parent and then a child; returns the child's name. */
    private String pickCategory(int parent, int child) {
        // The pop-up shown by this click is the one Robolectric records as latest, which column
        // then reads.
        click(screen.findViewById(R.id.linear_goods_type));
        popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick(column(R.id.list_one), parent);
        return pick(column(R.id.list_two), child);
    }

    private void awaitFirst(String... names) {
        List<String> expected = Arrays.asList(names);
        await(() -> expected.equals(names(list).subList(0, names.length)));
    }

    @Test
    public void categoryPopUpPicksAParentThenAChild() {
        open(9);
        assertEquals(ALL, names(list));
        assertEquals("厨房电器", pickCategory(1, 0));
        // Lets the filtered list's request finish before the same pop-up's views are used again
        // without reopening it.
        settle();
        assertEquals(2, column(R.id.list_two).getAdapter().getCount());
        assertEquals("手机数码", pick(column(R.id.list_one), 0));
        // The child column refills for the parent picked: two children for index 1, three for
        // index 0.
        assertEquals(3, column(R.id.list_two).getAdapter().getCount());
        assertEquals("平板电脑", pick(column(R.id.list_two), 1));
        assertFalse(popUp.isShowing());
        assertEquals("平板电脑", text(main.findViewById(R.id.line_title), R.id.tv_type));
        await(() -> Arrays.asList("平板电脑 10寸").equals(names(list)));
    }

    @Test
    public void sortTabsOrderByValueDownThenUpThenOverall() {
        open(9);
        // The first tap on the value tab sorts from the highest value down, the second from the
        // lowest up; the overall tab then restores the default order.
        click(main.findViewById(R.id.linear_goods_value));
        awaitFirst("平板电脑 10寸", "二手智能手机 64G", "羊毛大衣");
        click(main.findViewById(R.id.linear_goods_value));
        awaitFirst("电风扇", "小说合集（十册）", "蓝牙耳机");
        click(main.findViewById(R.id.linear_goods_synthesize));
        await(() -> ALL.equals(names(list)));
        click(main.findViewById(R.id.tv_goods_search));
        assertEquals(".ui.activity.home.SearchActivity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void pagesLoadMoreUntilNoMoreAndPullingDownRefreshes() {
        String owner = token("13800000001");
        for (String name : new String[]{"台灯1", "台灯2", "台灯3"}) {
            // Three new goods by one seller make 12 goods in all, and the newest comes first.
            publish(owner, name, 22);
        }
        open(10);
        assertEquals("台灯3", names(list).get(0));
        // Calling the idle scroll state directly asks for the next page, as the list would at its
        // end: 12 goods in pages of 10 give 12 items, then 14.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("二手智能手机 64G", names(list).get(11));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // With all 12 goods shown, another idle scroll loads nothing and the footer says there is
        // no more.
        assertEquals("没有更多了", footer(list));

        publish(owner, "台灯4", 22);
        // A pull reloads the first page: 13 goods but only 10 rows, so 12 items, and the footer
        // text is cleared.
        pull(list::onTouchEvent);
        await(() -> "台灯4".equals(names(list).get(0)));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("", footer(list));

        // the value order stays when the type menu is closed with nothing picked
        List<String> byValue = new ArrayList<>();
        // Fetched straight from the backend with no token and a limit above the 13 goods, so it
        // holds every goods in value order.
        data(null, "goods.getlist", "limit", "20", "order", "price desc").getAsJsonArray("list")
                .forEach(goods -> byValue.add(goods.getAsJsonObject().get("name").getAsString()));
        click(main.findViewById(R.id.linear_goods_value));
        settle();
        click(main.findViewById(R.id.linear_goods_type));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertEquals(byValue.subList(0, 10), names(list));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(byValue, names(list));
    }

    @Test
    public void theTypeMenuWaitsForTheCategories() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            // The socket takes a free port and closes at the end of the block, so the app's
            // requests go to a port nothing listens on and fail.
            AppConfig.SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.rd_barter_center));
        settle();
        click(main.findViewById(R.id.linear_goods_type));
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class).setup().visible().get();
        settle();
        click(goods.findViewById(R.id.linear_goods_type));
        // Null means neither screen's tap showed any pop-up, since a pop-up from the earlier tap
        // would also be the latest.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void aHomeCategoryOpensTheGoodsListOfThatCategory() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GridView grid = main.findViewById(R.id.grid_shop);
        await(() -> grid.getCount() == 5);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // Builds the goods list screen from the intent the home tap started, so it opens on that
        // category.
        screen = Robolectric.buildActivity(GoodsListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        list = screen.findViewById(R.id.recycler_goods_list);
        View page = screen.getWindow().getDecorView();
        await(() -> list.getAdapter().getItemCount() == 5 && "手机数码".equals(text(page, R.id.tv_type)));
        assertEquals(Arrays.asList("平板电脑 10寸", "蓝牙耳机", "二手智能手机 64G"), names(list));

        assertEquals("男装", pickCategory(2, 0));
        View none = screen.findViewById(R.id.no_record_layout);
        // A category without goods shows the empty layout and hides the list; picking one with
        // goods brings the list back.
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("女装", pickCategory(2, 1));
        await(() -> list.getVisibility() == View.VISIBLE && Arrays.asList("羊毛大衣").equals(names(list)));
        assertEquals("女装", text(page, R.id.tv_type));

        click(screen.findViewById(R.id.tv_goods_search));
        assertEquals(".ui.activity.home.SearchActivity", shadowOf(screen).getNextStartedActivity().getComponent().getShortClassName());
    }
}
