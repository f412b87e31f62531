/*
 * Shows the signed-in user's profile page: avatar, nickname, capped activity counts and entry
 * points to related screens. initView builds the presenters and requests an upload token, and
 * onResume reloads member details on every return so edits made elsewhere appear. detailsView
 * fills the header and keeps memberDetails, which the click handler needs before opening any
 * screen that takes the member id. A new avatar goes from the picker callback through goQiNiu to
 * an upload, then a member update. A password dialog re-authenticates the user before the report
 * screen opens.
 */
package com.lordevia.careplan.ui.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.GetQiNiuBean;
import com.lordevia.careplan.bean.MemberDetails;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.impl.CareLoginPresenterImpl;
import com.lordevia.careplan.presenter.impl.GetDetailsImpl;
import com.lordevia.careplan.presenter.impl.GetQiniuTokenImpl;
import com.lordevia.careplan.presenter.impl.SetMemberUpdateImpl;
import com.lordevia.careplan.ui.binding.BindingUserListActivity;
import com.lordevia.careplan.ui.find.YouzanActivity;
import com.lordevia.careplan.ui.mine.SquareActivity;
import com.lordevia.careplan.ui.mine.collect.MineCollectActivity;
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.mine.family.MineFamilyActivity;
import com.lordevia.careplan.ui.mine.family.MineMemberActivity;
import com.lordevia.careplan.ui.mine.mineplan.CompleteActivity;
import com.lordevia.careplan.ui.mine.mineplan.ConductActivity;
import com.lordevia.careplan.ui.mine.mineplan.MineShareActivity;
import com.lordevia.careplan.ui.mine.personaldata.PersonaldataActicity;
import com.lordevia.careplan.ui.mine.set.MineSetActivity;
import com.lordevia.careplan.ui.share.PopupWindows;
import com.lordevia.careplan.ui.share.RelationActivity;
import com.lordevia.careplan.ui.survey.SurveyTypeActivity;
import com.lordevia.careplan.ui.view.DetailsView;
import com.lordevia.careplan.ui.view.GetQiniuTokenView;
import com.lordevia.careplan.ui.view.LoginView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.web.UserWebViewActivity;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four view interfaces so the same instance can be given to each presenter it builds;
 * each presenter reports back through the matching callback.
 */
public class MineActivity extends BaseActivity implements DetailsView, RegisterView, LoginView, GetQiniuTokenView {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mCarelogo_Img)
    ImageView mCarelogoImg;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mXiaoXi_lin)
    RelativeLayout mXiaoXiLin;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;

    @BindView(R.id.mMine_xiugai)
    LinearLayout mMineXiugai;
    @BindView(R.id.mMine_touxiang_Img)
    RoundedImageView mMineTouxiangImg;
    @BindView(R.id.mMine_name_Tv)
    TextView mMineNameTv;
    @BindView(R.id.mMine_alter_Rel)
    RelativeLayout mMineAlterRel;
    @BindView(R.id.mMine_dongtai_Tv)
    TextView mMineDongtaiTv;
    @BindView(R.id.mMine_dongtai_jia_tv)
    TextView mMineDongtaiJiaTv;
    @BindView(R.id.mMine_dongtai_Lin)
    LinearLayout mMineDongtaiLin;
    @BindView(R.id.mMine_chengyuan_Tv)
    TextView mMineChengyuanTv;
    @BindView(R.id.mMine_chengyuan_jia_tv)
    TextView mMineChengyuanJiaTv;
    @BindView(R.id.mMine_chengyaun_Lin)
    LinearLayout mMineChengyaunLin;
    @BindView(R.id.mMine_guanzhu_tv)
    TextView mMineGuanzhuTv;
    @BindView(R.id.mMine_guanzhu_jia_tv)
    TextView mMineGuanzhuJiaTv;
    @BindView(R.id.mMine_guanzhu_Lin)
    LinearLayout mMineGuanzhuLin;
    @BindView(R.id.mMine_fensi_tv)
    TextView mMineFensiTv;
    @BindView(R.id.mMine_fensi_jia_tv)
    TextView mMineFensiJiaTv;
    @BindView(R.id.mMine_fensi_Lin)
    LinearLayout mMineFensiLin;
    @BindView(R.id.mMine_jinxing_Tv)
    TextView mMineJinxingTv;
    @BindView(R.id.mMine_jinxing_Lin)
    LinearLayout mMineJinxingLin;
    @BindView(R.id.mMine_wancheng_Tv)
    TextView mMineWanchengTv;
    @BindView(R.id.mMine_wancheng_Lin)
    LinearLayout mMineWanchengLin;
    @BindView(R.id.mMine_fenxiang_Tv)
    TextView mMineFenxiangTv;
    @BindView(R.id.mMine_fenxiang_Lin)
    LinearLayout mMineFenxiangLin;
    @BindView(R.id.mMine_shoucang)
    LinearLayout mMineShoucang;
    @BindView(R.id.mMine_ceping)
    LinearLayout mMineCeping;
    @BindView(R.id.mMine_order)
    LinearLayout mMineOrder;
    @BindView(R.id.mMine_youhuicar)
    LinearLayout mMineYouhuicar;
    @BindView(R.id.mMine_shopping)
    LinearLayout mMineShopping;
    @BindView(R.id.mMine_Coupon)
    LinearLayout mMineCoupon;
    @BindView(R.id.mMine_jiancha)
    LinearLayout mMineJiancha;
    @BindView(R.id.mMine_binding)
    LinearLayout mMineBinding;
    @BindView(R.id.tv_right_operation)
    TextView tvRightOperation;
    @BindView(R.id.mCheck_Tv)
    TextView mCheckTv;
    @BindView(R.id.mMine_square)
    LinearLayout mMineSquare;
    @BindView(R.id.mMine_relation)
    LinearLayout mMine_relation;

    /**
     * Used only as the log tag in showError.
     */
    public static final String TAG = MainActivity.class.getName();
    /**
     * Created in initView and used again in onResume and register, so onCreate must run before any
     * details request.
     */
    private GetDetailsImpl getDetails;
    /**
     * Built anew by showDialog each time the password dialog opens, so it is null until that item
     * is tapped once.
     */
    private CareLoginPresenterImpl loginPresenter;
    private Dialog builder;
    private EditText mDialogEdt;
    private LinearLayout mDialog_neg_Lin;
    private LinearLayout mDialog_pos_Lin;
    /**
     * Storage key returned by a successful avatar upload; parameterMap sends it as headPic, so it
     * must be set before userUpDate runs.
     */
    private String headPicKey;
    private PopupWindows popupWindows;
    private GetQiniuTokenImpl qiniuToken;
    /**
     * Upload token filled by getQiniuToken after the request made in initView; goQiNiu passes
     * whatever value is here when the upload starts.
     */
    private String token;
    /**
     * Created only in onActivityResult; goQiNiu's completion handler calls it, so an upload relies
     * on that result path having run first.
     */
    private SetMemberUpdateImpl setMemberUpdate;
    private UploadManager uploadManager;
    /**
     * Last details received; stays null until the first detailsView call, and the click cases that
     * send the member id check for this.
     */
    private MemberDetails memberDetails;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        ButterKnife.bind(this);
        // Views are bound before initView runs, because it sets images and visibility on the bound
        // fields.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so returning from profile, family or settings
        // screens refreshes the header without extra code.
        getDetails.reisgterStepM(detailsMap());

    }

    /**
     * Reuses the shared title bar: the back image and logo are set, the message icon is hidden,
     * and the search slot is shown with a settings icon, which is why onClick treats mSouSuo_lin
     * as the settings entry.
     */
    public void initView() {

        mGobackImg.setImageResource(R.mipmap.minegoback);
        mCarelogoImg.setVisibility(View.VISIBLE);
        mCarelogoImg.setImageResource(R.mipmap.carelogo);
        mXiaoXiImg.setVisibility(View.INVISIBLE);
        mSouSuoLin.setVisibility(View.VISIBLE);
        mSouSuoImg.setImageResource(R.mipmap.mineshezhi);
        getDetails = new GetDetailsImpl(this);
        popupWindows = new PopupWindows(this);
        // Turns on cropping in the picker, so the selected media carries the cut path that
        // resultCallback decodes and uploads.
        popupWindows.setIfcut(true);
        qiniuToken = new GetQiniuTokenImpl(this);
        qiniuToken.reisgterStepK();

    }

    /**
     * Both u_id and m_id take the stored user id, so the request asks for the signed-in user's own
     * member record.
     */
    public Map<String, String> detailsMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        return params;
    }

    /**
     * A single handler covers every clickable row; cases needing the member id break out silently
     * while memberDetails is still null, so taps made before the first load do nothing.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mMine_xiugai, R.id.mMine_touxiang_Img
            , R.id.mMine_name_Tv, R.id.mMine_alter_Rel, R.id.mMine_dongtai_Lin, R.id.mMine_chengyaun_Lin
            , R.id.mMine_guanzhu_Lin, R.id.mMine_fensi_Lin, R.id.mMine_jinxing_Lin, R.id.mMine_wancheng_Lin
            , R.id.mMine_fenxiang_Lin, R.id.mMine_ceping, R.id.mMine_order, R.id.mMine_youhuicar, R.id.mMine_shopping
            , R.id.mMine_Coupon, R.id.mMine_jiancha, R.id.mMine_shoucang, R.id.mMine_square, R.id.mSouSuo_lin
            , R.id.mMine_binding, R.id.mMine_relation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mMine_xiugai:
                startActivity(new Intent(this, PersonaldataActicity.class));
                break;
            case R.id.mMine_touxiang_Img:
                // PersonalActivity gets the id as a string and index 0; the id is joined onto an
                // empty string so the extra is a String, not an int.
                if (memberDetails == null) break;
                Intent intent = new Intent(this, PersonalActivity.class);
                intent.putExtra("mid", ""+memberDetails.getId());
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.mMine_name_Tv:
                startActivity(new Intent(this, PersonaldataActicity.class));
                break;
            case R.id.mMine_alter_Rel:
                startActivity(new Intent(this, PersonaldataActicity.class));
                break;
            case R.id.mMine_dongtai_Lin:
                if (memberDetails == null) break;
                Intent intent3 = new Intent(this, UserWebViewActivity.class);
                intent3.putExtra("type","dynamicmine");
                intent3.putExtra("mid",""+memberDetails.getId());
                startActivity(intent3);
                break;
            case R.id.mMine_chengyaun_Lin:
                if (memberDetails == null) break;
                // With no family relation the user is sent to a member setup screen with the
                // avatar URL; otherwise the family list opens. A null head_pic joined to ""
                // arrives as the text "null".
                if (memberDetails.getFamily_relation() == null) {
                    Intent inten = new Intent(this, MineMemberActivity.class);
                    inten.putExtra("pic", "" + memberDetails.getHead_pic());
                    startActivity(inten);
                } else {
                    startActivity(new Intent(this, MineFamilyActivity.class));
                }

                break;
            case R.id.mMine_guanzhu_Lin:
                if (memberDetails == null) break;
                Intent intent1 = new Intent(this, MineConcernActivity.class);
                // Following (type 1) and followers (type 2) share one activity and differ only in
                // this type extra; flag is false in both.
                intent1.putExtra("type", 1);
                intent1.putExtra("mid",""+memberDetails.getId());
                intent1.putExtra("flag",false);
                startActivity(intent1);
                break;
            case R.id.mMine_fensi_Lin:
                if (memberDetails == null) break;
                Intent intent2 = new Intent(this, MineConcernActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("mid",""+memberDetails.getId());
                intent2.putExtra("flag",false);
                startActivity(intent2);
                break;
            case R.id.mMine_jinxing_Lin:
                startActivity(new Intent(this, ConductActivity.class));
                break;
            case R.id.mMine_wancheng_Lin:
                if (memberDetails == null) break;
                Intent intent5 = new Intent(this, CompleteActivity.class);
                intent5.putExtra("mid",""+memberDetails.getId());
                startActivity(intent5);
                break;
            case R.id.mMine_fenxiang_Lin:
                if (memberDetails == null) break;
                Intent intent6 = new Intent(this, MineShareActivity.class);
                intent6.putExtra("mid",""+memberDetails.getId());
                startActivity(intent6);

                break;
            case R.id.mMine_ceping:
                startActivity(new Intent(this, SurveyTypeActivity.class));
                break;

            case R.id.mMine_binding:
                Intent intent7 = new Intent(this, BindingUserListActivity.class);
                startActivity(intent7);
                break;
            case R.id.mMine_order:
                // The order, card, cart and coupon rows open one activity and differ only in the
                // urlType string.
                Intent intent8 = new Intent(this, YouzanActivity.class);
                intent8.putExtra("urlType", "YouZanTypeMyOrder");
                startActivity(intent8);
                break;
            case R.id.mMine_youhuicar:
                Intent intent9 = new Intent(this, YouzanActivity.class);
                intent9.putExtra("urlType", "YouZanTypeCar");
                startActivity(intent9);
                break;
            case R.id.mMine_shopping:
                Intent intent10 = new Intent(this, YouzanActivity.class);
                intent10.putExtra("urlType", "YouZanTypeShopingCart");
                startActivity(intent10);
                break;
            case R.id.mMine_Coupon:
                Intent intent11 = new Intent(this, YouzanActivity.class);
                intent11.putExtra("urlType", "YouZanTypeCoupons");
                startActivity(intent11);
                break;
            case R.id.mMine_jiancha:
                showDialog();
                break;
            case R.id.mMine_shoucang:
                if (memberDetails == null) break;
                Intent intentCollect = new Intent(this, MineCollectActivity.class);
                intentCollect.putExtra("mid",""+memberDetails.getId());
                startActivity(intentCollect);
                break;
            case R.id.mMine_square:
                startActivity(new Intent(this, SquareActivity.class));
                break;
            case R.id.mMine_relation:
                startActivity(new Intent(this, RelationActivity.class));
                break;
            case R.id.mSouSuo_lin:
                // The settings screen gets the nickname as shown on screen, so it carries whatever
                // the last detailsView call wrote there.
                Intent intent4 = new Intent(this, MineSetActivity.class);
                intent4.putExtra("nickname", mMineNameTv.getText().toString());
                startActivity(intent4);
                break;
        }
    }

    /**
     * Each call inflates a fresh dialog and rebinds the field and both buttons, replacing the
     * previous builder and presenter references.
     */
    public void showDialog() {
        loginPresenter = new CareLoginPresenterImpl(this);
        builder = new Dialog(MineActivity.this, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.view_passworddialog, null);
        builder.setContentView(layout);
        mDialogEdt = (EditText) layout.findViewById(R.id.mDialog_Edt);
        mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed length must be nonzero and between 6 and 16. For example, "abc" is 3
                // characters, so a toast appears and no request is sent. The dialog is dismissed
                // after every branch, so invalid input also closes it.
                if (mDialogEdt.getText().toString().trim().length()!=0) {
                    if (mDialogEdt.getText().toString().trim().length() >=6 && mDialogEdt.getText().toString().trim().length() <=16) {
                        loginPresenter.reisgterStepM(loginMap());
                    }else {
                        ToastUtil.customMsgToastShort(MineActivity.this,"密码为6-16位");
                    }
                }else {
                    ToastUtil.customMsgToastShort(MineActivity.this,"密码不能为空");
                }
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0, result code 0 and a non-null data Intent lead on to the avatar
        // picker dialog.
        if (requestCode == 0 && data != null && resultCode == 0) {
            popupWindows.getselectMedia(null);
            // The picker reports back through resultCallback. setMemberUpdate is created in this
            // same branch, and the upload callback later depends on it.
            popupWindows.getDialog(this, mMineTouxiangImg, resultCallback);
            setMemberUpdate = new SetMemberUpdateImpl(this);
        }
    }

    public LocalMedia selectMedia;
    /**
     * Only the single-item overload acts: it shows the cropped file at once, before any upload,
     * then starts the upload. The list overload is empty.
     */
    public PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(LocalMedia media) {
            selectMedia = media;
            if (selectMedia != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(selectMedia.getCutPath());
                mMineTouxiangImg.setImageBitmap(bitmap);
                goQiNiu(selectMedia.getCutPath());
            }
        }

        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {

        }
    };

    /**
     * Same identity fields as detailsMap plus headPic. It is built inside the upload callback,
     * after headPicKey has been assigned.
     */
    public Map<String, String> parameterMap() {
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("headPic", headPicKey);
        return params;
    }

    /**
     * Pairs the stored phone with the raw, untrimmed text from the dialog field.
     */
    public Map<String, String> loginMap() {
        Map<String, String> params = new HashMap<>();

        params.put("username", MySharePreference.getPhone(this));
        params.put("password", mDialogEdt.getText().toString());
        return params;
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Every presenter error goes to both a short toast and the error log.
     */
    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(this, errMsg);
        Log.e(TAG, "showError: " + errMsg);
    }

    @Override
    public void detailsView(MemberDetails memberDetails) throws ParseException {
        // Stores the relation's r_id only when a family relation exists; without one, any
        // previously stored value is left as it is.
        if (memberDetails.getFamily_relation() != null) {
            int r_id = memberDetails.getFamily_relation().getR_id();
            MySharePreference.setRid(this, "" + r_id);
        }
        this.memberDetails = memberDetails;
        // Glide replaces the avatar only when a URL is present, showing the placeholder while it
        // loads; a null URL keeps whatever image is already in the view.
        if (memberDetails.getHead_pic() != null) {
            Glide.with(this).load(memberDetails.getHead_pic()).asBitmap().placeholder(R.drawable.personal_user).into(mMineTouxiangImg);
        }
        mMineNameTv.setText(memberDetails.getNickname());
        // Counts of 99 or more are shown as 99 with a "+" marker
        if (memberDetails.getMy_dynamic() < 99) {
            // For example, 42 prints "42" with the marker hidden, while 150 prints "99" with the
            // "+" view shown. The same cutoff applies to family, following and followers.
            mMineDongtaiTv.setText("" + memberDetails.getMy_dynamic());
            mMineDongtaiJiaTv.setVisibility(View.GONE);
        } else {
            mMineDongtaiTv.setText(String.valueOf(99));
            mMineDongtaiJiaTv.setVisibility(View.VISIBLE);
        }
        if (memberDetails.getFamily() <99) {
            mMineChengyuanTv.setText("" + memberDetails.getFamily());
            mMineChengyuanJiaTv.setVisibility(View.GONE);
        } else {
            mMineChengyuanTv.setText(String.valueOf(99));
            mMineChengyuanJiaTv.setVisibility(View.VISIBLE);
        }
        if (memberDetails.getMy_attention() <99) {
            mMineGuanzhuTv.setText("" + memberDetails.getMy_attention());
            mMineGuanzhuJiaTv.setVisibility(View.GONE);
        } else {
            mMineGuanzhuTv.setText(String.valueOf(99));
            mMineGuanzhuJiaTv.setVisibility(View.VISIBLE);
        }
        if (memberDetails.getAttention_my() < 99) {
            mMineFensiTv.setText("" + memberDetails.getAttention_my());
            mMineFensiJiaTv.setVisibility(View.GONE);
        } else {
            mMineFensiTv.setText(String.valueOf(99));
            mMineFensiJiaTv.setVisibility(View.VISIBLE);
        }
        // The three plan counts are printed in full with no cap.
        mMineJinxingTv.setText("" + memberDetails.getMy_plan_doing());
        mMineWanchengTv.setText("" + memberDetails.getMy_plan_complete());
        mMineFenxiangTv.setText("" + memberDetails.getMy_share_plan());
    }

    @Override
    public void register() {
        // Reloads details with the same parameters as onResume so the header reflects the change
        // just reported.
        getDetails.reisgterStepM(detailsMap());
    }


    /**
     * 文件上传七牛云
     *
     * @param path 文件本地路径
     */
    private void goQiNiu(String path) {
        // A new UploadManager with automatic zone selection is built on every call.
        Configuration config = new Configuration.Builder().zone(Zone.httpAutoZone).build();
        uploadManager = new UploadManager(config);
        File file = new File(path);
        // A null key is passed, so the stored name is read back from the "key" field of the
        // response JSON rather than chosen here.
        uploadManager.put(file, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Only HTTP 200 continues to the member update. A missing "key" field raises
                // JSONException, which is only printed, so no update is sent.
                if (info.statusCode == 200) {
                    try {
                        headPicKey = res.getString("key");
                        setMemberUpdate.userUpDate(parameterMap());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The toast uses the application context because this handler runs after the
                    // upload, outside the normal click flow.
                    Toast.makeText(getApplication(), "上传失败", Toast.LENGTH_SHORT).show();
                }

            }
        }, null);
    }

    @Override
    public void getQiniuToken(GetQiNiuBean getQiNiuBean) {
        // Replaces the stored token; later uploads use this value.
        this.token = getQiNiuBean.getToken();
    }

    @Override
    public void loginSuccess(ResponseUserInfo responseUserInfo) {

        // A successful password check overwrites the stored session fields with the fresh response
        // before the detection report screen opens, so later requests use the new token.
        MySharePreference.setRid(this,""+responseUserInfo.getR_id());
        MySharePreference.setUserId(this, responseUserInfo.getId());
        MySharePreference.setToken(this, responseUserInfo.getToken());
        MySharePreference.setName(this, responseUserInfo.getNickname());
        MySharePreference.setPhone(this, "" + responseUserInfo.getUsername());
        startActivity(new Intent(this, DetectionReportActivity.class));
    }
}
