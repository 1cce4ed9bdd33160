/*
 * Checks the goods details screen, reached from the home tab's recommended list. It checks every
 * displayed field, the favourite toggle and its icon, and the leave-word dialog. open() must run
 * first in each test because it fills the shared screen and page fields. Signed-out actions are
 * tried before signIn, and the backend is then queried directly through Shelf's helpers to confirm
 * the effect.
 */
package com.myapp.barter.ui.activity.BarterCenter;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import static com.myapp.barter.ui.activity.BarterCenter.Shelf.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailsTest extends ScreenTestCase {

    /**
     * Set by open(). page is its decor view, used for text lookups.
     */
    private GoodsDetailsActivity screen;
    private View page;

    /** The details of the tablet (goods 5, 13800000002's), opened from the home tab's recommended goods. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView recommended = main.findViewById(R.id.recycler_recommend);
        await(() -> recommended.getAdapter().getItemCount() > 0);
        // Row 3 of the recommended list, the tablet. Shelf.row adds one for an XRecyclerView
        // header.
        click(row(recommended, 3));
        // Robolectric does not launch the started activity itself, so it is built from the intent
        // the home screen started.
        screen = Robolectric.buildActivity(GoodsDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        page = screen.getWindow().getDecorView();
        await(() -> !text(page, R.id.tv_goods_name).isEmpty());
    }

    private int icon() {
        // Identifies the favourite icon by the resource id its background drawable was created
        // from.
        return shadowOf(screen.findViewById(R.id.image_collect).getBackground()).getCreatedFromResId();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void showsEveryFieldAndTheFavouriteIconFollowsItsToggle() {
        open();
        assertEquals("平板电脑 10寸", text(page, R.id.tv_goods_name));
        assertEquals("¥1299.00", text(page, R.id.tv_goods_price));
        // The publish time is checked against Utils.timeDate applied to the backend's ctime, so
        // the expected format follows that utility rather than a literal.
        assertEquals(Utils.timeDate(data(null, "goods.getdetial", "id", "5").get("ctime").getAsString()), text(page, R.id.tv_publish_time));
        assertEquals("新旧:九成新", text(page, R.id.tv_color));
        assertEquals("类别：平板电脑", text(page, R.id.tv_type));
        assertEquals("想换一台手机", text(page, R.id.tv_intention));
        assertEquals("学习用，带保护套。", text(page, R.id.tv_goods_describe));
        // The plain icon shows while signed out.
        assertEquals(R.mipmap.icon_fav, icon());

        click(screen.findViewById(R.id.ll_collect));
        await(() -> toast() != null);
        // A signed-out tap only toasts "please sign in first" and leaves the icon unchanged.
        assertEquals("请先登录", toast());
        signIn("13800000001", "123456");
        click(screen.findViewById(R.id.ll_collect));
        // The icon switches to the selected one only once the backend answers. The backend then
        // reports isfav for that user.
        await(() -> icon() == R.mipmap.icon_fav_select);
        assertEquals("收藏成功", toast());
        assertTrue(data(token("13800000001"), "goods.getdetial", "id", "5").get("isfav").getAsBoolean());
        click(screen.findViewById(R.id.ll_collect));
        await(() -> icon() == R.mipmap.icon_fav);
        // A second tap removes the favourite and toasts "favourite cancelled".
        assertEquals("取消收藏", toast());
    }

    @Test
    public void leavesAMessageAfterCatchingAnEmptyOneAndASignedOutOne() {
        open();
        click(screen.findViewById(R.id.tv_send_reply));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_leave_word));
        // An empty message is refused at once, with no wait, and the toast asks for message
        // content.
        assertEquals("请输入留言内容", toast());
        ((EditText) dialog.findViewById(R.id.edit_leave_word)).setText("还在吗？");
        click(dialog.findViewById(R.id.btn_leave_word));
        await(() -> "请先登录".equals(toast()));
        // A signed-out send keeps the dialog open, so the text can be sent again after signing in.
        assertTrue(dialog.isShowing());

        signIn("13800000001", "123456");
        click(dialog.findViewById(R.id.btn_leave_word));
        await(() -> !dialog.isShowing());
        assertEquals("留言发送成功", toast());
        // The first entry of the user's type "1" message list must be the new one, tied to goods
        // 5.
        JsonObject sent = data(token("13800000001"), "message.getList", "type", "1").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(5, sent.get("goods_id").getAsInt());
        assertEquals("还在吗？", sent.get("content").getAsString());
    }
}
