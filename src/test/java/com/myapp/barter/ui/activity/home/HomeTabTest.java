package com.myapp.barter.ui.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.BarterCenter.GoodsListActivity;
import com.myapp.barter.ui.activity.WebActyivity;
import com.myapp.barter.view.AutoVerticalViewView;
import com.yobo.third_sdk.widget.bgabanner.BGABanner;
import com.yobo.third_sdk.widget.uitrarefresh.UTRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.api;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.names;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.row;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.text;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTabTest extends ScreenTestCase {

    private MainActivity main;

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        await(() -> recommended.getAdapter().getItemCount() > 0 && ((GridView) main.findViewById(R.id.grid_shop)).getCount() > 0
                && ((AutoVerticalViewView) main.findViewById(R.id.tb)).getChildCount() > 0);
        return main;
    }

    private Intent opened() {
        return shadowOf(main).getNextStartedActivity();
    }

    private void assertWeb(String url) {
        Intent web = opened();
        assertEquals(WebActyivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
    }

    @Test
    public void showsAdvertsCategoriesNoticesGuideAndRecommendedGoods() {
        start();
        String base = com.myapp.barter.confing.AppConfig.SERVER_URL.replace("/api", "");
        BGABanner adverts = main.findViewById(R.id.banner_home_adv);
        ViewPager pages = (ViewPager) adverts.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        click(pages.getChildAt(0));
        assertWeb(base + "/article?id=1");

        GridView grid = main.findViewById(R.id.grid_shop);
        assertEquals("手机数码", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent list = opened();
        assertEquals(GoodsListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("car_id", 0));

        click(main.findViewById(R.id.tv_home_category_phone));
        assertEquals(GoodsListActivity.class.getName(), opened().getComponent().getClassName());

        AutoVerticalViewView ticker = main.findViewById(R.id.tb);
        assertEquals("平台易物规则更新", ((TextView) ticker.getCurrentView()).getText().toString());
        click(ticker);
        assertWeb(base + "/article?id=1");
        click(main.findViewById(R.id.image_guide));
        assertWeb(base + "/article?id=1");

        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        assertEquals(Arrays.asList("电风扇", "哑铃一对 10kg", "羊毛大衣", "平板电脑 10寸", "登山背包 40L", "蓝牙耳机", "二手智能手机 64G"),
                names(recommended));
        assertEquals("¥79.00", text(row(recommended, 0), R.id.tv_price));
        assertEquals(View.GONE, main.findViewById(R.id.tv_more).getVisibility());

        click(main.findViewById(R.id.tv_input_translucent));
        assertEquals(SearchActivity.class.getName(), opened().getComponent().getClassName());
    }

    @Test
    public void favouriteButtonAddsThenRemovesTheGoods() {
        start();
        signIn("13800000003", "123456");
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        click(row(recommended, 1).findViewById(R.id.btn_collect));
        await(() -> "已收藏".equals(text(row(recommended, 1), R.id.btn_collect)));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(8, api(token("13800000003"), "user.goodscollectionlist").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("goods_id").getAsInt());

        click(row(recommended, 1).findViewById(R.id.btn_collect));
        await(() -> "收藏".equals(text(row(recommended, 1), R.id.btn_collect)));
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api(token("13800000003"), "user.goodscollectionlist").getAsJsonObject("data").get("count").getAsInt());
    }

    @Test
    public void signedOutFavouriteShowsTheBackendsAnswer() {
        start();
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        click(row(recommended, 0).findViewById(R.id.btn_collect));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(row(recommended, 0), R.id.btn_collect));
    }

    @Test
    public void pullingDownReloadsTheRecommendedGoods() {
        start();
        api(token("13800000003"), "goods.batchmarketable", "id", "10", "type", "down");
        UTRefreshLayout refresh = main.findViewById(R.id.refresh_home_layout);
        float far = 200 * main.getResources().getDisplayMetrics().density;
        float[][] drag = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 100 + far},
                {MotionEvent.ACTION_UP, 100 + far}};
        for (float[] step : drag) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) step[0], 100, step[1], 0));
        }
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        await(() -> recommended.getAdapter().getItemCount() == 6);
        assertEquals("哑铃一对 10kg", names(recommended).get(0));
    }
}
