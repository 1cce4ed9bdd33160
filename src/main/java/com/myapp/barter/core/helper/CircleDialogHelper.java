/*
 * Static pass-throughs that hand each dialog request unchanged to CircleDialogTools. There are
 * three kinds: a menu that slides up from the bottom, a dialog with a title, a message and two
 * labelled buttons, and a short hint dialog with only a title and two click listeners. This class
 * adds no state and no checks of its own.
 */
package com.myapp.barter.core.helper;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;

public class CircleDialogHelper {
    /**
     * 从底部网上弹出的菜单
     *
     * @param mActivity
     */
    public static void ShowBottomDialog(final AppCompatActivity mActivity, Object data,
                                        AdapterView.OnItemClickListener listener) {
        // data is passed on untyped, and each tap on a menu row is reported through the
        // AdapterView item-click listener.
        CircleDialogTools.ShowPopupBottomDialog(mActivity, data, listener);
    }

    /**
     * 自定义Dialog
     *
     * @param mActivity
     */
    public static void ShowDialog(final AppCompatActivity mActivity, String title, String message, String positiveText,
                                  String negativeText,
                                  View.OnClickListener positivelistener, View.OnClickListener negativelistener) {
        // Arguments keep their order; positivelistener serves the positiveText button and
        // negativelistener the negativeText one.
        CircleDialogTools.ShowDialog(mActivity, title,
                message, positiveText, negativeText, positivelistener, negativelistener);
    }

    public static void ShowDialogHint(final AppCompatActivity mActivity, String title,
                                      View.OnClickListener positivelistener, View.OnClickListener negativelistener) {
        // The callee's name ends in a lower-case "hint", unlike this wrapper's name.
        CircleDialogTools.ShowDialoghint(mActivity, title,
                positivelistener, negativelistener);
    }

}
