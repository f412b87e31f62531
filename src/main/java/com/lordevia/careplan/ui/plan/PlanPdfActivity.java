/*
 * Shows a paged list of inspection reports for the plan whose id arrives in the launching intent,
 * with pull-to-refresh and load-more. The GetPdfImpl presenter is sent a parameter map built from
 * the shared page counter `index` and returns each page through getRsPdf. The refresh and
 * load-more callbacks each set `flag` and `index` before requesting, and getRsPdf reads `flag` to
 * choose between replacing the adapter's rows and appending to them.
 */
package com.lordevia.careplan.ui.plan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponsePdf;
import com.lordevia.careplan.presenter.impl.GetPdfImpl;
import com.lordevia.careplan.ui.main.adapter.InspectAdapter;
import com.lordevia.careplan.ui.view.GetInspectPdf;
import com.lordevia.careplan.utils.MySharePreference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * 检测报告列表展示界面
 */
public class PlanPdfActivity extends BaseActivity implements XRecyclerView.LoadingListener, GetInspectPdf {
    private InspectAdapter inspectAdapter;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mInspect_Rv)
    XRecyclerView mInspectRv;
    @BindView(R.id.mInspect_Flt)
    FrameLayout mInspectFlt;
    /**
     * Plan id from the intent extra "planId", sent as "p_id"; it must be read before the first
     * parameterMap call.
     */
    private String planId;

    /**
     * One-based page number, sent as "pageNum"; refresh resets it to 1 and load-more increments
     * it.
     */
    private int index = 1;
    /**
     * Page count from the latest response; load-more compares `index` against it.
     */
    private int totalPage;
    /**
     * True when the pending response comes from the first load or a refresh, so it replaces the
     * list; false when it comes from load-more, so it is appended.
     */
    private boolean flag = true;
    private GetPdfImpl getPdfList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planpdf);
        ButterKnife.bind(this);
        // getRsPdf uses inspectAdapter, which only exists after initAdapter, and intiView has
        // already sent the first request by then.
        intiView();
        initAdapter();
    }

    /**
     * 初始化控件，设置点击事件
     */
    private void intiView() {
        mTitle.setText("检测报告");
        planId = getIntent().getStringExtra("planId");
        getPdfList = new GetPdfImpl(this);
        getPdfList.reisgterStepM(parameterMap());
        mGobackLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 初始化listView
     */
    private void initAdapter() {
        mInspectRv.setArrowImageView(R.drawable.login_57);
        mInspectRv.setLayoutManager(new LinearLayoutManager(this));
        inspectAdapter = new InspectAdapter(this, null);
        mInspectRv.setAdapter(inspectAdapter);
        mInspectRv.setLoadingListener(this);
        // Load-more starts disabled, so only pull-to-refresh is active until the first page
        // shows that there are more rows to load.
        mInspectRv.setLoadingMoreEnabled(false);
    }

    /**
     * 请求参数 配置
     *
     * @return 请求参数
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));/// 账号id
        params.put("p_id", planId);/// 方案ID
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));// 家庭成员id
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));/// 参数
        params.put("pageSize", "10");/// 每页大小，默认10
        // The page is copied into the map as text when the map is built, so a new map is needed
        // each time `index` changes.
        params.put("pageNum", index + "");/// 页数，默认1
        return params;
    }

    /**
     * 检测报告列表数据请求成功
     *
     * @param responsePdf 数据结构对象
     */
    @Override
    public void getRsPdf(ResponsePdf responsePdf) {
        totalPage = responsePdf.getTotalPage();
        //判断是否有数据，true 无数据展示占位界面
        if (responsePdf.getList().size() == 0 && responsePdf.getTotalRow() == 0) {
            mInspectRv.setVisibility(View.GONE);
            mInspectFlt.setVisibility(View.VISIBLE);
        } else {
            mInspectRv.setVisibility(View.VISIBLE);
            mInspectFlt.setVisibility(View.GONE);
        }
        //刷新或加载更多控件完成
        if (flag) {
            inspectAdapter.upList(responsePdf.getList());
            mInspectRv.refreshComplete();
            // With a page size of 10, fewer than 10 rows in total fit on the first page, so
            // load-more is shut off; for example, 7 rows disables it and 25 rows enables it.
            if (responsePdf.getTotalRow() < 10)
                mInspectRv.noMoreLoading();
            else
                mInspectRv.setLoadingMoreEnabled(true);
        } else {
            inspectAdapter.addList(responsePdf.getList());
            mInspectRv.loadMoreComplete();
        }
    }


    /**
     * 刷新加载监控
     */
    @Override
    public void onRefresh() {
        mInspectRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both fields are reset inside the delayed task, so the response handler sees
                // replace mode and the request asks for page 1.
                flag = true;
                index = 1;
                getPdfList.reisgterStepM(parameterMap());
            }
        }, 500);
    }

    /**
     * 请求加载更多请求
     */
    @Override
    public void onLoadMore() {
        mInspectRv.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = false;
                // Incrementing before the check means that with totalPage = 3, the call after page
                // 3 raises `index` to 4 and stops without a request; `index` stays past the end
                // until the next refresh resets it.
                index++;
                if (index > totalPage) {
                    mInspectRv.noMoreLoading();
                } else {
                    getPdfList.reisgterStepM(parameterMap());
                }
            }
        }, 500);
    }
}
