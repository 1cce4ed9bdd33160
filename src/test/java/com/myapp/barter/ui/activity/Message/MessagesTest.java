/*
 * Tests the messages tab of the main screen. Its two pages list the messages a user left and the
 * messages left on the user's goods. The tests cover paging and pull-to-refresh, the detail thread
 * where the owner replies, leaving a message from a goods page, and the checks on empty text,
 * signing in and own goods. Messages are seeded with backend calls through token and leave, then
 * the tab is opened and a user signed in. The tests locate the page views through the fragment
 * managers, force a tall layout so every row is bound, and wait until the asynchronous answers
 * show the expected rows.
 */
package com.myapp.barter.ui.activity.Message;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.myapp.barter.MainActivity;
import com.myapp.barter.R;
import com.myapp.barter.ScreenTestCase;
import com.myapp.barter.ui.activity.BarterCenter.GoodsDetailsActivity;
import com.yobo.third_sdk.widget.xrecyclerview.XRecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends ScreenTestCase {

    private String token(String mobile) throws Exception {
        // Logs in through the backend with an empty token and the seed password. The response's
        // "data" string is the session token.
        return call("", "user.login", "mobile", mobile, "password", "123456").get("data").getAsString();
    }

    private void leave(String token, int goods, String content) throws Exception {
        // Leaves a message on a goods as the token's user, with the same type and trade fields the
        // tests always use.
        call(token, "message.send", "goods_id", String.valueOf(goods), "content", content, "type", "1", "trade_goods_id", "0");
    }

    /** The list's last row: its load-more footer's text. */
    private static TextView footer(RecyclerView list) {
        // The last adapter position of a message list is its load-more footer, whose second child
        // holds the status text.
        View row = laidOut(list).findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        return (TextView) ((ViewGroup) row).getChildAt(1);
    }

    private static MainActivity openMessagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(R.id.rd_message));
        return main;
    }

    private static View page(MainActivity main, int index) {
        // Fragment 2 of the main screen is taken as the messages tab. Its child fragments are the
        // pages, 0 for messages the user left and 1 for messages received, matching the left and
        // received tabs.
        Fragment tab = main.getSupportFragmentManager().getFragments().get(2);
        return tab.getChildFragmentManager().getFragments().get(index).getView();
    }

    /** Lays the list out tall enough for all its rows. */
    private static RecyclerView laidOut(RecyclerView list) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the list gets an
        // exact 4000 px height to bind every row at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each message row as "sender|text", with " 回复" after the sender when the reply label shows. */
    private static List<String> rows(RecyclerView list, int from, int trailing) {
        laidOut(list);
        List<String> rows = new ArrayList<>();
        // from and trailing skip the non-message rows. For an XRecyclerView, 1 and 1 skip its
        // header and footer. With 12 adapter items, positions 1 to 10 give ten messages.
        for (int i = from; i < list.getAdapter().getItemCount() - trailing; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Replies show a reply label, which the row string marks with " 回复" after the sender.
            boolean reply = row.findViewById(R.id.tv_message_reply).getVisibility() == View.VISIBLE;
            rows.add(text(row, R.id.tv_message_title) + (reply ? " 回复" : "") + "|" + text(row, R.id.tv_message));
        }
        return rows;
    }

    private static List<String> rows(XRecyclerView list) {
        return rows(list, 1, 1);
    }

    /** Waits until a messages page lists these rows (answers may still be on their way). */
    private static void showsRows(XRecyclerView list, String... expected) {
        // isShown keeps a hidden page from passing. The rows are rebuilt on every check because
        // answers arrive asynchronously.
        await(() -> list.isShown() && rows(list).equals(List.of(expected)));
    }

    /** A slow finger drag over the list (no fling), from one height to another. */
    private static void drag(View list, int fromY, int toY) {
        // Moves are a second apart and split the drag into tenths, so the finger is too slow to
        // fling. From 600 to 100, each move goes 50 px up.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            t += 1000;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        t += 1000;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
        await(() -> true);
    }

    @Test
    public void tabsListEachSidesMessagesAndSigningInRefreshesThem() throws Exception {
        String red = token("13800000002"), ming = token("13800000001");
        leave(red, 1, "还在吗？");
        leave(ming, 5, "平板几成新？");

        MainActivity main = openMessagesTab();
        // Opening the tab while signed out toasts "please sign in first".
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        signIn("13800000001", "123456");
        XRecyclerView left = page(main, 0).findViewById(R.id.recycler_message);
        showsRows(left, "小明|平板几成新？");
        View row = left.findViewHolderForAdapterPosition(1).itemView;
        // Dates show as year-month-day hour:minute.
        assertTrue(text(row, R.id.tv_date).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        await(() -> ((ImageView) row.findViewById(R.id.img_message)).getDrawable() != null);

        TextView leftTab = main.findViewById(R.id.tv_publish_message), receivedTab = main.findViewById(R.id.tv_receive_message);
        click(receivedTab);
        // Tapping the received tab moves the pager to page 1 and swaps which tab has the highlight
        // colour.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpage_message)).getCurrentItem());
        assertEquals(main.getResources().getColor(R.color.red_btn_bg_color), receivedTab.getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.text_color), leftTab.getCurrentTextColor());
        XRecyclerView received = page(main, 1).findViewById(R.id.recycler_message);
        showsRows(received, "小红|还在吗？");

        // Signing in as the other user refreshes both pages without reopening the tab, and the two
        // users' messages swap sides.
        signIn("13800000002", "123456");
        showsRows(received, "小明|平板几成新？");
        showsRows(left, "小红|还在吗？");
        click(leftTab);
        assertEquals(main.getResources().getColor(R.color.red_btn_bg_color), leftTab.getCurrentTextColor());
    }

    @Test
    public void listsPageByTensAndPullingRefreshes() throws Exception {
        String red = token("13800000002");
        // Twenty messages from one user fill two pages of ten.
        for (int i = 1; i <= 20; i++) {
            leave(red, 1, "留言" + i);
        }
        // The page is shown before signing in, so that only the sign-in's refresh loads its first page.
        MainActivity main = openMessagesTab();
        click(main.findViewById(R.id.tv_receive_message));
        signIn("13800000001", "123456");
        XRecyclerView received = page(main, 1).findViewById(R.id.recycler_message);
        // 12 items are the header, ten messages and the footer. Newest first puts message 20 on
        // top.
        await(() -> received.getAdapter().getItemCount() == 12);
        assertEquals("小红|留言20", rows(received).get(0));

        // Dragging up from 600 to 100 loads the next page. 22 items give 20 rows, so row 19 is the
        // oldest, message 1.
        drag(laidOut(received), 600, 100);
        await(() -> received.getAdapter().getItemCount() == 22);
        assertEquals("小红|留言1", rows(received).get(19));
        // A third drag finds nothing more. The footer says "no more" and the count stays at 22.
        drag(laidOut(received), 600, 100);
        settle();
        assertEquals("没有更多了", footer(received).getText().toString());
        assertEquals(22, received.getAdapter().getItemCount());

        // A third user's new message appears only after a pull-down from near the top to 400
        // refreshes the list. The list then drops back to one page of 12 items, with the new
        // message first.
        leave(token("13800000003"), 2, "耳机能便宜点吗");
        drag(laidOut(received), 10, 400);
        await(() -> rows(received).get(0).equals("小刚|耳机能便宜点吗"));
        assertEquals(12, received.getAdapter().getItemCount());
    }

    /** Opens the first row of a messages page the way a user taps it. */
    private static MessageDetailActivity openFirst(MainActivity main, int index) {
        XRecyclerView list = page(main, index).findViewById(R.id.recycler_message);
        // Position 1 is the first message, after the header.
        click(laidOut(list).findViewHolderForAdapterPosition(1).itemView);
        // The thread screen is built from the intent the main screen started, then waited on until
        // its message text loads.
        Intent opened = shadowOf(main).getNextStartedActivity();
        MessageDetailActivity thread = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().visible().get();
        await(() -> text(thread.getWindow().getDecorView(), R.id.tv_message).length() > 0);
        return thread;
    }

    @Test
    public void theOwnerRepliesInTheThreadAndTheSenderSeesTheReply() throws Exception {
        String red = token("13800000002");
        leave(red, 1, "还在吗？");
        MainActivity main = openMessagesTab();
        signIn("13800000001", "123456");
        click(main.findViewById(R.id.tv_receive_message));
        showsRows(page(main, 1).findViewById(R.id.recycler_message), "小红|还在吗？");
        MessageDetailActivity thread = openFirst(main, 1);
        View screen = thread.getWindow().getDecorView();
        // The goods owner gets the "received message details" title and a visible reply box.
        assertEquals("我收到的留言详情", text(screen, R.id.tv_title));
        assertEquals("二手智能手机 64G", text(screen, R.id.tv_commodity_description));
        assertEquals("¥899.00", text(screen, R.id.tv_value));
        assertEquals("小红", text(screen, R.id.tv_message_title));
        assertEquals("还在吗？", text(screen, R.id.tv_message));
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rt_send_msg).getVisibility());

        click(thread.findViewById(R.id.btn_send));
        // An empty reply is refused at once with "please enter content". Whitespace-only text gets
        // a different toast after a wait.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        EditText reply = thread.findViewById(R.id.edit_reply_content);
        reply.setText("在的");
        click(thread.findViewById(R.id.btn_send));
        RecyclerView replies = thread.findViewById(R.id.recycler_message);
        // The reply list has no adapter until the thread's replies come back.
        await(() -> replies.getAdapter() != null && replies.getAdapter().getItemCount() == 1);
        assertEquals(List.of("小明 回复|在的"), rows(replies, 0, 0));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // A successful send clears the input.
        assertEquals("", reply.getText().toString());

        // The sender sees the same thread under "my published message details", with the reply but
        // no reply box.
        signIn("13800000002", "123456");
        showsRows(page(main, 0).findViewById(R.id.recycler_message), "小红|还在吗？");
        MessageDetailActivity mine = openFirst(main, 0);
        assertEquals("我发布的留言详情", text(mine.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.GONE, mine.findViewById(R.id.rt_send_msg).getVisibility());
        RecyclerView seen = mine.findViewById(R.id.recycler_message);
        assertEquals(List.of("小明 回复|在的"), rows(seen, 0, 0));

        // a thread that did not load takes no reply
        endSession();
        MessageDetailActivity unloaded = Robolectric.buildActivity(MessageDetailActivity.class, thread.getIntent()).setup().visible().get();
        settle();
        ((EditText) unloaded.findViewById(R.id.edit_reply_content)).setText("还在");
        click(unloaded.findViewById(R.id.btn_send));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMessageLeftOnAGoodsPageShowsOnBothSidesTabs() throws Exception {
        MainActivity main = openMessagesTab();
        signIn("13800000002", "123456");
        // A user with no messages sees the no-record layout. Tapping it later reloads the page.
        View empty = page(main, 0).findViewById(R.id.no_record_layout);
        await(empty::isShown);
        // Goods 1 belongs to 13800000001, the user the last test refuses on their own goods, so
        // 13800000002 may leave a message here.
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 1)).setup().visible().get();
        click(goods.findViewById(R.id.tv_send_reply));
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.edit_leave_word)).setText("能换平板吗？");
        click(box.findViewById(R.id.btn_leave_word));
        await(() -> "留言发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(box.isShowing());

        click(empty);
        showsRows(page(main, 0).findViewById(R.id.recycler_message), "小红|能换平板吗？");

        // The same message appears on the owner's received page.
        signIn("13800000001", "123456");
        click(main.findViewById(R.id.tv_receive_message));
        showsRows(page(main, 1).findViewById(R.id.recycler_message), "小红|能换平板吗？");
    }

    @Test
    public void aBlankReplyIsRefusedAndTheThreadStaysAsItWas() throws Exception {
        leave(token("13800000002"), 1, "还在吗？");
        MainActivity main = openMessagesTab();
        signIn("13800000001", "123456");
        click(main.findViewById(R.id.tv_receive_message));
        showsRows(page(main, 1).findViewById(R.id.recycler_message), "小红|还在吗？");
        MessageDetailActivity thread = openFirst(main, 1);
        EditText reply = thread.findViewById(R.id.edit_reply_content);
        reply.setText("   ");
        click(thread.findViewById(R.id.btn_send));
        // Whitespace-only text counts as blank. The toast asks for reply content, and the typed
        // text is left in place.
        await(() -> "请输入回复内容".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("   ", reply.getText().toString());
        assertEquals(0, ((RecyclerView) thread.findViewById(R.id.recycler_message)).getAdapter().getItemCount());
        // The backend's message_ist for the thread must also stay empty.
        JsonObject held = call(token("13800000001"), "message.detail", "id", "1").getAsJsonObject("data");
        assertEquals(0, held.getAsJsonObject("message_info").getAsJsonArray("message_ist").size());
    }

    @Test
    public void leavingAMessageNeedsTextASignInAndSomeoneElsesGoods() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, new Intent().putExtra("id", 1)).setup().visible().get();
        click(goods.findViewById(R.id.tv_send_reply));
        Dialog box = ShadowDialog.getLatestDialog();
        click(box.findViewById(R.id.btn_leave_word));
        assertEquals("请输入留言内容", ShadowToast.getTextOfLatestToast());
        ((EditText) box.findViewById(R.id.edit_leave_word)).setText("还在吗？");
        // Clears recorded toasts so that the wait below only sees the toast from the next tap.
        ShadowToast.reset();
        click(box.findViewById(R.id.btn_leave_word));
        await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        signIn("13800000001", "123456");
        click(box.findViewById(R.id.btn_leave_word));
        // Signed in as the goods' owner, the send is refused with "cannot leave a message on your
        // own goods", and the dialog stays open.
        await(() -> "不能给自己的商品留言".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(box.isShowing());
        // Neither of the owner's lists, type 1 or 2, holds any message, so no refused attempt was
        // stored.
        for (String type : new String[]{"1", "2"}) {
            JsonObject held = call(token("13800000001"), "message.getList", "type", type).getAsJsonObject("data");
            assertEquals(0, held.get("count").getAsInt());
        }
    }
}
