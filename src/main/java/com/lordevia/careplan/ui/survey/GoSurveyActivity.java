/*
 * Runs one survey as a series of single-choice questions, loaded by survey id and shown one at a
 * time as tappable option tags. The content presenter returns the question list through
 * surveyContentView, which stores it and draws the question at index. Each tag tap stores the
 * chosen option id in map under the question id, moves index on and, after a short pause, draws
 * the next question. After the last answer the option ids are joined and sent with the survey id
 * to SurveyResultActivity, and this screen finishes. The back control steps back one question, or
 * asks whether to quit when there is no earlier question.
 */
package com.lordevia.careplan.ui.survey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.lordevia.careplan.bean.ResponseSurveyContent;
import com.lordevia.careplan.presenter.impl.GetSurveyContentImpl;
import com.lordevia.careplan.ui.view.SurveyContentView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class GoSurveyActivity extends BaseActivity implements SurveyContentView {
    private String TAG = GoSurveyActivity.class.getSimpleName();
    @BindView(R.id.mGoSurvey_Lin)
    LinearLayout mGoSurveyLin;
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.mGoSurvey_number_tv)
    TextView mGoSurveyNumberTv;
    @BindView(R.id.mGoSurvey_Row_tv)
    TextView mGoSurveyRowTv;
    @BindView(R.id.mGoSurvey_title_tv)
    TextView mGoSurveyTitleTv;
    @BindView(R.id.mGoSurvey_Content_Fl)
    TagFlowLayout mGoSurveyContentFl;

    private int sid; //发过来的id
    private String survey_name;
    /**
     * Runs from 0 to surveyList.size(). Reaching size means every question has an answer.
     */
    private int index = 0; //list的位置
    // True while the next question is waiting to be shown after a tap.
    private boolean switching = false;
    //获取问卷评测内容
    private GetSurveyContentImpl getSurveyContent;
    // 问卷选中的答案拼接
    private StringBuffer builder = new StringBuffer();
    /**
     * Each entry's options are read by position, which matches the tag order built in
     * setGetSurveyContent.
     */
    private List<ResponseSurveyContent> surveyList;
    // 记录做题id和选中的答案
    public Map<Integer, Integer> map = new TreeMap<>();

    /**
     * Holds the tag view inflated most recently; each getView call overwrites it.
     */
    private TextView tv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gosurvey);
        // Binding must follow setContentView so the views exist before initView uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mBaoCunLin.setVisibility(View.GONE);
        mSouSuoLin.setVisibility(View.GONE);
        // sid is read before parameterMap runs, because the request's s_id comes from it.
        sid = getIntent().getExtras().getInt("id");
        survey_name = getIntent().getStringExtra("survey_name");
        mTitle.setText(survey_name);
        getSurveyContent = new GetSurveyContentImpl(this);
        // Starts loading the questions; the result comes later through surveyContentView or
        // showError.
        getSurveyContent.reisgterStepM(parameterMap());

        mGoSurveyContentFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Taps during the 300 ms pause are ignored, so one question cannot be answered
                // twice and index cannot skip a question.
                if (switching) {
                    return false;
                }
                // position is the tag's index, which equals the option index because the adapter
                // list is built in option order.
                int id = surveyList.get(index).getOptions().get(position).getId();
                map.put(surveyList.get(index).getId(), id);
                index++;
                // Example: with 5 questions, answering the fourth (index 3) makes index 4, which
                // is below 5, so the fifth is shown; answering the fifth makes index 5, and
                // control falls to the else branch.
                if (surveyList.size() > index) {
                    switching = true;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            switching = false;
                            setGetSurveyContent(index);
                        }

                    }, 300);
                } else {
                    mGoSurveyTitleTv.setText(R.string.pinggubaogao);
                    mGoSurveyContentFl.setVisibility(View.GONE);
                    mGoSurveyLin.setVisibility(View.GONE);
                    // map is a TreeMap, so its keys come out in ascending question id and not in
                    // the order answered; answering a question again overwrites its earlier
                    // choice.
                    for (Integer key : map.keySet()) {
                        builder.append(String.valueOf(map.get(key))).append(",");
                    }
                    Log.i("TAG", "onTagClick: " + builder.toString());
                    Intent intent = new Intent(GoSurveyActivity.this, SurveyResultActivity.class);
                    // Example: map {3→12, 7→20} builds "12,20,", and deleteCharAt removes the
                    // final comma, sending "12,20".
                    intent.putExtra("answer", String.valueOf(builder.deleteCharAt(builder.length() - 1)));
                    intent.putExtra("s_id", sid);
                    startActivity(intent);
                    finish();
                }
                return false;
            }
        });

    }

    /**
     * Builds the question request from the stored user id and token plus sid as text, so sid must
     * already be set.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("s_id", sid + "");
        return params;
    }

    @OnClick(R.id.mGoback_Lin)
    public void OnClick() {
        // With an earlier question and not all questions answered, moves back one; the redraw
        // marks the saved answer through setSelected.
        if (surveyList != null && index > 0 && index != surveyList.size()) {
            --index;
            setGetSurveyContent(index);
        } else if (surveyList != null && index > 0 && index == surveyList.size()) {
            --index;
            setGetSurveyContent(index);
            mGoSurveyContentFl.setVisibility(View.VISIBLE);
            mGoSurveyLin.setVisibility(View.VISIBLE);
        } else {
            // Reached on the first question, or while surveyList is still null.
            showDialog();
        }
    }

    public void showDialog() {
        // This local Dialog named builder hides the StringBuffer field of the same name inside
        // showDialog.
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView title = (TextView) layout.findViewById(R.id.mDialog_Edt);
        title.setText("确定要退出测评吗?");
        //确定
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);

        TextView quedingTv = (TextView) layout.findViewById(R.id.mDialog_queding);
        quedingTv.setText("确定");
        quedingTv.setTextColor(getResources().getColor(R.color.dialog_tiffany));
        TextView quxiaoTv = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        quxiaoTv.setText("取消");
        quxiaoTv.setTextColor(getResources().getColor(R.color.dialog_quxiao));

        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option closes the survey.
                finish();
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the dialog and leaves the survey where it was.
                builder.dismiss();
            }
        });
        builder.show();
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        // Nothing is retried here; if loading fails, surveyList stays null.
        Log.e(TAG, "showError: " + errMsg);
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void surveyContentView(List<ResponseSurveyContent> list) {
        Log.e(TAG, list.size() + "");
        // surveyList stays null until this callback runs; tag taps rely on the content having
        // loaded, and back shows the quit dialog until then.
        surveyList = new ArrayList<>();
        surveyList.addAll(list);

        // index is 0 on first load, so the first question is shown.
        setGetSurveyContent(index);
    }

    /**
     * Draws the question at number; when number equals the list size it changes nothing, since
     * every question is answered.
     */
    private void setGetSurveyContent(final int number) {

        if (number != surveyList.size()) {
            //总条目数
            mGoSurveyRowTv.setText("" + surveyList.size());
            //做题序号
            mGoSurveyTitleTv.setText("        " + surveyList.get(number).getTitle());
            mGoSurveyNumberTv.setText("" + surveyList.get(number).getNumber());


            final LayoutInflater mInflater = LayoutInflater.from(this);

            List<String> stringList = new ArrayList<>();

            int size = surveyList.get(number).getOptions().size();
            for (int i = 0; i < size; i++) {
                stringList.add(surveyList.get(number).getOptions().get(i).getContent());
            }
            // A fresh adapter replaces the previous question's tags each time. setSelected is
            // asked for every position to choose which tag starts checked.
            mGoSurveyContentFl.setAdapter(new TagAdapter(stringList) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    tv = (TextView) mInflater.inflate(R.layout.gosurvey_tv_item, parent, false);
                    tv.setText(String.valueOf(o));
                    return tv;
                }

                @Override
                public boolean setSelected(int position, Object t) {
                    // Looks for the current question's id among the answered keys. When it is
                    // found, it checks the tag whose option id equals the stored answer, so going
                    // back shows the earlier choice. The casts make this a numeric comparison. A
                    // question with no answer starts with nothing checked.
                    for (Integer key : map.keySet()) {
                        if (surveyList.get(number).getId() == key) {
                            return (int) surveyList.get(number).getOptions().get(position).getId() == (int) map.get(key);
                        }
                    }

                    return false;
                }
            });

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
