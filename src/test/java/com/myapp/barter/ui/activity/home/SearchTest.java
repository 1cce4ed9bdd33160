package com.myapp.barter.ui.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.ALL;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends ScreenTestCase {

    private SearchActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.tv_input_translucent));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
    }

    private static List<String> search(SearchActivity screen, String word, int rows) {
        ((EditText) screen.findViewById(R.id.edit_search)).setText(word);
        click(screen.findViewById(R.id.tv_search));
        XRecyclerView list = screen.findViewById(R.id.recycler_search);
        await(() -> list.getAdapter().getItemCount() == rows + 2);
        return names(list);
    }

    @Test
    public void aWordFindsGoodsByNameAndIsKeptInTheHistory() {
        SearchActivity screen = open();
        assertEquals(Arrays.asList("二手智能手机 64G"), search(screen, "手机", 1));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_history).getVisibility());

        SearchActivity again = open();
        LinearLayout history = again.findViewById(R.id.ll_history);
        assertEquals(2, history.getChildCount());
        TextView word = (TextView) history.getChildAt(1);
        assertEquals("手机", word.getText().toString());
        click(word);
        XRecyclerView list = again.findViewById(R.id.recycler_search);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("手机", ((EditText) again.findViewById(R.id.edit_search)).getText().toString());
    }

    @Test
    public void anEmptySearchListsAllGoodsAndAWordWithNoGoodsSaysSo() {
        SearchActivity screen = open();
        assertEquals(ALL, search(screen, "", 9));
        ((EditText) screen.findViewById(R.id.edit_search)).setText("冰箱");
        click(screen.findViewById(R.id.tv_search));
        View none = screen.findViewById(R.id.no_record_layout);
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_search).getVisibility());
        assertEquals(1, ((LinearLayout) open().findViewById(R.id.ll_history)).getChildCount() - 1);
    }
}
