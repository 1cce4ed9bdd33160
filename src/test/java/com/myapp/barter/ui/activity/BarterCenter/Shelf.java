package com.myapp.barter.ui.activity.BarterCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.myapp.barter.R;
import com.myapp.barter.confing.AppConfig;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the goods screens' tests share: the rows a list shows, and the backend called directly to set up or check its state. */
public final class Shelf {

    /** All goods on the market, newest first. */
    public static final List<String> ALL = Arrays.asList("电风扇", "哑铃一对 10kg", "小说合集（十册）", "羊毛大衣", "平板电脑 10寸",
            "登山背包 40L", "电饭煲 3L", "蓝牙耳机", "二手智能手机 64G");

    private Shelf() {
    }

    /** The row showing data item i (an XRecyclerView's header row comes first), laid out. */
    public static View row(RecyclerView list, int i) {
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(list instanceof XRecyclerView ? i + 1 : i).itemView;
    }

    /** The goods names a list shows, in order. */
    public static List<String> names(RecyclerView list) {
        int n = list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 2 : 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            names.add(text(row(list, i), R.id.tv_commodity_description));
        }
        return names;
    }

    /** What the load-more row at the end of a list says, "" while it says nothing. */
    public static String footer(XRecyclerView list) {
        TextView text = (TextView) ((ViewGroup) row(list, list.getAdapter().getItemCount() - 2)).getChildAt(1);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    /** Taps row i of a pop-up's column as a user does; returns its text. */
    public static String pick(ListView column, int i) {
        View row = column.getAdapter().getView(i, null, column);
        row.performClick();
        return text(row, R.id.listview_popwind_tv);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** One backend call outside the app: form fields as name, value pairs; the whole answer. */
    public static JsonObject api(String token, String method, String... fields) {
        FormBody.Builder form = new FormBody.Builder().add("method", method).add("token", token == null ? "" : token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(AppConfig.SERVER_URL).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    public static String token(String mobile) {
        return api(null, "user.login", "mobile", mobile, "password", "123456").get("data").getAsString();
    }

    /** Publishes goods by name with the seed's picture, as the owner does; returns its id. */
    public static int publish(String token, String name, String price, int category) {
        JsonObject answer = api(token, "goods.publish", "name", name, "price", price, "goods_cat_id", String.valueOf(category),
                "items[0][url]", "static/placeholder.png");
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }
}
