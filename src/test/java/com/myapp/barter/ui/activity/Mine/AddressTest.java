/*
 * Drives the delivery-address screens through their UI: the list opened from the mine tab, the add
 * form with its region picker, and rows read back from the laid-out RecyclerView. The one test
 * walks the form's checks in order, then adds two addresses, moves the default between them and
 * deletes both. After each step it checks that the rows, the empty view and the backend's default
 * address follow. The helpers share one order: add opens the form from the list, picks the region
 * before typing, saves and waits for the form to close. Rows can only be read after rows lays the
 * list out, which tapInRow relies on.
 */
package com.myapp.barter.ui.activity.Mine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.myapp.barter.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends MineTestCase {

    /**
     * Reaches the address list the way a user does, through the delivery-address entry on the mine
     * tab.
     */
    private AddressActivity openAddresses() {
        startOnMineTab("13800000003");
        click(main.findViewById(R.id.rt_delivery_address));
        return open(main, AddressActivity.class);
    }

    /** Picks a region as a user does: the province at one row, then the city at another. */
    private static void pickRegion(AddAddressActivity form, int province, int city) {
        click(form.findViewById(R.id.tv_check_address));
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Assumes the list of rows is the second child of the popup's content layout; if that
        // layout changes, every region pick here breaks.
        ListView rows = (ListView) ((ViewGroup) picker.getContentView()).getChildAt(1);
        // The same ListView serves both levels: the first click picks a province, and the list is
        // then refilled with its cities, so the second index counts within that province. For
        // example, (0, 1) gives 广东省 深圳市 in the test below.
        rows.performItemClick(null, province, province);
        rows.performItemClick(null, city, city);
        // Runs the queued main-thread work so the chosen region is on the form before anything is
        // typed or saved.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void add(AddressActivity list, String name, String mobile, int province, int city, String details,
                            boolean byDefault) {
        click(list.findViewById(R.id.tv_submit));
        AddAddressActivity form = open(list, AddAddressActivity.class);
        // the region is the first thing tapped on the form
        pickRegion(form, province, city);
        type(form, R.id.edit_inpput_name, name);
        type(form, R.id.edit_input_phone, mobile);
        type(form, R.id.edit_address_details, details);
        ((CheckBox) form.findViewById(R.id.check_default_address)).setChecked(byDefault);
        click(form.findViewById(R.id.btn_save));
        // A successful save closes the form, so the toast is read only once it is finishing.
        await(form::isFinishing);
        assertEquals("存储收货地址成功", toast());
    }

    /** Each row as "name phone address button". */
    private static List<String> rows(AddressActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_address);
        // A view holder exists only for a row that has been measured and laid out, so every row
        // read here must fit in this 1080 by 1920 area.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            // Region and details are joined with no space, as in "广东省 深圳市1号". The button reads
            // 默认地址 on the default row and 设为默认 on the others.
            rows.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_phone) + " " + text(row, R.id.tv_address)
                    + " " + text(row, R.id.btn_address_set));
        }
        return rows;
    }

    private static void tapInRow(AddressActivity list, int row, int button, String answer) {
        RecyclerView recycler = list.findViewById(R.id.recycler_address);
        // Called only for its layout, so that the holder at the row's position exists.
        rows(list);
        click(recycler.findViewHolderForAdapterPosition(row).itemView.findViewById(button));
        // Waits on the toast, because the list reloads after the answer and is checked separately.
        await(() -> answer.equals(toast()));
    }

    @Test
    public void addressesAreAddedMadeDefaultAndDeletedAndTheListFollows() throws Exception {
        AddressActivity list = openAddresses();
        View none = list.findViewById(R.id.no_record_layout);
        await(() -> none.getVisibility() == View.VISIBLE);

        click(list.findViewById(R.id.tv_submit));
        AddAddressActivity form = open(list, AddAddressActivity.class);
        View save = form.findViewById(R.id.btn_save);
        // Each step holds a field, the value typed after the failed save, and the toast that this
        // save must give. The form reports the first missing or wrong field, so each save uncovers
        // the next check. A 10-digit phone passes the empty check but fails the format check. The
        // step with a null value has no field and picks the region (0, 1) instead.
        Object[][] steps = {{R.id.edit_inpput_name, "甲", "请输入姓名"},
                {R.id.edit_input_phone, "1391234567", form.getString(R.string.str_please_input_phone)},
                {R.id.edit_input_phone, "13912345678", form.getString(R.string.str_sure_phone)},
                {0, null, "请选择所在地区"}, {R.id.edit_address_details, "1号", "请输入详细地址"}};
        for (Object[] step : steps) {
            click(save);
            assertEquals(step[2], toast());
            if (step[1] == null) {
                pickRegion(form, 0, 1);
            } else {
                type(form, (Integer) step[0], (String) step[1]);
            }
        }
        assertEquals("广东省 深圳市", text(form, R.id.tv_check_address));
        ((CheckBox) form.findViewById(R.id.check_default_address)).setChecked(true);
        click(save);
        await(form::isFinishing);
        assertEquals("存储收货地址成功", toast());
        // The list reloads on its own after the form closes, so the test waits for the new row.
        await(() -> rows(list).size() == 1);
        assertEquals("[甲 13912345678 广东省 深圳市1号 默认地址]", rows(list).toString());
        assertEquals(View.GONE, none.getVisibility());
        // Province 1, city 0 is 浙江省 杭州市, saved as not default; it lands after the existing row, as
        // the next assertion shows.
        add(list, "乙", "13712345678", 1, 0, "2号", false);
        await(() -> rows(list).size() == 2);
        assertEquals("[甲 13912345678 广东省 深圳市1号 默认地址, 乙 13712345678 浙江省 杭州市2号 设为默认]", rows(list).toString());

        // Making the second row the default moves it to the top, and the first row's button turns
        // back to 设为默认.
        tapInRow(list, 1, R.id.btn_address_set, "设置成功");
        await(() -> rows(list).get(0).startsWith("乙"));
        assertEquals("[乙 13712345678 浙江省 杭州市2号 默认地址, 甲 13912345678 广东省 深圳市1号 设为默认]", rows(list).toString());
        assertEquals("乙", backend("user.getuserdefaultship", token()).getAsJsonObject("data").get("name").getAsString());

        // Row 0 is now 乙, the default. After it is deleted, the remaining address is not promoted,
        // and the backend answers that there is no default.
        tapInRow(list, 0, R.id.btn_delete_address, "删除成功");
        await(() -> rows(list).size() == 1);
        assertEquals("[甲 13912345678 广东省 深圳市1号 设为默认]", rows(list).toString());
        assertEquals("暂无默认收货地址，请先添加", backend("user.getuserdefaultship", token()).get("msg").getAsString());
        // Deleting the last address brings the empty view back and hides the list itself.
        tapInRow(list, 0, R.id.btn_delete_address, "删除成功");
        await(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recycler_address).getVisibility());
    }
}
