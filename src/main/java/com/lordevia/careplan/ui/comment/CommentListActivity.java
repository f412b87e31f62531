/*
 * Lists the comments on one theme and lets the user post either a comment on the theme or a reply
 * to a chosen comment. Pages of 15 are requested through GetCommentListImpl. The commentList
 * callback either replaces or appends, in both the local list and the adapter, depending on flag.
 * Tapping a comment stores it in listBean and sets tp to "yes". A layout-change listener that
 * detects the keyboard closing resets both. Sending builds commentMap from tp and listBean. On
 * success, register updates the shared plan's comment count, clears the reply state and reloads
 * page 1.
 */
package com.lordevia.careplan.ui.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.PlanListBean;
import com.lordevia.careplan.bean.ResponseCommentList;
import com.lordevia.careplan.presenter.impl.GetCommentListImpl;
import com.lordevia.careplan.presenter.impl.LikeOrEscLikeImpl;
import com.lordevia.careplan.presenter.impl.RegisterComment;
import com.lordevia.careplan.ui.view.CommentListView;
import com.lordevia.careplan.ui.view.LikeView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.ConfigInstance;
import com.lordevia.careplan.utils.EditTextUtils;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述： 评论列表
 */
public class CommentListActivity extends BaseActivity implements CommentListView, XRecyclerView.LoadingListener, LikeView, CommentListAdapter.OnRecyclerViewItemClickListener,View.OnLayoutChangeListener,RegisterView{

    private String TAG = CommentListActivity.class.getSimpleName();

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mCommenList_null_Tv)
    FrameLayout mCommenListNullTv;
    @BindView(R.id.mCommenList_Tv)
    TextView mCommenListTv;
    @BindView(R.id.mCommenList_Rv)
    XRecyclerView mCommenListRv;
    @BindView(R.id.mCommenList_null_Lin)
    LinearLayout mCommenListNullLin;
    @BindView(R.id.mCommenList_Edt)
    EditText mCommenListEdt;
    @BindView(R.id.mCommenList_Go_Tv)
    TextView mCommenListGoTv;
    @BindView(R.id.mCommenList_Lin)
    LinearLayout mCommenListLin;
    /**
     * screenHeight only feeds keyHeight, which is the minimum jump in the root view's bottom edge
     * that onLayoutChange treats as the keyboard opening or closing.
     */
    private int screenHeight = 0;
    private int keyHeight = 0;
    private View activityRootView;

    private int id;
    private String type;
    private GetCommentListImpl commentList;

    private CommentListAdapter commentLstAdapter;
    private int pageNum = 1;
    /**
     * When true, the next commentList response replaces the list (refresh). When false, it is
     * appended (load more). The runnables in onRefresh and onLoadMore set it.
     */
    private boolean flag = true;
    /**
     * Comes from the latest response. onLoadMore stops requesting once pageNum passes it.
     */
    private int totalPage;
    /**
     * Mirrors the loaded comments. onItemClick reads a nickname from it by position for the reply
     * hint.
     */
    private List<ResponseCommentList.ListBean> listBeen = new ArrayList<>();
    public LikeOrEscLikeImpl likeOrEscLikeImpl;
    private ResponseCommentList.ListBean listBean;
    /**
     * "no" means a reply goes to the theme itself. "yes" means it goes to the comment held in
     * listBean. onItemClick sets "yes"; closing the keyboard or sending resets it to "no".
     */
    private String tp = "no";
    private RegisterComment registerComment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    private void initAdapter() {
        mCommenListRv.setArrowImageView(R.drawable.login_57);
        mCommenListRv.setLoadingMoreProgressStyle(4);
        mCommenListRv.setLayoutManager(new LinearLayoutManager(this));
        mCommenListRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        commentLstAdapter = new CommentListAdapter(this, this, null);
        mCommenListRv.setAdapter(commentLstAdapter);
        mCommenListRv.setLoadingListener(this);
        commentLstAdapter.setCall(this);
    }

    private void initView() {
        // onLayoutChange compares this view's old and new bottom edge against keyHeight.
        activityRootView = findViewById(R.id.mCommenList_null_Lin);
        activityRootView.addOnLayoutChangeListener(this);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // For example, a 1920 px screen gives a keyHeight of 640, so only bottom-edge changes
        // larger than 640 px count.
        keyHeight = screenHeight / 3; //阈值设置为屏幕高度的1/3
        mTitle.setText(getString(R.string.pinglun));
        mGobackImg.setImageResource(R.mipmap.minegoback);
        // getExtras() is dereferenced directly, so starting this screen without extras throws. A
        // missing theme_id reads as 0.
        id = getIntent().getExtras().getInt("theme_id");
        type = getIntent().getStringExtra("type");
        commentList = new GetCommentListImpl(this);
        // First request, sent with pageNum 1 while flag is still true, so its response replaces
        // the list.
        commentList.reisgterStepM(parameterMap());
        likeOrEscLikeImpl = new LikeOrEscLikeImpl(this);
    }

    /**
     * Reads pageNum when called, so callers must set pageNum first. u_id and m_id both carry the
     * stored user id.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("theme_type", type);
        params.put("theme_id", id + "");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "15");
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }

    /**
     * tp decides the target. "no" posts on the theme, with target_id equal to theme_id. Any other
     * value replies to listBean, which must then be non-null. The content has all whitespace
     * removed, not just trimmed: "nice  work here" becomes "niceworkhere".
     */
    public Map<String, String> commentMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        if ("no".equals(tp)) {
            //回复主帖
            params.put("type",type);
            params.put("theme_type",type);//  类型
            params.put("theme_id",id +"");//  主体ID
            params.put("target_id",id + "");
        } else {
            //回复评论
            params.put("type",2 + "");//  2 回复评论
            params.put("theme_type",listBean.getTheme_type()+"");//  类型
            params.put("theme_id",listBean.getTheme_id()+"");//  主体ID
            params.put("target_id",listBean.getId() + "");
        }
        params.put("content", mCommenListEdt.getText().toString().trim().replaceAll("\\s", ""));
        return params;
    }

    @OnClick({R.id.mGoback_Lin, R.id.mCommenList_Go_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mCommenList_Go_Tv:
                // A new RegisterComment is created for each send, with this activity passed as its
                // view.
                registerComment = new RegisterComment(this);
                registerComment.reisgterStepM(commentMap());
                // commentMap() has already been built at this point, so if hiding the keyboard
                // fires the onLayoutChange reset of tp and listBean, the reply target has already
                // been captured.
                EditTextUtils.hideKeyboard(view.getWindowToken(),this);
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void commentList(ResponseCommentList responseCommentList) {
        // getList() is used without a null check here and below.
        Log.e(TAG, "" + responseCommentList.getList().size());
        int totalRow = responseCommentList.getTotalRow();
        totalPage = responseCommentList.getTotalPage();
        mCommenListTv.setText(totalRow + "");
        // On refresh, stale entries are dropped before the new page is added.
        if (flag) {
            listBeen.clear();
        }
        listBeen.addAll(responseCommentList.getList());
        // An empty result hides the list container and shows the empty view. Only register()
        // switches them back.
        if (totalRow == 0) {
            mCommenListNullLin.setVisibility(View.GONE);
            mCommenListNullTv.setVisibility(View.VISIBLE);
        }
        // Ends whichever XRecyclerView indicator matches the request: refreshComplete for a
        // refresh, loadMoreComplete for an appended page.
        if (flag) {
            commentLstAdapter.upList(responseCommentList.getList());
            mCommenListRv.refreshComplete();
        } else {
            commentLstAdapter.addList(responseCommentList.getList());
            mCommenListRv.loadMoreComplete();
        }
    }

    @Override
    public void likeSuccess() {
    }

    @Override
    public void onRefresh() {
        // flag and pageNum are set inside the delayed runnable, just before parameterMap reads
        // them.
        mCommenListRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                pageNum = 1;
                commentList.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        mCommenListRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                // pageNum is incremented before the check. With totalPage 3, after page 3 has
                // loaded, pageNum becomes 4 > 3, so noMoreLoading is called and no request is
                // sent. An empty result (totalPage 0) stops at the first load-more.
                pageNum++;
                if (pageNum > totalPage) {
                    mCommenListRv.noMoreLoading();
                } else {
                    commentList.reisgterStepM(parameterMap());
                }
            }
        }, 500);
    }

    @Override
    public void onItemClick(View view, int postion, ResponseCommentList.ListBean listBean) {
        this.listBean = listBean;
        tp = "yes";
        mCommenListEdt.requestFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE) ;
        // Toggles the soft keyboard, which opens it when it was closed.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        mCommenListEdt.setHint("回复 " + listBeen.get(postion).getNickname() + ":");
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero values, as on the first layout, are ignored. A drop in bottom larger than keyHeight
        // (keyboard shown) does nothing. A rise larger than keyHeight means the keyboard closed:
        // with a keyHeight of 640, a change from 1100 to 1800 (700) resets the reply target.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            tp = "no";
            listBean = null;
            mCommenListEdt.setHint(getString(R.string.shuodian));
        }
    }

    @Override
    public void register() {
        /**
         * 本地更新
         */
        PlanListBean plan = ConfigInstance.getInstance().getPlan();
        if (plan != null){
            int comment_num = plan.getComment_num();
            plan.setComment_num(++comment_num);
        }
        // Undoes the empty state that commentList shows when totalRow is 0, since the list now has
        // at least this comment.
        mCommenListNullLin.setVisibility(View.VISIBLE);
        mCommenListNullTv.setVisibility(View.GONE);
        // Reloads page 1 after the 500 ms delay, replacing the list.
        onRefresh();
        mCommenListEdt.setText(null);
        mCommenListEdt.setHint(getString(R.string.shuodian));
        tp = "no";
        listBean = null;
    }
}
