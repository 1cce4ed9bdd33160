/*
 * Robolectric tests for the home tab of the main screen: the advert and new-item banners, the
 * category grid and shortcut, the notice ticker, the guide image and the recommended goods with
 * their favourite button and pull-to-refresh. start builds the screen and waits until each part
 * has loaded its data. opened reduces each screen a tap starts to a short string, so a whole
 * navigation can be checked with one assertEquals. Backend state is changed or read directly with
 * token, data and api.
 */
package com.myapp.barter.ui.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.confing.AppConfig;
import com.myapp.barter.view.AutoVerticalViewView;
import com.yobo.third_sdk.widget.bgabanner.BGABanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends ScreenTestCase {

    private MainActivity main;
    private RecyclerView recommended;

    /**
     * The recommended list, the category grid and the ticker each fill from their own reply, so
     * the wait lasts until all three have content.
     */
    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        recommended = main.findViewById(R.id.recycler_recommend);
        await(() -> recommended.getAdapter().getItemCount() > 0 && ((GridView) main.findViewById(R.id.grid_shop)).getCount() > 0
                && ((AutoVerticalViewView) main.findViewById(R.id.tb)).getChildCount() > 0);
    }

    /** The screen the last tap opened: its class, and its "url" or "car_id". */
    private String opened() {
        Intent next = shadowOf(main).getNextStartedActivity();
        String url = next.getStringExtra("url");
        // The site root is the server URL without "/api". A WebActyivity intent for that root plus
        // /article?id=1 becomes ".ui.activity.WebActyivity /article?id=1". Without a url, the
        // car_id extra is used with a default of 0, so "0" also appears when that extra is
        // missing.
        return next.getComponent().getShortClassName() + " " + (url != null ? url.replace(AppConfig.SERVER_URL.replace("/api", ""), "") : next.getIntExtra("car_id", 0));
    }

    private void clickBanner(int id) {
        // The banner's first child is its ViewPager, and the tap goes to that pager's first page.
        click(((ViewPager) ((BGABanner) main.findViewById(id)).getChildAt(0)).getChildAt(0));
    }

    @Test
    public void showsAdvertsCategoriesNoticesGuideAndRecommendedGoods() {
        start();
        clickBanner(R.id.banner_home_adv);
        assertEquals(".ui.activity.WebActyivity /article?id=1", opened());
        GridView grid = main.findViewById(R.id.grid_shop);
        assertEquals("运动户外", ((TextView) grid.getAdapter().getView(4, null, grid)).getText().toString());
        // The fifth tile, "运动户外", opens the goods list with car_id 5, while the phone shortcut
        // below opens it with car_id 0.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(".ui.activity.BarterCenter.GoodsListActivity 5", opened());
        click(main.findViewById(R.id.tv_home_category_phone));
        assertEquals(".ui.activity.BarterCenter.GoodsListActivity 0", opened());

        AutoVerticalViewView ticker = main.findViewById(R.id.tb);
        assertEquals("平台易物规则更新", ((TextView) ticker.getCurrentView()).getText().toString());
        // Moving the ticker on to its second notice makes the tap open article 2 rather than
        // article 1.
        ticker.showNext();
        click(ticker);
        assertEquals(".ui.activity.WebActyivity /article?id=2", opened());
        clickBanner(R.id.banner_home_new);
        assertEquals(".ui.activity.WebActyivity /article?id=1", opened());
        click(main.findViewById(R.id.image_guide));
        assertEquals(".ui.activity.WebActyivity /article?id=1", opened());

        assertEquals(Arrays.asList("电风扇", "哑铃一对 10kg", "羊毛大衣", "平板电脑 10寸", "登山背包 40L", "蓝牙耳机", "二手智能手机 64G"),
                names(recommended));
    }

    @Test
    public void favouriteButtonAsksToSignInThenAddsAndRemovesTheGoods() {
        start();
        click(row(recommended, 1).findViewById(R.id.btn_collect));
        // The first tap happens while signed out, so the only toast is the sign-in prompt.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        signIn("13800000003", "123456");
        click(row(recommended, 1).findViewById(R.id.btn_collect));
        // The wait is on the button label, because the old toast stays the latest until the reply
        // shows a new one.
        await(() -> "已收藏".equals(text(row(recommended, 1), R.id.btn_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The goods in this row is expected to be id 8, and the backend must now report it as a
        // favourite.
        assertTrue(data(token("13800000003"), "goods.getdetial", "id", "8").get("isfav").getAsBoolean());
        click(row(recommended, 1).findViewById(R.id.btn_collect));
        await(() -> "收藏".equals(text(row(recommended, 1), R.id.btn_collect)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, data(token("13800000003"), "user.goodscollectionlist").get("count").getAsInt());
    }

    @Test
    public void pullingDownReloadsTheRecommendedGoods() {
        start();
        // Goods 10 is taken off sale behind the screen's back. After the pull the list drops from
        // 7 rows to 6, and the dumbbells move to the top.
        api(token("13800000003"), "goods.batchmarketable", "id", "10", "type", "down");
        // pull is given the refresh layout's touch entry point to send its drag through.
        pull(main.findViewById(R.id.refresh_home_layout)::dispatchTouchEvent);
        await(() -> recommended.getAdapter().getItemCount() == 6);
        assertEquals("哑铃一对 10kg", names(recommended).get(0));
    }
}
