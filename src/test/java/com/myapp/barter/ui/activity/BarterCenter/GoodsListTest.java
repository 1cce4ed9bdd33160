package com.myapp.barter.ui.activity.BarterCenter;

import android.content.Intent;
import android.widget.GridView;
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

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.pick;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsListTest extends ScreenTestCase {

    @Test
    public void aHomeCategoryListsItsGoodsAndItsPopUpNarrowsThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        GridView grid = main.findViewById(R.id.grid_shop);
        await(() -> grid.getCount() == 5);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        GoodsListActivity screen = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().visible().get();
        XRecyclerView list = screen.findViewById(R.id.recycler_goods_list);
        TextView type = screen.findViewById(R.id.tv_type);
        await(() -> list.getAdapter().getItemCount() == 5 && "手机数码".equals(type.getText().toString()));
        assertEquals(Arrays.asList("平板电脑 10寸", "蓝牙耳机", "二手智能手机 64G"), names(list));

        click(screen.findViewById(R.id.linear_goods_value));
        await(() -> "二手智能手机 64G".equals(names(list).get(1)));
        assertEquals(Arrays.asList("平板电脑 10寸", "二手智能手机 64G", "蓝牙耳机"), names(list));

        click(screen.findViewById(R.id.linear_goods_type));
        PopupWindow popUp = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView parents = popUp.getContentView().findViewById(R.id.list_one);
        ListView children = popUp.getContentView().findViewById(R.id.list_two);
        assertEquals("服饰鞋包", pick(parents, 2));
        assertEquals("女装", pick(children, 1));
        List<String> coats = Arrays.asList("羊毛大衣");
        await(() -> coats.equals(names(list)));
        assertEquals("女装", type.getText().toString());

        click(screen.findViewById(R.id.tv_goods_search));
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.img_back));
        assertTrue(screen.isFinishing());
    }
}
