/*
 * Lists the users bound under the logged-in account, and offers a button that opens
 * BindingAddUserActivity. Views are bound and the list adapter is built in onCreate. The data
 * request runs in onResume, so the list is fetched again whenever the screen becomes visible,
 * including after returning from the add screen. Results come back through goodsUserListView and
 * replace the adapter's rows.
 */
package com.lordevia.careplan.ui.binding;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseGoods_user;
import com.lordevia.careplan.presenter.impl.GetGoodsUserListImpl;
import com.lordevia.careplan.ui.binding.adapter.BindingAdapter;
import com.lordevia.careplan.ui.view.GoodsUserListView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;

import java.util.List;

/***
 * 绑定用户列表
 */
public class BindingUserListActivity extends BaseActivity implements GoodsUserListView {
    private static final String TAG = BindingUserListActivity.class.getSimpleName();
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBinding_Rv)
    RecyclerView mBindingRv;
    @BindView(R.id.mBinding_Lin)
    LinearLayout mBindingLin;
    private BindingAdapter bindingAdapter;
    private GetGoodsUserListImpl getGoodsUserList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindinguserlist);
        ButterKnife.bind(this);
        // Runs before initAdapter, but neither step depends on the other. The data request waits
        // for onResume, by which time bindingAdapter already exists.
        initView();
        initAdapter();
    }

    private void initView() {
        mTitle.setText(R.string.binding_user);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is created on every resume, and the list is requested for the user id
        // stored in shared preferences.
        getGoodsUserList = new GetGoodsUserListImpl(this);
        getGoodsUserList.getGoodsUserList(MySharePreference.getUserId(MyApplication.getInstance()));
    }

    private void initAdapter() {
        mBindingRv.setLayoutManager(new LinearLayoutManager(this));
        mBindingRv.addItemDecoration(new RecycleViewDivider(this, 0));
        // The adapter starts with no list; rows come only from goodsUserListView.
        bindingAdapter = new BindingAdapter(this, null);
        mBindingRv.setAdapter(bindingAdapter);
    }

    @OnClick({R.id.mGoback_Lin, R.id.mBinding_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBinding_Lin:
                Intent intent = new Intent(this, BindingAddUserActivity.class);
                startActivity(intent);
                break;
            default:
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
    public void goodsUserListView(List<ResponseGoods_user> responseGoods_users) {
        // A null or empty result leaves the rows already shown unchanged, so an earlier list stays
        // on screen.
        if (responseGoods_users != null && responseGoods_users.size() != 0) {
            bindingAdapter.upList(responseGoods_users);
        }
    }
}
