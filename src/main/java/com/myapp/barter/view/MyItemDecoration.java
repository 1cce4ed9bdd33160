/*
 * Reserves a gap under each row and paints it in the view_line colour, so rows appear separated by
 * a line mHeight pixels tall.
 */
package com.myapp.barter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.myapp.barter.R;

/**
 * A line of the given height in dp under each row of a list.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final Paint mPaint = new Paint();

    public MyItemDecoration(Context context, int heightDp) {
        // Converts dp to whole pixels: 1 dp at density 1.5 is 1.5 pixels, rounded to 2.
        mHeight = Math.round(heightDp * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(context.getResources().getColor(R.color.view_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Draws into the gap that getItemOffsets reserved, just under each attached child;
            // rows that are not laid out get no line.
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
