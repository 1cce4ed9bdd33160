package com.myapp.barter.ui.activity.Mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.BarterCenter.GoodsDetailsActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.api;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.footer;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.names;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.publish;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.row;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.text;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteListTest extends ScreenTestCase {

    private String user;

    /** The signed-in user's favourites screen, opened from the mine tab, once its first page shows. */
    private FavoriteListActivity open(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        signIn("13800000003", "123456");
        click(main.findViewById(R.id.rd_mine));
        click(main.findViewById(R.id.rt_my_fav));
        Intent intent = shadowOf(main).getNextStartedActivity();
        FavoriteListActivity screen = Robolectric.buildActivity(FavoriteListActivity.class, intent).setup().visible().get();
        XRecyclerView list = screen.findViewById(R.id.recycler_fav);
        await(() -> list.getAdapter().getItemCount() == rows + 2);
        return screen;
    }

    private void favourite(int... goods) {
        user = user == null ? token("13800000003") : user;
        for (int id : goods) {
            api(user, "user.goodscollection", "goods_id", String.valueOf(id));
        }
    }

    private int count() {
        return api(user, "user.goodscollectionlist").getAsJsonObject("data").get("count").getAsInt();
    }

    @Test
    public void pagesThroughTheFavouritesAndDeletesOne() {
        favourite(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        favourite(publish(token("13800000001"), "台灯", "20.00", 22));
        FavoriteListActivity screen = open(10);
        XRecyclerView list = screen.findViewById(R.id.recycler_fav);
        assertEquals("台灯", names(list).get(0));
        assertEquals("¥20.00", text(row(list, 0), R.id.tv_price));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("二手智能手机 64G", names(list).get(10));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("没有更多了", footer(list));

        click(row(list, 1).findViewById(R.id.btn_delete));
        await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<String> left = names(list);
        assertFalse(left.contains("电风扇"));
        assertEquals(10, count());
    }

    @Test
    public void aRowOpensTheGoodsAndDeletingTheLastOneLeavesNone() {
        favourite(6);
        FavoriteListActivity screen = open(1);
        XRecyclerView list = screen.findViewById(R.id.recycler_fav);
        click(row(list, 0).findViewById(R.id.btn_transaction));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6, details.getIntExtra("id", 0));

        click(row(list, 0).findViewById(R.id.btn_delete));
        View none = screen.findViewById(R.id.no_record_layout);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, count());
    }
}
