/*
 * Feeds a RecyclerView with square entries. upRes replaces the adapter's own list and addRes
 * appends to it, and both trigger a full redraw. Each row is inflated from activity_square_item,
 * bound through the holder's Butter Knife fields, and filled with the entry's picture, title,
 * description and remaining days. Tapping a row opens SquareWebViewActivity with that entry's
 * title and id. The list is created empty, and getItemCount and binding read only that list.
 */
package com.lordevia.careplan.ui.mine;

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
import com.lordevia.careplan.bean.ResponseSquateBean;
import com.lordevia.careplan.ui.web.SquareWebViewActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Owned by the adapter. upRes and addRes change its contents in place and never replace the
     * reference.
     */
    List<ResponseSquateBean.ListBean> list;

    public SquareAdapter(Context context, List<ResponseSquateBean.ListBean> list) {
        this.context = context;
        this.list = new ArrayList<>();
    }


    /**
     * Null input leaves the list empty; for example, upRes(null) after 10 rows shows 0 rows.
     */
    public void upRes(List<ResponseSquateBean.ListBean> list) {
        this.list.clear();
        if (list!=null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the existing rows, so 10 shown rows plus 5 new entries gives 15. Null adds
     * nothing but still triggers a redraw.
     */
    public void addRes(List<ResponseSquateBean.ListBean> list) {
        int size = this.list.size();
        if (list!=null){
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the row's layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_square_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final ViewHolder viewholder=(ViewHolder)holder;

        // Glide loads the picture asynchronously, center-cropped and rounded by
        // GlideRoundTransform, and shows the placeholder drawable until the image arrives.
        Glide.with(context)
                .load(list.get(position).getPic())
                .centerCrop()
                .bitmapTransform(new GlideRoundTransform(context))
                .placeholder(R.drawable.onsultation_shu)
                .into(viewholder.mSquareImg);
        // Both branches set visibility because holders are recycled. Without the VISIBLE branch, a
        // holder last used for row 0 would keep mTextBg hidden at a later position.
        if (position==0){
            viewholder.mTextBg.setVisibility(View.GONE);
        }else {
            viewholder.mTextBg.setVisibility(View.VISIBLE);
        }
        viewholder.mSquareBiaoti.setText(list.get(position).getTitle());
        viewholder.mSquareNeirong.setText(list.get(position).getDesc());
        // Wraps the day count in a fixed label; for example, a day value of 3 shows as 剩余3天.
        viewholder.mSquareTiem.setText("剩余"+list.get(position).getDay()+"天");

        // Each bind installs a new listener that replaces the one from the holder's previous
        // position. The id is converted to text before it is sent, so the receiver must read it as
        // a String.
        viewholder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, SquareWebViewActivity.class);
                intent.putExtra("title",list.get(position).getTitle());
                intent.putExtra("id",list.get(position).getId()+"");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the whole row in item for the click listener. ButterKnife.bind fills the annotated
     * fields from that row, which requires the fields to be non-private.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private View item;
        @BindView(R.id.mSquare_Img)
        RoundedImageView mSquareImg;
        @BindView(R.id.mText_bg)
        TextView mTextBg;
        @BindView(R.id.mSquare_biaoti)
        TextView mSquareBiaoti;
        @BindView(R.id.mSquare_neirong)
        TextView mSquareNeirong;
        @BindView(R.id.mSquare_tiem)
        TextView mSquareTiem;

        public ViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, item);
        }
    }
}
