/*
 * Shows news split into category tabs. On creation it asks a GetNewTypesImpl presenter for the
 * news types; when they arrive in newTypesView, it fills a ViewPager through
 * SimpleFragmentPagerAdapter and ties the SlidingTabLayout to that pager. ButterKnife binds the
 * views in onCreate, which must happen after setContentView and before initView touches any bound
 * field. Presenter errors appear as a short toast.
 */
package com.lordevia.careplan.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseNewTypes;
import com.lordevia.careplan.bean.ResponseNewsList;
import com.lordevia.careplan.presenter.impl.GetNewTypesImpl;
import com.lordevia.careplan.ui.view.NewTypesView;
import com.lordevia.careplan.ui.view.NewsListView;
import com.lordevia.careplan.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FindNewsActivity extends BaseActivity implements NewsListView,NewTypesView{

    public static final String TAG  = FindNewsActivity.class.getName();

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mFind_tablayout)
    SlidingTabLayout mFindTablayout;
    @BindView(R.id.mFind_pager)
    ViewPager mFindPager;

    private int index = 1;
    private ArrayList<ResponseNewTypes> data  = new ArrayList<>();
    //接口 获取新闻类型
    private GetNewTypesImpl getNewTypes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acaivity_find_news);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        mTitle.setText(getString(R.string.find_news));
        mGobackImg.setImageResource(R.mipmap.minegoback);

        //获取新闻类型
        getNewTypes = new GetNewTypesImpl(this);
        // The activity is handed to the presenter as its view, so the types come back through
        // newTypesView and failures through showError.
        getNewTypes.reisgterStepK();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this,errMsg);
    }

    @Override
    public void newsListView(ResponseNewsList responseNewsList) {
        Log.e(TAG, ""+responseNewsList.getList().size() );
    }

    @Override
    public void newTypesView(List<ResponseNewTypes> list) {
        // Types are appended to the data field, which nothing here clears, and the adapter then
        // receives the whole accumulated list.
        for (int i = 0; i < list.size(); i++){
            data.add(list.get(i));
        }

        mFindPager.setOffscreenPageLimit(0);
        // The pager has no pages until the types arrive. setViewPager is called after setAdapter
        // so the tabs are built from the adapter's pages.
        mFindPager.setAdapter(new SimpleFragmentPagerAdapter(getSupportFragmentManager(),this,data));
        //将ViewPage与TableLayout绑定
        mFindTablayout.setViewPager(mFindPager);
    }

    @OnClick(R.id.mGoback_Lin)
    public void onViewClicked(View view) {
        // Only the back area is wired to this handler, so the switch has a single case, and finish
        // closes the screen.
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }
}
