/*
 * Lets the user report a post. It reads the post id "d_id" from the launching intent and collects
 * the reason text. On confirm it sends both through GetReportImpl, and getRsReport then shows a
 * toast and closes the screen.
 */
package com.lordevia.careplan.ui.dynamic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.presenter.impl.GetReportImpl;
import com.lordevia.careplan.ui.view.GetReportView;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.Map;

public class ReportActivity extends BaseActivity implements GetReportView{
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mReport_edt)
    EditText mReportEdt;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCun_Lin;
    @BindView(R.id.tv_right_operation)
    TextView sureTv;
    //定义数据
    private String d_id;
    private GetReportImpl getReport;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        intiView();

    }

    private void intiView() {

        // If the extra is absent this is null, and it is sent unchanged under "d_id".
        d_id = getIntent().getStringExtra("d_id");
        mBaoCun_Lin.setVisibility(View.VISIBLE);
        sureTv.setText("确定");
        mTitle.setText(getString(R.string.dynamic_report));
        mGobackImg.setImageResource(R.mipmap.minegoback);
        getReport = new GetReportImpl(this);
    }
    /**
     * 参数
     * @return
     */
    public Map<String, String> parameterMap() {
        // Base application parameters plus the post id and the trimmed reason under "resource".
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("d_id",d_id);
        String trim = mReportEdt.getText().toString().trim();
        map.put("resource",trim);
        return map;
    }
    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mBaoCun_Lin:
               // The text is trimmed first, so a reason made only of whitespace is rejected like
               // an empty one.
               if(!TextUtils.isEmpty(mReportEdt.getText().toString().trim()) && !"".equals(mReportEdt.getText().toString().trim())){
                   // The server's answer arrives in getRsReport.
                   getReport.reisgterStepM(parameterMap());
               }else{
                   ToastUtil.customMsgToastShort(this,"举报内容不能为空");
               }
                break;
            default:
                break;
        }
    }

    @Override
    public void getRsReport(ResponseBase responseInfo) {
        ToastUtil.customMsgToastShort(this,"举报成功");
        finish();
    }
}
