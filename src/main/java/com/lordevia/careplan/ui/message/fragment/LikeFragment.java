/*
 * Shows the user's messages of operation type 3 in a list, or a placeholder frame when none come
 * back. Views are bound in onCreateView and the adapter is attached in onViewCreated. Each time
 * the fragment becomes visible, setUserVisibleHint builds fresh presenters and requests the list
 * with the stored user id and token. The presenter answers through targetMessageView, which adds
 * the items to the adapter, collects their ids into builder and then sends the read request
 * through readTargetMessage. Failures reach showError, which logs them and shows a short toast.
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
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.view.TargetMessageView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LikeFragment extends BaseFragment implements TargetMessageView, RegisterView {
    @BindView(R.id.mLike_Rv)
    RecyclerView mLikeRv;
    @BindView(R.id.mLike_Flt)
    FrameLayout mLikeFlt;
    private  String TAG= MineConcernActivity.class.getSimpleName();

    private GetTargetMessageImpl targetMessage;
    private MessageAdapter messageAdapter;
    /**
     * Comma-terminated ids of the delivered messages; for example, ids 7 and 9 give "7,9,". It is
     * recreated empty on every visible transition.
     */
    private StringBuilder builder;
    private GetReadTargetMessageImpl readTargetMessage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_like, container, false);
        ButterKnife.bind(this, view);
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
        // This can run before the view exists, so initView only creates presenters and sends a
        // request; only the response handler touches mLikeRv and mLikeFlt.
        if (isVisibleToUser){
            initView();
        }
    }


    private void initView() {
        builder = new StringBuilder();
        // Presenters are rebuilt on each call, so each visible transition issues one new list
        // request.
        targetMessage = new GetTargetMessageImpl(this);
        targetMessage.reisgterStepM(parameterMap());
        readTargetMessage = new GetReadTargetMessageImpl(this);

    }

    private void initAdapter() {
        mLikeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data (a null list); rows arrive only through addList in
        // targetMessageView.
        messageAdapter = new MessageAdapter(getActivity(), null);
        mLikeRv.setAdapter(messageAdapter);
    }


    /**
     * The stored user id is sent as both u_id and m_id, together with the token and operation_type
     * "3".
     */
    public Map<String,String> parameterMap(){
        Map<String,String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("operation_type","3");
        return params;
    }

    /**
     * Same as parameterMap, except that the value "3" goes under the key type.
     */
    public Map<String,String> readTargetMap(){
        Map<String,String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token",MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id",MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("type","3");
        return params;
    }

    /**
     * This RegisterView callback and the loading callbacks below are empty, so this screen shows
     * no loading state.
     */
    @Override
    public void register() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        // Errors change no view visibility; they only log under TAG and show the presenter's
        // message as a short toast.
        Log.e(TAG, "showError: "+errMsg );
        ToastUtil.customMsgToastShort(getContext(),  errMsg);
    }

    @Override
    public void targetMessageView(List<ResponseTargetMessageList> list) {
        // Logs the item count, which is 0 for a null list.
        Log.e("list", "" + (list == null ? 0 : list.size()));
        // A null or empty list hides the list and shows the mLikeFlt placeholder; otherwise the
        // list is shown and the placeholder hidden.
        if (list != null && list.size() != 0) {
            mLikeRv.setVisibility(View.VISIBLE);
            mLikeFlt.setVisibility(View.GONE);
            // Items reach the adapter before the read request is sent, so they are shown however
            // that request ends.
            messageAdapter.addList(list);
            for (int i = 0; i < list.size(); i++) {
                builder.append("" + list.get(i).getId()).append(",");
            }
            // One read request is sent per non-empty response, after all the ids have been
            // appended to builder.
            readTargetMessage.reisgterStepM(readTargetMap());
        } else {
            mLikeRv.setVisibility(View.GONE);
            mLikeFlt.setVisibility(View.VISIBLE);
        }
    }

}
