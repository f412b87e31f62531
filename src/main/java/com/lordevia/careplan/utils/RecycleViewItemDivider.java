/*
 * Divider with the default look of view.RecycleViewDivider; it only hands context and orientation
 * to the parent's two-argument constructor.
 */
package com.lordevia.careplan.utils;

import android.content.Context;

import com.lordevia.careplan.view.RecycleViewDivider;

/**
 * 列表分割线，同 view.RecycleViewDivider 的默认样式
 */
public class RecycleViewItemDivider extends RecycleViewDivider {

    public RecycleViewItemDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
