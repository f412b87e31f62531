/*
 * Shows a list of PDF entries as rows with a title, a nickname and a rounded image, and opens
 * PdfActivity for the tapped entry. upList replaces the held list and redraws everything, while
 * addList appends and announces only the new range; both keep the RecyclerView in step with
 * listBean. onBindViewHolder reads listBean by position, both when it fills a row and when that
 * row's click fires.
 */
package com.lordevia.careplan.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponsePdf;
import com.lordevia.careplan.ui.main.PdfActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class InspectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //临床路径
    private List<ResponsePdf.ListBean> listBean = new ArrayList<>();
    private Context context;

    public InspectAdapter(Context context, List<ResponsePdf.ListBean> listBeen) {
        this.context = context;
    }

    /**
     * 更新数据
     */
    public void upList(List<ResponsePdf.ListBean> list) {
        // Clearing before the null check means a null list empties the adapter instead of keeping
        // the old rows.
        listBean.clear();
        if (list != null) {
            listBean.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 添加
     */
    public void addList(List<ResponsePdf.ListBean> list) {
        // The old size is the index of the first appended row: with 10 rows held and 5 added, rows
        // 10 to 14 are announced. A null list changes nothing and sends no notification.
        int position = listBean.size();
        if (list != null) {
            listBean.addAll(list);
            this.notifyItemRangeInserted(position, list.size());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses one layout and one holder type, so viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_inspect_item, parent, false);
        return new MassiveViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
        massiveViewHolder.mInspectTitle.setText(listBean.get(position).getTitle());
        massiveViewHolder.mInspectName.setText(listBean.get(position).getNickname());
        // With no pic no load starts; any earlier load is cleared and the placeholder is shown.
        if (listBean.get(position).getPic() != null) {
            // The picture is center-cropped and then rounded by GlideRoundTransform, with
            // find_consultation shown until it loads.
            Glide.with(context).load(listBean.get(position).getPic()).centerCrop()
                    .bitmapTransform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.find_consultation)
                    .into(massiveViewHolder.mInspectImg);
        } else {
            Glide.clear(massiveViewHolder.mInspectImg);
            massiveViewHolder.mInspectImg.setImageResource(R.drawable.find_consultation);
        }
        massiveViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PdfActivity.class);
                // The extra pdfName joins the title and the id with no separator, so the title
                // "Plan" and id 7 give "Plan7".
                intent.putExtra("pdf", listBean.get(position).getFile());
                intent.putExtra("pdfName",listBean.get(position).getTitle()+listBean.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return listBean != null ? listBean.size() : 0;
    }

    static class MassiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mInspect_title)
        TextView mInspectTitle;
        @BindView(R.id.mInspect_name)
        TextView mInspectName;
        @BindView(R.id.mInspect_Img)
        ImageView mInspectImg;
        private View item;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            // item must be set before bind, because bind is passed it as the source view for the
            // annotated fields.
            item = itemView;
            ButterKnife.bind(this, item);
        }

    }
}
