// Stand-in for the FlycoTabLayout library (not served here): a small working replacement with only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled with the adapter's page titles. Tapping a tab shows its page, the tab
 * of the shown page is underlined, and each tab has a small dot that can be shown and hidden.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int SELECTED = 0xFF333333;
    private static final int NORMAL = 0xFF999999;

    private final LinearLayout tabs;
    private final Paint paint = new Paint();
    private final float density;
    private ViewPager viewPager;
    private int current;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        paint.setColor(SELECTED);
    }

    /**
     * A null pager or adapter fails here with a NullPointerException, where FlycoTabLayout throws
     * IllegalStateException; each call also adds one more page listener, while the library removes
     * its own first.
     */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        tabs.removeAllViews();
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            TextView title = new TextView(getContext());
            title.setText(vp.getAdapter().getPageTitle(i));
            tab.addView(title);
            View dot = new View(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(0xFFFF3B30);
            dot.setBackground(red);
            dot.setVisibility(GONE);
            tab.addView(dot, new LinearLayout.LayoutParams(dp(6), dp(6)));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView title = (TextView) ((LinearLayout) tabs.getChildAt(i)).getChildAt(0);
            title.setSelected(i == position);
            title.setTextColor(i == position ? SELECTED : NORMAL);
        }
        invalidate();
    }

    public void showDot(int position) {
        dot(position).setVisibility(VISIBLE);
    }

    public void hideMsg(int position) {
        dot(position).setVisibility(GONE);
    }

    /** Puts the dot of a tab leftPadding dp right of its title and bottomPadding dp higher. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        View dot = dot(position);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dot.getLayoutParams();
        lp.leftMargin = dp(leftPadding);
        lp.bottomMargin = dp(bottomPadding) * 2;
        dot.setLayoutParams(lp);
    }

    /**
     * A position past the last tab fails in this stub, where the library's showDot, hideMsg and
     * setMsgMargin use the last tab instead.
     */
    private View dot(int position) {
        return ((LinearLayout) tabs.getChildAt(position)).getChildAt(1);
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - dp(2), tab.getRight(), getHeight(), paint);
        }
    }
}
