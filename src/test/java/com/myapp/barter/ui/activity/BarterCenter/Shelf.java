package com.myapp.barter.ui.activity.BarterCenter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;


/** What the goods screens' tests share: what lists show, gestures, and the backend called directly. */
public final class Shelf {

    /** All goods on the market, newest first. */
    public static final List<String> ALL = Arrays.asList("电风扇", "哑铃一对 10kg", "小说合集（十册）", "羊毛大衣", "平板电脑 10寸",
            "登山背包 40L", "电饭煲 3L", "蓝牙耳机", "二手智能手机 64G");

    private Shelf() {
    }

    /** The row showing data item i (after an XRecyclerView's header), laid out. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(list instanceof XRecyclerView ? i + 1 : i).itemView;
    }

    public static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 2 : 0); i++) {
            names.add(text(row(list, i), R.id.tv_commodity_description));
        }
        return names;
    }

    /** What the load-more row at the end of a list says, "" while it says nothing. */
    public static String footer(XRecyclerView list) {
        TextView text = (TextView) ((ViewGroup) row(list, list.getAdapter().getItemCount() - 2)).getChildAt(1);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** Taps row i of a pop-up's column; returns its text. */
    public static String pick(ListView column, int i) {
        View row = column.getAdapter().getView(i, null, column);
        row.performClick();
        return text(row, R.id.listview_popwind_tv);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger pulling down far and letting go. */
    public static void pull(Predicate<MotionEvent> touch) {
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}};
        for (int[] step : steps) {
            touch.test(MotionEvent.obtain(0, 0, step[0], 100, step[1], 0));
        }
    }

    /** A backend call from outside the app, fields as name, value pairs. */
    public static JsonObject api(String token, String method, String... fields) {
        return ScreenTestCase.call(token, method, (Object[]) fields);
    }

    public static JsonObject data(String token, String method, String... fields) {
        return api(token, method, fields).getAsJsonObject("data");
    }

    public static String token(String mobile) {
        return api(null, "user.login", "mobile", mobile, "password", "123456").get("data").getAsString();
    }

    /** Publishes goods with the seed's picture; its id. */
    public static int publish(String token, String name, int category) {
        return data(token, "goods.publish", "name", name, "price", "20.00", "goods_cat_id", String.valueOf(category),
                "items[0][url]", "static/placeholder.png").get("id").getAsInt();
    }
}
