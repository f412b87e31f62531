/*
 * Shows the goods bound to one user, identified by the "user_id" extra passed in by
 * BindingUserActivity. onCreate binds the views, then initView sends the request through
 * GetBindgoodsImpl with parameterMap, and initAdapter sets up the list. The presenter later calls
 * back into this class through the GetBindgoodsView methods. getBindgoodsView switches between the
 * list and an empty-state frame depending on whether any goods came back.
 */
package com.lordevia.careplan.ui.binding;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseGoods;
import com.lordevia.careplan.presenter.impl.GetBindgoodsImpl;
import com.lordevia.careplan.ui.binding.adapter.BindingGoodsAdapter;
import com.lordevia.careplan.ui.view.GetBindgoodsView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.RecycleViewItemDivider;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *绑定商品
 **/
public class BindingGoodsActivity extends BaseActivity implements GetBindgoodsView {
    private static final String TAG = BindingUserActivity.class.getSimpleName();
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mGoods_Rv)
    RecyclerView mGoodsRv;
    @BindView(R.id.mGoods_Flt)
    FrameLayout mGoods_Flt;
    @BindView(R.id.mTitle)
    TextView mTitle;

    private BindingGoodsAdapter goodsAdapter;
    private GetBindgoodsImpl bindgoodsImpl;
    private String user_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindinggoods);
        // Binding has to happen before initView, because initView writes to mTitle and the fields
        // are null until then.
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    private void initView() {
        // Stays null if the launching intent carries no "user_id" extra, and parameterMap then
        // sends that null as the value.
        user_id = getIntent().getStringExtra("user_id");
        mTitle.setText(R.string.binding_agree);
        bindgoodsImpl = new GetBindgoodsImpl(this);
        // The request starts here, before initAdapter has created goodsAdapter, so the result is
        // only shown once the presenter calls getBindgoodsView.
        bindgoodsImpl.reisgterStepM(parameterMap());
    }

    private void initAdapter() {
        mGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRv.addItemDecoration(new RecycleViewItemDivider(this, 0));
        // The adapter starts with a null list; rows only appear after getBindgoodsView passes data
        // to upList.
        goodsAdapter = new BindingGoodsAdapter(this, null);
        mGoodsRv.setAdapter(goodsAdapter);
    }

    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        // The same stored user id is sent under both "u_id" and "m_id", and the token is read from
        // the same preferences.
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("user_id", user_id);
        return params;
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked() {
        finish();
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
    public void getBindgoodsView(List<ResponseGoods> list) {
        // A null list and an empty list are handled the same way: the frame is shown, the
        // RecyclerView is hidden, and the adapter keeps whatever it held before.
        if (list != null && list.size() != 0) {
            mGoods_Flt.setVisibility(View.GONE);
            mGoodsRv.setVisibility(View.VISIBLE);
            goodsAdapter.upList(list);
        } else {
            mGoods_Flt.setVisibility(View.VISIBLE);
            mGoodsRv.setVisibility(View.GONE);
        }
    }
}
