/*
 * Searches goods and keeps a history of searched words. init wires the back button, the search
 * button and the keyboard action, initView builds the view-model and the list, and initData draws
 * the stored history. search saves the word, resets to page 1 and asks the view-model for results.
 * SearchDatasResult receives the raw answer and either replaces the list (page 1) or appends to
 * it. keyword, page and amount are shared between requests and results, so onRefresh and
 * onLoadMore repeat the last search.
 */
package com.myapp.barter.ui.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseActivity;
import com.myapp.barter.core.helper.GsonHelper;
import com.myapp.barter.core.helper.SharedPreferenceHelper;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.adapter.HomeRecommendAdapter;
import com.myapp.barter.ui.bean.CommodityBean;
import com.myapp.barter.ui.mvvm.view.SearchView;
import com.myapp.barter.ui.mvvm.viewmode.SearchViewMode;
import com.myapp.barter.utils.Utils;
import com.myapp.barter.view.MyItemDecoration;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Searches goods by name, ten a page, and lists them as the goods list does; the words searched
 * are kept, newest first, and a tap on one searches it again. An empty search lists all goods.
 */
public class SearchActivity extends BaseActivity implements SearchView, XRecyclerView.LoadingListener {

    /**
     * History is stored as one string; the words are joined with this separator and split on it
     * again when read.
     */
    private static final String SEPARATOR = "\n";
    /**
     * At most this many words stay in the stored history.
     */
    private static final int HISTORY_SIZE = 10;

    private EditText edit_search;
    private LinearLayout ll_history;
    private View no_record_layout;
    private XRecyclerView recycler_search;

    private SearchViewMode mSearchViewMode;
    private HomeRecommendAdapter mHomeRecommendAdapter;
    /**
     * Null means all goods; kept so that refresh and load-more repeat the last search.
     */
    private String keyword;
    /**
     * Page of the latest request; page 1 makes the result replace the list instead of appending.
     */
    private int page = 1;
    /**
     * Size of the last page received; onLoadMore compares it with 10.
     */
    private int amount;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        edit_search = findViewById(R.id.edit_search);
        ll_history = findViewById(R.id.ll_history);
        no_record_layout = findViewById(R.id.no_record_layout);
        recycler_search = findViewById(R.id.recycler_search);
        findViewById(R.id.tv_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search(edit_search.getText().toString().trim()));
        // The keyboard's search key searches as the search button does.
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            search(edit_search.getText().toString().trim());
            return true;
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        mSearchViewMode = new SearchViewMode(this);
        mHomeRecommendAdapter = new HomeRecommendAdapter(new ArrayList<>(), this);
        configRecycleView(recycler_search, new LinearLayoutManager(this));
        recycler_search.setArrowImageView(R.mipmap.icon_pull_down);
        recycler_search.setLoadingListener(this);
        recycler_search.addItemDecoration(new MyItemDecoration(this, 1));
        recycler_search.setAdapter(mHomeRecommendAdapter);
    }

    @Override
    public void initData() {
        // The history rows are built once when the screen opens; later searches change the stored
        // history but not these rows.
        for (String word : history()) {
            TextView item = new TextView(this);
            item.setText(word);
            item.setPadding(0, 24, 0, 24);
            // Puts the word in the box before searching, so the box and the results agree.
            item.setOnClickListener(v -> {
                edit_search.setText(word);
                search(word);
            });
            ll_history.addView(item);
        }
    }

    @Override
    public String returnToolBarTitle() {
        return null;
    }

    private List<String> history() {
        String saved = SharedPreferenceHelper.getSearchHistory(this);
        // Copied into an ArrayList because Arrays.asList is fixed-size and search removes and
        // inserts words; nothing stored gives an empty list.
        return saved == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(SEPARATOR)));
    }

    private void search(String word) {
        // Blank searches are not stored in the history.
        if (!word.isEmpty()) {
            List<String> words = history();
            // Removing the word and reinserting it at the front moves a repeated word instead of
            // duplicating it, e.g. [a, b, c] and a search for b give [b, a, c].
            words.remove(word);
            words.add(0, word);
            // Keeps the newest ten words; with eleven, the oldest is dropped.
            SharedPreferenceHelper.setSearchHistory(this, TextUtils.join(SEPARATOR, words.subList(0, Math.min(HISTORY_SIZE, words.size()))));
        }
        Utils.hideKeyboard(this);
        // An empty box becomes a null keyword, which lists all goods.
        keyword = word.isEmpty() ? null : word;
        page = 1;
        mSearchViewMode.GetSearchDatas(page, keyword, true);
    }

    @Override
    public void SearchDatasResult(Object response) {
        // GsonToBoolean decides success; on failure, the answer's msg field is shown instead.
        if (GsonHelper.GsonToBoolean(response.toString())) {
            List<CommodityBean.ListBean> list = GsonHelper.GsonToBean(response.toString(), CommodityBean.class).getList();
            amount = list.size();
            ll_history.setVisibility(View.GONE);
            // Only a first page clears the list and chooses between the empty layout and the list.
            if (page == 1) {
                mHomeRecommendAdapter.clear();
                no_record_layout.setVisibility(amount == 0 ? View.VISIBLE : View.GONE);
                recycler_search.setVisibility(amount == 0 ? View.GONE : View.VISIBLE);
            }
            // An empty later page means the previous page was the last one.
            if (amount == 0 && page > 1) {
                recycler_search.setNoMore(true);
            }
            mHomeRecommendAdapter.addItem(list);
            recycler_search.refreshComplete();
        } else {
            showLoadFailMsg(GsonHelper.GsonToString(response.toString(), "msg"));
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        mSearchViewMode.GetSearchDatas(page, keyword, false);
    }

    @Override
    public void onLoadMore() {
        // A page with fewer than 10 items is taken as the last, e.g. 7 items sends no request. A
        // full last page asks once more and gets an empty page, which the result handler then
        // marks as no more.
        if (amount < 10) {
            recycler_search.setNoMore(true);
        } else {
            // Incremented before the request, so the result sees a page above 1 and appends.
            page++;
            mSearchViewMode.GetSearchDatas(page, keyword, false);
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastyHelper.toastyNormal(this, msg);
    }

    @Override
    public void hideProgress() {
        hud.dismiss();
    }

    @Override
    public void showProgress() {
        hud.show();
    }
}
