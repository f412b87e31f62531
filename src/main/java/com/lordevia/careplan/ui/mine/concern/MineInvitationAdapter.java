/*
 * Fills a RecyclerView with member rows, each holding an avatar, a name, a follow check box and an
 * invite control, and turns row clicks into follow, unfollow and invite actions. Row data lives in
 * beanList. Follow state by row position is mirrored into the static isCheck map, which initData
 * rebuilds from the beans when upList, addList or localRefresh runs. Following a member sends the
 * request at once through the fragment's attention object, while unfollowing first opens a confirm
 * dialog built by showDialog. Both requests take their target from the shared id field, which the
 * click code sets just before parameterMap reads it.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.mine.family.MineRoleActivity;
import com.lordevia.careplan.ui.mine.family.fragment.MineInvitationfamilyFragment;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请家庭成员界面   Adapter
 */
public class MineInvitationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //recycleview的checkBox的点击状态
    public static HashMap<Integer, Boolean> isCheck;
    private Context context;
    private List<ResponseMemberList.ListBean> beanList = new ArrayList<>();
    /**
     * When null, the avatar gets no click listener and follow clicks only flip isCheck, without
     * sending any request.
     */
    private MineInvitationfamilyFragment mineInvitationfamilyFragment;
    private int userId;
    /**
     * Member id of the row last acted on; parameterMap sends it as target_id, so it must be set
     * before each request.
     */
    private int id;
    /**
     * Passed unchanged to the role screen as the rid extra when an invite is started.
     */
    private String rid;

    /**
     * 列表数据通过 upList / addList 设置，构造时传入的 beanList 不使用
     */
    public MineInvitationAdapter(Context context, List<ResponseMemberList.ListBean> beanList, MineInvitationfamilyFragment mineInvitationfamilyFragment,String rid) {
        this.context = context;
        this.mineInvitationfamilyFragment = mineInvitationfamilyFragment;
        this.rid=rid;

    }

    /**
     * Replaces all rows. With a null list the adapter empties and isCheck keeps its old entries,
     * which no row reads because none remain.
     */
    public void upList(List<ResponseMemberList.ListBean> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
            // A fresh map is built so that entries for positions of the old list cannot survive.
            isCheck = new HashMap<Integer, Boolean>();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows but rebuilds isCheck over the whole list; e.g. 10 existing rows plus 5 new give
     * entries 0 to 14 and a range insert of 5 at 10. A null list changes nothing and notifies
     * nothing.
     */
    public void addList(List<ResponseMemberList.ListBean> list) {

        int startPos = beanList.size();
        if (list != null) {
            beanList.addAll(list);
            isCheck = new HashMap<Integer, Boolean>();
            initData();
            notifyItemRangeInserted(startPos, list.size());
        }
    }

    //初始化 checkBox的状态  ------>点击或未点击
    private void initData() {
        // Any nonzero is_attention counts as followed: is_attention values 0, 1, 0 give the map
        // {0=false, 1=true, 2=false}.
        for (int i = 0; i < beanList.size(); i++) {
            int isAttention = beanList.get(i).getIs_attention();
            if (isAttention == 0) {
                isCheck.put(i, false);
            } else {
                isCheck.put(i, true);
            }
            // isCheck must be non-null before this runs; upList and addList ensure this by
            // creating it just before the call.
            setIsCheck(isCheck);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_adapter_concern_item, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The click listeners below capture position as final, so they act on the position this
        // row had when it was bound.
        final ResponseMemberList.ListBean list = beanList.get(position);
        ViewHolder myholder = (ViewHolder) holder;
        //加载头像
        Glide.with(context).load(list.getHead_pic())
                .asBitmap()
                .placeholder(R.drawable.personal_user)
                .into(myholder.mConcernTouxiangImg);
        //加载姓名
        if (!TextUtils.isEmpty(list.getNickname())) {
            myholder.mConcernNameTv.setText(list.getNickname());
        } else {
            myholder.mConcernNameTv.setText(" ");
        }
        //判断 checkBox 关注状态
        switch (list.getIs_attention()) {
            // Values other than 0 and 1 leave the box and labels as the recycled view had them,
            // until the block at the end of this method sets them.
            case 0:
                myholder.getmCommenListLikeCbx().setChecked(false);
                myholder.mConcernConcern.setVisibility(View.GONE);
                myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
                break;

            case 1:
                myholder.getmCommenListLikeCbx().setChecked(true);
                myholder.mConcernConcern.setVisibility(View.VISIBLE);
                myholder.mConcernNoconcern.setVisibility(View.GONE);
                break;
        }

        //邀请按钮   对外可见
        if (mineInvitationfamilyFragment != null) {
            myholder.mInvitationRel.setVisibility(View.VISIBLE);
            myholder.mInvitationInvitation.setVisibility(View.VISIBLE);
            //个人主界面
            myholder.mConcernTouxiangImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    // The member id goes out as a string extra and the row position as index.
                    intent.putExtra("mid", "" + list.getId());
                    intent.putExtra("index", position);
                    context.startActivity(intent);
                }
            });
        }
        //关注checkBox  点击一次
        myholder.getmCommenListLikeCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This unboxes the map entry, so every bound position needs an entry in isCheck,
                // which initData supplies for each row.
                if (getIsCheck().get(position)) {
                    // 如果当前状态为请求为true, 更新数据将状态改为false
                    isCheck.put(position, false);
                    setIsCheck(isCheck);

                    if (mineInvitationfamilyFragment != null) {
                        id = list.getId();
                        //判断是否为自己关注自己
                        if (("" + id).equals(MySharePreference.getUserId(context))) {
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, true);
                            myholder.getmCommenListLikeCbx().setChecked(true);
                        } else {
                            // The row is marked unfollowed now; the unfollow request is only sent
                            // if the dialog is confirmed, and 取消 marks it followed again.
                            beanList.get(position).setIs_attention(0);
                            myholder.getmCommenListLikeCbx().setChecked(false);
                            // The holder is passed so the dialog can restore this row's box and
                            // labels once the user answers.
                            showDialog(1,list,myholder);
                        }
                    }
                } else {
                    // 如果当前状态为请求为false, 更新数据将状态改为true
                    isCheck.put(position, true);
                    setIsCheck(isCheck);

                    if (mineInvitationfamilyFragment != null) {
                        id = list.getId();
                        //判断是否为自己关注自己
                        if (("" + id).equals(MySharePreference.getUserId(context))) {
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, false);
                            myholder.getmCommenListLikeCbx().setChecked(false);
                        } else {
                            // Unlike unfollowing, following needs no confirm. The bean, box and
                            // labels change and the request goes out at once.
                            beanList.get(position).setIs_attention(1);
                            myholder.getmCommenListLikeCbx().setChecked(true);
                            myholder.mConcernConcern.setVisibility(View.GONE);
                            myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
                            // parameterMap must run after id is set a few lines up, because it
                            // reads the field rather than taking the id as an argument.
                            mineInvitationfamilyFragment.attention.Attention(parameterMap());
                        }
                    }

                }
            }
        });
        //邀请家庭成员
        myholder.mInvitationCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite box only launches the role screen with the member id, a type of 2 and
                // the rid from the constructor; its own checked state is not read.
                Intent intent = new Intent(context, MineRoleActivity.class);
                intent.putExtra("target_id", list.getId());
                intent.putExtra("type", 2);
                intent.putExtra("rid",rid);
                context.startActivity(intent);
            }

        });


        //记录全列表点击状态
        if (getIsCheck().get(position)) {
            myholder.getmCommenListLikeCbx().setChecked(true);
            myholder.mConcernConcern.setVisibility(View.GONE);
            myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
        } else {
            myholder.getmCommenListLikeCbx().setChecked(false);
            myholder.mConcernConcern.setVisibility(View.VISIBLE);
            myholder.mConcernNoconcern.setVisibility(View.GONE);
        }
    }

    /**
     * Sets one row's is_attention, then rebuilds every isCheck entry from the beans and redraws
     * all rows. isCheck must already exist, because initData writes into it without creating it.
     */
    public void localRefresh(int postition, int isAttention) {
        beanList.get(postition).setIs_attention(isAttention);
        initData();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (beanList != null) ? beanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The map is static, so every adapter instance shares it; upList or addList on any instance
     * replaces it for all.
     */
    public static HashMap<Integer, Boolean> getIsCheck() {
        return MineInvitationAdapter.isCheck;
    }

    public static void setIsCheck(HashMap<Integer, Boolean> isCheck) {
        MineInvitationAdapter.isCheck = isCheck;
    }

    private void showDialog(int type,ResponseMemberList.ListBean list,ViewHolder myholder) {
        // A plain Dialog with AlertDialogStyle and the member dialog layout is used here, not an
        // AlertDialog builder.
        final Dialog builder = new Dialog(context, R.style.AlertDialogStyle);

        View layout = LayoutInflater.from(context).inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        TextView mDialogQuxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        TextView mDialogQueding = (TextView) layout.findViewById(R.id.mDialog_queding);
        mDialog_Edt.setText("确认要取消关注吗？");
        mDialogQuxiao.setText("取消");
        mDialogQueding.setText("确定");
        mDialogQueding.setTextColor(context.getResources().getColor(R.color.dialog_tiffany));
        mDialogQuxiao.setTextColor(context.getResources().getColor(R.color.dialog_quxiao));
        //执行取消关注
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            // This button sends the unfollow request; the other leaves the row followed.
            public void onClick(View v) {
                // Only type 1 sends a request; the dialog closes whatever the type.
                myholder.mConcernConcern.setVisibility(View.VISIBLE);
                myholder.mConcernNoconcern.setVisibility(View.GONE);
                switch (type){
                    case 1:
                        //取消关注网络接口
                        id = list.getId();
                        // Reassigns id from this row's bean so parameterMap reads this member, not
                        // whichever row last set the shared field.
                        mineInvitationfamilyFragment.attention.EscAttention(parameterMap());
                        break;
                }
                builder.dismiss();
            }
        });

        //关闭对话框
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Restores the followed state in the bean, in the map entry at the bean's current
                // index, and in the box.
                list.setIs_attention(1);
                isCheck.put(beanList.indexOf(list), true);
                myholder.getmCommenListLikeCbx().setChecked(true);
                builder.dismiss();
            }
        });

        // Cancelling, for example with back, restores the same followed state as the other button,
        // so only the request button leaves the row unfollowed.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                list.setIs_attention(1);
                isCheck.put(beanList.indexOf(list), true);
                myholder.getmCommenListLikeCbx().setChecked(true);
            }
        });

        builder.show();
    }
    /**
     * 创建固定数据参与网络请求
     *
     * @return 固定参数集合
     */
    public Map<String, String> parameterMap() {
        // Starts from the app's basic parameter map and adds target_id from the id field; e.g. an
        // id of 42 adds target_id=42.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("target_id", String.valueOf(id));
        return map;
    }

    /**
     * Holds one row's views, which ButterKnife fills in the constructor through the generated
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mConcern_touxiang_Img)
        RoundedImageView mConcernTouxiangImg;
        @BindView(R.id.mConcern_name_tv)
        TextView mConcernNameTv;
        @BindView(R.id.mConcern_noconcern)
        TextView mConcernNoconcern;
        @BindView(R.id.mConcern_concern)
        TextView mConcernConcern;
        @BindView(R.id.mConcern_Cbx)
        CheckBox mConcernCbx;
        @BindView(R.id.mInvitation_noinvitation)
        TextView mInvitationNoinvitation;
        @BindView(R.id.mInvitation_invitation)
        TextView mInvitationInvitation;
        @BindView(R.id.mInvitation_Cbx)
        CheckBox mInvitationCbx;
        @BindView(R.id.mInvitation_Rel)
        RelativeLayout mInvitationRel;

        private View item;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the nine @BindView fields here and throws if the row layout lacks
            // one.
            ButterKnife.bind(this, view);
            item = itemView;
        }

        /**
         * Returns the follow box; all follow-state code in the adapter reaches it through this
         * getter rather than the field.
         */
        public CheckBox getmCommenListLikeCbx() {
            return mConcernCbx;
        }

        public void setmCommenListLikeCbx(CheckBox mConcernCbx) {
            this.mConcernCbx = mConcernCbx;
        }
    }
}
