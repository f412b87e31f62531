/*
 * Feeds a RecyclerView with news items held in an internal list and picks one of two row layouts
 * for each item from that item's own type value. upRes replaces the list contents and addRes
 * appends to them, and each then redraws every row. onBindViewHolder fills the title, description
 * and counts, and loads the picture with Glide into a rounded image. It also wires a click that
 * opens WebActivity for the item and raises its watch count locally. setLikeNum and setShoucang
 * change the counts of one item by position and redraw.
 */
package com.lordevia.careplan.ui.mine.collect.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListConsultationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = NewsListConsultationAdapter.class.getName();
    /**
     * List owned by the adapter. upRes and addRes copy elements into it with addAll, so later
     * structural changes to a caller's list do not show here.
     */
    private List<ResponseNewsList.ListBean> beanList = new ArrayList<ResponseNewsList.ListBean>();
    private Context context;
    /**
     * Matched against each item's getType(): 0 selects the small row layout and 1 selects the
     * massive one.
     */
    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;
    private static final int SEND_SMS_REQUEST = 0;

    /**
     * The context is kept for inflating rows, for Glide loads and for starting WebActivity.
     */
    public NewsListConsultationAdapter(Context context, List<ResponseNewsList.ListBean> beanList) {
        this.context = context;
    }


    /**
     * Clears first, so passing null empties the adapter. For example, with three items,
     * upRes(null) makes getItemCount return 0.
     */
    public void upRes(List<ResponseNewsList.ListBean> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();

    }

    /**
     * Appends after the existing items. A null list adds nothing but still triggers a full redraw.
     */
    public void addRes(List<ResponseNewsList.ListBean> list) {
        int count = beanList.size();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (beanList != null ? beanList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the item data rather than derived from position, so one list can
        // mix both row kinds in any order.
        return beanList.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so after upRes or addRes an id follows the slot rather
        // than the item.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        Log.d("dsa", "" + viewType);
        // Type 1, named TYPE_FOOTER, gets the massive layout and MassiveViewHolder. Type 0 gets
        // the small layout and SmallViewHolder.
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.main_adapter_massive_item, parent, false);
            holder = new MassiveViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate(R.layout.main_adapter_small_item, parent, false);
            holder = new SmallViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is looked up again here, so each cast below matches the holder that
        // onCreateViewHolder built for the same type.
        switch (getItemViewType(position)) {
            case 0:
                final ResponseNewsList.ListBean recommendNews1 = beanList.get(position);

                SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
                // A null pic starts no load; any earlier load is cleared and the placeholder is shown.
                if (recommendNews1.getPic() != null)
                    Glide.with(context).load(recommendNews1.getPic()).centerCrop().bitmapTransform(new GlideRoundTransform(context)).placeholder(R.drawable.onsultation_shu).into(smallViewHolder.mSmallImg);
                else {
                    Glide.clear(smallViewHolder.mSmallImg);
                    smallViewHolder.mSmallImg.setImageResource(R.drawable.onsultation_shu);
                }
                smallViewHolder.mMassiveBiaoti.setText(recommendNews1.getTitle());
                smallViewHolder.mMassiveNeirong.setText(recommendNews1.getDesc());
                // Prefixing an empty string turns each count into a String before it reaches
                // setText.
                smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                smallViewHolder.mOperateDianzanTv.setText("" + recommendNews1.getLike_num());
                smallViewHolder.mOperateShoucangTv.setText("" + recommendNews1.getCollection_num());
                // The listener captures this bind's item, holder and position. Binding the holder
                // again installs a new listener in its place.
                smallViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews1.getId());
                        intent.putExtra("title", recommendNews1.getTitle());
                        intent.putExtra("content", recommendNews1.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "MyCollectFragment");
                        context.startActivity(intent);
                        // The watch count is raised in the model and on screen right after the
                        // page is started, with no notify call, so only this row's text changes.
                        // For example, a shown count of 7 becomes 8.
                        recommendNews1.setWatch_num(recommendNews1.getWatch_num() + 1);
                        smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                    }
                });
                break;
            case 1:

                final ResponseNewsList.ListBean recommendNews = beanList.get(position);

                MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
                // Follows the same steps as the small row, but uses the mMassiveImg view and a
                // different placeholder drawable for both the loading and the no-picture cases.
                if (recommendNews.getPic() != null)
                    Glide.with(context).load(recommendNews.getPic()).centerCrop().bitmapTransform(new GlideRoundTransform(context)).placeholder(R.drawable.find_consultation).into(massiveViewHolder.mMassiveImg);
                else {
                    Glide.clear(massiveViewHolder.mMassiveImg);
                    massiveViewHolder.mMassiveImg.setImageResource(R.drawable.find_consultation);
                }
                massiveViewHolder.mMassiveBiaoti.setText(recommendNews.getTitle());
                massiveViewHolder.mMassiveNeirong.setText(recommendNews.getDesc());
                massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                massiveViewHolder.mOperateDianzanTv.setText("" + recommendNews.getLike_num());
                massiveViewHolder.mOperateShoucangTv.setText("" + recommendNews.getCollection_num());
                massiveViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews.getId());
                        intent.putExtra("title", recommendNews.getTitle());
                        intent.putExtra("content", recommendNews.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "MyCollectFragment");
                        context.startActivity(intent);
                        // The local increment mirrors the small row: the model value goes up by
                        // one and the visible watch text is refreshed in place.
                        recommendNews.setWatch_num(recommendNews.getWatch_num() + 1);
                        massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                    }
                });
                break;
        }
    }

    /**
     * Replaces rather than adds, so the caller passes the new total like count. position must be a
     * valid index into the list, and every row is then redrawn.
     */
    public void setLikeNum(int likenum, int position){
        beanList.get(position).setLike_num(likenum);
        notifyDataSetChanged();
    }

    /**
     * likenum works as a flag here: 0 takes one off the collection count and any other value adds
     * one. For example, a count of 5 becomes 4 when likenum is 0 and 6 when it is 1.
     */
    public void setShoucang(int likenum, int position){
        if(likenum==0){
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num()-1);
        }else {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num()+1);
        }
        notifyDataSetChanged();
    }


    /**
     * Holder for type 0 rows. ButterKnife fills the annotated fields from the row, and item keeps
     * the row root so onBindViewHolder can attach the click listener.
     */
    static class SmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSmall_Img)
        RoundedImageView mSmallImg;
        @BindView(R.id.mMassive_biaoti)
        TextView mMassiveBiaoti;
        @BindView(R.id.mMassive_neirong)
        TextView mMassiveNeirong;
        @BindView(R.id.mOperate_chakan_Tv)
        TextView mOperateChakanTv;
        @BindView(R.id.mOperate_dianzan_Img)
        TextView mOperateDianzanImg;
        @BindView(R.id.mOperate_dianzan_Tv)
        TextView mOperateDianzanTv;
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        private View item;

        public SmallViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            // Binding comes after item is assigned because the lookup searches under item. The
            // returned Unbinder is discarded, so these fields stay set for the holder's lifetime.
            ButterKnife.bind(this, item);
        }

    }

    /**
     * Holder for type 1 rows. It has the same text and layout fields as SmallViewHolder, with
     * mMassiveImg as its image view.
     */
    static class MassiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mMassive_biaoti)
        TextView mMassiveBiaoti;
        @BindView(R.id.mMassive_neirong)
        TextView mMassiveNeirong;
        @BindView(R.id.mMassive_Img)
        RoundedImageView mMassiveImg;
        @BindView(R.id.mOperate_chakan_Tv)
        TextView mOperateChakanTv;
        @BindView(R.id.mOperate_dianzan_Img)
        TextView mOperateDianzanImg;
        @BindView(R.id.mOperate_dianzan_Tv)
        TextView mOperateDianzanTv;
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        private View item;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            // Binding searches the row assigned to item just above. As in the small holder, no
            // Unbinder is kept.
            ButterKnife.bind(this, item);
        }
    }

}
