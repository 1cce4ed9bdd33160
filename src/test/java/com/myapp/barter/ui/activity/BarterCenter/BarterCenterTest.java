package com.myapp.barter.ui.activity.BarterCenter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.home.SearchActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.ALL;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.footer;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.names;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.pick;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.publish;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BarterCenterTest extends ScreenTestCase {

    private MainActivity main;
    private XRecyclerView list;

    private void open(int rows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.rd_barter_center));
        list = main.findViewById(R.id.recycler_goods_list);
        await(() -> list.getAdapter().getItemCount() == rows + 2);
    }

    private void awaitNames(List<String> names) {
        await(() -> names.equals(names(list)));
    }

    @Test
    public void categoryPopUpPicksAParentThenAChild() {
        open(9);
        assertEquals(ALL, names(list));
        click(main.findViewById(R.id.linear_goods_type));
        PopupWindow popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popUp.isShowing());
        ListView parents = popUp.getContentView().findViewById(R.id.list_one);
        ListView children = popUp.getContentView().findViewById(R.id.list_two);
        assertEquals(5, parents.getAdapter().getCount());
        assertEquals("家用电器", pick(parents, 1));
        assertEquals(2, children.getAdapter().getCount());
        assertEquals("手机数码", pick(parents, 0));
        assertEquals(3, children.getAdapter().getCount());
        assertEquals("平板电脑", pick(children, 1));
        assertFalse(popUp.isShowing());
        assertEquals("平板电脑", ((TextView) main.findViewById(R.id.tv_type)).getText().toString());
        awaitNames(Arrays.asList("平板电脑 10寸"));
    }

    @Test
    public void sortTabsOrderByValueDownThenUpThenOverall() {
        open(9);
        click(main.findViewById(R.id.linear_goods_value));
        awaitNames(Arrays.asList("平板电脑 10寸", "二手智能手机 64G", "羊毛大衣", "登山背包 40L", "电饭煲 3L", "哑铃一对 10kg",
                "蓝牙耳机", "小说合集（十册）", "电风扇"));
        click(main.findViewById(R.id.linear_goods_value));
        awaitNames(Arrays.asList("电风扇", "小说合集（十册）", "蓝牙耳机", "哑铃一对 10kg", "电饭煲 3L", "登山背包 40L", "羊毛大衣",
                "二手智能手机 64G", "平板电脑 10寸"));
        click(main.findViewById(R.id.linear_goods_synthesize));
        awaitNames(ALL);

        click(main.findViewById(R.id.tv_goods_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesLoadMoreUntilNoMoreAndPullingDownRefreshes() {
        String owner = token("13800000001");
        for (int i = 1; i <= 3; i++) {
            publish(owner, "台灯" + i, "10.00", 22);
        }
        open(10);
        assertEquals("台灯3", names(list).get(0));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        await(() -> list.getAdapter().getItemCount() == 14);
        assertEquals("二手智能手机 64G", names(list).get(11));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("没有更多了", footer(list));

        publish(owner, "台灯4", "10.00", 22);
        float far = 200 * main.getResources().getDisplayMetrics().density;
        float[][] drag = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_MOVE, 20 + far},
                {MotionEvent.ACTION_UP, 20 + far}};
        for (float[] step : drag) {
            list.onTouchEvent(MotionEvent.obtain(0, 0, (int) step[0], 100, step[1], 0));
        }
        await(() -> "台灯4".equals(names(list).get(0)));
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
