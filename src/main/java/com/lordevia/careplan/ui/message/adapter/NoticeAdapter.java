/*
 * Shows push notice entries in a RecyclerView and opens NoticeActivity for a tapped entry. upRes
 * replaces the held entries and addRes appends to them, and each then triggers a full refresh.
 * onCreateViewHolder inflates the same row layout for every holder. onBindViewHolder fills that
 * row from the entry at its position and attaches a click handler that carries the entry's data to
 * the detail screen.
 */
package com.lordevia.careplan.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.JpushListBean;
import com.lordevia.careplan.ui.message.NoticeActivity;
import com.lordevia.careplan.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Entries owned by the adapter; upRes and addRes copy the caller's elements in, so later
     * changes to the caller's list show only after the next call.
     */
    private List<JpushListBean.ListBean> list = new ArrayList<>();

    public NoticeAdapter(Context context, List<JpushListBean.ListBean> benList) {
        this.context = context;
    }

    /**
     * Clears first, so a null argument leaves the list empty; notifyDataSetChanged then rebinds
     * every visible row.
     */
    public void upRes(List<JpushListBean.ListBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries; null adds nothing but still refreshes all rows.
     */
    public void addRes(List<JpushListBean.ListBean> data) {
        list.size();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final JpushListBean.ListBean listBean = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Only the first row hides its divider; with three entries, rows 1 and 2 show it. Holders
        // are recycled, so the else branch must restore VISIBLE, or a holder that once showed row
        // 0 would keep its divider hidden.
        if (position == 0) {
            viewHolder.mMessageLine.setVisibility(View.GONE);
        } else {
            viewHolder.mMessageLine.setVisibility(View.VISIBLE);
        }
        viewHolder.mMessagePicItemImg.setImageResource(R.mipmap.notice_bg);
        viewHolder.mMessageNameItemTv.setText("Care");
        viewHolder.mMessageTypeItemTv.setText(listBean.getMessage());
        String time = TimeUtil.progressDate(list.get(position).getCreate_time());
        Log.i("TAG", "onBindViewHolder: " + time);
        viewHolder.mMessageTimeItemTv.setText(time);
        // The arrow drawable is loaded again for each bind.
        Drawable drawable = context.getResources().getDrawable(R.mipmap.minegoforward);
        // setCompoundDrawables draws nothing useful without bounds, so they are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.mMessageTimeItemTv.setCompoundDrawables(null, null, drawable, null);
        // listBean is final, so the listener keeps the entry bound here; the next bind of this
        // holder replaces the listener.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message, url and raw create time go in as extras under the keys "message",
                // "url" and "time".
                Intent intent = new Intent(context, NoticeActivity.class);
                intent.putExtra("message", listBean.getMessage());
                intent.putExtra("url", listBean.getUrl());
                intent.putExtra("time", listBean.getCreate_time());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * item keeps the row root for the click listener; ButterKnife.bind fills the annotated fields
     * and fails if message_adapter_item lacks any of the ids.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mMessage_Pic_item_img)
        RoundedImageView mMessagePicItemImg;
        @BindView(R.id.mMessage_Name_item_tv)
        TextView mMessageNameItemTv;
        @BindView(R.id.mMessage_time_item_tv)
        TextView mMessageTimeItemTv;
        @BindView(R.id.mMessage_type_item_tv)
        TextView mMessageTypeItemTv;
        @BindView(R.id.mMessage_line)
        TextView mMessageLine;
        private View item;

        ViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
