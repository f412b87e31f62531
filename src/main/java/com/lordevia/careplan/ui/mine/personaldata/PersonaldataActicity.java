/*
 * Android screen that loads the signed-in member's profile, lets the user edit it and saves it
 * back. On creation it requests the member details and an upload token. detailsView fills the
 * fields and keeps the server's birthday in date1, and getQiniuToken stores the token. Pickers and
 * a city popup write into the text views, and the save button reads them back through
 * parameterMap. When a new avatar has been chosen, saving first uploads it to Qiniu and sends the
 * update from the upload callback, and register then closes the screen.
 */
package com.lordevia.careplan.ui.mine.personaldata;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lordevia.careplan.presenter.impl.GetDetailsImpl;
import com.lordevia.careplan.presenter.impl.GetQiniuTokenImpl;
import com.lordevia.careplan.presenter.impl.SetMemberUpdateImpl;
import com.lordevia.careplan.ui.mine.personaldata.dialog.CityPicker;
import com.lordevia.careplan.ui.mine.personaldata.dialog.DialogDatePicker;
import com.lordevia.careplan.ui.mine.personaldata.dialog.DialogSexPickerFragment;
import com.lordevia.careplan.ui.plan.DialogNumberPickerFragment;
import com.lordevia.careplan.ui.share.PopupWindows;
import com.lordevia.careplan.ui.view.DetailsView;
import com.lordevia.careplan.ui.view.GetQiniuTokenView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.TimeUtil;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class PersonaldataActicity extends BaseActivity implements RegisterView, DetailsView, GetQiniuTokenView {
    private static final String TAG = PersonaldataActicity.class.getName();
    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mXiaoXiImg)
    ImageView mXiaoXiImg;
    @BindView(R.id.mSouSuoImg)
    ImageView mSouSuoImg;
    @BindView(R.id.mData_touxiang_Img)
    RoundedImageView mDataTouxiangImg;
    @BindView(R.id.mData_touxiang_Tv)
    TextView mDataTouxiangTv;
    @BindView(R.id.mData_nicheng_Edt)
    EditText mDataNichengEdt;
    @BindView(R.id.mData_xingbie_Tv)
    TextView mDataXingbieTv;
    @BindView(R.id.mData_height_Tv)
    TextView mDataHeightTv;
    @BindView(R.id.mData_weight_Tv)
    TextView mDataWeightTv;
    @BindView(R.id.mData_chengshi_Tv)
    TextView mDataChengshiTV;
    @BindView(R.id.mData_jibing_Edt)
    EditText mDataJibingEdt;
    @BindView(R.id.mData_janjie_Edt)
    EditText mDataJanjieEdt;
    @BindView(R.id.mData_janjie_Tv)
    TextView mDataJanjieTv;
    @BindView(R.id.mData_chusheng_Tv)
    TextView mDataChushengTv;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mSouSuo_lin)
    LinearLayout mSouSuoLin;
    @BindView(R.id.mData_ibing_Tv)
    TextView mDataIbingTv;
    //传入POP界面的参数
    public static String city_all = "";
    private TextView Select_Cancel;
    private TextView Select_Ok;
    /**
     * Province and city last reported by the CityPicker callback. They are static so the static
     * handler can read them, and they stay null until the picker reports, which the OK button
     * treats as no choice.
     */
    private static String mSheng;
    private static String mShi;
    /**
     * Birthday picked in this screen's date dialog; when non-empty it takes precedence over date1
     * in parameterMap.
     */
    private String date;
    /**
     * Birthday string exactly as received in detailsView, sent back unchanged when no new date is
     * picked.
     */
    private String date1;
    /**
     * Static so the static handler can write to them; onDestroy clears both.
     */
    private static TextView sheng_Text;
    private static TextView shi_Text;
    private View cityPopView;
    private CityPicker cityPicker;
    private PopupWindow mCityPop;
    private GetDetailsImpl getDetails;
    private SetMemberUpdateImpl setMemberUpdate;
    /**
     * Upload token stored by getQiniuToken and passed as is to the upload in goQiNiu; it stays
     * null until that callback runs.
     */
    private String token;
    private GetQiniuTokenImpl qiniuToken;
    private UploadManager uploadManager;
    private int sex;
    private List<LocalMedia> selectMediaList;
    /**
     * Avatar chosen through resultCallback or onActivityResult; when non-null the save button
     * takes the upload path.
     */
    public LocalMedia selectMedia;
    private PopupWindows popupWindows;
    /**
     * Storage key returned by a successful upload, sent as headPic by parameterMap only when
     * non-empty.
     */
    private String string;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldata);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because initView touches the bound views.
        initView();
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mTitle.setText(R.string.ziliao);
        mXiaoXiImg.setVisibility(View.GONE);
        mSouSuoImg.setVisibility(View.GONE);
        mBaoCunLin.setVisibility(View.VISIBLE);
        // Both requests start here and answer later through detailsView and getQiniuToken.
        getDetails = new GetDetailsImpl(this);
        getDetails.reisgterStepM(detailsMap());

        setMemberUpdate = new SetMemberUpdateImpl(this);

        qiniuToken = new GetQiniuTokenImpl(this);
        // The upload token is fetched up front so it is normally in place by the time the user
        // saves.
        qiniuToken.reisgterStepK();



        //添加输入框监听
        clickListener();

    }

    /**
     * 输入框字符数监听
     */
    private void clickListener() {
        mDataJanjieEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = mDataJanjieEdt.getText().toString().trim();
                // Shows how many of 120 characters remain, counted on trimmed text, e.g. 30
                // characters gives "90字". Beyond 120 the label keeps its last value.
                if (trim.length() <= 120) {
                    mDataJanjieTv.setText((120 - trim.length()) + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDataJibingEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String trim = mDataJibingEdt.getText().toString().trim();
                // Same 120-character countdown as the description field, here for the medical
                // history label.
                if (trim.length() <= 120) {
                    mDataIbingTv.setText((120 - trim.length()) + "字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 查询参数
     *
     * @return
     */
    public Map<String, String> detailsMap() {

        Map<String, String> params = new HashMap<>();
        // The user id fills both u_id and m_id, so the member fetched is the signed-in user.
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));

        return params;
    }


    /**
     * 修改资料参数
     *
     * @return
     */
    public Map<String, String> parameterMap() {

        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));

        if (!TextUtils.isEmpty(mDataXingbieTv.getText().toString())) {
            // Sex is sent only when the label text is exactly 男 (1) or 女 (0); any other text
            // leaves the key out.
            if ("男".equals(mDataXingbieTv.getText().toString().trim())) {
                params.put("sex", String.valueOf(1));
            } else if ("女".equals(mDataXingbieTv.getText().toString().trim())) {
                params.put("sex", String.valueOf(0));
            }
        }
        if (!TextUtils.isEmpty(mDataHeightTv.getText().toString())) {
            // Values loaded in detailsView carry a " cm" suffix, but picker values do not. The
            // replace gives a bare number either way, e.g. "178 cm" becomes "178".
            params.put("height", mDataHeightTv.getText().toString().trim().replace(" cm", ""));
        }

        if (!TextUtils.isEmpty(mDataWeightTv.getText().toString())) {
            params.put("weight", mDataWeightTv.getText().toString().trim().replace(" kg", ""));
        }

        if (!TextUtils.isEmpty(mDataJibingEdt.getText().toString())) {
            // replaceAll strips every whitespace character, inner ones included, so "a b\nc" is
            // sent as "abc".
            params.put("medical_history", mDataJibingEdt.getText().toString().trim().replaceAll("\\s", ""));
        }
        if (!TextUtils.isEmpty(mDataJanjieEdt.getText().toString().trim())) {
            params.put("desc", mDataJanjieEdt.getText().toString().trim().replaceAll("\\s", ""));
        }

        // Birthday is sent only when the label shows something, preferring the newly picked date
        // over the loaded date1.
        if (!TextUtils.isEmpty(mDataChushengTv.getText().toString())) {
            if (!TextUtils.isEmpty(date)) {
                params.put("birthday", date);
            } else {
                params.put("birthday", date1);
            }
        }

        if (!TextUtils.isEmpty(mDataChengshiTV.getText().toString())) {
            params.put("city", mDataChengshiTV.getText().toString());
        }

        if (!TextUtils.isEmpty(mDataNichengEdt.getText().toString())) {
            params.put("nickname", mDataNichengEdt.getText().toString());
        }

        // headPic is only set after goQiNiu's upload succeeds.
        if (!TextUtils.isEmpty(string)) {
            params.put("headPic", string);
        }
        return params;
    }

    @OnClick({R.id.mGoback_Lin, R.id.mBaoCun_Lin, R.id.mData_xingbie_Tv,
            R.id.mData_height_Tv, R.id.mData_weight_Tv, R.id.mData_chengshi_Tv, R.id.mData_chusheng_Tv, R.id.mData_touxiang_Img, R.id.mData_touxiang_Tv})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.mGoback_Lin:
                finish();
                break;

            //保存信息
            case R.id.mBaoCun_Lin:

                // With a new avatar, the update is sent from the upload callback instead, and the
                // nickname length check below runs only in the other branch.
                if (null != selectMedia) {
                    goQiNiu(selectMedia.getCutPath());
                } else {
                    String name = mDataNichengEdt.getText().toString().trim();
                    if (!TextUtils.isEmpty(name)) {
                        // The trimmed nickname must be 2 to 15 characters; an empty name gets the
                        // same toast as one out of range.
                        if (name.length() >= 2 && name.length() <= 15) {
                            setMemberUpdate.userUpDate(parameterMap());
                        } else {
                            ToastUtil.customMsgToastShort(this, "请输入2-15个字符的昵称");
                        }
                    } else {
                        ToastUtil.customMsgToastShort(this, "请输入2-15个字符的昵称");
                    }
                }
                break;
            case R.id.mData_touxiang_Img:
                // Opens the picker with cropping enabled, and the choice returns through
                // resultCallback. The label below does the same.
                popupWindows = new PopupWindows(this);
                popupWindows.setIfcut(true);
                popupWindows.getselectMedia(null);
                popupWindows.getDialog(this, mDataTouxiangImg,resultCallback);
                break;
            case R.id.mData_touxiang_Tv:
                popupWindows = new PopupWindows(this);
                popupWindows.setIfcut(true);
                popupWindows.getselectMedia(null);
                popupWindows.getDialog(this, mDataTouxiangImg,resultCallback);
                break;
            case R.id.mData_xingbie_Tv:
                DialogSexPickerFragment sexDialog = DialogSexPickerFragment.getInstance(1, 0);
                sexDialog.setChoseNumber(new DialogSexPickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(String number) {
                        // The chosen text is shown as is; parameterMap later maps it to a number.
                        mDataXingbieTv.setText(number);
                    }
                });
                sexDialog.show(getSupportFragmentManager(), null);
                break;
            //选择出生年月日
            case R.id.mData_chusheng_Tv:

                DialogDatePicker dialogStartDate = DialogDatePicker.getInstance(1990, 5);
                dialogStartDate.show(getSupportFragmentManager(), null);
                dialogStartDate.setChoseNumber(new DialogDatePicker.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        // Years after the current year are rejected here. A later month or day
                        // within the current year is rejected once the date is parsed.
                        if (year > calendar.get(Calendar.YEAR)) {
                            ToastUtil.customMsgToastShort(PersonaldataActicity.this, "格式不正确");
                            return;
                        }
                        // %d adds no zero padding, so 1990, 5, 3 gives "1990-5-3". The trailing 5
                        // has no format specifier and is ignored.
                        String da = String.format(Locale.getDefault(), "%d-%d-%d", year, month, day, 5);


                        try {
                            // SimpleDateFormat is lenient by default, so single-digit fields parse
                            // and an out-of-range day rolls over, e.g. "1990-2-30" becomes 2 March
                            // 1990.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            Date dated = simpleDateFormat.parse(da);
                            // Compared with the current instant. Today's date parses to midnight,
                            // which is not after now, so it is accepted.
                            if (dated.after(calendar.getTime())) {
                                ToastUtil.customMsgToastShort(PersonaldataActicity.this, "格式不正确");
                                return;
                            }
                            // Kept in date so parameterMap sends the picked birthday rather than
                            // the loaded one.
                            date = TimeUtil.convertToTime("yyyy-MM-dd", dated);
                            mDataChushengTv.setText(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            //选择身高
            case R.id.mData_height_Tv:

                final DialogNumberPickerFragment dialog = DialogNumberPickerFragment.getInstance("cm", 240, 100, 178);
                dialog.setChoseNumber(new DialogNumberPickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int number) {
                        // Shown without a unit, so parameterMap's suffix replace leaves it
                        // untouched.
                        mDataHeightTv.setText(String.format(Locale.getDefault(), "%d", number));

                    }
                });

                dialog.show(getSupportFragmentManager(), null);

                break;
            //选择体重
            case R.id.mData_weight_Tv:

                DialogNumberPickerFragment weightDialog = DialogNumberPickerFragment.getInstance("kg", 120, 30, 55);
                weightDialog.setChoseNumber(new DialogNumberPickerFragment.ChoseNumber() {
                    @Override
                    public void onChoseNumber(int number) {
                        mDataWeightTv.setText(String.format(Locale.getDefault(), "%d", number));
                    }
                });

                weightDialog.show(getSupportFragmentManager(), null);

                break;

            case R.id.mData_chengshi_Tv:
                //城市选择pop
                selectionCityPOP();
                // Dims the window while the popup is up; the dismiss listener restores alpha 1.0.
                backgroundAlpha(0.3f);
                //展示pop
                showSelectionCityPOP(mDataChengshiTV);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取图片地址
       if(resultCode==RESULT_OK&&requestCode==6){
           // For request code 6 the list under "select_result" is read, its first entry becomes
           // the avatar, and the preview is decoded from the cropped file path.
           if (data != null) {
               selectMediaList = (List<LocalMedia>) data.getSerializableExtra("select_result");
               if (selectMediaList != null) {
                   selectMedia = selectMediaList.get(0);
                   Bitmap bitmap = BitmapFactory.decodeFile(selectMediaList.get(0).getCutPath());
                   mDataTouxiangImg.setImageBitmap(bitmap);
               }
           }
        }
    }

    //显示pop
    private void showSelectionCityPOP(View view) {

        // Guard against showing the same popup twice.
        if (!mCityPop.isShowing()) {
            mCityPop.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 城市选择POP
     */
    private void selectionCityPOP() {


        // Inflated with no parent; the popup sizes itself to wrap its content.
        cityPopView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.select_city_pop_main_layout, null);
        mCityPop = new PopupWindow(cityPopView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCityPop.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen_share_bg));

        // Together with the background drawable, this lets a touch outside the popup dismiss it.
        mCityPop.setOutsideTouchable(true);
        //设置pop的加载动画
        mCityPop.setAnimationStyle(R.style.mypopwindow_anim_style);

        cityPicker = (CityPicker) cityPopView.findViewById(R.id.citypicker);
        sheng_Text = (TextView) cityPopView.findViewById(R.id.get_sheng);
        shi_Text = (TextView) cityPopView.findViewById(R.id.get_shi);
        Select_Ok = (TextView) cityPopView.findViewById(R.id.Select_City_Ok);
        Select_Cancel = (TextView) cityPopView.findViewById(R.id.Select_City_Cancel);

        // The province label starts from the picker's current value, and the city label stays
        // empty until the picker reports.
        sheng_Text.setText("" + cityPicker.getCity_string());
        shi_Text.setText("");
        cityPicker.setCity(new CityPicker.testCity() {
            @Override
            public void cityAll(String msheng, String mshi) {
                // The values go into static fields, and message 1 makes the handler refresh the
                // popup labels.
                mSheng = msheng;
                mShi = mshi;
                handler.sendEmptyMessage(1);
            }
        });
        Select_Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                city_all = mSheng + mShi;
                Log.e("aaaa", "" + city_all);
                // When the picker never reported, the field gets a fixed default city instead of
                // the concatenation.
                if (mSheng == null) {
                    mDataChengshiTV.setText("北京市西城区");
                } else {
                    mDataChengshiTV.setText("" + city_all);
                }

                mCityPop.dismiss();
            }
        });

        Select_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel clears city_all but leaves the field's text as it was.
                city_all = "";
                mCityPop.dismiss();
            }
        });
        mCityPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mCityPop.update();
        mCityPop.setTouchable(true);
        mCityPop.setFocusable(true);

    }

    //在上个界面添加遮罩
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.3 dims it and 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * On message 1 it copies mSheng and mShi into the popup labels. The "" + prefix turns a null
     * value into the text "null".
     */
    public static Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    sheng_Text.setText("" + mSheng);
                    shi_Text.setText("" + mShi);
                    break;
            }
        }
    };

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Dismisses the loading dialog; showLoading above does nothing.
        dismissDialogLoading();
    }

    @Override
    public void showError(String errMsg) {
        ToastUtil.customMsgToastShort(PersonaldataActicity.this, errMsg);
        Log.e(TAG, "showError: " + errMsg);
    }

    @Override
    public void register() {
        // Called when the update request succeeds: confirms with a toast and closes the screen.
        ToastUtil.customMsgToastShort(PersonaldataActicity.this, "修改个人信息成功");
        finish();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void detailsView(MemberDetails memberDetails) throws ParseException {

        // The avatar is loaded through Glide with a placeholder, only when a URL is present.
        if (memberDetails.getHead_pic() != null) {
            Glide.with(this).load(memberDetails.getHead_pic())
                    .asBitmap().placeholder(R.drawable.user_image)
                    .into(mDataTouxiangImg);
        }
        mDataNichengEdt.setText(memberDetails.getNickname());
        // 1 shows the man label, 0 the woman label, and anything else clears it, mirroring the
        // codes parameterMap sends.
        if (1 == memberDetails.getSex()) {
            mDataXingbieTv.setText(getString(R.string.man));
        } else if (memberDetails.getSex() == 0) {
            mDataXingbieTv.setText(getString(R.string.woman));
        } else {
            mDataXingbieTv.setText("");
        }
        // Zero height or weight is treated as unset and leaves the label empty; otherwise a unit
        // suffix is appended.
        if (0 != memberDetails.getHeight()) {
            mDataHeightTv.setText(memberDetails.getHeight() + " cm");
        }
        if (0 != memberDetails.getWeight()) {
            mDataWeightTv.setText(memberDetails.getWeight() + " kg");
        }
        mDataChengshiTV.setText(memberDetails.getCity());
        mDataJibingEdt.setText(memberDetails.getMedical_history());
        mDataJanjieEdt.setText(memberDetails.getDesc());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The raw server birthday is kept in date1 for saving. If it does not match yyyy-MM-dd,
        // parse throws ParseException out of this method.
        date1 = memberDetails.getBirthday();

        Date date = simpleDateFormat.parse(date1);
        String birthday = TimeUtil.convertToTime("yyyy-MM-dd", date);
        mDataChushengTv.setText(birthday);

    }

    /**
     * The list callback does nothing. The single-item callback sets selectMedia and shows the
     * cropped image as a preview.
     */
    public PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> selectList) {
            // 结果回调
        }

        @Override
        public void onSelectSuccess(LocalMedia results) {
            selectMedia=results;
            if (null!=selectMedia){
                Bitmap bitmap = BitmapFactory.decodeFile(selectMedia.getCutPath());
                mDataTouxiangImg.setImageBitmap(bitmap);
            }
        }
    };

    //上传头像到七牛云
    private void goQiNiu(String selectMedia) {
        // httpAutoZone lets the SDK find the upload region. A null key lets the storage service
        // choose the key it returns in the response.
        Configuration config = new Configuration.Builder()
                .zone(Zone.httpAutoZone)
                .build();
        uploadManager = new UploadManager(config);
        File file = new File(selectMedia);
        uploadManager.put(file, null, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        // On status 200, the returned key is stored in string before parameterMap
                        // runs, so headPic is included. Any other status only shows a toast and
                        // sends no update.
                        if (info.statusCode == 200) {
                            try {
                                string = res.getString("key");
                                setMemberUpdate.userUpDate(parameterMap());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(PersonaldataActicity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);

    }


    @Override
    public void getQiniuToken(GetQiNiuBean getQiNiuBean) {
        // Stores the token for later uploads; nothing else reads the bean.
        token = getQiNiuBean.getToken();
    }

    @Override
    protected void onDestroy() {
        // The handler and the popup label views are static and outlive this activity. Pending
        // refresh messages are removed and the views released so they cannot be written after
        // destruction.
        handler.removeMessages(1);
        sheng_Text = null;
        shi_Text = null;
        super.onDestroy();
    }
}
