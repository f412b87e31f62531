/*
 * RecyclerView adapter for notification messages. upList or addList load the items, and
 * onBindViewHolder turns each item's operation_type and type codes into three things: a label, an
 * optional forward arrow beside the time, and a row click that opens a web page or a comment list.
 * An avatar tap opens PersonalActivity for the sender's source_id. Because holders are reused,
 * each bind first resets the arrow, the label and the row listener, and the branches then set only
 * what applies to the item.
 */
package com.lordevia.careplan.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseTargetMessageList;
import com.lordevia.careplan.ui.comment.CommentListActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.web.WebActivity;
import com.lordevia.careplan.utils.GlideRoundTransform;
import com.lordevia.careplan.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = MessageAdapter.class.getName();
    /**
     * The adapter's own copy of the items; the constructor's list argument is not what rows are
     * read from.
     */
    private List<ResponseTargetMessageList> List = new ArrayList<>();
    private Context context ;
    public MessageAdapter(Context context, List<ResponseTargetMessageList> List) {
        this.context = context;
    }

    public void upList(List<ResponseTargetMessageList> mList) {
        List.clear();
        if (mList != null) {
            List.addAll(mList);
        }
       notifyDataSetChanged();
    }
    /**
     * Same steps as upList: it replaces the contents rather than appending, and a null argument
     * empties the list.
     */
    public void addList(List<ResponseTargetMessageList> mList) {
        List.clear();
        if (mList != null) {
            List.addAll(mList);
        }
       notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.message_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ResponseTargetMessageList list = List.get(position);
        ViewHolder myholder = (ViewHolder) holder;
        // error() shows the default avatar only when the load fails.
        Glide.with(context).load(list.getHead_pic())
                .centerCrop()
                .bitmapTransform(new GlideRoundTransform(context))
                .error(R.drawable.user_image)
                .into(myholder.mMessagePicItemImg);
        // The first row hides its divider; other rows set it visible again because a recycled
        // holder may have been at position 0.
        if (position == 0) {
            myholder.mMessageLine.setVisibility(View.GONE);
        } else {
            myholder.mMessageLine.setVisibility(View.VISIBLE);
        }
        myholder.mMessageNameItemTv.setText(list.getNickname());
        String time = TimeUtil.progressDate(list.getCreate_time()) ;
        myholder.mMessageTimeItemTv.setText(time);
        // Holders are recycled, so the label, arrow and row listener start cleared.
        myholder.mMessageTimeItemTv.setCompoundDrawables(null,null, null, null);
        myholder.mMessageTypeItemTv.setText("");
        myholder.item.setOnClickListener(null);
        // operation_type 1 is handled only for type 1. With is_sys 0 the row shows the arrow and
        // the dynamic label, and a tap opens WebActivity with aim_id and type "1". Any other
        // is_sys shows fixed text with no arrow, and a tap does nothing. Other types keep the
        // cleared state.
        if ( 1 == list.getOperation_type() ){
            if ( 1 == list.getType()){
                if (list.getIs_sys() == 0){
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.minegoforward);
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size first.
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    myholder.mMessageTimeItemTv.setCompoundDrawables(null,null, drawable, null);
                    myholder.mMessageTypeItemTv.setText(R.string.message_dynamic);
                }else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.minegoforward);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    myholder.mMessageTimeItemTv.setCompoundDrawables(null,null, null, null);
                    myholder.mMessageTypeItemTv.setText("在动态中提醒了您");
                }
                myholder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.getIs_sys() == 0){
                            Intent intent=new Intent(context, WebActivity.class);
                            intent.putExtra("id",list.getAim_id());
                            intent.putExtra("type","1");
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }else if ( 2 == list.getOperation_type() ){

            // operation_type 2 always shows the arrow, even for a type that matches none of the
            // branches below; such a row gets no label and no action.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.minegoforward);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            myholder.mMessageTimeItemTv.setCompoundDrawables(null,null, drawable, null);

            if ( 1 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_dynamic_comment);
                myholder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, WebActivity.class);
                        intent.putExtra("id",list.getAim_id());
                        intent.putExtra("type","1");
                        context.startActivity(intent);
                    }
                });
            }else if ( 2 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_reply_comment);
                myholder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Comment replies and plan comments both open CommentListActivity, with
                        // aim_id as theme_id and aim_type as type.
                        Intent intent=new Intent(context, CommentListActivity.class);
                        intent.putExtra("theme_id",list.getAim_id());
                        // Here type carries aim_type, not the fixed "1" that the web branch sends.
                        intent.putExtra("type",list.getAim_type());
                        context.startActivity(intent);
                    }
                });
            }else if ( 6 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_plan_comment);
                myholder.item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, CommentListActivity.class);
                        intent.putExtra("theme_id",list.getAim_id());
                        intent.putExtra("type",list.getAim_type());
                        context.startActivity(intent);
                    }
                });
            }
        }else if (  3 == list.getOperation_type()  ){
            // operation_type 3 only sets a label for types 1, 2 and 6; the row stays without an
            // arrow and without a tap action.
            if ( 1 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_dynamic_like);
            }else if ( 2 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_comment_like);
            }else if ( 6 == list.getType()){
                myholder.mMessageTypeItemTv.setText(R.string.message_plan_like);
            }
        }
        myholder.mMessagePicItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalActivity.class);
                // "" + makes the extra a String whatever type the source id has, so 7 is sent as
                // "7".
                intent.putExtra("mid", "" + list.getSource_id());
                context.startActivity(intent);
            }
        });

    }
    @Override
    public int getItemCount() {
        return List != null ? List.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for one message row; its fields are filled by ButterKnife.bind in the constructor.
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

        ViewHolder(View view) {
            super(view);
            // item aliases itemView, and it is the view that onBindViewHolder gives the whole-row
            // click listeners.
            this.item = itemView;
            ButterKnife.bind(this, view);
        }
    }

}
