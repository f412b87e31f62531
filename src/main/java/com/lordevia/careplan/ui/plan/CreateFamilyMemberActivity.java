/*
 * Runs the create-member flow in one container, switching between a single registration screen
 * instance and the relationship grid. A finished registration calls onRegisterSuccess, which opens
 * the grid. Taps in the grid arrive through onChoseRelationship. The save link then sends an
 * invitation that links the user's role id, the new member and the chosen relationship. In role
 * mode the grid opens first so the user picks their own role, which becomes mRId. The back arrow
 * and the back key share one rule: leave the grid for the registration screen, otherwise finish.
 */
package com.lordevia.careplan.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.EventCloseInvite;
import com.lordevia.careplan.bean.ResponseBase;
import com.lordevia.careplan.bean.ResponseRelationship;
import com.lordevia.careplan.presenter.ISignBaseModelImpl;
import com.lordevia.careplan.ui.view.ChoseRelationship;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  创建家庭成员
 */
public class CreateFamilyMemberActivity extends BaseActivity implements ChoseRelationship {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin;
    @BindView(R.id.mTitle)
    TextView mTitle;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.mBaoCun_Lin)
    LinearLayout mBaoCunLin;

    /**
     * Last relationship tapped in the grid; while it is null the save link does nothing.
     */
    private ResponseRelationship responseRelationship;
    private ChoseRelationshipFragment choseRelationshipFragment;
    RegisterFamilyMemberMainFragment registerFamilyMemberMainFragment;

    /**
     * Role mode: true while the user still has to pick their own role, and set to false once that
     * role is saved.
     */
    boolean setMyRole;
    /**
     * Id of the user's own role, sent as m_r_id; read from the intent (0 if absent) and replaced
     * by the chosen id in role mode.
     */
    private int mRId;
    /**
     * Id of the registered member, sent as target_id; set by onRegisterSuccess.
     */
    private int targetId;

    public static void navigationTo(Context context, boolean setMyRole, int mRId) {
        Intent intent = new Intent(context, CreateFamilyMemberActivity.class);
        intent.putExtra("setMyRole", setMyRole);
        intent.putExtra("mRId", mRId);
        context.startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMyRole = getIntent().getExtras().getBoolean("setMyRole", false);
        mRId = getIntent().getExtras().getInt("mRId");
        setContentView(R.layout.activity_create_member);
        ButterKnife.bind(this);
        initView();
        btnNext.setVisibility(View.GONE);
        // On recreation the fragment manager has already restored the registration screen, so it
        // is found by tag instead of being added a second time.
        if (savedInstanceState == null) {
            registerFamilyMemberMainFragment = new RegisterFamilyMemberMainFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.container, registerFamilyMemberMainFragment, "registerFamilyMemberMain");
            fragmentTransaction.commit();
        } else {
            registerFamilyMemberMainFragment = (RegisterFamilyMemberMainFragment) getSupportFragmentManager()
                    .findFragmentByTag("registerFamilyMemberMain");
        }
        // Runs on each onCreate in role mode, so the grid is shown over the registration screen
        // from the start.
        if (setMyRole) {
            switchToChoseRelationship();
        }
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        if (setMyRole) {
            mTitle.setText("分配角色");
        } else {
            mTitle.setText("创建成员");
        }
    }

    public boolean isSetMyRole() {
        return setMyRole;
    }

    @OnClick({R.id.mGoback_Lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mGoback_Lin:
                if (setMyRole) {
                    finish();
                } else {
                    if (mBaoCunLin.getVisibility() == View.VISIBLE) {
                        switchToInvite();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @OnClick(R.id.mBaoCun_Lin)
    void onClickCreate() {
        // If nothing was tapped since the grid last appeared, pressing save has no effect.
        if (responseRelationship != null) {
            if (setMyRole) {
                // The chosen relationship becomes the user's own role and role mode ends.
                // responseRelationship is cleared when the grid is shown again, so a new choice
                // must be tapped there.
                setMyRole = false;
                mTitle.setText("创建成员");
                mRId = responseRelationship.getId();
                switchToInvite();
            } else {
                Map<String, String> map = MyApplication.getInstance().generateBasicMap();
                // Example: with mRId 3, targetId 42 and relationship id 7, the map gets type "2",
                // m_r_id "3", target_id "42" and t_r_id "7" on top of the basic fields.
                map.put("type", "2");
                map.put("m_r_id", String.valueOf(mRId));
                map.put("target_id", String.valueOf(targetId));
                map.put("t_r_id", String.valueOf(responseRelationship.getId()));
                new ISignBaseModelImpl().sendInvitation(map)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<ResponseBase>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.customMsgToastShort(getApplicationContext(), "网络异常，请稍后重试");
                            }

                            @Override
                            public void onNext(ResponseBase responseBase) {
                                // On success, EventCloseInvite is posted on the default EventBus
                                // so subscribers elsewhere can react, and this screen closes. On
                                // failure, the server message is shown and the screen then
                                // finishes or returns to registration, depending on setMyRole.
                                if (responseBase.getCode() == 0) {
                                    ToastUtil.customMsgToastShort(getApplicationContext(), "邀请已发送，等待对方确认");
                                    EventBus.getDefault().post(new EventCloseInvite());
                                    finish();
                                } else {
                                    ToastUtil.customMsgToastShort(getApplicationContext(), responseBase.getMsg());
                                    if (setMyRole) {
                                        finish();
                                    } else {
                                        switchToInvite();
                                    }
                                }
                            }
                        });
            }
        }

    }

    public void switchToChoseRelationship() {
        if (choseRelationshipFragment == null) {
            choseRelationshipFragment = new ChoseRelationshipFragment();
        }
        // Clearing the old pick forces a new tap before save, matching the new grid adapter that
        // starts with nothing checked.
        responseRelationship = null;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, choseRelationshipFragment, "choseRelationship");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        mBaoCunLin.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.GONE);
        btnNext.setEnabled(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The back key follows the same rule as the back arrow and returns true to mark the event
        // handled; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (setMyRole) {
                finish();
            } else {
                if (mBaoCunLin.getVisibility() == View.VISIBLE) {
                    switchToInvite();
                } else {
                    finish();
                }
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * 切换到 邀请软件使用界面
     */
    public void switchToInvite() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, registerFamilyMemberMainFragment, "registerFamilyMemberMain");
        // commitAllowingStateLoss lets this run from a network callback after the activity's state
        // was saved, where commit would throw.
        fragmentTransaction.commitAllowingStateLoss();
        // Hiding the save link is how both back handlers know the grid is no longer shown.
        mBaoCunLin.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);

    }

    @Override
    public void onChoseRelationship(ResponseRelationship responseRelationship) {
        this.responseRelationship = responseRelationship;
    }

    @Override
    public void onRegisterSuccess(int targetId) {
        // Keeps the new member's id for the invitation, then opens the grid so the user can pick
        // that member's relationship.
        this.targetId = targetId;
        switchToChoseRelationship();
    }
}
