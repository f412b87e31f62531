/*
 * Feeds a RecyclerView of recommended news in two row styles, chosen per item by the type value
 * the item carries: 1 gives the large headline row and 0 the small row. upRes and addRes fill
 * beanList, which getItemCount, getItemViewType and onBindViewHolder all read by position.
 * setLikeNum and setShoucang change counts in the held items and then redraw every row. Tapping a
 * row opens WebActivity with the item's details and raises its local view count.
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
import com.lordevia.careplan.bean.ResponseRecommendNews;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MainRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //临床路径
    private static final int TYPE_ITEM = 0;
    //头条
    private static final int TYPE_FOOTER = 1;
    private static final String TAG = MainRecycleViewAdapter.class.getName();
    private List<ResponseRecommendNews> beanList = new ArrayList<>();
    private Context context;

    public MainRecycleViewAdapter(Context context, List<ResponseRecommendNews> beanList) {
        this.context = context;
    }

    /**
     * 更新数据
     */
    public void upRes(List<ResponseRecommendNews> list) {
        // Clearing first means a null list empties the feed; notifyDataSetChanged then redraws all
        // rows.
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 添加
     */
    public void addRes(List<ResponseRecommendNews> list) {
        // The old size marks where the new rows start: 8 held plus 4 added announces rows 8 to 11.
        // A null list sends no notification.
        int position = beanList.size();
        if (list != null) {
            beanList.addAll(list);
            this.notifyItemRangeInserted(position, list.size());
        }

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }


    /**
     * The row style comes from the item itself, and RecyclerView asks onCreateViewHolder for a
     * holder of that type.
     */
    @Override
    public int getItemViewType(int position) {
        //进行判断显示类型，来创建返回不同的View
        return beanList.get(position).getType();
    }

    /**
     * Overwrites the like count at the given index and redraws the whole list, not just that row.
     */
    public void setLikeNum(int likenum, int positions) {
        beanList.get(positions).setLike_num(likenum);
        notifyDataSetChanged();
    }

    /**
     * Only whether likenum is 0 matters: 0 lowers the collection count by one and any other value
     * raises it by one, so a count of 4 becomes 3 or 5.
     */
    public void setShoucang(int likenum, int positions) {
        if (likenum == 0) {
            beanList.get(positions).setCollection_num(beanList.get(positions).getCollection_num() - 1);
        } else {
            beanList.get(positions).setCollection_num(beanList.get(positions).getCollection_num() + 1);
        }
        notifyDataSetChanged();
    }

    /**
     * The id is simply the row index, so it follows the position rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        Log.d("dsa", viewType + "");
        RecyclerView.ViewHolder holder = null;
        View view;
        // TYPE_FOOTER inflates the large main_adapter_massive_item layout, and TYPE_ITEM inflates
        // the small main_adapter_small_item layout.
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
        Log.e(TAG, "onBindViewHolder: " + position);
        // Switching on the same type that chose the holder keeps the casts below in line with the
        // holder class that was created.
        switch (getItemViewType(position)) {

            case TYPE_ITEM:
                final ResponseRecommendNews recommendNews1 = beanList.get(position);
                final SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
                // With no pic no load runs, and the row shows the placeholder image.
                if (recommendNews1.getPic() != null) {
                    Glide.with(context).load(recommendNews1.getPic()).centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.onsultation_shu)
                            .into(smallViewHolder.mSmallImg);
                } else {
                    Glide.clear(smallViewHolder.mSmallImg);
                    smallViewHolder.mSmallImg.setImageResource(R.drawable.onsultation_shu);
                }
                smallViewHolder.mMassiveBiaoti.setText(recommendNews1.getTitle());
                smallViewHolder.mMassiveNeirong.setText(recommendNews1.getDesc());
                // Prefixing "" turns each count into a String, so setText shows the number instead
                // of treating an int as a string resource id.
                smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                smallViewHolder.mOperateDianzanTv.setText("" + recommendNews1.getLike_num());

                smallViewHolder.mOperateShoucangTv.setText("" + recommendNews1.getCollection_num());
                // The listener is replaced on every bind, and it captures this item and the
                // position at bind time.
                smallViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(context, WebActivity.class);
                        // url and type are both the fixed string "3"; the id, the title and the
                        // description (sent as content) come from the item.
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews1.getId());
                        intent.putExtra("title", recommendNews1.getTitle());
                        intent.putExtra("content", recommendNews1.getDesc());
                        // position is the index at bind time, and type_fragment is always
                        // "mainFragment" for rows from this adapter.
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "mainFragment");
                        context.startActivity(intent);
                        // The view count is raised in the held item as well as on screen, so a
                        // later rebind shows the new count even though the adapter is not
                        // notified.
                        recommendNews1.setWatch_num(recommendNews1.getWatch_num() + 1);
                        smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());

                    }
                });
                break;
            case TYPE_FOOTER:
                final ResponseRecommendNews recommendNews = beanList.get(position);
                final MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
                // The headline row mirrors the small row, but it uses find_consultation as its
                // placeholder and mMassiveImg as the target.
                if (recommendNews.getPic() != null) {
                    Glide.with(context).load(recommendNews.getPic()).centerCrop()
                            .bitmapTransform(new GlideRoundTransform(context))
                            .placeholder(R.drawable.find_consultation)
                            .into(massiveViewHolder.mMassiveImg);
                } else {
                    // Clearing cancels any earlier load into a recycled view before the
                    // placeholder is set, so an old picture cannot land on a row that has none.
                    Glide.clear(massiveViewHolder.mMassiveImg);
                    massiveViewHolder.mMassiveImg.setImageResource(R.drawable.find_consultation);
                }
                massiveViewHolder.mMassiveBiaoti.setText(recommendNews.getTitle());
                massiveViewHolder.mMassiveNeirong.setText(recommendNews.getDesc());
                massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                massiveViewHolder.mOperateDianzanTv.setText("" + recommendNews.getLike_num());
                massiveViewHolder.mOperateShoucangTv.setText("" + recommendNews.getCollection_num());
                //itemView的点击事件
                massiveViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // These are the same extras the small row's click sends, so the two row
                        // styles pass identical data.
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews.getId());
                        intent.putExtra("title", recommendNews.getTitle());
                        intent.putExtra("content", recommendNews.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "mainFragment");
                        context.startActivity(intent);
                        recommendNews.setWatch_num(recommendNews.getWatch_num() + 1);
                        massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                    }
                });
                break;
        }
    }

    //头条 样式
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
        /**
         * The row's root view, kept so the click listener can be set on the whole row.
         */
        private View item;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            // item must be assigned before bind, since it is the source in which the annotated
            // fields are looked up.
            ButterKnife.bind(this, item);
        }

    }

    //临床路径 样式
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
            // Binding uses the same ids as the headline holder, except for mSmall_Img.
            ButterKnife.bind(this, item);
        }

    }
}
