/*
 * A bottom dialog for leaving a message on one goods: the button reads the trimmed text, then
 * either shows a toast when it is empty or hands goods_id, the text and LEAVE_WORD to the view
 * model's SendMessage.
 */
package com.myapp.barter.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.EditText;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseAlertDialog;
import com.myapp.barter.core.helper.ToastyHelper;
import com.myapp.barter.ui.mvvm.viewmode.SendMessageViewMode;

/**
 * The leave-a-message box of a goods page; the message goes out through the page's
 * SendMessageViewMode, whose answer reaches the page.
 */
public class CustomReplyDialog extends BaseAlertDialog {

    /** The type of a message left on a goods. */
    private static final int LEAVE_WORD = 1;

    private final SendMessageViewMode mSendMessageViewMode;
    private final int goods_id;
    private EditText edit_leave_word;

    public CustomReplyDialog(Activity activity, SendMessageViewMode sendMessageViewMode, int goods_id) {
        super(activity);
        mSendMessageViewMode = sendMessageViewMode;
        this.goods_id = goods_id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reply;
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        edit_leave_word = findViewById(R.id.edit_leave_word);
        findViewById(R.id.btn_leave_word).setOnClickListener(v -> {
            // Trimming makes a box of only spaces count as empty, so "   " gets the toast and is
            // never sent.
            String content = edit_leave_word.getText().toString().trim();
            if (content.isEmpty()) {
                ToastyHelper.toastyNormal(mActivity, "请输入留言内容");
            } else {
                // Nothing here closes the dialog or clears the box, so it stays open with the text
                // after sending.
                mSendMessageViewMode.SendMessage(goods_id, content, LEAVE_WORD);
            }
        });
    }

    @Override
    public void initData() {
    }
}
