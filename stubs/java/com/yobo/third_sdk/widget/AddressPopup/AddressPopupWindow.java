// Stand-in for the unserved com.yobo.third_sdk library: a bottom popup to pick a province, then one of its cities.
package com.yobo.third_sdk.widget.AddressPopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor may run on a background thread, so it builds no views: the content is built on
 * the first showAtLocation. The list comes from {@link Regions}.
 */
public class AddressPopupWindow extends PopupWindow {

    public interface IcallBack {
        void callBack(String address, String aid);
    }

    private final Activity activity;
    private IcallBack callBack;
    private TextView title;
    private ArrayAdapter<String> adapter;
    private final List<String> shownIds = new ArrayList<>();
    private String provinceId;

    public AddressPopupWindow(Activity activity) {
        super();
        this.activity = activity;
    }

    public void setCallBack(IcallBack callBack) {
        this.callBack = callBack;
    }

    /** An unattached parent (the caller passes one) is replaced by the activity's window. */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (getContentView() == null) {
            buildContent();
        }
        showProvinces();
        View anchor = parent;
        if (anchor == null || anchor.getWindowToken() == null) {
            anchor = activity.getWindow().getDecorView();
        }
        super.showAtLocation(anchor, gravity, x, y);
    }

    private void buildContent() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (14 * density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        title = new TextView(activity);
        title.setPadding(pad, pad, pad, pad);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Tapping the title while cities are listed goes back to the provinces.
        title.setOnClickListener(v -> {
            if (provinceId != null) {
                showProvinces();
            }
        });
        root.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView list = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parentView, view, position, id) -> onPick(shownIds.get(position)));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private void showProvinces() {
        provinceId = null;
        title.setText("选择省份");
        fill(Regions.provinceIds());
    }

    private void onPick(String id) {
        if (provinceId == null) {
            provinceId = id;
            title.setText("‹ " + Regions.shortName(id) + "  选择城市");
            fill(Regions.cityIds(id));
        } else {
            if (callBack != null) {
                callBack.callBack(Regions.nameOf(id), id);
            }
            dismiss();
        }
    }

    private void fill(List<String> ids) {
        shownIds.clear();
        shownIds.addAll(ids);
        adapter.clear();
        for (String id : ids) {
            adapter.add(Regions.shortName(id));
        }
        adapter.notifyDataSetChanged();
    }
}
