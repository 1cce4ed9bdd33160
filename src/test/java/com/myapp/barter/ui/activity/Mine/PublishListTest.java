/*
 * Robolectric tests of the list of goods published by the signed-in user, using row, pick, png and
 * backend from PublishTest. The first test opens the list from the mine tab and toggles one row
 * off sale and back, counting on-sale goods on the backend with onSale. It then edits that goods
 * in PublishActivity and checks the stored record. The second test publishes eight more goods on
 * the backend. It then checks pages of ten, the end-of-list footer, and that a toggle reloads the
 * list from its first page.
 */
package com.myapp.barter.ui.activity.Mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.Publish.PublishActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.myapp.barter.ui.activity.Publish.PublishTest.backend;
import static com.myapp.barter.ui.activity.Publish.PublishTest.pick;
import static com.myapp.barter.ui.activity.Publish.PublishTest.png;
import static com.myapp.barter.ui.activity.Publish.PublishTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PublishListTest extends ScreenTestCase {

    /**
     * Reads a view's text by id inside a row or a window's decor view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Asks the backend for the user's goods with status 1 and returns data.count, the number
     * currently on sale.
     */
    private static int onSale() throws Exception {
        return backend("goods.mygoodslist", "status", "1").getAsJsonObject("data").get("count").getAsInt();
    }

    @Test
    public void takesGoodsOffSaleAndBackAndEditsThem() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        signIn("13800000001", "123456");
        click(main.findViewById(R.id.rd_mine));
        click(main.findViewById(R.id.rt_my_publish));
        Intent opened = shadowOf(main).getNextStartedActivity();
        PublishListActivity list = Robolectric.buildActivity(PublishListActivity.class, opened).setup().visible().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_publish);
        // Six items are four goods plus the two extra items the list adds, the same pair as in 10
        // + 2 below; row 1 is therefore the first goods.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals("登山背包 40L", text(row(rows, 1), R.id.tv_publish_description));

        // The toggle button shows the opposite action: after taking the goods off sale it reads
        // 上架, and the on-sale count drops from four to three.
        click(row(rows, 1).findViewById(R.id.btn_stand_up));
        settle();
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("上架", text(row(rows, 1), R.id.btn_stand_up));
        assertEquals(3, onSale());
        click(row(rows, 1).findViewById(R.id.btn_stand_up));
        settle();
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("下架", text(row(rows, 1), R.id.btn_stand_up));
        assertEquals(4, onSale());

        // The change button starts PublishActivity with the goods' saved fields filled in, checked
        // field by field below.
        click(row(rows, 1).findViewById(R.id.btn_change));
        PublishActivity edit = Robolectric.buildActivity(PublishActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();
        settle();
        View form = edit.getWindow().getDecorView();
        assertEquals("登山背包 40L", text(form, R.id.edit_title));
        assertEquals("199.00", text(form, R.id.edit_price));
        assertEquals("全新", text(form, R.id.edit_color));
        assertEquals("户外装备", text(form, R.id.tv_goods_type));
        assertEquals("换运动手环", text(form, R.id.edit_intention));
        assertEquals("买多了一个，吊牌还在。", text(form, R.id.edit_describe));
        ((EditText) edit.findViewById(R.id.edit_title)).setText("登山背包 45L");
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, tapping the first cell of the image grid and picking png()
        // replaces the picture.
        click(row(edit.findViewById(R.id.recycler_img), 0));
        pick(edit, png());
        click(edit.findViewById(R.id.btn_publish));
        await(edit::isFinishing);

        // Goods id 4 is the edited one; it must keep category 52 and stay on sale, while its name
        // and image change.
        JsonObject goods = backend("goods.getdetial", "id", "4").getAsJsonObject("data");
        assertEquals("登山背包 45L", goods.get("name").getAsString());
        assertEquals(52, goods.get("goods_cat_id").getAsInt());
        assertEquals(1, goods.get("marketable").getAsInt());
        assertTrue(goods.get("image_url").getAsString().contains("/uploads/"));
        ((XRecyclerView) rows).refresh();
        settle();
        assertEquals("登山背包 45L", text(row(rows, 1), R.id.tv_publish_description));
        assertEquals(6, rows.getAdapter().getItemCount());
    }

    @Test
    public void theListComesTenAPageUntilThereAreNoMore() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        signIn("13800000001", "123456");
        // Eight new goods make twelve in all, two more than one page of ten; the newest, 闲置7, is
        // listed first.
        for (int i = 0; i < 8; i++) {
            backend("goods.publish", "goods_id", "0", "name", "闲置" + i, "price", "10", "goods_cat_id", "41",
                    "items[0][url]", "static/placeholder.png");
        }
        PublishListActivity list = Robolectric.buildActivity(PublishListActivity.class).setup().visible().get();
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_publish);
        assertEquals(10 + 2, rows.getAdapter().getItemCount());
        assertEquals("闲置7", text(row(rows, 1), R.id.tv_publish_description));

        // The first load-more brings the goods to twelve. The second finds nothing new and leaves
        // fourteen items.
        for (int expected : new int[]{12 + 2, 12 + 2}) {
            // Reaching the last item and reporting an idle scroll is what asks the list for its
            // next page.
            row(rows, rows.getAdapter().getItemCount() - 1);
            rows.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            settle();
            assertEquals(expected, rows.getAdapter().getItemCount());
        }
        assertEquals("二手智能手机 64G", text(row(rows, 12), R.id.tv_publish_description));
        // Item 13 is the footer; its second child must show the no-more text once all goods are
        // loaded.
        TextView footer = (TextView) ((ViewGroup) row(rows, 13)).getChildAt(1);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals("没有更多了", footer.getText().toString());

        // A toggle after paging reloads from the first page, so the list is back to ten goods plus
        // two items.
        click(row(rows, 1).findViewById(R.id.btn_stand_up));
        settle();
        assertEquals(10 + 2, rows.getAdapter().getItemCount());
        assertEquals("上架", text(row(rows, 1), R.id.btn_stand_up));
    }
}
