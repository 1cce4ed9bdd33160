/*
 * Robolectric tests for publishing goods. The first test goes from the main screen's publish
 * button to the publish form, answers its picture picker with PNG copies, picks a category, fills
 * the text fields and publishes. It then checks the result three ways: through the backend API, in
 * the barter centre list and in the user's published list. The second test taps publish with the
 * form empty and fills one field after each refusal, so every check on the screen is reached in
 * its order. The public static helpers hold no state apart from the picture counter.
 */
package com.myapp.barter.ui.activity.Publish;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.core.helper.UserHelper;
import com.myapp.barter.ui.activity.Mine.PublishListActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class PublishTest extends ScreenTestCase {

    /**
     * The counter is static, so file names stay distinct across every png() call in the run: the
     * third call writes picked_2.png.
     */
    private static int pictures;

    /** A small PNG in the app's cache dir, as a gallery app would hand one over. */
    public static File png() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked_" + (pictures++) + ".png");
        // If the resource is not on the test classpath, the stream is null and Files.copy throws.
        try (InputStream in = PublishTest.class.getResourceAsStream("/barter/backend/placeholder.png")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Answers the picker the screen started with the given files, then waits for their uploads. */
    public static void pick(Activity screen, File... files) throws Exception {
        // This only works after the screen has started the picker for a result; each call takes up
        // one such launch, and if none is waiting, reading .intent fails.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Every file goes into the clip data, and the first is also set as the plain data, so a
        // screen that only reads getData still receives one picture.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent().setData(Uri.fromFile(files[0]));
        data.setClipData(clip);
        // The result goes to the screen's onActivityResult with the request code of the launch
        // taken above.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, data);
        settle();
    }

    /** Taps an item of the bottom sheet on screen. */
    public static void choose(int position) {
        // Works on the last dialog shown and expects a design bottom sheet whose first child is
        // the list.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(R.id.design_bottom_sheet);
        ((ListView) sheet.getChildAt(0)).performItemClick(null, position, position);
        await(() -> true);
    }

    /** Asks the backend directly, as the signed-in user. */
    public static JsonObject backend(String method, String... fields) throws Exception {
        // The cast hands the String array over as the varargs array itself, not as a single Object
        // inside a new array.
        return call(UserHelper.getToken(), method, (Object[]) fields);
    }

    /** Lays out a list tall enough for all its rows, and gives the row at a position. */
    public static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 size makes the list lay out many rows at once. A position that is
        // not laid out gives a null holder, and reading itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Parent, then child, in the category sheet. */
    private static void category(PublishActivity publish, int parent, int child) {
        click(publish.findViewById(R.id.tv_goods_type));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView parents = sheet.findViewById(R.id.list_type_parent);
        // Each row view comes straight from the adapter and is clicked, so the row's own click
        // listener runs, not the ListView's item listener.
        parents.getAdapter().getView(parent, null, parents).performClick();
        ListView children = sheet.findViewById(R.id.list_type_son);
        children.getAdapter().getView(child, null, children).performClick();
        await(() -> true);
    }

    @Test
    public void publishedGoodsShowInTheBarterCentreAndInMyPublishedGoods() throws Exception {
        // visible() attaches the window so that layout and clicks on views work.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        signIn("13800000001", "123456");
        click(main.findViewById(R.id.tv_publish));
        Intent opened = shadowOf(main).getNextStartedActivity();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, opened).setup().visible().get();
        // The camera permission is granted first so that picking is not stopped by a permission
        // request.
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        settle();

        RecyclerView grid = publish.findViewById(R.id.recycler_img);
        // Position 0 starts as the add tile. After one picture the add tile moves to 1, and after
        // three pictures there are four items: three images plus the add tile.
        click(row(grid, 0));
        pick(publish, png());
        click(row(grid, 1));
        pick(publish, png(), png());
        assertEquals(4, grid.getAdapter().getItemCount());

        category(publish, 0, 0);
        assertEquals("手机", text(publish.getWindow().getDecorView(), R.id.tv_goods_type));
        type(publish, R.id.edit_title, "旧相机");
        type(publish, R.id.edit_price, "350");
        type(publish, R.id.edit_color, "八成新");
        type(publish, R.id.edit_intention, "换一个镜头");
        type(publish, R.id.edit_describe, "能正常拍照。");
        click(publish.findViewById(R.id.btn_publish));
        await(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // The new goods is expected under id 11, and the backend is asked for it directly with the
        // user's token.
        JsonObject goods = backend("goods.getdetial", "id", "11").getAsJsonObject("data");
        assertEquals("旧相机", goods.get("name").getAsString());
        // The typed "350" comes back formatted with two decimals.
        assertEquals("350.00", goods.get("price").getAsString());
        assertEquals(11, goods.get("goods_cat_id").getAsInt());
        assertEquals("换一个镜头", goods.get("brief").getAsString());
        assertEquals("能正常拍照。", goods.get("intro").getAsString());
        assertEquals("八成新", goods.get("color").getAsString());
        assertEquals(3, goods.getAsJsonArray("images").size());

        click(main.findViewById(R.id.rd_barter_center));
        RecyclerView centre = main.findViewById(R.id.recycler_goods_list);
        ((XRecyclerView) centre).refresh();
        settle();
        // Position 0 of an XRecyclerView adapter is its refresh header, so the first goods row is
        // at 1.
        assertEquals("旧相机", text(row(centre, 1), R.id.tv_commodity_description));

        click(main.findViewById(R.id.rd_mine));
        click(main.findViewById(R.id.rt_my_publish));
        opened = shadowOf(main).getNextStartedActivity();
        assertEquals(PublishListActivity.class.getName(), opened.getComponent().getClassName());
        PublishListActivity mine = Robolectric.buildActivity(PublishListActivity.class, opened).setup().visible().get();
        settle();
        View first = row(mine.findViewById(R.id.recycler_publish), 1);
        assertEquals("旧相机", text(first, R.id.tv_publish_description));
        // The price is shown with a currency sign and two decimals, and the row offers to take the
        // goods off sale.
        assertEquals("¥350.00", text(first, R.id.tv_publish_price));
        assertEquals("下架", text(first, R.id.btn_stand_up));
    }

    @Test
    public void everyEmptyFieldAndAMissingPictureAreCaughtOnTheScreen() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        signIn("13800000001", "123456");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().visible().get();
        shadowOf(publish.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        settle();
        // The messages follow the order the screen checks fields in. Each pass fills only the
        // field whose message just appeared, so the next tap must bring up the next message.
        String[] missing = {"至少上传1张图片", "请输入标题", "请输入价值", "请输入商品成色", "请选择商品分类", "请输入您意向物品", "请对商品进行简单描述"};
        for (int i = 0; i < missing.length; i++) {
            click(publish.findViewById(R.id.btn_publish));
            assertEquals(missing[i], ShadowToast.getTextOfLatestToast());
            switch (i) {
                case 0: click(row(publish.findViewById(R.id.recycler_img), 0)); pick(publish, png()); break;
                case 1: type(publish, R.id.edit_title, "旧相机"); break;
                // "35.555" gets past the empty check, but its three decimals make the final tap
                // fail with the price-format message.
                case 2: type(publish, R.id.edit_price, "35.555"); break;
                case 3: type(publish, R.id.edit_color, "八成新"); break;
                case 4: category(publish, 1, 1); break;
                case 5: type(publish, R.id.edit_intention, "换一个镜头"); break;
                default: type(publish, R.id.edit_describe, "能正常拍照。");
            }
        }
        click(publish.findViewById(R.id.btn_publish));
        // Settling first means a request sent by mistake would have finished before the checks
        // below.
        settle();
        assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        // The user's list with status 0 still counts 4, so the refused form added nothing on the
        // backend.
        assertEquals(4, backend("goods.mygoodslist", "status", "0").getAsJsonObject("data").get("count").getAsInt());
    }
}
