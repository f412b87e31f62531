/*
 * Item decoration that reserves a strip of dividerHeight pixels after each list row and paints it
 * in one colour: getItemOffsets makes the room and onDraw fills it for each attached child. With
 * HORIZONTAL the strip lies under each row, across the list's padded width. Any other value puts
 * it to the right of each row, across the padded height.
 */
package com.lordevia.careplan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lordevia.careplan.R;

/**
 * 列表分割线。HORIZONTAL：每项下方一条横线（竖向列表）；VERTICAL：每项右侧一条竖线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private int dividerHeight;
    private Paint paint;

    /**
     * 默认 1dp 高、split_line 颜色
     */
    public RecycleViewDivider(Context context, int orientation) {
        // Converts 1dp to pixels for the current screen density and reads the colour from
        // resources before delegating.
        this(context, orientation, context.getResources().getDimensionPixelSize(R.dimen.margin_padding_1dp),
                ContextCompat.getColor(context, R.color.split_line));
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // HORIZONTAL yields a horizontal line below the item, which suits a vertically scrolling
        // list.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The cast holds because every child of a RecyclerView carries
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // The strip starts below the child's bottom margin, so it fills exactly the space
                // that getItemOffsets added.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
