/*
 * Shows members as RecyclerView rows with an avatar, a nickname and a follow check box, and sends
 * follow or unfollow requests through whichever of three host screens built the adapter. upList
 * and addList copy the members into beanList and rebuild a position-to-followed map from each
 * member's is_attention. Binding and clicks read that map through the static isCheck, which
 * useOwnMap first points back at this adapter's own map. A follow tap sends its request at once,
 * while an unfollow tap opens a confirmation dialog; both paths store the target member id in the
 * shared id field right before parameterMap reads it.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import com.lordevia.careplan.ui.dynamic.AddFriendsActivity;
import com.lordevia.careplan.ui.dynamic.SearchActivity;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.ui.mine.family.MineRoleActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineConcernAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = MineConcernAdapter.class.getName();
    private Context context;
    /**
     * Static, so every instance shares it; each adapter puts its own map back before using it.
     * Keys are row positions in beanList.
     */
    public static  HashMap<Integer, Boolean> isCheck;
    /**
     * This adapter's own map. It stays null until upList or addList receives a non-null list, and
     * while it is null useOwnMap leaves the static map as it is.
     */
    private HashMap<Integer, Boolean> ownCheck;
    private String rid;
    private int userId;
    /**
     * Rows enter only through upList and addList.
     */
    private List<ResponseMemberList.ListBean> beanList = new ArrayList<>();
    /**
     * At most one of these three hosts is set, by whichever constructor ran; every click branch
     * below tests them in turn.
     */
    private MineConcernActivity mineConcernActivity;
    private SearchActivity searchActivity;
    private AddFriendsActivity addFriendsActivity;

    /* 目标成员Id */
    private int id;

    public MineConcernAdapter(Context context, List<ResponseMemberList.ListBean> beanList, MineConcernActivity mineConcernActivity) {
        this.context = context;
        this.mineConcernActivity = mineConcernActivity;
    }

    public MineConcernAdapter(Context context, List<ResponseMemberList.ListBean> beanList, AddFriendsActivity addFriendsActivity) {
        this.context = context;
        this.addFriendsActivity = addFriendsActivity;
    }

    public MineConcernAdapter(Context context, List<ResponseMemberList.ListBean> beanList, SearchActivity searchActivity) {
        this.context = context;
        this.searchActivity = searchActivity;
    }

    /**
     * Replaces all rows. With a non-null list a fresh map is made and filled for every row; with
     * null the rows are cleared but the previous map stays. Either way the whole list is redrawn.
     */
    public void upList(List<ResponseMemberList.ListBean> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
            isCheck = ownCheck = new HashMap<>();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows, then makes a fresh map and refills it for every row from is_attention, so
     * toggles made on earlier rows before this call give way to their stored is_attention values.
     */
    public void addList(List<ResponseMemberList.ListBean> list) {
        int position = beanList.size();
        if (list != null) {
            beanList.addAll(list);
            isCheck = ownCheck = new HashMap<>();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Points the static isCheck back at this adapter's map, since another instance may have
     * swapped in its own; without this, reads and writes would hit the other adapter's map.
     */
    private void useOwnMap() {
        if (ownCheck != null) {
            setIsCheck(ownCheck);
        }
    }

    /**
     * Maps each row index to whether its is_attention is nonzero; for is_attention values 0, 1 and
     * 2 the map becomes {0:false, 1:true, 2:true}. It writes into the current map without clearing
     * it.
     */
    private void initData() {
        useOwnMap();
        for (int i = 0; i < beanList.size(); i++) {
            int isAttention = beanList.get(i).getIs_attention();
            if (isAttention == 0) {
                isCheck.put(i, false);
            } else {
                isCheck.put(i, true);
            }
            setIsCheck(isCheck);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets RecyclerView add the row itself while
        // the row still gets the parent's layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_adapter_concern_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Rebinds to this adapter's map before the lookup at the end of this method.
        useOwnMap();
        final ResponseMemberList.ListBean list = beanList.get(position);
        final ViewHolder myholder = (ViewHolder) holder;
        Glide.with(context).load(list.getHead_pic()).asBitmap().placeholder(R.drawable.personal_user).into(myholder.mConcernTouxiangImg);
        myholder.mConcernNameTv.setText(list.getNickname());
         /* 是否已关注图标处理*/
        switch (list.getIs_attention()) {
            // Values other than 0 and 1 leave the box and labels as the recycled view had them
            // until the map check at the end.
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

        // Avatar taps open the member's page. The concern host passes m_id, the add-friends host
        // passes id, and the search host sets no avatar listener.
        if (mineConcernActivity != null) {
            myholder.mConcernTouxiangImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("mid", "" + list.getM_id());
                    intent.putExtra("index", position);
                    context.startActivity(intent);
                }
            });
        }

        if (addFriendsActivity != null) {
            myholder.mConcernTouxiangImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("mid", "" + list.getId());
                    intent.putExtra("index", position);
                    context.startActivity(intent);
                }
            });
        }
        myholder.getmCommenListLikeCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on your own row only shows a toast and puts the map entry and the box
                // back. Unfollowing asks for confirmation first; following sends the request at
                // once.
                useOwnMap();
                // The box has already toggled by the time onClick runs, so the map entry, not the
                // box, gives the prior state: true means the row was followed and this tap is an
                // unfollow.
                if (getIsCheck().get(position)) {
                    isCheck.put(position, false);
                    setIsCheck(isCheck);
                    if (mineConcernActivity != null) {
                        id = list.getM_id();
                        // The id is compared as text with the stored user id; for example, id 17
                        // becomes "17" and matches only a stored "17".
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, true);
                            myholder.getmCommenListLikeCbx().setChecked(true);
                        }else{
                            showDialog(0, list, myholder);
                        }
                    }

                    if (addFriendsActivity != null) {
                        id = list.getId();
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, true);
                            myholder.getmCommenListLikeCbx().setChecked(true);
                        }else{
                           showDialog(2, list, myholder);
                        }
                    }

                    if (searchActivity != null) {
                        id = list.getId();
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, true);
                            myholder.getmCommenListLikeCbx().setChecked(true);
                        }else {
                            showDialog(3, list, myholder);
                        }
                    }
                } else {
                    // The entry is set before the request goes out, and the self check below turns
                    // it back to false if the row is the user's own.
                    isCheck.put(position, true);
                    setIsCheck(isCheck);

                    if (mineConcernActivity != null) {
                        id = list.getM_id();
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, false);
                            myholder.getmCommenListLikeCbx().setChecked(false);
                        }else{
                            myholder.mConcernConcern.setVisibility(View.GONE);
                            myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
                            // parameterMap reads the id assigned three lines above, so that
                            // assignment must stay before this call.
                            mineConcernActivity.attention.Attention(parameterMap());
                        }
                    }

                    if (addFriendsActivity != null) {
                        id = list.getId();
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, false);
                            myholder.getmCommenListLikeCbx().setChecked(false);
                        }else{
                            myholder.mConcernConcern.setVisibility(View.GONE);
                            myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
                            addFriendsActivity.attention.Attention(parameterMap());
                        }
                    }

                    if (searchActivity != null) {
                        id = list.getId();
                        if((id+"").equals(MySharePreference.getUserId(context))){
                            ToastUtil.customMsgToastShort(context, "无法关注自己");
                            isCheck.put(position, false);
                            myholder.getmCommenListLikeCbx().setChecked(false);
                        }else{
                            myholder.mConcernConcern.setVisibility(View.GONE);
                            myholder.mConcernNoconcern.setVisibility(View.VISIBLE);
                            searchActivity.attention.Attention(parameterMap());
                        }
                    }
                }
            }
        });

        // Opens the role screen for this member with type 2 and the adapter's rid field.
        myholder.mInvitationCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MineRoleActivity.class);
                intent.putExtra("target_id", list.getId());
                intent.putExtra("type", 2);
                intent.putExtra("rid", rid);
                context.startActivity(intent);
            }
        });

        // This runs last, so the map entry wins over the is_attention switch above. The map must
        // hold this position, because get returns null for a missing key and unboxing null throws
        // NullPointerException.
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
     * 内部刷新
     *
     * @param postition
     * @param isAttention
     */
    public void localRefresh(int postition, int isAttention) {
        // Updates one member's is_attention, then rebuilds every map entry from the list and
        // redraws all rows.
        beanList.get(postition).setIs_attention(isAttention);
        initData();
        notifyDataSetChanged();
    }

    /**
     * 关注参数
     * @return
     */
    public Map<String, String> parameterMap() {
        // Adds target_id, taken from the shared id field, to the application's base parameters, so
        // callers must set id first; id 42 gives target_id "42".
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("target_id", String.valueOf(id));
        return map;
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are added or removed.
        return position;
    }

    /**
     * Holds one row's views; the generated binding class fills the annotated fields.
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
            item = itemView;
            // Fills every @BindView field from the inflated row through the generated binding
            // class.
            ButterKnife.bind(this, view);
        }

        /**
         * Returns the follow box mConcernCbx; every follow handler in the adapter reaches it
         * through this getter.
         */
        public CheckBox getmCommenListLikeCbx() {
            return mConcernCbx;
        }

        public void setmCommenListLikeCbx(CheckBox mCommenListLikeCbx) {
            this.mConcernCbx = mCommenListLikeCbx;
        }
    }

    /**
     * type 0, 2 and 3 select the concern, add-friends and search host. Any other value only resets
     * the labels. isCheck is already false when this opens; 取消 sets it back to true.
     */
    private void showDialog(final int type, final ResponseMemberList.ListBean list, final ViewHolder myholder) {
        final android.app.Dialog builder = new android.app.Dialog(context, R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView mDialog_Edt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mDialog_Edt.setText("确认要取消关注吗？");
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        TextView mDialog_quxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        TextView mDialog_queding = (TextView) layout.findViewById(R.id.mDialog_queding);
        mDialog_quxiao.setText("取消");
        mDialog_queding.setText("确定");
        mDialog_queding.setTextColor(context.getResources().getColor(R.color.dialog_tiffany));
        mDialog_quxiao.setTextColor(context.getResources().getColor(R.color.dialog_quxiao));

        // The neg area sends the unfollow. It sets id again from the row because another row's tap
        // may have changed the shared field while the dialog was open.
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myholder.mConcernConcern.setVisibility(View.VISIBLE);
                myholder.mConcernNoconcern.setVisibility(View.GONE);
                switch (type) {
                    case 0:
                        id = list.getM_id();
                        mineConcernActivity.attention.EscAttention(parameterMap());
                        break;
                    case 2:
                        id = list.getId();
                        addFriendsActivity.attention.EscAttention(parameterMap());
                        break;
                    case 3:
                        id = list.getId();
                        searchActivity.attention.EscAttention(parameterMap());
                        break;
                }
                builder.dismiss();
            }
        });

        // This area sends no request; it closes the dialog and leaves the row followed.
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf finds the member's current index rather than the bound position; if the
                // member is no longer in beanList it returns -1 and the entry is stored under -1.
                isCheck.put(beanList.indexOf(list), true);
                myholder.getmCommenListLikeCbx().setChecked(true);
                builder.dismiss();
            }
        });

        // Runs when the dialog is cancelled, such as with the back key, and restores the followed
        // state the same way the pos area does.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCheck.put(beanList.indexOf(list), true);
                myholder.getmCommenListLikeCbx().setChecked(true);
            }
        });

        builder.show();
    }
    /**
     * These are static accessors for the shared map; callers in this class run useOwnMap first so
     * the map is this adapter's own.
     */
    public static HashMap<Integer, Boolean> getIsCheck() {
        return isCheck;
    }

    /**
     * Replaces the map every instance sees; the next useOwnMap in another adapter swaps that
     * adapter's own map back in, if it has one.
     */
    public static void setIsCheck(HashMap<Integer, Boolean> isCheck) {
        MineConcernAdapter.isCheck = isCheck;
    }
}
