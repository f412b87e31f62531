/*
 * Shows the signed-in user's family member list. onCreate binds the views and sets up the title
 * bar in initView. It then calls initAdapter, which creates a GetFamilyImpl presenter with this
 * activity as its RecommendFamily callback, sends the first request built by parameterMap, and
 * attaches MineFamilyAdapter to the XRecyclerView with pull-to-refresh on and load-more off. The
 * presenter answers through recommendFamily or showError, and a pull sends the same request again
 * after a 500 ms delay. The right-hand title area opens MineSetFamilyActivity, and the back area
 * closes the screen.
 */
package com.lordevia.careplan.ui.mine.family;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseFamilyMemberItem;
import com.lordevia.careplan.presenter.impl.GetFamilyImpl;
import com.lordevia.careplan.ui.mine.family.adapter.MineFamilyAdapter;
import com.lordevia.careplan.ui.view.RecommendFamily;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.lordevia.careplan.view.RecycleViewDivider;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFamilyActivity extends BaseActivity implements RecommendFamily, XRecyclerView.LoadingListener {
    private static final String TAG = MineFamilyActivity.class.getSimpleName();

    @BindView(R.id.mMine_Family_Rv)
    XRecyclerView mMineFamilyRv;
    @BindView(R.id.mMine_Family_Tv)
    TextView mMineFamilyTv;
    @BindView(R.id.mMine_nodata_Image)
    ImageView mMineNodataImage;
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
    private GetFamilyImpl registerFamily;
    private MineFamilyAdapter mineFamilyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        // Binding has to happen before initView and initAdapter, because both use the @BindView
        // fields, which stay null until this call.
        ButterKnife.bind(this);
        // initView runs first, so the initAdapter call later replaces the title icon set here, and
        // the icon left showing is dynamic_friend.
        initView();
        initAdapter();
    }
    /**
     * Builds the request body from stored preferences. u_id and m_id both carry the signed-in
     * user's id, and token carries the stored token. The map is rebuilt on every call, so a
     * refresh sends the current stored values.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }
    private void initAdapter() {
        mSouSuoImg.setPadding(0, 13, 0, 0);
        registerFamily = new GetFamilyImpl(this);
        // The first load starts here, and its result comes back through recommendFamily or
        // showError.
        registerFamily.reisgterStepM(parameterMap());
        mSouSuoImg.setImageResource(R.mipmap.dynamic_friend);
        mMineFamilyRv.setArrowImageView(R.drawable.login_57);
        // The adapter starts with a null list, so rows appear only once recommendFamily hands data
        // to upList.
        mineFamilyAdapter = new MineFamilyAdapter(this, null);
        mMineFamilyRv.setLayoutManager(new LinearLayoutManager(this));
        mMineFamilyRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mMineFamilyRv.setAdapter(mineFamilyAdapter);
        mMineFamilyRv.setLoadingListener(this);
        // Only pull-to-refresh is used, which is why onLoadMore is left empty.
        mMineFamilyRv.setLoadingMoreEnabled(false);
    }



    private void initView() {
        mTitle.setText("家庭");
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mSouSuoLin.setVisibility(View.VISIBLE);
        mSouSuoImg.setImageResource(R.mipmap.familycreate);
    }

    @OnClick({R.id.mGoback_Lin,R.id.mSouSuo_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSouSuo_lin:
                Intent intent = new Intent(this, MineSetFamilyActivity.class);
                // Passes key = "establish" as an intent extra for MineSetFamilyActivity to read.
                intent.putExtra("key", "establish");
                startActivity(intent);
                break;
            case R.id.mGoback_Lin:
                finish();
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
        // Errors are logged and shown as a toast, and the list and empty-state views keep whatever
        // state they had.
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(this, errMsg);

    }

    @Override
    public void recommendFamily(List<ResponseFamilyMemberItem> responseFamilyMemberItem) {
        Log.e("ResponseFamilyList",""+responseFamilyMemberItem);
        if (responseFamilyMemberItem == null || responseFamilyMemberItem.size() == 0) {
            mMineFamilyRv.setVisibility(View.GONE);
            mMineFamilyTv.setVisibility(View.VISIBLE);
            mMineNodataImage.setVisibility(View.VISIBLE);
        } else {
            mMineFamilyRv.setVisibility(View.VISIBLE);
            mMineFamilyTv.setVisibility(View.GONE);
            mMineNodataImage.setVisibility(View.GONE);
            mineFamilyAdapter.upList(responseFamilyMemberItem);
            // Ends the pull-to-refresh animation that onRefresh started.
            mMineFamilyRv.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        mMineFamilyRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                registerFamily.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {

    }
}
