/*
 * Changes nothing of RecommendRecycleViewAdapter; the constructor only hands the context to it.
 */
package com.lordevia.careplan.ui.plan.adapter;

import android.content.Context;

/**
 * 精品方案：与推荐方案相同的卡片；收费计划在计划页里走购买入口。
 */
public class BoutiqueRecycleViewAdapter extends RecommendRecycleViewAdapter {

    public BoutiqueRecycleViewAdapter(Context context) {
        super(context);
    }
}
