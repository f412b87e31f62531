/*
 * Shows the user's target messages for operation type "1" in a list, or shows a placeholder
 * FrameLayout instead when there are none. The RecyclerView and adapter are set up once the view
 * exists. The fetch starts again each time setUserVisibleHint reports the page as visible. When
 * results reach targetMessageView, they are appended to the adapter and their ids are collected in
 * builder. A second request, built by readTargetMap, is then sent through readTargetMessage.
 */
package com.lordevia.careplan.ui.message.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseFragment;
import com.lordevia.careplan.bean.ResponseTargetMessageList;
import com.lordevia.careplan.presenter.impl.GetReadTargetMessageImpl;
import com.lordevia.careplan.presenter.impl.GetTargetMessageImpl;
import com.lordevia.careplan.ui.message.adapter.MessageAdapter;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.view.TargetMessageView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConcernFragment extends BaseFragment implements TargetMessageView, RegisterView {

    private static final String TAG = ConcernFragment.class.getSimpleName();
    @BindView(R.id.mConcern_recycleView)
    RecyclerView mRecyclerView;
    /**
     * Placeholder shown in place of the list when a response is null or empty.
     */
    @BindView(R.id.mConcern_Flt)
    FrameLayout mConcern_Flt;
    private MessageAdapter messageAdapter;
    private GetTargetMessageImpl targetMessage;
    private GetReadTargetMessageImpl readTargetMessage;
    /**
     * Ids of received messages, each followed by a comma, for example "4,9,"; initView creates a
     * new one on every visit.
     */
    private StringBuilder builder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_concern, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    /**
     * Every visible hint runs initView, which creates new presenters and fetches again, so each
     * visit re-requests the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initView();
        }
    }

    /**
     * builder must exist before targetMessageView appends to it, and readTargetMessage before a
     * non-empty response reaches that callback, which uses it.
     */
    private void initView() {
        builder = new StringBuilder();
        targetMessage = new GetTargetMessageImpl(this);
        targetMessage.reisgterStepM(parameterMap());
        readTargetMessage = new GetReadTargetMessageImpl(this);
    }

    /**
     * Called from onViewCreated, after ButterKnife has bound the views in onCreateView; the
     * adapter starts with a null list and receives rows through addList.
     */
    private void initAdapter() {
        //返回具有垂直方向的线性布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter(getActivity(), null);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The list request sends the stored user id twice, as u_id and as m_id, with the token and
     * operation_type "1"; EvaluateFragment sends "2".
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("operation_type", "1");
        return params;
    }

    /**
     * Parameters for the request sent after a non-empty result; type "1" matches operation_type in
     * parameterMap.
     */
    public Map<String, String> readTargetMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("type", "1");
        return params;
    }

    /**
     * Errors from either presenter are logged and shown as a short toast.
     */
    @Override
    public void showError(String errMsg) {
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
    }

    @Override
    public void register() {

    }

    @Override
    public void targetMessageView(List<ResponseTargetMessageList> responseTargetMessageList) {
        Log.e("list", (responseTargetMessageList != null ? responseTargetMessageList.size() : 0) + "");
        if (responseTargetMessageList != null && responseTargetMessageList.size() != 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mConcern_Flt.setVisibility(View.GONE);
            messageAdapter.addList(responseTargetMessageList);
            for (int i = 0; i < responseTargetMessageList.size(); i++) {
                builder.append(responseTargetMessageList.get(i).getId() + "").append(",");
            }
            // The read request is sent only when some messages arrived.
            readTargetMessage.reisgterStepM(readTargetMap());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mConcern_Flt.setVisibility(View.VISIBLE);
        }
    }
}
