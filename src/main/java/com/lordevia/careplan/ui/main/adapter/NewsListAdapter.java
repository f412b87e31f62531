/*
 * Adapts a list of news ListBean entries to a RecyclerView, using two row layouts that each entry
 * selects through its own type value. Callers replace the contents with upRes or append with
 * addRes, and they adjust counts in place with setLikeNum and setShoucang; every one of these ends
 * with a full notifyDataSetChanged. onCreateViewHolder inflates the layout for a view type, and
 * onBindViewHolder fills the text and the Glide image and attaches a click listener. That listener
 * opens WebActivity with the entry's details and increments its watch count locally. The two
 * holder classes receive their views through ButterKnife bindings.
 */
package com.lordevia.careplan.ui.main.adapter;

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
import com.lordevia.careplan.ui.find.FindSearchActivity;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = NewsListAdapter.class.getName();

    private static final int SEND_SMS_REQUEST = 0;

    /**
     * These values are compared directly with ListBean.getType(). Type 0 gets the small layout and
     * type 1 gets the massive layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private Context context;
    /**
     * Starts empty, and the constructor's list argument is not copied into it. Entries therefore
     * arrive only through upRes or addRes.
     */
    private List<ResponseNewsList.ListBean> beanList = new ArrayList<>();
    ;

    /**
     * Only the context is kept. It is used for inflating rows, for Glide requests and for starting
     * WebActivity.
     */
    public NewsListAdapter(Context context, List<ResponseNewsList.ListBean> beanList) {
        this.context = context;
    }

    /**
     * Replaces all entries. A null list leaves the adapter empty; for example, 5 entries followed
     * by upRes(null) gives a count of 0.
     */
    public void upRes(List<ResponseNewsList.ListBean> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the current entries. A null list changes nothing, but it still triggers a full
     * refresh.
     */
    public void addRes(List<ResponseNewsList.ListBean> list) {
        int oldSize = beanList.size();
        if (list != null) {
            beanList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    /**
     * The view type is whatever the bean at this position reports, so the position must be inside
     * the list.
     */
    public int getItemViewType(int position) {
        return beanList.get(position).getType();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever entries before it are added or
        // removed.
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("dsa", viewType + "");
        View view;
        RecyclerView.ViewHolder holder = null;
        // Type 1 inflates main_adapter_massive_item with a MassiveViewHolder, and type 0 inflates
        // main_adapter_small_item with a SmallViewHolder.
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The type is read again from the same bean, so each cast below matches the holder created
        // for that type.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                final ResponseNewsList.ListBean recommendNews1 = beanList.get(position);
                final SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
                // When there is no pic, Glide.clear cancels any load still pending on this
                // recycled view before the placeholder is set. Without it, an earlier entry's
                // image could arrive later and overwrite the placeholder.
                if (recommendNews1.getPic() != null) {
                    Glide.with(context)
                            .load(recommendNews1.getPic())
                            .centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.onsultation_shu)
                            .into(smallViewHolder.mSmallImg);
                } else {
                    Glide.clear(smallViewHolder.mSmallImg);
                    smallViewHolder.mSmallImg.setImageResource(R.drawable.onsultation_shu);
                }
                smallViewHolder.mMassiveBiaoti.setText(recommendNews1.getTitle());
                smallViewHolder.mMassiveNeirong.setText(recommendNews1.getDesc());
                // Concatenating with "" turns each count into text for setText.
                smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                smallViewHolder.mOperateDianzanTv.setText("" + recommendNews1.getLike_num());
                smallViewHolder.mOperateShoucangTv.setText("" + recommendNews1.getCollection_num());
                // The listener captures this bean, this holder and the position at bind time. The
                // position extra is therefore the position when the row was last bound.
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
                        // Records which screen started the page, based on whether the context is a
                        // FindSearchActivity.
                        intent.putExtra("type_fragment", context instanceof FindSearchActivity ? "findSearchActivity" : "findFragment");
                        context.startActivity(intent);

                        // The count is raised only in the local bean and the visible text, after
                        // launching; for example, 12 becomes 13 and the row shows "13". The next
                        // upRes replaces the bean.
                        recommendNews1.setWatch_num(recommendNews1.getWatch_num()+1);
                        smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                    }
                });

                break;
            // Mirrors the small case, but it loads into mMassiveImg and uses find_consultation as
            // the placeholder.
            case TYPE_FOOTER:
                final ResponseNewsList.ListBean recommendNews = beanList.get(position);
                final MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
                if (recommendNews.getPic() != null) {
                    Glide.with(context)
                            .load(recommendNews.getPic())
                            .centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.find_consultation)
                            .into(massiveViewHolder.mMassiveImg);
                } else {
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
                        intent.putExtra("type_fragment", context instanceof FindSearchActivity ? "findSearchActivity" : "findFragment");
                        context.startActivity(intent);

                        recommendNews.setWatch_num(recommendNews.getWatch_num()+1);
                        massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                    }
                });

                break;
        }

    }



    /**
     * Stores an absolute like count for the entry at position and then refreshes every row. The
     * position must be valid.
     */
    public void setLikeNum(int likeNum, int position) {
        beanList.get(position).setLike_num(likeNum);
        notifyDataSetChanged();
    }

    /**
     * Type 0 decrements the collection count and any other value increments it; for example, a
     * count of 4 becomes 3 with type 0 or 5 with type 1. No bound is applied.
     */
    public void setShoucang(int type, int position) {
        if (type == 0) {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() - 1);
        } else {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds a small-layout row. Binding throws if the inflated view lacks any of the annotated
     * ids.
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

        /**
         * The row's root view, on which onBindViewHolder sets the click listener so that the whole
         * row responds to taps.
         */
        private View item;

        public SmallViewHolder(View view) {
            super(view);
            item = view;
            // Fills the annotated fields from the row view. It must finish before onBindViewHolder
            // uses them.
            ButterKnife.bind(this, item);
        }


    }

    /**
     * Holds a massive-layout row. It has the same fields as SmallViewHolder, except mMassiveImg
     * replaces mSmallImg, and it is bound in the same way in its constructor.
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
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;
        private View item;

        public MassiveViewHolder(View view) {
            super(view);
            item = view;
            ButterKnife.bind(this, item);

        }
    }

}
