/*
 * Shows the user's target messages for operation type "2" in a list, or shows a placeholder
 * FrameLayout when there are none. The adapter is set up once the view exists. The fetch runs
 * whenever setUserVisibleHint reports the page as visible. A non-empty response in
 * targetMessageView is appended to the adapter and its ids are collected. A follow-up request
 * built by readTargetMap is then sent. The views are unbound in onDestroyView, and the response
 * callback checks for that before touching them.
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
import butterknife.Unbinder;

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

public class EvaluateFragment extends BaseFragment implements TargetMessageView, RegisterView {
    private static final String TAG = EvaluateFragment.class.getSimpleName();
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView; the bound views are
     * non-null only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.mEvaluatr_Rv)
    RecyclerView mEvaluatrRv;
    @BindView(R.id.mEvaluatr_Flt)
    FrameLayout mConcernFlt;
    private MessageAdapter messageAdapter;
    private GetTargetMessageImpl targetMessage;
    /**
     * Ids of received messages, each followed by a comma; it is recreated by initView on every
     * visit.
     */
    private StringBuilder builder;
    private GetReadTargetMessageImpl readTargetMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initView();
        }
    }

    /**
     * builder and readTargetMessage must be ready before a non-empty response reaches
     * targetMessageView, which uses both.
     */
    private void initView() {
        builder = new StringBuilder();
        targetMessage = new GetTargetMessageImpl(this);
        targetMessage.reisgterStepM(parameterMap());
        readTargetMessage = new GetReadTargetMessageImpl(this);
    }

    /**
     * The adapter starts with a null list and receives rows only through addList.
     */
    private void initAdapter() {
        //返回具有垂直方向的线性布局管理器
        mEvaluatrRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter(getActivity(), null);
        mEvaluatrRv.setAdapter(messageAdapter);
    }

    @Override
    public void register() {
    }

    /**
     * Same fields as ConcernFragment's request except operation_type "2", which selects this tab's
     * messages.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("operation_type", "2");
        return params;
    }

    /**
     * Parameters for the request sent after a non-empty result; type "2" matches operation_type
     * above.
     */
    public Map<String, String> readTargetMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("type", "2");
        return params;
    }

    /**
     * unbind nulls mEvaluatrRv and mConcernFlt so the fragment no longer holds the destroyed view
     * tree; the next onCreateView binds them again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
        ToastUtil.customMsgToastShort(getActivity(), errMsg);
    }

    @Override
    public void targetMessageView(List<ResponseTargetMessageList> responseTargetMessageList) {
        Log.e(TAG, (responseTargetMessageList != null ? responseTargetMessageList.size() : 0) + "");
        // A response arriving after onDestroyView finds the views null and returns; its ids are
        // then not collected and no read request is sent.
        if (mEvaluatrRv == null) {
            return;
        }
        if (responseTargetMessageList != null && responseTargetMessageList.size() != 0) {
            mEvaluatrRv.setVisibility(View.VISIBLE);
            mConcernFlt.setVisibility(View.GONE);
            messageAdapter.addList(responseTargetMessageList);
            for (int i = 0; i < responseTargetMessageList.size(); i++) {
                builder.append(responseTargetMessageList.get(i).getId() + "").append(",");
            }
            readTargetMessage.reisgterStepM(readTargetMap());
        } else {
            mEvaluatrRv.setVisibility(View.GONE);
            mConcernFlt.setVisibility(View.VISIBLE);
        }
    }
}
