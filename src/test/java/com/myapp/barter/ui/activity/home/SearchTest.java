/*
 * Robolectric tests for search, opened from the home screen's search box. search types a word,
 * fires the keyboard's search action and waits for the result rows. The test also covers the
 * search button, the empty-result view, an empty query that lists every goods, and the history of
 * earlier words. The history is only checked after a second open, which builds a fresh main screen
 * and search screen.
 */
package com.myapp.barter.ui.activity.home;

import android.view.View;
import android.view.inputmethod.EditorInfo;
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

    private SearchActivity screen;

    /**
     * Every call builds a new main screen, so a second call shows the history saved by earlier
     * searches.
     */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.tv_input_translucent));
        screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
    }

    /** Types the word and presses the keyboard's search key; the goods found. */
    private List<String> search(String word, int rows) {
        EditText box = screen.findViewById(R.id.edit_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        XRecyclerView list = screen.findViewById(R.id.recycler_search);
        // The XRecyclerView adapter counts a header and a footer besides the goods, so one match
        // means waiting for three items.
        await(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == rows + 2);
        return names(list);
    }

    @Test
    public void findsGoodsByNameKeepsTheWordsAndAnEmptySearchListsAll() {
        open();
        assertEquals(Arrays.asList("二手智能手机 64G"), search("手机", 1));
        ((EditText) screen.findViewById(R.id.edit_search)).setText("冰箱");
        // This search is started with the search button rather than the keyboard action.
        click(screen.findViewById(R.id.tv_search));
        View none = screen.findViewById(R.id.no_record_layout);
        await(() -> none.getVisibility() == View.VISIBLE);
        // The empty word lists all nine goods, in the same order as ALL.
        assertEquals(ALL, search("", 9));

        open();
        LinearLayout history = screen.findViewById(R.id.ll_history);
        // Three children here: "冰箱" at index 1 and "手机" at index 2, with the later word first. The
        // empty search added no entry.
        assertEquals(3, history.getChildCount());
        assertEquals("冰箱", ((TextView) history.getChildAt(1)).getText().toString());
        // Tapping an older entry runs its search again and puts the word back into the box.
        click(history.getChildAt(2));
        XRecyclerView list = screen.findViewById(R.id.recycler_search);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("手机", ((EditText) screen.findViewById(R.id.edit_search)).getText().toString());
    }
}
