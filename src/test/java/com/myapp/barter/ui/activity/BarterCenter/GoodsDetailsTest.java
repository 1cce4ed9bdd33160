package com.myapp.barter.ui.activity.BarterCenter;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.api;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.row;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.text;
import static com.myapp.barter.ui.activity.BarterCenter.Shelf.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends ScreenTestCase {

    private MainActivity main;

    /** Opens the details of the home tab's recommended goods in row i. */
    private GoodsDetailsActivity open(int i) {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        await(() -> recommended.getAdapter().getItemCount() > 0);
        click(row(recommended, i));
        Intent intent = shadowOf(main).getNextStartedActivity();
        GoodsDetailsActivity screen = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().visible().get();
        await(() -> !text(screen.getWindow().getDecorView(), R.id.tv_goods_name).isEmpty());
        return screen;
    }

    private static int icon(GoodsDetailsActivity screen) {
        return shadowOf(screen.findViewById(R.id.image_collect).getBackground()).getCreatedFromResId();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsEveryFieldAndTheFavouriteIconFollowsItsToggle() {
        GoodsDetailsActivity screen = open(3);
        JsonObject goods = api(null, "goods.getdetial", "id", "5").getAsJsonObject("data");
        android.view.View page = screen.getWindow().getDecorView();
        assertEquals("平板电脑 10寸", text(page, R.id.tv_goods_name));
        assertEquals("¥1299.00", text(page, R.id.tv_goods_price));
        assertEquals(Utils.timeDate(goods.get("ctime").getAsString()), text(page, R.id.tv_publish_time));
        assertEquals("新旧:九成新", text(page, R.id.tv_color));
        assertEquals("类别：平板电脑", text(page, R.id.tv_type));
        assertEquals("想换一台手机", text(page, R.id.tv_intention));
        assertEquals("学习用，带保护套。", text(page, R.id.tv_goods_describe));
        assertEquals(R.mipmap.icon_fav, icon(screen));

        signIn("13800000001", "123456");
        click(screen.findViewById(R.id.ll_collect));
        await(() -> icon(screen) == R.mipmap.icon_fav_select);
        assertEquals("收藏成功", toast());
        assertTrue(api(token("13800000001"), "goods.getdetial", "id", "5").getAsJsonObject("data").get("isfav").getAsBoolean());
        click(screen.findViewById(R.id.ll_collect));
        await(() -> icon(screen) == R.mipmap.icon_fav);
        assertEquals("取消收藏", toast());
    }

    @Test
    public void leavesAMessageAndCatchesAnEmptyOne() {
        GoodsDetailsActivity screen = open(3);
        signIn("13800000001", "123456");
        click(screen.findViewById(R.id.tv_send_reply));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_leave_word));
        assertEquals("请输入留言内容", toast());

        ((EditText) dialog.findViewById(R.id.edit_leave_word)).setText("还在吗？");
        click(dialog.findViewById(R.id.btn_leave_word));
        await(() -> !dialog.isShowing());
        assertEquals("留言发送成功", toast());
        JsonObject sent = api(token("13800000001"), "message.getList", "type", "1").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(5, sent.get("goods_id").getAsInt());
        assertEquals("还在吗？", sent.get("content").getAsString());
    }

    @Test
    public void signedOutFavouriteAndMessageShowTheBackendsAnswer() {
        GoodsDetailsActivity screen = open(0);
        click(screen.findViewById(R.id.ll_collect));
        await(() -> toast() != null);
        assertEquals("请先登录", toast());
        assertEquals(R.mipmap.icon_fav, icon(screen));

        ShadowToast.reset();
        click(screen.findViewById(R.id.tv_send_reply));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_leave_word)).setText("在吗");
        click(dialog.findViewById(R.id.btn_leave_word));
        await(() -> toast() != null);
        assertEquals("请先登录", toast());
        assertTrue(dialog.isShowing());
        assertFalse(screen.isFinishing());
    }
}
