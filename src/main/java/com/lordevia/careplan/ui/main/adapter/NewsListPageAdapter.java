/*
 * Feeds a RecyclerView of news entries from ResponseNewsList.ListBean items, showing each in one
 * of two layouts chosen by the bean's own type value. Data enters only through upRes, which
 * replaces the whole list, and addRes, which appends a page. onCreateViewHolder inflates the
 * layout for the type, and onBindViewHolder fills it with the picture, text, three counters and a
 * click handler that opens WebActivity. setLikeNum and setShoucang change counters on a stored
 * bean by index and then redraw the whole list.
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
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class NewsListPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = NewsListPageAdapter.class.getName();
    private static final int SEND_SMS_REQUEST = 0;

    /**
     * Starts as an empty ArrayList and is never reassigned, so the methods below change it in
     * place. Every adapter position is an index into it.
     */
    private List<ResponseNewsList.ListBean> beanList = new ArrayList<>();
    private Context context;
    private static final int TYPE_ITEM = 0;  //普通Item View
    /**
     * In this adapter, 1 selects the large-picture layout (main_adapter_massive_item) and 0
     * selects the small one. The values returned by ListBean.getType() are compared against these
     * two constants.
     */
    private static final int TYPE_FOOTER = 1;  //顶部FootView

    /**
     * Holder for the small layout. ButterKnife.bind fills the annotated fields through
     * NewsListPageAdapter$SmallViewHolder_ViewBinding, and item keeps the root view so a click
     * handler can be attached to it.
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
        @BindView(R.id.mOperate_shoucang_Img)
        TextView mOperateShoucangImg;
        @BindView(R.id.mOperate_shoucang_Tv)
        TextView mOperateShoucangTv;
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        private View item;

        public SmallViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, item);
        }

    }

    /**
     * Holder for the large-picture layout, bound the same way through
     * NewsListPageAdapter$MassiveViewHolder_ViewBinding.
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
        @BindView(R.id.mOperate_dianzan_Lin)
        LinearLayout mOperateDianzanLin;
        @BindView(R.id.mOperate_shoucang_Lin)
        LinearLayout mOperateShoucangLin;

        private View item;

        public MassiveViewHolder(View itemView) {
            super(itemView);
            item = itemView;
            ButterKnife.bind(this, item);
        }

    }

    /**
     * The list argument is not kept, so the adapter shows nothing until upRes or addRes supplies
     * beans.
     */
    public NewsListPageAdapter(Context context, List<ResponseNewsList.ListBean> beanList) {
        this.context = context;
    }

    /**
     * 更新
     */
    public void upRes(List<ResponseNewsList.ListBean> list) {
        // Clearing in place keeps the same list object. A null argument leaves the list empty, and
        // notifyDataSetChanged redraws every row.
        this.beanList.clear();
        if (list != null) {
            this.beanList.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多
     */
    public void addRes(List<ResponseNewsList.ListBean> list) {
        // Taken before addAll, so it is the index of the first new row. With 10 rows and 5 new
        // beans, notifyItemRangeInserted(10, 5) inserts rows 10 to 14 only. A null page changes
        // nothing and sends no notification.
        int positionStart = beanList.size();
        if (list != null) {
            this.beanList.addAll(list);
            this.notifyItemRangeInserted(positionStart, list.size());
        }
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes straight from the bean, so each bean picks its own layout. Only 0 and
        // 1 have a layout in onCreateViewHolder.
        return beanList.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Log.d("dsa",""+viewType);
        View view;
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view, because RecyclerView attaches it itself.
        if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate((R.layout.main_adapter_massive_item), parent, false);
            holder = new MassiveViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(context).inflate((R.layout.main_adapter_small_item), parent, false);
            holder = new SmallViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Switching on the same type that was used at creation makes the holder casts below match
        // the holder built for this row.
        switch (getItemViewType(position)) {
            case TYPE_FOOTER:
                final ResponseNewsList.ListBean recommendNews = beanList.get(position);
                final MassiveViewHolder massiveViewHolder = (MassiveViewHolder) holder;
                // When there is a picture URL, Glide loads it center-cropped and rounded, and
                // shows the placeholder in the meantime.
                if (recommendNews.getPic() != null)
                    //Glide异步加载图片
                    Glide.with(context).load(recommendNews.getPic()).centerCrop().bitmapTransform(
                            new GlideRoundTransform(context)).placeholder(R.drawable.find_consultation).into(massiveViewHolder.mMassiveImg);
                else {
                    // When there is no URL, any pending Glide request on this recycled view is
                    // cancelled first. This stops a late image from the row it showed before from
                    // replacing the placeholder.
                    Glide.clear(massiveViewHolder.mMassiveImg);
                    massiveViewHolder.mMassiveImg.setImageResource(R.drawable.find_consultation);
                }
                massiveViewHolder.mMassiveBiaoti.setText(recommendNews.getTitle());
                massiveViewHolder.mMassiveNeirong.setText(recommendNews.getDesc());
                // Concatenating with a string turns the count into text, so setText shows the
                // number instead of treating an int as a string resource id.
                massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                massiveViewHolder.mOperateDianzanTv.setText("" + recommendNews.getLike_num());
                massiveViewHolder.mOperateShoucangTv.setText("" + recommendNews.getCollection_num());

                massiveViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebActivity.class);
                        // Both url and type are sent as "3". The position extra is the index
                        // captured at bind time, which is the same kind of index setLikeNum and
                        // setShoucang take.
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews.getId());
                        intent.putExtra("title", recommendNews.getTitle());
                        intent.putExtra("content", recommendNews.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "findPageFragment");
                        context.startActivity(intent);
                        // The count is raised on the stored bean as well as on screen, so a later
                        // rebind of this row keeps the new value. For example, 12 views becomes 13
                        // on the first click.
                        recommendNews.setWatch_num(recommendNews.getWatch_num() + 1);

                        massiveViewHolder.mOperateChakanTv.setText("" + recommendNews.getWatch_num());
                    }
                });
                break;

            case TYPE_ITEM:
                // Same steps as the large layout, but with a different placeholder drawable and
                // the small image view.
                final ResponseNewsList.ListBean recommendNews1 = beanList.get(position);
                final SmallViewHolder smallViewHolder = (SmallViewHolder) holder;
                if (recommendNews1.getPic() != null)
                    //Glide异步加载图片
                    Glide.with(context).load(recommendNews1.getPic()).centerCrop().bitmapTransform(
                            new GlideRoundTransform(context)).placeholder(R
                            .drawable.onsultation_shu).into(smallViewHolder.mSmallImg);
                else {
                    Glide.clear(smallViewHolder.mSmallImg);
                    smallViewHolder.mSmallImg.setImageResource(R.drawable.onsultation_shu);
                }

                smallViewHolder.mMassiveBiaoti.setText(recommendNews1.getTitle());
                smallViewHolder.mMassiveNeirong.setText(recommendNews1.getDesc());
                smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                smallViewHolder.mOperateDianzanTv.setText("" + recommendNews1.getLike_num());
                smallViewHolder.mOperateShoucangTv.setText("" + recommendNews1.getCollection_num());

                smallViewHolder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", "3");
                        intent.putExtra("type", "3");
                        intent.putExtra("id", recommendNews1.getId());
                        intent.putExtra("title", recommendNews1.getTitle());
                        intent.putExtra("content", recommendNews1.getDesc());
                        intent.putExtra("position", position);
                        intent.putExtra("type_fragment", "findPageFragment");
                        context.startActivity(intent);
                        recommendNews1.setWatch_num(recommendNews1.getWatch_num() + 1);

                        smallViewHolder.mOperateChakanTv.setText("" + recommendNews1.getWatch_num());
                    }
                });
                break;
        }
    }

    public void setLikeNum(int likenum, int position) {
        // Sets an absolute count, unlike setShoucang. The position must be a valid index or
        // List.get throws, and the full redraw rebinds every visible row.
        beanList.get(position).setLike_num(likenum);
        notifyDataSetChanged();
    }

    public void setShoucang(int likenum, int position) {
        // likenum works as a flag here: 0 takes one from the collection count and any other value
        // adds one, so a count of 5 becomes 4 or 6.
        if (likenum == 0) {
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() - 1);
        } else
            beanList.get(position).setCollection_num(beanList.get(position).getCollection_num() + 1);
        notifyDataSetChanged();
    }

}
