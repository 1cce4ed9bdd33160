/*
 * Builds a bottom-sheet picker and a two-button alert for an activity. Both close themselves first
 * and then call the caller's listener, so the listener runs after the dialog is dismissed.
 */
package com.myapp.barter.core.helper;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The dialogs behind CircleDialogHelper. A button's listener gets the button that was pressed; a
 * null listener only closes the dialog.
 */
public class CircleDialogTools {

    /**
     * A sheet from the bottom listing the String[] data; a tap closes it and reports the position.
     */
    public static void ShowPopupBottomDialog(AppCompatActivity activity, Object data,
                                             final AdapterView.OnItemClickListener listener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        ListView listView = new ListView(activity);
        // data must be a String[]; any other type fails here with ClassCastException.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, (String[]) data));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dialog.dismiss();
            // listener is called without a null check, so this method needs a non-null one.
            listener.onItemClick(parent, view, position, id);
        });
        dialog.setContentView(listView);
        dialog.show();
    }

    public static void ShowDialog(AppCompatActivity activity, String title, String message, String positiveText,
                                  String negativeText, View.OnClickListener positive, View.OnClickListener negative) {
        // The buttons get null listeners here; the real ones are attached in the show listener,
        // because getButton returns the buttons only once the dialog is shown.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .create();
        dialog.setOnShowListener(d -> {
            pass(dialog, AlertDialog.BUTTON_POSITIVE, positive);
            pass(dialog, AlertDialog.BUTTON_NEGATIVE, negative);
        });
        dialog.show();
    }

    public static void ShowDialoghint(AppCompatActivity activity, String title,
                                      View.OnClickListener positive, View.OnClickListener negative) {
        // Uses fixed confirm and cancel labels and no message.
        ShowDialog(activity, title, null, "确定", "取消", positive, negative);
    }

    private static void pass(AlertDialog dialog, int which, View.OnClickListener listener) {
        // A listener set on the button replaces the dialog's own close-on-click, which is why the
        // dialog is dismissed explicitly here.
        dialog.getButton(which).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }
}
