/*
 * Shows a list of goods in a RecyclerView, with each row giving a name and a bind time. The
 * adapter keeps its own list. upList replaces that list and redraws every row, while addList
 * appends entries and reports only the inserted range. Each row is inflated from one layout, and
 * onBindViewHolder fills it from the entry at the same position.
 */
package com.lordevia.careplan.ui.binding.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseGoods;

import java.util.ArrayList;
import java.util.List;

public class BindingGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = BindingGoodsAdapter.class.getName();

    private Context context;

    public BindingGoodsAdapter(Context context, List<ResponseGoods> beanList) {
        this.context = context;
    }

    /**
     * Clears first, so a null argument leaves the adapter empty. Entries are copied into the
     * adapter's own list, so later adds or removes on the caller's list do not reach the adapter.
     */
    public void upList(List<ResponseGoods> beanList) {
        this.beanList.clear();
        if (beanList != null) {
            this.beanList.addAll(beanList);
        }
        notifyDataSetChanged();
    }

    public void addList(List<ResponseGoods> beanList) {
        // The old size, read before addAll, is the index of the first new row. For example, with
        // 10 rows and 5 new ones, the range starting at 10 with count 5 is reported. A null list
        // adds nothing and sends no notification.
        int pos = this.beanList.size();
        if (beanList != null) {
            this.beanList.addAll(beanList);
            notifyItemRangeInserted(pos, beanList.size());
        }
    }

    private List<ResponseGoods> beanList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.binding_adapter_goods_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates this ViewHolder type, so the cast on the next line
        // holds.
        ResponseGoods goods = beanList.get(position);
        ViewHolder myholder = (ViewHolder) holder;
        myholder.mGoodsNameTv.setText(goods.getP_name());
        myholder.mGoodsTimeTv.setText(goods.getBind_time());
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row position, so an entry's id changes whenever rows are inserted
        // before it.
        return position;
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.mGoods_name_tv)
        TextView mGoodsNameTv;
        @BindView(R.id.mGoods_time_tv)
        TextView mGoodsTimeTv;
        ViewHolder(View view) {
            super(view);
            item = view;
            // Fills the two @BindView fields from the inflated row before the holder is bound.
            ButterKnife.bind(this, view);
        }
    }
}
