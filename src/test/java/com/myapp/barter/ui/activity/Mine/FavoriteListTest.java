/*
 * Tests the favourites list. User 13800000003 favours goods through the backend and then opens the
 * list from the mine tab. Scroll-idle events load further pages. The test recovers a page that
 * failed on an expired session, deletes a favourite from the second page and opens goods details.
 * List counts include two rows beyond the goods, so a page of ten shows 12.
 */
package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteListTest extends ScreenTestCase {

    private String user;
    private FavoriteListActivity screen;
    private XRecyclerView list;

    /** 13800000003 favours these goods, then opens the favourites from the mine tab; its first page shows ten. */
    private void open(int... goods) {
        user = token("13800000003");
        for (int id : goods) {
            // Favoured through the backend, so the list holds these goods when the screen first
            // loads.
            api(user, "user.goodscollection", "goods_id", String.valueOf(id));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        signIn("13800000003", "123456");
        click(main.findViewById(R.id.rd_mine));
        click(main.findViewById(R.id.rt_my_fav));
        screen = Robolectric.buildActivity(FavoriteListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        list = screen.findViewById(R.id.recycler_fav);
        await(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void pagesThroughTheFavouritesDeletesOneFromTheSecondPageAndOpensOne() {
        // Eleven favourites: goods 1 to 10, then a 台灯 newly published by another user. The most
        // recently favoured goods comes first.
        open(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, publish(token("13800000001"), "台灯", 22));
        assertEquals("台灯", names(list).get(0));
        assertEquals("¥20.00", text(row(list, 0), R.id.tv_price));
        // a page that fails, as when the session has run out, is asked for again once signed in
        endSession();
        // Reaching idle at the end asks for the next page, which fails here because the session
        // has ended.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        signIn("13800000003", "123456");
        settle();
        // Signing in again keeps the first ten; the failed page comes only with the next scroll.
        assertEquals(10, names(list).size());
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("二手智能手机 64G", names(list).get(10));
        // A third page finds nothing more, and the footer says so.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("没有更多了", footer(list));

        // Row 1 is 电风扇, as the following check that it is gone shows.
        click(row(list, 1).findViewById(R.id.btn_delete));
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(names(list).contains("电风扇"));
        // The backend now holds ten favourites.
        assertEquals(10, data(user, "user.goodscollectionlist").get("count").getAsInt());

        click(row(list, 1).findViewById(R.id.btn_transaction));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(".ui.activity.BarterCenter.GoodsDetailsActivity", details.getComponent().getShortClassName());
        // After the delete, row 1 holds goods 9, and its id is passed to the details screen.
        assertEquals(9, details.getIntExtra("id", 0));
    }
}
