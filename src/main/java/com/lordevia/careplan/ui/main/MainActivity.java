/*
 * Runs the app's tabbed home screen: four fragments share one content frame and are switched by
 * hiding all of them, then adding or showing the chosen one, while the bottom bar icons and label
 * colours are reset and the chosen tab is highlighted. onCreate first shows Home, uploads the
 * stored push registration id and registers the plan broadcast receiver. Launch extras can then
 * switch to Dynamic, Find or Plan. Event bus events relaunch the activity with those extras, and
 * an interstitial ad request started from the Home fragment is shown only while isShowBanner stays
 * true.
 */
package com.lordevia.careplan.ui.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.EventFind;
import com.lordevia.careplan.bean.EventPlan;
import com.lordevia.careplan.bean.ResponseGuidance;
import com.lordevia.careplan.presenter.impl.GetRegisterAdImpl;
import com.lordevia.careplan.presenter.impl.SetMemberUpdateImpl;
import com.lordevia.careplan.ui.main.fragment.DynamicFragment;
import com.lordevia.careplan.ui.main.fragment.FindFragment;
import com.lordevia.careplan.ui.main.fragment.MainFragment;
import com.lordevia.careplan.ui.main.fragment.PlanFragment;
import com.lordevia.careplan.ui.view.GetBannerView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.utils.LoadingDialogUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des: 主页面
 */

public class MainActivity extends BaseActivity implements MainFragment.IntentFragment, RegisterView, GetBannerView, MainFragment.ShowBannerInterface{
    public static final String TAG = MainActivity.class
            .getName();
    /**
     * Action shared by the receiver filter registered in onCreate and the broadcasts sent after
     * the Plan tab is opened, so both sides must use this same string.
     */
    private static final String ACTION="com.rongzhi.care.plan";

    @BindView(R.id.content_frame) FrameLayout contentFrame;
    @BindView(R.id.mHome_img) ImageView mHomeImg;
    @BindView(R.id.mHome_tv) TextView mHomeTv;
    @BindView(R.id.mHome) LinearLayout mHome;
    @BindView(R.id.mDynamic_img) ImageView mDynamicImg;
    @BindView(R.id.mDynamic_tv) TextView mDynamicTv;
    @BindView(R.id.mDynamic) LinearLayout mDynamic;
    @BindView(R.id.mFind_img) ImageView mFindImg;
    @BindView(R.id.mFind_tv) TextView mFindTv;
    @BindView(R.id.mFind) LinearLayout mFind;
    @BindView(R.id.mPlan_img) ImageView mPlanImg;
    @BindView(R.id.mPlan_tv) TextView mPlanTv;
    @BindView(R.id.mPlan) LinearLayout mPlan;
    @BindView(R.id.activity_main) LinearLayout activity_main;

    private FragmentManager manager;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long exitTime;

    /**
     * 四个主界面
     */
    private MainFragment mainFragment;
    private DynamicFragment dynamicFragment;
    private FindFragment findFragment;
    public PlanFragment planFragment;

    /**
     * 再次点击标签时是否置顶/刷新的判断
     */
    private int moveToMain = 1;
    /**
     * Each counter holds its own tab's value (1, 2, 3) when a repeat tap should scroll or reload
     * that tab. Taps on other tabs overwrite it, so the first tap back only restores the value and
     * the next tap triggers the action.
     */
    private int moveToDynamic = 2;
    private int moveToFind = 3;
    private int mConpel;

    /**
     * 极光推送
     */
    private String jpushId;

    /**
     * 计划界面广播接收
     */
    private PlanFragment.MyReceiver myReceiver;
    /**
     * Holds only the latest upload request; onCreate and onMainJpushEvent each replace it with a
     * new instance.
     */
    private SetMemberUpdateImpl memberUpdate;
    /**
     * Cleared by onPause and by opening Dynamic, Find or Plan (a tap or an extra), and true again
     * only on a new instance. An ad response that arrives after the user leaves Home is dropped.
     */
    private boolean isShowBanner = true;

    public static final int REQUEST_CODE=0x6f;

    /**
     * Not calling super keeps the fragment manager's state out of the bundle, so a recreated
     * activity brings back no old fragments on top of the one onCreate adds from its null fields.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        manager = getSupportFragmentManager();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        //注册Eventbus主页面使用
        EventBus.getDefault().register(this);

        // On a new instance mainFragment is null, so Home is added and given this activity as both
        // callbacks, which lets it request a Plan jump and the ad.
        FragmentTransaction transaction = manager.beginTransaction();
        //首页菜单
        mHomeImg.setImageResource(R.mipmap.home_yes);
        mHomeTv.setTextColor(getResources().getColor(R.color.care));
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            //接口回调
            mainFragment.setIntentFragment(this);
            mainFragment.setShowBanner(this);
            transaction.add(R.id.content_frame, mainFragment);
        } else {
            transaction.show(mainFragment);
        }

        transaction.commit();

        /**
         * 读取保存的极光推送ID
         */
        jpushId = MySharePreference.getJpushId(this);
        // An empty stored id skips the upload here; onMainJpushEvent covers ids posted on the
        // event bus.
        if (!TextUtils.isEmpty(jpushId)) {
            /**
             * 上传极光推送的ID
             */
            memberUpdate = new SetMemberUpdateImpl(this);
            memberUpdate.userUpDate(nickNameMap(jpushId));
        }
        // Push is resumed here and again in each onResume.
        openPush();

        /**
         * 注册计划界面广播
         */
        myReceiver = new PlanFragment.MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        // Registered on the application context rather than this activity and removed in
        // onDestroy, so each onCreate must be paired with that unregister.
        MyApplication.getInstance().registerReceiver(myReceiver, filter);

        /**
         * 设置是否推送界面
         */
        String stringPush = getIntent().getStringExtra("umengpush");
        // Launched from a push: Home has already been committed, so it is hidden again and Dynamic
        // is added or shown in its place.
        if (!TextUtils.isEmpty(stringPush) && "push".equals(stringPush)) {
            transaction = manager.beginTransaction();
            cleanAll();
            cleanFrag();
            isShowBanner = false;
            mDynamicImg.setImageResource(R.mipmap.dynamic_yes);
            mDynamicTv.setTextColor(getResources().getColor(R.color.care));
            if (dynamicFragment == null) {
                dynamicFragment = new DynamicFragment();
                transaction.add(R.id.content_frame, dynamicFragment);
            } else {
                dynamicFragment.WebMoveTo();
                transaction.show(dynamicFragment);
            }
            transaction.commit();
        }

        // Runs after the push check, so if several extras are present, Plan, handled last, is the
        // tab left visible.
        intiView();

    }

    /**
     * Reads the extras set by onMainIntentFind and onMainIntentPlan and switches to that tab with
     * the same hide-all, highlight, add-or-show steps as onClick.
     */
    private void intiView() {
        String intentFind = getIntent().getStringExtra("intentFind");
        if (!TextUtils.isEmpty(intentFind) && intentFind.equals("find")) {
            FragmentTransaction transaction = manager.beginTransaction();
            cleanAll();
            cleanFrag();
            isShowBanner = false;
            mFindImg.setImageResource(R.mipmap.find_yes);
            mFindTv.setTextColor(getResources().getColor(R.color.care));
            if (findFragment == null) {
                findFragment = new FindFragment();
                transaction.add(R.id.content_frame, findFragment);
            } else {
                transaction.show(findFragment);
            }
            transaction.commit();
        }
        String intentPlan = getIntent().getStringExtra("intentPlan");
        if (!TextUtils.isEmpty(intentPlan) && intentPlan.equals("plan")) {
            FragmentTransaction transaction = manager.beginTransaction();
            cleanAll();
            cleanFrag();
            isShowBanner = false;
            mPlanImg.setImageResource(R.mipmap.plan_yes);
            mPlanTv.setTextColor(getResources().getColor(R.color.care));
            if (planFragment == null) {
                planFragment = new PlanFragment();
                transaction.add(R.id.content_frame, planFragment);
            } else {
                transaction.show(planFragment);
            }
            transaction.commit();
            // Sent after the commit so the plan receiver registered in onCreate learns that the
            // Plan tab was opened.
            sendBroadcast(new Intent(ACTION));
        }
    }

    /**
     * 上传极光推送的ID
     * @param jpushId
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainJpushEvent(String jpushId) {
        // Subscribed to every String posted on the default event bus; each one is treated as a
        // push registration id and uploaded with the user's id and token.
        memberUpdate = new SetMemberUpdateImpl(this);
        memberUpdate.userUpDate(nickNameMap(jpushId));
    }

    @OnClick({R.id.mHome, R.id.mDynamic, R.id.mFind, R.id.mPlan})
    void onClick(View view) {
        // This transaction is begun before cleanFrag commits its own hide transaction. Commits run
        // in order, so the hide runs first and the chosen fragment is then added or shown.
        FragmentTransaction transaction = manager.beginTransaction();
        cleanAll();
        cleanFrag();//隐藏所有fragment
        // Example: Home, then Dynamic, sets moveToMain to 2. Tapping Home then shows it and resets
        // moveToMain to 1 without scrolling, and a further tap on Home scrolls to the top. Plan
        // taps leave all counters unchanged.
        switch (view.getId()) {
            case R.id.mHome:    //首页
                mHomeImg.setImageResource(R.mipmap.home_yes);
                mHomeTv.setTextColor(getResources().getColor(R.color.care));
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    transaction.add(R.id.content_frame, mainFragment);
                } else {
                    //再次点击首页置顶
                    if (moveToMain == 1) {
                        // Home was the last tab tapped, so the repeat tap scrolls its list to
                        // position 0.
                        mainFragment.smoothMoveToPosition(0);
                    } else {
                        moveToMain = 1;
                    }
                    transaction.show(mainFragment);
                    moveToFind = 0;
                    moveToDynamic = 1;
                }
                break;
            case R.id.mDynamic: //动态
                isShowBanner = false;
                mDynamicImg.setImageResource(R.mipmap.dynamic_yes);
                mDynamicTv.setTextColor(getResources().getColor(R.color.care));
                if (dynamicFragment == null) {
                    dynamicFragment = new DynamicFragment();
                    transaction.add(R.id.content_frame, dynamicFragment);
                } else {
                    if (moveToDynamic == 2) {
                        // A repeat tap on Dynamic calls WebMoveTo on its fragment.
                        dynamicFragment.WebMoveTo();
                    } else {
                        moveToDynamic = 2;
                    }
                    transaction.show(dynamicFragment);
                    moveToMain = 2;
                    moveToFind = 0;
                }
                break;
            case R.id.mFind:    //发现
                isShowBanner = false;
                mFindImg.setImageResource(R.mipmap.find_yes);
                mFindTv.setTextColor(getResources().getColor(R.color.care));
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.content_frame, findFragment);
                } else {
                    if (moveToFind == 3) {
                        findFragment.smoothMoveToPosition(0);
                    } else {
                        moveToFind = 3;
                    }
                    transaction.show(findFragment);
                    moveToDynamic = 0;
                    moveToMain = 0;
                }
                break;
            case R.id.mPlan:    //计划
                isShowBanner = false;
                mPlanImg.setImageResource(R.mipmap.plan_yes);
                mPlanTv.setTextColor(getResources().getColor(R.color.care));

                if (planFragment == null) {
                    planFragment = new PlanFragment();
                    transaction.add(R.id.content_frame, planFragment);
                } else {
                    transaction.show(planFragment);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowBanner = false;
    }

    //上传极光推送ID
    public Map<String, String> nickNameMap(String jpushId) {
        // Both u_id and m_id carry the stored user id. Values are read through the application
        // context, so any caller can build the map.
        Map<String, String> params = new HashMap<>();
        params.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        params.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        params.put("register_id", jpushId);
        Log.i("TAG", "nickNameMap: " + jpushId);
        return params;
    }

    //注册插屏
    private Map<String, String> adMap() {
        // Body of the ad registration request sent by showBanner: only the user id, under key id.
        Map<String, String> params = new HashMap<>();
        params.put("id", MySharePreference.getUserId(this));
        return params;
    }
    /**
     * 清除所有图标
     */
    private void cleanAll() {
        // Resets all four icons and labels to the unselected look; callers then highlight the
        // chosen tab.
        mHomeImg.setImageResource(R.mipmap.home);
        mDynamicImg.setImageResource(R.mipmap.dynamic);
        mFindImg.setImageResource(R.mipmap.find);
        mPlanImg.setImageResource(R.mipmap.plan);
        mHomeTv.setTextColor(getResources().getColor(R.color.careno));
        mDynamicTv.setTextColor(getResources().getColor(R.color.careno));
        mFindTv.setTextColor(getResources().getColor(R.color.careno));
        mPlanTv.setTextColor(getResources().getColor(R.color.careno));
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启推送
        openPush();
    }

    private void openPush() {
        JPushInterface.resumePush(MyApplication.getInstance());
    }

    /**
     * 隐藏所有Fragment
     */
    private void cleanFrag() {
        // Hides every fragment created so far and commits at once. Null fields are skipped because
        // a tab's fragment is created only on its first visit.
        FragmentTransaction transaction = manager.beginTransaction();
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (dynamicFragment != null) {
            transaction.hide(dynamicFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (planFragment != null) {
            transaction.hide(planFragment);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Example: exitTime starts at 0, so the first press shows the hint and stores the time. A
        // second press within 2000 ms exits through MyApplication.exit(), while one 2500 ms later
        // shows the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.customMsgToastShort(this, getString(R.string.pressagain));
            exitTime = System.currentTimeMillis();
        } else {
            //退出应用
            MyApplication.getInstance().exit();
        }
    }

    @Override
    public void intentJump() {
        // Callback from MainFragment to open the Plan tab. It uses the same steps as the
        // intentPlan branch of intiView, including the broadcast.
        FragmentTransaction transaction = manager.beginTransaction();
        cleanAll();
        cleanFrag();
        isShowBanner = false;
        mPlanImg.setImageResource(R.mipmap.plan_yes);
        mPlanTv.setTextColor(getResources().getColor(R.color.care));

        if (planFragment == null) {
            planFragment = new PlanFragment();
            transaction.add(R.id.content_frame, planFragment);
        } else {

            transaction.show(planFragment);
        }
        transaction.commit();
        sendBroadcast(new Intent(ACTION));
    }

    /**
     * The loading and error callbacks of both views are left empty, so nothing is shown for them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void register() {
        Log.i("TAG", "register: ");
    }

    @Override
    protected void onDestroy() {
        // Removes the application-level receiver and the event bus subscription taken in onCreate.
        // Each instance registers its own, so each must undo its own.
        super.onDestroy();
        /**
         * 注销计划界面广播
         */
        MyApplication.getInstance().unregisterReceiver(myReceiver);
        /**
         * 注销Eventbus
         */
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainIntentFind(EventFind eventFind) {
        // Relaunches this activity with intentFind set; intiView reads the extra when the launched
        // instance runs onCreate. CLEAR_TOP removes activities stacked above an existing
        // MainActivity in the task.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.putExtra("intentFind", "find");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainIntentPlan(EventPlan eventFind) {
        // Same relaunch as onMainIntentFind, but with intentPlan, so intiView opens the Plan tab
        // and sends the plan broadcast.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.putExtra("intentPlan", "plan");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //插屏
    @Override
    public void getBanner(List<ResponseGuidance> guidance) {
        // Only the first returned item is shown, and only while isShowBanner is true; a null or
        // empty list shows nothing.
        if (isShowBanner && guidance!=null && guidance.size()>0) {
            Log.i("TAG", "getBanner: tyyyy" + guidance.get(0).getPic());
            LoadingDialogUtil.showBannerDialg(guidance.get(0).getPic(), this, guidance.get(0).getUrl());
        }
    }

    @Override
    public void showBanner(boolean flag , int code) {
        //注册插屏
        GetRegisterAdImpl getRegisterAd = new GetRegisterAdImpl(this);
        // The flag and code arguments are ignored. Each call sends a fresh ad request built by
        // adMap, with this activity passed in as the view.
        getRegisterAd.reisgterStepM(adMap());
    }
}
