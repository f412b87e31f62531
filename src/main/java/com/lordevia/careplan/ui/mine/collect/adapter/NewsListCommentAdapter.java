/*
 * Shows a list of news items in a RecyclerView, choosing a small or large card for each item from
 * the item's own type value. upRes replaces the adapter's list and addRes appends to it, and both
 * then refresh everything. onBindViewHolder fills a card from its item and sets a click that opens
 * WebActivity with that item's details and raises its view count. setLikeNum and setShoucang
 * change counts in place by list position, so callers must pass positions that match the list as
 * currently held.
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

/**
 * 咨询列表
 */

public class NewsListCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate layouts, load pictures with Glide and start WebActivity.
     */
    private Context context;
    /**
     * The adapter's own list. It starts empty and changes only through the methods below.
     */
    private List<ResponseNewsList.ListBean> beanList = new ArrayList<>();
    private final static String TAG = NewsListCommentAdapter.class.getName();
    /**
     * Compared with each bean's getType(): 0 selects the small card and 1 the large card.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int SEND_SMS_REQUEST = 0;


    /**
     * Only the context is kept. The list argument is not stored, so nothing shows until upRes or
     * addRes is called.
     */
    public NewsListCommentAdapter(Context context, List<ResponseNewsList.ListBean> beanList) {
        this.context = context;
    }


    //更新数据
    public void upRes(List<ResponseNewsList.ListBean> list) {
        // Clearing first makes this a replacement rather than an append. A null list leaves the
        // adapter empty.
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    //加载数据
    public void addRes(List<ResponseNewsList.ListBean> list) {
        int oldSize = beanList.size();
        // A null list adds nothing but still triggers the refresh below.
        if (list != null) {
            beanList.addAll(list);
        }
        // A full refresh rebinds every visible card, not only the appended ones.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data, so it must be 0 or 1 for a card to be created and
        // bound. For example, a bean with type 1 gets the large card.
        return beanList.get(position).getType();
    }


    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items shift.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        Log.d("dsa", "" + viewType);


        // Type 1 inflates the large layout and type 0 the small one. Any other value leaves holder
        // null.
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switches on the same data-driven type used to create the holder, so each cast below
        // matches the holder's class.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:

                final ResponseNewsList.ListBean recommendNews1 = beanList.get(position);
                final SmallViewHolder smallViewHolder = (SmallViewHolder) holder;


                // With a picture URL, Glide loads it center-cropped and rounded and shows the
                // placeholder until it arrives.
                if (recommendNews1.getPic() != null) {
                    Glide.with(context).load(recommendNews1.getPic())
                            .centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.onsultation_shu)
                            .into(smallViewHolder.mSmallImg);
                } else {
                    // Clearing first cancels any load still pending on a recycled view. This keeps
                    // an earlier item's picture from landing on top of the placeholder.
                    Glide.clear(smallViewHolder.mSmallImg);
                    smallViewHolder.mSmallImg.setImageResource(R.drawable.onsultation_shu);
                }

                smallViewHolder.mMassiveBiaoti.setText(recommendNews1.getTitle());
                smallViewHolder.mMassiveNeirong.setText(recommendNews1.getDesc());
                // Prefixing an empty string turns the number into text. Passing an int to setText
                // would be read as a resource id.
                smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                smallViewHolder.mOperateDianzanTv.setText("" + recommendNews1.getLike_num());
                smallViewHolder.mOperateShoucangTv.setText("" + recommendNews1.getCollection_num());


                // The listener is replaced on every bind so that a recycled view opens its current
                // item. It captures the item and the position from this bind.
                smallViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转 到详情h5页面
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        // WebActivity receives the item's id, title, text and bind-time position,
                        // plus fixed values for url, type and the calling screen.
                        intent.putExtra("id", recommendNews1.getId());
                        intent.putExtra("title", recommendNews1.getTitle());
                        intent.putExtra("content", recommendNews1.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment","MyCommentFragment");
                        context.startActivity(intent);
                        // 点击过后 阅读量需要+1


                        recommendNews1.setWatch_num(recommendNews1.getWatch_num() + 1);
                        smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());

                    }
                });
                break;

            case TYPE_FOOTER:
                // The large card fills the same fields as the small card but uses a different
                // placeholder picture.
                final ResponseNewsList.ListBean recommendNews = beanList.get(position);
                final MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
                if (recommendNews.getPic() != null) {
                    Glide.with(context).load(recommendNews.getPic())
                            .centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.find_consultation)
                            .into(massiveViewHolder.mMassiveImg);
                } else {
                    // As in the small card, any pending load is cancelled before the placeholder
                    // is shown.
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
                    public void onClick(View v) {
                        //跳转 到详情h5页面
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews.getId());
                        intent.putExtra("title", recommendNews.getTitle());
                        intent.putExtra("content", recommendNews.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment","MyCommentFragment");

                        context.startActivity(intent);
                        // 点击过后 阅读量需要+1
                        recommendNews.setWatch_num(recommendNews.getWatch_num() + 1);
                        massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());

                    }
                });
                break;

            default:
                // Any other type binds nothing.
                break;
        }

    }

    public void setLikeNum(int likenum, int position) {
        // Sets the like count outright and then rebinds everything. The position must be inside
        // the list, otherwise get throws.
        beanList.get(position).setLike_num(likenum);
        notifyDataSetChanged();
    }

    public void setShoucang(int likenum, int position) {

        // A flag of zero removes one from the collection count, and any other value adds one. A
        // count of 5 becomes 4 with flag 0 and 6 with flag 1. The count is not kept at zero or
        // above.
        if (likenum == 0) {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() - 1);
        } else {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Holder for the small card. ButterKnife fills the annotated fields from the item view.
     */
    static class SmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSmall_Img)
        RoundedImageView mSmallImg;
        @BindView(R.id.mMassive_biaoti)
        TextView mMassiveBiaoti;
        @BindView(R.id.mMassive_neirong)
        TextView mMassiveNeirong;
        /**
         * The card's root view, used as the click target for the whole card.
         */
        private View item;
        @BindView(R.id.mOperate_chakan_Tv)
        TextView mOperateChakanTv;
        @BindView(R.id.mOperate_dianzan_Img)
        TextView mOperateDianzanImg;
        @BindView(R.id.mOperate_dianzan_Tv)
        TextView mOperateDianzanTv;
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        public SmallViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            // Binding runs after item is set, so every annotated field is ready when the
            // constructor returns.
            ButterKnife.bind(this, item);
        }
    }

    /**
     * Holder for the large card. It has the same counters and ids as the small card but uses
     * mMassiveImg for its picture.
     */
    static class MassiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mMassive_Img)
        RoundedImageView mMassiveImg;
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
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        private View item;
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            // Fields are bound from the root view, so the large layout must contain every id
            // annotated above.
            ButterKnife.bind(this, item);
        }
    }


}
