/*
 * Shows one family member's profile and lets the signed-in user remove the family link. initView
 * reads m_id from the intent, creates a GetDetailsImpl presenter for the profile and a
 * RelievefamilyImpl presenter for removal, and requests the details at once. detailsView fills in
 * the header, counts and relation, and stores the relation id in f_id, which parameterMap later
 * sends. Removal therefore relies on the details reply having arrived; before that, f_id is still
 * 0. A confirmed removal sets removeRequested and calls the removal presenter, which reports
 * success through register and failure through showError.
 */
package com.lordevia.careplan.ui.mine.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.MemberDetails;
import com.lordevia.careplan.presenter.impl.GetDetailsImpl;
import com.lordevia.careplan.presenter.impl.RelievefamilyImpl;
import com.lordevia.careplan.ui.main.MineActivity;
import com.lordevia.careplan.ui.view.DetailsView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.AlertDialog;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

public class MineFamilyTiesActivity extends BaseActivity implements RegisterView, DetailsView {
    private static final String TAG = MineFamilyTiesActivity.class.getName();

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mHead_touxiang_Img)
    RoundedImageView mHeadTouxiangImg;
    @BindView(R.id.mHead_name_Tv)
    TextView mHeadNameTv;
    @BindView(R.id.mHead_name_Rel)
    RelativeLayout mHeadNameRel;
    @BindView(R.id.mHead_FenSi_Tv)
    TextView mHeadFenSiTv;
    @BindView(R.id.mHead_GuanZhu_Tv)
    TextView mHeadGuanZhuTv;
    @BindView(R.id.mFamily_Remove_Tv)
    TextView mFamilyRemoveTv;
    @BindView(R.id.mFamily_Name_Tv)
    TextView mFamilyNameTv;
    @BindView(R.id.mFamily_touxiang_Tv)
    ImageView mFamilyTouxiangTv;
    @BindView(R.id.mHead_FenSi_Lin)
    LinearLayout mHeadFenSiLin;
    @BindView(R.id.mHead_GuanZhu_Lin)
    LinearLayout mHeadGuanZhuLin;
    private RelievefamilyImpl relievefamily;
    private GetDetailsImpl getDetails;
    /**
     * Member id from the launching intent; it also decides whether the remove control is visible.
     */
    private int m_id;
    /**
     * Relation id copied from the details reply; it stays 0 until detailsView has run.
     */
    private int f_id;
    /**
     * Set when the user confirms removal and cleared by the next showError, so the fixed notice is
     * attached only to that request's error.
     */
    private boolean removeRequested;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_familyties);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        // getExtras() is not null-checked, so launching without extras fails here, and a bundle
        // without an m_id key yields 0.
        m_id = getIntent().getExtras().getInt("m_id");
        relievefamily = new RelievefamilyImpl(this);
        getDetails = new GetDetailsImpl(this);
        getDetails.reisgterStepM(detailsMap());
        // The stored user id is a string, so m_id is turned into one for the comparison; for
        // example, a stored "42" and m_id 42 show the remove control. INVISIBLE, unlike GONE,
        // keeps the control's space in the layout.
        if (MySharePreference.getUserId(MineFamilyTiesActivity.this).equals("" + m_id)) {
            mFamilyRemoveTv.setVisibility(View.VISIBLE);
        } else {
            mFamilyRemoveTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Details request: the caller's u_id and token, plus the viewed member's m_id.
     */
    public Map<String, String> detailsMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", "" + m_id);
        return params;
    }

    @OnClick({R.id.mGoback_Lin, R.id.mFamily_Remove_Tv, R.id.mHead_name_Rel,
            R.id.mHead_FenSi_Lin, R.id.mHead_GuanZhu_Lin, R.id.mHead_touxiang_Img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mFamily_Remove_Tv:
                // Removal waits for confirmation in a dialog, and the negative button sends no
                // request.
                new AlertDialog(this).builder().setTitle(R.string.jiechugaunxi)
                        .setPositiveButton(R.string.quedingjiechu, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                removeRequested = true;
                                relievefamily.reisgterStepM(parameterMap());
                            }
                        }).setNegativeButton(R.string.quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }

    /**
     * Removal request: u_id and m_id both carry the signed-in user's id, and f_id carries the
     * relation id taken from the details reply.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("f_id", String.valueOf(f_id));
        return params;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        // The fixed notice appears on an error after a removal request, before the server's own message.
        if (removeRequested) {
            // Reset before showing the notice, so a later details error does not repeat it.
            removeRequested = false;
            ToastUtil.customMsgToastShort(this, "每月只能解除一次家庭关系");
        }
        ToastUtil.customMsgToastShort(this, errMsg);
    }

    @Override
    public void register() {
        Intent intent = new Intent(this, MineActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        ToastUtil.customMsgToastShort(this, "解除成功");
    }

    @Override
    public void detailsView(MemberDetails memberDetails) throws ParseException {
        // Reads the values first. getFamily_relation() is read three times in this method, and its
        // id becomes f_id, the value the removal request will send.
        String nickname = memberDetails.getNickname();
        int my_attention = memberDetails.getMy_attention();
        int attention_my = memberDetails.getAttention_my();
        int id = memberDetails.getFamily_relation().getId();
        f_id = id;
        //家庭头像
        Glide.with(this).load(memberDetails.getHead_pic())
                .asBitmap().placeholder(R.drawable.personal_user).into(mHeadTouxiangImg);
        //家庭关系
        Glide.with(this).load(memberDetails.getFamily_relation().getR_pic())
                .asBitmap().placeholder(R.drawable.personal_user).into(mFamilyTouxiangTv);
        mHeadNameTv.setText(nickname);
        mFamilyNameTv.setText(memberDetails.getFamily_relation().getR_name());
        // The counts are ints, so they are turned into strings before setText, because passing an
        // int directly would be treated as a resource id.
        mHeadGuanZhuTv.setText("" + my_attention);
        mHeadFenSiTv.setText("" + attention_my);
    }
}
