/*
 * Feeds a RecyclerView of ResponseQuickBean.ListBean entries, using the single layout item_quick
 * for every row. upList replaces the contents and addList appends a page. The constructor starts
 * from an empty list and ignores the list it is passed. Each bound row shows the bean's picture,
 * report name and name, and a tap opens QuickDetails for that entry.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.ui.main.QuickDetails;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class QuickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and changed only in place, by upList and addList.
     */
    private List<ResponseQuickBean.ListBean> list;

    public QuickAdapter(Context context, List<ResponseQuickBean.ListBean> list) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * 更新
     */
    public void upList(List<ResponseQuickBean.ListBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addList(List<ResponseQuickBean.ListBean> list) {
        // The old size is the first new index. For example, 8 rows plus 4 beans notifies insertion
        // of rows 8 to 11. A null page is ignored.
        int positionStart = this.list.size();
        if (list != null) {
            this.list.addAll(list);
            this.notifyItemRangeInserted(positionStart, list.size());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate((R.layout.item_quick), parent, false);
        // There is only one row type, so viewType is not checked and every holder is a
        // MassiveViewHolder.
        return new MassiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResponseQuickBean.ListBean listBean = list.get(position);

        MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
        // The picture URL goes to Glide on every bind, rounded and center-cropped, with
        // find_consultation shown as the placeholder.
        Glide.with(context).load(listBean.getPic()).centerCrop()
                .bitmapTransform(new GlideRoundTransform(context)).placeholder(R.drawable
                .find_consultation).into(massiveViewHolder.mQuickImg);
        massiveViewHolder.mQuickTitle.setText(listBean.getReport_name());
        massiveViewHolder.mQuickName.setText(listBean.getName());
        massiveViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, QuickDetails.class);
                // The id is sent as a string built by concatenation, and the name extra carries
                // the report name rather than getName().
                intent.putExtra("id", "" + listBean.getId());
                intent.putExtra("name", listBean.getReport_name());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class MassiveViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mQuick_Img)
        RoundedImageView mQuickImg;
        @BindView(R.id.mQuick_title)
        TextView mQuickTitle;
        @BindView(R.id.mQuick_name)
        TextView mQuickName;

        private View item;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, item);
        }

    }

}
