/*
 * Shows another member's profile and lets the user follow or unfollow them. onCreate binds the
 * views and reads the member id and list index from the launching intent. It then registers a
 * details request through GetDetailsImpl and attaches click handlers. detailsView fills the
 * header, counters, follow labels and thumbnail strips, and stores the MemberDetails that the
 * avatar, description and fan/follow rows need before they react. Follow state lives in flag and
 * two label views; both switch at click time, before the AttentionOrEscAttentionImpl request, with
 * a MessageLocalRefresh event carrying index and 1 for follow or 0 for unfollow.
 */
package com.lordevia.careplan.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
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
import com.lordevia.careplan.bean.MessageLocalRefresh;
import com.lordevia.careplan.bean.ResponseCollectionPic;
import com.lordevia.careplan.bean.ResponsedynamicPics;
import com.lordevia.careplan.presenter.impl.AttentionOrEscAttentionImpl;
import com.lordevia.careplan.presenter.impl.GetDetailsImpl;
import com.lordevia.careplan.ui.mine.PhotoViewActivity;
import com.lordevia.careplan.ui.mine.collect.MineCollectActivity;
import com.lordevia.careplan.ui.mine.concern.MineConcernActivity;
import com.lordevia.careplan.ui.mine.concern.UserInfoActivity;
import com.lordevia.careplan.ui.mine.mineplan.MineShareActivity;
import com.lordevia.careplan.ui.view.AttentionView;
import com.lordevia.careplan.ui.view.DetailsView;
import com.lordevia.careplan.ui.web.UserWebViewActivity;
import com.lordevia.careplan.utils.CollectionUtils;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements DetailsView to receive member details and AttentionView for follow callbacks, and
 * passes itself to both presenters in intiView.
 */
public class PersonalActivity extends BaseActivity implements DetailsView, AttentionView {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.mHead_touxiang_Img)
    RoundedImageView touxiangImg;
    @BindView(R.id.mHead_name_Tv)
    TextView mName_Tv;
    @BindView(R.id.mHead_FenSi_Tv)
    TextView mMineFensiTv;
    @BindView(R.id.mHead_GuanZhu_Tv)
    TextView mMineGuanzhuTv;
    @BindView(R.id.mPersonal_share_tv)
    TextView mMineWanchengTv;
    @BindView(R.id.mPersonal_dynamic_tv)
    TextView mMineDongtaiTv;
    @BindView(R.id.mMine_share_jia_tv)
    TextView mMineCompleteJiaTv;
    @BindView(R.id.mMine_dongtai_jia_tv)
    TextView mMineDongtaiJiaTv;
    @BindView(R.id.mMine_consultation_jia_tv)
    TextView mMineConsultationJiaTv;
    @BindView(R.id.mPersonal_dynamic_image)
    LinearLayout mPersonalImage;
    @BindView(R.id.mPersonal_consultation_image)
    LinearLayout ConsultationImage;
    @BindView(R.id.mPersonal_consultation_tv)
    TextView consultationTv;
    @BindView(R.id.mPersonal_desTv)
    TextView mPersonalDesTv;
    @BindView(R.id.mConcern_Rel1)
    RelativeLayout mConcernRel1;
    @BindView(R.id.mConcern_noconcern)
    TextView mConcernNoconcern;
    @BindView(R.id.mConcern_concern)
    TextView mConcernConcern;
    @BindView(R.id.mConcern_Cbx)
    CheckBox mConcernCbx;
    @BindView(R.id.mHead_FenSi_Lin)
    LinearLayout mHead_FenSi_Lin;
    @BindView(R.id.mHead_GuanZhu_Lin)
    LinearLayout mHead_GuanZhu_Lin;
    private GetDetailsImpl getDetails;
    /**
     * Id of the shown member, from the "mid" extra; it is sent as m_id for details and as
     * target_id for follow requests, and compared with the signed-in user id to block self-follow.
     */
    private String mid;
    /**
     * Null until detailsView runs; the click handlers that read it do nothing while it is null.
     */
    private MemberDetails memberDetails;
    /**
     * Sends the follow (Attention) and unfollow (EscAttention) requests, each built from
     * parameterMap.
     */
    public AttentionOrEscAttentionImpl attention;
    /**
     * True while the shown member is followed. detailsView sets it from getIs_attention, and a
     * follow click or a confirmed unfollow flips it.
     */
    private boolean flag;
    /**
     * From the "index" extra, default 0; it is passed unchanged in every MessageLocalRefresh this
     * screen posts.
     */
    private int index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Must come after setContentView, because binding looks up the @BindView ids in the
        // inflated layout; before it every bound field is null.
        ButterKnife.bind(this);
        // intiView runs first so mid is set and the presenters exist; setfollow then attaches the
        // listeners that use them.
        intiView();
        setfollow();
    }

    private void intiView() {
        mid = getIntent().getStringExtra("mid");
        index = getIntent().getIntExtra("index", 0);
        mGobackImg.setImageResource(R.mipmap.minegoback);
        getDetails = new GetDetailsImpl(this);
        // detailsMap is built only after mid is read at the top of this method; built earlier,
        // m_id would hold the text null.
        getDetails.reisgterStepM(detailsMap());
        attention = new AttentionOrEscAttentionImpl(this);
    }

    /**
     * No-op: the follow labels and flag are already switched when the user clicks.
     */
    @Override
    public void attentionSuccess() {

    }

    private void setfollow() {
        mConcernCbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking one's own profile only shows a toast; no request or event is sent.
                if (mid.equals(MySharePreference.getUserId(PersonalActivity.this))) {
                    ToastUtil.customMsgToastShort(PersonalActivity.this, "无法关注自己");
                } else {
                    // Followed: unfollowing waits for the dialog's neg_Lin row, which sends the
                    // request and posts the refresh event.
                    if (flag) {
                        showDialog();
                        // A CheckBox toggles itself before its click listener runs, so this puts
                        // it back to checked; the real change waits for the dialog.
                        mConcernCbx.setChecked(true);
                    } else {
                        // The follow path is optimistic: the refresh event is posted and the
                        // labels swapped before any result is known, and flag becomes true so the
                        // next click opens the unfollow dialog.
                        EventBus.getDefault().post(new MessageLocalRefresh(index, 1));
                        attention.Attention(parameterMap());
                        mConcernConcern.setVisibility(View.GONE);
                        mConcernNoconcern.setVisibility(View.VISIBLE);
                        flag = true;
                    }
                }
            }
        });
        mPersonalDesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before details arrive the description click does nothing; afterwards it passes
                // the raw desc, which can be null, as the "des" extra.
                if (memberDetails != null) {
                    String desc = memberDetails.getDesc();
                    Intent intent = new Intent(PersonalActivity.this, UserInfoActivity.class);
                    intent.putExtra("des", desc);
                    startActivity(intent);
                }
            }
        });
        touxiangImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberDetails != null) {
                    Intent intent1 = new Intent(PersonalActivity.this, PhotoViewActivity.class);
                    intent1.putExtra("type", "PersonalheadPic");
                    // Concatenating with "" turns a null head_pic into the text "null" rather than
                    // a missing extra.
                    intent1.putExtra("headimg", "" + memberDetails.getHead_pic());
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * 想要进行成员详情 需要传递一个u_id,m_id
     */
    public Map<String, String> detailsMap() {
        // Keys are u_id and token from saved preferences plus m_id from mid; for example mid "42"
        // gives m_id "42".
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", "" + mid);
        return params;
    }

    public Map<String, String> parameterMap() {
        // Starts from the application's common request map and adds only target_id, the shown
        // member's id.
        Map<String, String> map = MyApplication.getInstance().generateBasicMap();
        map.put("target_id", String.valueOf(mid));
        return map;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    /**
     * Reached through the view binding for the six listed ids; the share, dynamic and collection
     * screens get mid directly, while the fan and follow lists use the id from the loaded details.
     */
    @OnClick({R.id.mGoback_Lin, R.id.mPersonal_share, R.id.mPersonal_dynamic, R.id.mPersonal_consultation, R.id.mHead_FenSi_Lin, R.id.mHead_GuanZhu_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
            case R.id.mPersonal_share:
                Intent intentShare = new Intent(PersonalActivity.this, MineShareActivity.class);
                intentShare.putExtra("mid", mid);
                startActivity(intentShare);
                break;
            case R.id.mPersonal_dynamic:
                Intent intentDynamic = new Intent(PersonalActivity.this, UserWebViewActivity.class);
                intentDynamic.putExtra("type", "dynamicmine");
                intentDynamic.putExtra("mid", mid);
                startActivity(intentDynamic);
                break;
            case R.id.mPersonal_consultation:
                Intent intentCollect = new Intent(PersonalActivity.this, MineCollectActivity.class);
                intentCollect.putExtra("mid", mid);
                startActivity(intentCollect);
                break;
            case R.id.mHead_FenSi_Lin:
                if (memberDetails == null) {
                    break;
                }
                Intent intent2 = new Intent(PersonalActivity.this, MineConcernActivity.class);
                // type 2 opens MineConcernActivity from the fan row and type 1 from the follow
                // row; both pass the member id as text and flag true.
                intent2.putExtra("type", 2);
                intent2.putExtra("mid", memberDetails.getId() + "");
                intent2.putExtra("flag", true);
                startActivity(intent2);
                break;
            case R.id.mHead_GuanZhu_Lin:
                if (memberDetails == null) {
                    break;
                }
                Intent intent = new Intent(PersonalActivity.this, MineConcernActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("mid", memberDetails.getId() + "");
                intent.putExtra("flag", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void detailsView(MemberDetails memberDetails) throws ParseException {
        this.memberDetails = memberDetails;
        // Without a head_pic the avatar keeps what the layout set; otherwise Glide shows
        // personal_user until the image loads.
        if (memberDetails.getHead_pic() != null) {
            Glide.with(PersonalActivity.this).load(memberDetails.getHead_pic()).asBitmap().placeholder(R.drawable.personal_user).into(touxiangImg);
        }
        mName_Tv.setText(memberDetails.getNickname());
        // A null desc shows placeholder text with no drawable; a present one gets the
        // personal_jian drawable on the right.
        if (memberDetails.getDesc() == null) {
            mPersonalDesTv.setText("暂无简介");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.personal_jian);
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first, or it would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mPersonalDesTv.setCompoundDrawables(null, null, drawable, null);
            mPersonalDesTv.setText(memberDetails.getDesc());
        }
        // is_attention 0 means not followed: flag false and mConcernConcern shown; any other value
        // means followed with mConcernNoconcern shown, the same pairing the click handlers keep.
        if (memberDetails.getIs_attention() == 0) {
            flag = false;
            mConcernConcern.setVisibility(View.VISIBLE);
            mConcernNoconcern.setVisibility(View.GONE);
        } else {
            flag = true;
            mConcernConcern.setVisibility(View.GONE);
            mConcernNoconcern.setVisibility(View.VISIBLE);
        }
        setInfo(memberDetails);
        List<ResponseCollectionPic> collectionPic = memberDetails.getCollectionPic();
        List<ResponsedynamicPics> dynamic_pics = memberDetails.getDynamic_pics();
        // With no thumbnails the count text is shown instead; with some, the strip is rebuilt and
        // the count view keeps its layout visibility.
        if (collectionPic == null || collectionPic.size() == 0) {
            consultationTv.setVisibility(View.VISIBLE);
            consultationTv.setText("" + memberDetails.getNewsNum());
        } else {
            renderconsultationMember(collectionPic);
        }
        if (dynamic_pics == null || dynamic_pics.size() == 0) {
            mMineDongtaiTv.setVisibility(View.VISIBLE);
            mMineDongtaiTv.setText("" + memberDetails.getMy_dynamic());
        } else {
            renderdynamicMember(dynamic_pics);
        }
    }

    /**
     * Caps each counter at 99: a value of 150 shows "99", and so does 99 itself, since the test is
     * strictly below 99. Only the completed-plan counter also reveals mMineCompleteJiaTv when
     * capped.
     */
    private void setInfo(MemberDetails memberDetails) {
        if (memberDetails.getMy_attention() < 99) {
            mMineGuanzhuTv.setText("" + memberDetails.getMy_attention());
        } else {
            mMineGuanzhuTv.setText(String.valueOf(99));
        }
        if (memberDetails.getAttention_my() < 99) {
            mMineFensiTv.setText("" + memberDetails.getAttention_my());
        } else {
            mMineFensiTv.setText(String.valueOf(99));
        }
        if (memberDetails.getMy_plan_complete() < 99) {
            mMineWanchengTv.setText("" + memberDetails.getMy_plan_complete());
        } else {
            mMineWanchengTv.setText(String.valueOf(99));
            mMineCompleteJiaTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh confirmation dialog on each call; the unfollow happens only from the neg_Lin
     * row, while the pos_Lin row just closes it and leaves flag true.
     */
    private void showDialog() {
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        View layout = LayoutInflater.from(this).inflate(R.layout.view_memberdialog, null);
        builder.setContentView(layout);
        TextView mDialogEdt = (TextView) layout.findViewById(R.id.mDialog_Edt);
        mDialogEdt.setText("确认要取消关注吗？");
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        TextView mDialogQuxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        TextView mDialogQueding = (TextView) layout.findViewById(R.id.mDialog_queding);
        mDialogQuxiao.setText("取消");
        mDialogQueding.setText("确定");
        mDialogQueding.setTextColor(getResources().getColor(R.color.dialog_tiffany));
        mDialogQuxiao.setTextColor(getResources().getColor(R.color.dialog_quxiao));
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConcernConcern.setVisibility(View.VISIBLE);
                mConcernNoconcern.setVisibility(View.GONE);
                // Index with 0 signals unfollow to subscribers, matching the 1 sent on follow.
                EventBus.getDefault().post(new MessageLocalRefresh(index, 0));
                flag = false;
                attention.EscAttention(parameterMap());
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    /**
     * 动态图集
     */
    private void renderdynamicMember(List<ResponsedynamicPics> dynamic_pics) {
        if (CollectionUtils.isEmpty(dynamic_pics)) {
            return;
        }
        // Cleared first so a second call replaces the thumbnails instead of appending to them.
        mPersonalImage.removeAllViews();
        for (ResponsedynamicPics planMember : dynamic_pics) {
            RoundedImageView imageView = new RoundedImageView(this);
            imageView.setCornerRadius(30);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOval(false);
            // Each thumbnail is a 43dp square converted with dip2px; the 8 side margins are raw
            // pixels and are not scaled.
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(dip2px(this, 43), dip2px(this, 43));
            layoutParam.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(layoutParam);
            // A failed load shows ic_default_avatar in that slot.
            Glide.with(this).load(planMember.getUrl()).error(R.drawable.ic_default_avatar).into(imageView);
            mPersonalImage.addView(imageView);
        }
    }

    /**
     * 收藏图集
     */
    private void renderconsultationMember(List<ResponseCollectionPic> collectionPic) {
        if (CollectionUtils.isEmpty(collectionPic)) {
            return;
        }
        // Same steps as renderdynamicMember, but images come from getPic and go into
        // ConsultationImage.
        ConsultationImage.removeAllViews();
        for (ResponseCollectionPic planMember : collectionPic) {
            RoundedImageView imageView = new RoundedImageView(this);
            imageView.setCornerRadius(30);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOval(false);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(dip2px(this, 43), dip2px(this, 43));
            layoutParam.setMargins(8, 0, 8, 0);
            imageView.setLayoutParams(layoutParam);
            Glide.with(this).load(planMember.getPic()).error(R.drawable.ic_default_avatar).into(imageView);
            ConsultationImage.addView(imageView);
        }
    }

    /**
     * Divides by screen density and rounds half up: 100 px at density 3.0 gives 33.33 + 0.5,
     * truncated to 33.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Inverse of px2dip: 43 dp at density 2.0 gives 86 + 0.5, truncated to 86; at 1.5 it gives
     * 64.5 + 0.5 = 65. Adding 0.5 before truncating rounds non-negative results to the nearest
     * integer.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
