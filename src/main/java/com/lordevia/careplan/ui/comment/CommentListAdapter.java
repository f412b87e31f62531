/*
 * Fills a RecyclerView with comment rows and lets the user like or unlike a comment in place.
 * upList replaces the held rows and addList appends to them; both rebuild the static isCheck map
 * from each bean's is_like, keyed by list index, and then redraw everything. onBindViewHolder
 * copies one bean into a ViewHolder and wires three clicks. The avatar opens PersonalActivity, the
 * like box flips the bean's like state and count through the owning CommentListActivity's
 * likeOrEscLikeImpl, and the row calls the listener given to setCall. parameterMap builds that
 * like request from the stored user id, the token and the id field set just before it.
 */
package com.lordevia.careplan.ui.comment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.bean.ResponseCommentList;
import com.lordevia.careplan.ui.main.PersonalActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.TimeUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for a comment list. Each row shows an avatar, nickname, an optional reply target, time,
 * content and a like checkbox. Liked state is read from each bean's is_like; the static isCheck
 * map is only written.
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = CommentListAdapter.class.getName();
    private Context context;
    /**
     * Id of the comment last clicked for like or unlike; it is written just before parameterMap
     * reads it as target_id.
     */
    private int id;
    /**
     * Owner used to send like requests; when it is null a like click only updates isCheck and
     * plays the animation.
     */
    private CommentListActivity commentListActivity;
    /**
     * Row click callback; rows bound while it is null get no row click listener.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Rows shown, owned by the adapter; upList and addList copy into this list rather than keeping
     * the caller's list.
     */
    private List<ResponseCommentList.ListBean> beanList;
    /**
     * Shared by every instance and keyed by index in beanList; a new map replaces it on each
     * upList or addList given a non-null list.
     */
    public static HashMap<Integer, Boolean> isCheck;

    /**
     * Starts with an empty list, so rows arrive only through upList or addList.
     */
    public CommentListAdapter(Context context, CommentListActivity commentListActivity, List<ResponseCommentList.ListBean> beanList) {
        this.beanList = new ArrayList<>();
        this.context = context;
        this.commentListActivity = commentListActivity;
    }

    /**
     * Replaces all rows. A null list leaves the adapter empty and keeps the previous isCheck map,
     * and the view is redrawn either way.
     */
    public void upList(List<ResponseCommentList.ListBean> list) {
        beanList.clear();
        if (list != null) {
            beanList.addAll(list);
            isCheck = new HashMap<>();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows but rebuilds isCheck for the whole list, so with 15 rows held
     * and 15 added the map gets keys 0 to 29.
     */
    public void addList(List<ResponseCommentList.ListBean> list) {
        beanList.size();
        if (list != null) {
            beanList.addAll(list);
            isCheck = new HashMap<>();
            initData();
        }
        notifyDataSetChanged();
    }

    /**
     * Maps each index to false when is_like is 0 and to true otherwise, so any non-zero value, not
     * only 1, counts as liked.
     */
    private void initData() {
        for (int i = 0; i < beanList.size(); i++) {
            int isLike = beanList.get(i).getIs_like();
            if (isLike == 0){
                isCheck.put(i, false);
            }else{
                isCheck.put(i, true);
            }
            setIsCheck(isCheck);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_commentlist_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The liked state of the row is read from the bean's is_like.
        final ResponseCommentList.ListBean listBean = beanList.get(position);
        final ViewHolder myholder = (ViewHolder) holder;
        // A null head_pic shows the default avatar.
        if (listBean.getHead_pic() != null) {
            Glide.with(context).load(listBean.getHead_pic()).asBitmap().placeholder(R.drawable.personal_user).into(myholder.mCommenListPicItemImg);
        } else {
            // Clearing first stops an earlier image load into this recycled view from later
            // replacing the default avatar.
            Glide.clear(myholder.mCommenListPicItemImg);
            myholder.mCommenListPicItemImg.setImageResource(R.drawable.personal_user);
        }
        // The reply label and target name show only when rep_member is non-null; hiding both
        // otherwise keeps a recycled row from showing another comment's reply target.
        if (listBean.getRep_member() != null) {
            myholder.mCommenListHuifuItemTv.setVisibility(View.VISIBLE);
            myholder.mCommenListMemberitemTv.setVisibility(View.VISIBLE);
            myholder.mCommenListMemberitemTv.setText(listBean.getRep_member());
        } else {
            myholder.mCommenListHuifuItemTv.setVisibility(View.GONE);
            myholder.mCommenListMemberitemTv.setVisibility(View.GONE);
        }
        myholder.mCommenListNicknameItemTv.setText(listBean.getNickname());
        String time = TimeUtil.progressDate(listBean.getCreate_time());
        myholder.mCommenListTimeItemTv.setText(time);
        myholder.mCommenListContentItemTv.setText(listBean.getContent());
        // The like count is shown as the checkbox's own text.
        myholder.getmCommenListLikeCbx().setText("" + listBean.getLike_num());
        myholder.mCommenListPicItemImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalActivity.class);
                // The commenter's member id goes to PersonalActivity as a string extra under mid.
                intent.putExtra("mid", "" + listBean.getM_id());
                context.startActivity(intent);
            }
        });
        // The checkbox state is taken from the bean. isCheck and is_like are changed together on
        // click.
        if (listBean.getIs_like() == 0) {
            myholder.getmCommenListLikeCbx().setChecked(false);
        } else {
            myholder.getmCommenListLikeCbx().setChecked(true);
        }
        myholder.getmCommenListLikeCbx().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scales the box up to 1.2 times and back on both axes together over 800 ms.
                ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(myholder.getmCommenListLikeCbx(), "scaleX", 1f, 1.2f, 1f);
                ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(myholder.getmCommenListLikeCbx(), "scaleY", 1f, 1.2f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.play(scaleXAnimator).with(scaleYAnimator);
                set.setDuration(800);
                set.start();
                // Example: like_num 5 and is_like 1 make this an unlike, so EscLike is sent, the
                // box reads 4 and the bean becomes like_num 4, is_like 0; a second click sends
                // Like and restores 5 and 1.
                int index = listBean.getLike_num();
                if (listBean.getIs_like() != 0) {
                    // position is the value captured when this row was bound, used as the isCheck
                    // key.
                    isCheck.put(position, false);
                    setIsCheck(isCheck);
                    if (commentListActivity != null) {
                        // id must be set before parameterMap runs, because the map reads it as
                        // target_id.
                        id = listBean.getId();
                        Log.e(TAG, "" + id);
                        commentListActivity.likeOrEscLikeImpl.EscLike(parameterMap());
                        index--;
                        myholder.getmCommenListLikeCbx().setText(""+index);
                        listBean.setLike_num(index);
                        listBean.setIs_like(0);
                    }
                } else {
                    isCheck.put(position, true);
                    setIsCheck(isCheck);
                    if (commentListActivity != null) {
                        id = listBean.getId();
                        Log.e(TAG, "" + id);
                        commentListActivity.likeOrEscLikeImpl.Like(parameterMap());
                        index++;
                        myholder.getmCommenListLikeCbx().setText(""+index);
                        listBean.setLike_num(index);
                        listBean.setIs_like(1);
                    }
                }
            }
        });
        if (listBean.getIs_like() != 0) {
            myholder.getmCommenListLikeCbx().setChecked(true);
        } else {
            myholder.getmCommenListLikeCbx().setChecked(false);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listBean.getType();
                    // The reported position is the layout position minus one, so the row at layout
                    // position 3 is reported as 2.
                    int pos = myholder.getLayoutPosition() - 1;
                    mOnItemClickListener.onItemClick(myholder.itemView, pos, listBean);
                }
            });
        }
    }

    /**
     * u_id and m_id both carry the stored user id, type is fixed at 2 and target_id comes from the
     * id field, so callers must set id first.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("type", "2");
        params.put("target_id", id + "");
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }

    @Override
    public int getItemCount() {
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The item id is just the position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Returns the shared map, which stays null until the first upList or addList that gets a list.
     */
    public static HashMap<Integer, Boolean> getIsCheck() {
        return isCheck;
    }

    public static void setIsCheck(HashMap<Integer, Boolean> isCheck) {
        CommentListAdapter.isCheck = isCheck;
    }

    /**
     * Row views are bound by ButterKnife in the constructor through the generated ViewBinding;
     * item refers to the same view as itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mCommenList_pic_item_Img)
        RoundedImageView mCommenListPicItemImg;
        @BindView(R.id.mCommenList_nickname_item_tv)
        TextView mCommenListNicknameItemTv;
        @BindView(R.id.mCommenList_huifu_item_tv)
        TextView mCommenListHuifuItemTv;
        @BindView(R.id.mCommenList_memberitem_tv)
        TextView mCommenListMemberitemTv;
        @BindView(R.id.mCommenList_like_Cbx)
        CheckBox mCommenListLikeCbx;
        @BindView(R.id.mCommenList_time_item_tv)
        TextView mCommenListTimeItemTv;
        @BindView(R.id.mCommenList_content_item_tv)
        TextView mCommenListContentItemTv;
        private View item;

        ViewHolder(View view) {
            super(view);
            this.item = itemView;
            ButterKnife.bind(this, view);
        }

        public CheckBox getmCommenListLikeCbx() {
            return mCommenListLikeCbx;
        }

        public void setmCommenListLikeCbx(CheckBox mCommenListLikeCbx) {
            this.mCommenListLikeCbx = mCommenListLikeCbx;
        }
    }

    /**
     * Must be called before rows are bound for them to get the listener, since onBindViewHolder
     * checks it at bind time.
     */
    public void setCall(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked row view, the adjusted position and that row's bean.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, ResponseCommentList.ListBean bean);
    }
}
