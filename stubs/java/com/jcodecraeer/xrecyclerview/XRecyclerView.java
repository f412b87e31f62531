// Stand-in for the XRecyclerView library (not served here): a small working replacement with only the members this app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView whose rows are: a pull-to-refresh header (row 0), the views given to addHeaderView, then the
 * adapter's rows. Pulling the top of the list down past a threshold calls onRefresh; reaching the last row while
 * scrolling calls onLoadMore, once, until loadMoreComplete / setNoMore / noMoreLoading ends that load.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH = -10000;
    private static final int TYPE_HEADER = -10001;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headers = new ArrayList<>();
    private final LinearLayout refreshHeader;
    private final ImageView arrow;
    private final ProgressBar progress;
    private final int threshold;
    private LoadingListener listener;
    private Adapter wrap;
    private boolean loadingMoreEnabled = true;
    private boolean loading;
    private boolean noMore;
    private boolean refreshing;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = (int) (50 * getResources().getDisplayMetrics().density);
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        arrow = new ImageView(context);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        refreshHeader.addView(arrow);
        refreshHeader.addView(progress);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) {
            wrap.notifyDataSetChanged();
        }
    }

    public void setArrowImageView(int resId) {
        arrow.setImageResource(resId);
    }

    /** The stand-in has one progress look, so the style numbers are not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** The stand-in has one progress look, so the style numbers are not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void refreshComplete() {
        refreshing = false;
        setPull(0);
        arrow.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    /**
     * In XRecyclerView this call also switches the footer to its no-more state; this stub has no
     * footer, so it only ends the current load and stores the flag that checkLoadMore reads.
     */
    public void setNoMore(boolean noMore) {
        loading = false;
        this.noMore = noMore;
    }

    public void noMoreLoading() {
        setNoMore(true);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrap = new WrapAdapter(adapter);
        super.setAdapter(wrap);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || lastY < 0) {
            lastY = e.getRawY();
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float dy = e.getRawY() - lastY;
            lastY = e.getRawY();
            int pull = refreshHeader.getLayoutParams().height;
            if (!refreshing && atTop() && (dy > 0 || pull > 0)) {
                setPull(Math.max(0, (int) (pull + dy / 2)));
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastY = -1;
            if (!refreshing && refreshHeader.getLayoutParams().height > 0) {
                if (refreshHeader.getLayoutParams().height >= threshold && listener != null) {
                    startRefresh();
                } else {
                    setPull(0);
                }
            }
        }
        return super.onTouchEvent(e);
    }

    /** True while the refresh header (row 0) sits at the top edge, i.e. the list is scrolled to its start. */
    private boolean atTop() {
        return getChildCount() > 0 && getChildLayoutPosition(getChildAt(0)) == 0 && getChildAt(0).getTop() >= 0;
    }

    private void startRefresh() {
        refreshing = true;
        noMore = false;
        setPull(threshold);
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        listener.onRefresh();
    }

    private void setPull(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = height;
        refreshHeader.setLayoutParams(lp);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    private void checkLoadMore() {
        if (listener == null || !loadingMoreEnabled || loading || noMore || refreshing || getChildCount() == 0) {
            return;
        }
        int last = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        if (last >= wrap.getItemCount() - 1 && wrap.getItemCount() > 1 + headers.size()) {
            loading = true;
            listener.onLoadMore();
        }
    }

    /** Puts the refresh header and the added headers above the app's rows, and passes the rest through. */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + offset(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + offset(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + offset(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + offset(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        private int offset() {
            return 1 + headers.size();
        }

        @Override
        public int getItemCount() {
            // Unlike XRecyclerView, which adds a loading-more footer row after the adapter's rows
            // while loading more is enabled, this stub adds no footer row, so the count is only
            // the refresh header, the added headers and the app's rows.
            return offset() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH;
            }
            if (position < offset()) {
                return TYPE_HEADER - (position - 1);
            }
            return inner.getItemViewType(position - offset());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH) {
                return new ViewHolder(refreshHeader) {
                };
            }
            if (viewType <= TYPE_HEADER && viewType > TYPE_HEADER - headers.size()) {
                return new ViewHolder(headers.get(TYPE_HEADER - viewType)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= offset()) {
                inner.onBindViewHolder(holder, position - offset());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (position >= offset()) {
                inner.onBindViewHolder(holder, position - offset(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                final GridLayoutManager.SpanSizeLookup rows = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position < offset() ? grid.getSpanCount() : rows.getSpanSize(position - offset());
                    }
                });
            }
        }
    }
}
