/*
 * Shows one member's list for type 1 or 2, with paging, pull-to-refresh and keyword search; the
 * title and empty-list text depend on type and on whether mid is the signed-in user. Every request
 * goes through registerMemberList with a map that parameterMap builds from idnex, type, mid and
 * the search text. Each reply comes back in registerMemerListView. Refresh, load-more and search
 * first set idnex and flag, which tell that callback whether to replace or append rows. A
 * MessageLocalRefresh posted on EventBus updates one row in place.
 */
package com.lordevia.careplan.ui.mine.concern;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MessageLocalRefresh;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.presenter.impl.AttentionOrEscAttentionImpl;
import com.lordevia.careplan.presenter.impl.GetMemberListImpl;
import com.lordevia.careplan.ui.view.AttentionView;
import com.lordevia.careplan.ui.view.MemerListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *** 我的关注和粉丝 ***
 */
public class MineConcernActivity extends BaseActivity implements MemerListView, AttentionView, XRecyclerView.LoadingListener {

    /**
     * Log tag, used only by showError.
     */
    private String TAG = MineConcernActivity.class.getSimpleName();
    @BindView(R.id.mConcern_Flt)
    FrameLayout mConcernFlt;
    @BindView(R.id.mConcern_editText)
    PowerfulEditText mConcernEditText;
    @BindView(R.id.mConcern_Search)
    TextView mConcernSearch;
    @BindView(R.id.mConcern_Rv)
    XRecyclerView mConcernRv;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mConcern_line)
    LinearLayout mConcernLine;
    @BindView(R.id.mConcern_Flt_Tv)
    TextView mConcernFltTv;
    /**
     * Presenter built with this activity as its view, so every list reply arrives in
     * registerMemerListView.
     */
    private GetMemberListImpl registerMemberList;
    private MineConcernAdapter mineConcernAdapter;
    /**
     * List kind from the "type" extra. It is sent as the "type" parameter and picks the title and
     * the empty-list text.
     */
    private int type;
    /**
     * Member whose list is shown, sent as "m_id". Comparing it with the stored user id decides
     * between the own-list and other-member titles.
     */
    private String mid;
    public AttentionOrEscAttentionImpl attention;
    /**
     * One-based page number sent as "pageNum". Refresh and search reset it to 1, and each
     * load-more adds 1.
     */
    private int idnex = 1;
    /**
     * Page count from the latest reply. Load-more stops asking once idnex passes it.
     */
    private int totalPage;
    /**
     * True means the next reply replaces the rows and ends the pull-refresh; false means it
     * appends and ends the load-more. It is set before each request.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_concern);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread. It changes the follow state of the row at the event's position
     * without reloading the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalRefreshEvent(MessageLocalRefresh messageEvent) {
        mineConcernAdapter.localRefresh(messageEvent.getPosition(), messageEvent.getIsAttention());
    }

    private void initView() {
        mSouSuoImg.setVisibility(View.GONE);
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mSouSuoLin.setVisibility(View.VISIBLE);

        // getExtras() must not be null here. A missing "type" reads as 0, matches no case below
        // and leaves the title unset.
        type = getIntent().getExtras().getInt("type");
        mid = getIntent().getExtras().getString("mid");
        registerMemberList = new GetMemberListImpl(this);
        // First request: idnex is 1 and flag is true, so the reply replaces the rows. The search
        // box is still empty, so no "key" is sent.
        registerMemberList.reisgterStepM(parameterMap());
        // This local variable hides the field of the same name. It reads the intent extra, which
        // defaults to false.
        boolean flag = getIntent().getBooleanExtra("flag", false);
        // The non-short-circuit & always evaluates both sides. The bar shows only when the extra
        // is false and mid matches the stored user id; a null mid makes equals false.
        if (!flag & MySharePreference.getUserId(this).equals(mid)) {
            mConcernLine.setVisibility(View.VISIBLE);
        } else {
            mConcernLine.setVisibility(View.GONE);
        }

        // For another member's list, the title changes and the empty-list text gets 130 pixels of
        // top padding.
        switch (type) {
            case 1:
                if (type == 1 && MySharePreference.getUserId(this).equals(mid)) {
                    mTitle.setText(R.string.wodegaunzhu);
                } else {
                    mTitle.setText(R.string.tagaunzhu);
                    mConcernFltTv.setPadding(0, 130, 0, 0);
                }
                break;
            case 2:
                if (type == 2 && MySharePreference.getUserId(this).equals(mid)) {
                    mTitle.setText(R.string.wodefensi);
                } else {
                    mTitle.setText(R.string.tadefensi);
                    mConcernFltTv.setPadding(0, 130, 0, 0);
                }
                break;
        }

        attention = new AttentionOrEscAttentionImpl(this);
        mConcernRv.setArrowImageView(R.drawable.login_57);
        mConcernRv.setLoadingMoreProgressStyle(4);//上拉刷新样式
        // The adapter starts with no data and is filled through upList and addList.
        mineConcernAdapter = new MineConcernAdapter(this, null, this);
        mConcernRv.setLayoutManager(new LinearLayoutManager(this));
        mConcernRv.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL));
        mConcernRv.setAdapter(mineConcernAdapter);
        mConcernRv.setLoadingListener(this);
        mConcernRv.setLoadingMoreEnabled(true);
        mConcernEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. It restarts at page 1 in replace
                // mode and sends the current text as "key". Returning false leaves other actions
                // to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    idnex = 1;
                    MineConcernActivity.this.flag = true;
                    registerMemberList.reisgterStepM(parameterMap());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a new map on each call from the current state. The page size is fixed at 15. "key" is
     * added only when the trimmed text is non-empty, with all whitespace removed, so " a b " is
     * sent as "ab".
     */
    public Map<String, String> parameterMap() {

        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", mid);
        params.put("type", type + "");
        params.put("pageNum", "" + idnex);
        params.put("pageSize", "15");
        if (!TextUtils.isEmpty(mConcernEditText.getText().toString().trim())){
            params.put("key", mConcernEditText.getText().toString().trim().replaceAll("\\s", ""));
        }


        return params;
    }


    /**
     * The search button only clears the text and sends no new request. A click on mSouSuo_lin does
     * nothing.
     */
    @OnClick({R.id.mConcern_Search, R.id.mGoback_Lin, R.id.mSouSuo_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mConcern_Search:
                mConcernEditText.setText("");
                break;
            case R.id.mSouSuo_lin:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Logs the message and shows it to the user as a short toast.
     */
    @Override
    public void showError(String s) {
        Log.e(TAG, "showError: " + s);
        ToastUtil.customMsgToastShort(this, s);
    }


    @Override
    public void attentionSuccess() {

    }

    @Override
    public void registerMemerListView(ResponseMemberList o) {
        // totalPage is overwritten by every reply, including search and refresh replies.
        totalPage = o.getTotalPage();

        // On an empty reply, the spinner matching flag is stopped and the list is swapped for the
        // placeholder. Type 1 shows the unfocus text; any other type shows the fans text.
        if (o.getList().size() == 0) {
            if (flag) {
                mConcernRv.refreshComplete();
            } else {
                mConcernRv.loadMoreComplete();
            }

            mConcernLine.setVisibility(View.GONE);
            mConcernRv.setVisibility(View.GONE);
            mConcernFlt.setVisibility(View.VISIBLE);
            if (type == 1) {
                mConcernFltTv.setText(R.string.concern_unfocus);
            } else {
                mConcernFltTv.setText(R.string.concern_bean_vermicelli);
            }
        } else {
            // On a non-empty reply, the list is shown again, since an earlier empty reply may have
            // hidden it.
            mConcernLine.setVisibility(View.VISIBLE);
            mConcernRv.setVisibility(View.VISIBLE);
            mConcernFlt.setVisibility(View.GONE);
            if (flag) {
                mineConcernAdapter.upList(o.getList());
                mConcernRv.refreshComplete();
            } else {
                mineConcernAdapter.addList(o.getList());
                mConcernRv.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMore() {
        // After 500 ms the page advances before the check. With totalPage 3, after page 3 idnex
        // becomes 4, which is more than 3, so setNoMore is called and nothing is sent.
        mConcernRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                idnex++;
                flag = false;
                if (idnex > totalPage) {
                    mConcernRv.setNoMore(true);
                } else {
                    registerMemberList.reisgterStepM(parameterMap());
                }
            }
        }, 500);
    }

    @Override
    public void onRefresh() {
        // After 500 ms the view returns to page 1 in replace mode and the data is fetched again.
        mConcernRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                idnex = 1;
                flag = true;
                registerMemberList.reisgterStepM(parameterMap());
            }
        }, 500);

    }
}
