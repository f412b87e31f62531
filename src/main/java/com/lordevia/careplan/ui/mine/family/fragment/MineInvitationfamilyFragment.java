/*
 * Lets the user search members and page through the results in a pull-to-refresh list, fed by
 * GetMemberListImpl and patched by MessageLocalRefresh events. initView sends the first request
 * and wires up the list. The keyboard search key, the search button, pull-to-refresh and load-more
 * each set pageNum and flag, then rebuild the request through parameterMap. registerMemerListView
 * reads flag to choose between replacing the adapter's rows and appending to them, and to end the
 * matching loading state. The fragment is built through getFragment so that the rid argument
 * exists when initView reads it.
 */
package com.lordevia.careplan.ui.mine.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaychan.viewlib.PowerfulEditText;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.MessageLocalRefresh;
import com.lordevia.careplan.bean.ResponseMemberList;
import com.lordevia.careplan.presenter.impl.AttentionOrEscAttentionImpl;
import com.lordevia.careplan.presenter.impl.GetMemberListImpl;
import com.lordevia.careplan.ui.mine.concern.MineInvitationAdapter;
import com.lordevia.careplan.ui.view.AttentionView;
import com.lordevia.careplan.ui.view.MemerListView;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请家人 搜索，列表fragment
 */

public class MineInvitationfamilyFragment extends BaseFragment implements MemerListView, XRecyclerView.LoadingListener,AttentionView {

    //搜索输入框
    @BindView(R.id.mInvitation_editText)
    PowerfulEditText mInvitationEditText;
    //搜索按钮
    @BindView(R.id.mInvitation_search_Tv)
    TextView mInvitationSearchTv;
    //无数据显示
    @BindView(R.id.mInvitation_no)
    TextView mInvitationNo;
    //列表显示
    @BindView(R.id.mInvitation_Rv)
    XRecyclerView mInvitationRv;
    private static final String TAG = MineInvitationfamilyFragment.class.getName();

    private MineInvitationAdapter adapter;
    private GetMemberListImpl getMemberList;
    /**
     * Total page count from the latest response; onLoadMore stops sending requests once pageNum
     * passes it.
     */
    private int totalPage;
    //当前页数
    private int pageNum = 1;
    //true 刷新，false 加载更多
    private boolean flag = true;
    /**
     * Created in initView; attentionSuccess does nothing with its result.
     */
    public AttentionOrEscAttentionImpl attention;

    //获取传递过来的rid
    private String rid;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitationfamily, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy; the subscriber below relies on the
        // adapter that initView creates.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //控件初始化
        initView();
    }

    /**
     * Updates one row in place from the event's position and attention state, rather than
     * reloading the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalRefreshEvent(MessageLocalRefresh messageEvent) {
        adapter.localRefresh(messageEvent.getPosition(), messageEvent.getIsAttention());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 控件初始化，监听等
     */
    private void initView() {

        // The first page is requested before rid is read, using pageNum 1 and whatever text the
        // search field already holds.
        getMemberList = new GetMemberListImpl(this);
        getMemberList.reisgterStepM(parameterMap());
        rid = getArguments().getString("rid");

        // The adapter starts with a null list and gets its rows later from upList or addList.
        adapter = new MineInvitationAdapter(getActivity(),null,this,rid);
        mInvitationRv.setAdapter(adapter);
        //刷新logo设置
        mInvitationRv.setLoadingMoreProgressStyle(4);
        mInvitationRv.setArrowImageView(R.drawable.login_57);
        mInvitationRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mInvitationRv.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL));
        //加载监听
        mInvitationRv.setLoadingListener(this);
        //开启加载更多
        mInvitationRv.setLoadingMoreEnabled(true);

       attention = new AttentionOrEscAttentionImpl(this);

        // 设置EditText的搜索键监听事件，当点击键盘搜索键是 调用获取列表数据的接口
        mInvitationEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // This local flag only holds the return value; the field of the same name is set
                // through MineInvitationfamilyFragment.this. Returning true marks the search
                // action as handled, and any other action returns false so default handling runs.
                boolean flag;
                //点击了键盘搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    MineInvitationfamilyFragment.this.flag = true;
                    getMemberList.reisgterStepM(parameterMap());
                    flag = true;
                } else {
                    flag = false;
                }
                return flag;
            }
        });


    }

    //获取参数

    public Map<String, String> parameterMap() {
        // Builds the query on top of the app's basic map: a fixed type, a page size of 15 and the
        // current pageNum as text. key is added only when the trimmed search text is non-empty, so
        // "  Li " sends key "Li" and blank input leaves the key entry out.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("type", "4");
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "15");
        if (!TextUtils.isEmpty(mInvitationEditText.getText().toString().trim())) {
            map.put("key", mInvitationEditText.getText().toString().trim());
        }

        return map;
    }

    /**
     * 控件的点击事件
     *
     * @param view
     */
    @OnClick({R.id.mInvitation_search_Tv, R.id.mInvitation_editText})
    public void onClick(View view) {
        // Clicks on both the search button and the edit text arrive here, but only the button has
        // a case, so a tap on the field changes nothing.
        switch (view.getId()) {
            //搜索点击事件
            case R.id.mInvitation_search_Tv:
                pageNum = 1;
                flag = true;
                getMemberList.reisgterStepM(parameterMap());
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
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
        Log.e(TAG, "showError: " + errMsg);
    }

    @Override
    public void registerMemerListView(ResponseMemberList responseMemberList) {
        // Stored on every response, including empty ones, so that onLoadMore compares against the
        // newest total.
        totalPage = responseMemberList.getTotalPage();
        //判断 数据是否为空 是空显示没有数据图片 默认不显示
        if (responseMemberList.getList().size() == 0) {
            mInvitationRv.setVisibility(View.GONE);
            mInvitationNo.setVisibility(View.VISIBLE);
            if (flag) {
                mInvitationRv.refreshComplete();
            } else {
                mInvitationRv.loadMoreComplete();
            }
        } else {
            mInvitationRv.setVisibility(View.VISIBLE);
            mInvitationNo.setVisibility(View.GONE);
            //刷新
            if (flag) {
                // A refresh replaces the rows; the else branch appends them for load-more.
                adapter.upList(responseMemberList.getList());
                //刷新完成
                mInvitationRv.refreshComplete();
                //总条数小于10时不再加载更多
                if (responseMemberList.getTotalRow() < 10) {
                    mInvitationRv.noMoreLoading();
                }
            } else {
                adapter.addList(responseMemberList.getList());
                mInvitationRv.loadMoreComplete();
            }

        }
    }

    /**
     * xrv监听加载
     */
    @Override
    public void onLoadMore() {
        // The work runs 500 ms later on the list view, and pageNum and flag change only inside
        // that runnable.
        mInvitationRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageNum is advanced before the bound check. With totalPage 3, a load at page 3
                // makes it 4 and no request is sent. It stays past the end until onRefresh or a
                // search sets it back to 1.
                pageNum++;
                flag = false;
                if (pageNum > totalPage) {
                    mInvitationRv.setNoMore(true);
                } else {
                    getMemberList.reisgterStepM(parameterMap());
                }

            }
        }, 500);
    }

    /**
     * xrv 监听刷新
     */
    @Override
    public void onRefresh() {
        // Going back to page 1 with flag true makes the response replace the list instead of
        // appending to it.
        mInvitationRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                flag = true;
                getMemberList.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    /**
     * Nothing is done when an attention change succeeds.
     */
    @Override
    public void attentionSuccess() {
    }

    /**
     * 传递rid
     */
    public static MineInvitationfamilyFragment getFragment(String rid) {
        // rid is stored in the arguments so it is kept with the fragment and read in initView.
        MineInvitationfamilyFragment invitationfamilyFragment = new MineInvitationfamilyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rid", rid);
        invitationfamilyFragment.setArguments(bundle);
        return invitationfamilyFragment;
    }
}
