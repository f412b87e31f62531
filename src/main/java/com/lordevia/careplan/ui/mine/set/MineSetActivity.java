/*
 * Settings screen with rows for push settings, clearing the cache, viewing an agreement and
 * logging out. Clearing asks for confirmation, deletes the pdf folder on external storage, clears
 * the image cache through GlideCacheUtil and reports the size that was freed. The agreement row
 * and the logout button each start a presenter request; the results come back through the
 * GetAgreementView and RegisterView callbacks. Logout runs in two steps: the confirmed dialog
 * sends a member update, and only the register callback clears the local session data and opens
 * LoginActivity.
 */
package com.lordevia.careplan.ui.mine.set;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.test.InstrumentationRegistry;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.ResponseAgreement;
import com.lordevia.careplan.bean.ResponseUserInfo;
import com.lordevia.careplan.presenter.impl.GetAgreementImpl;
import com.lordevia.careplan.presenter.impl.SetMemberUpdateImpl;
import com.lordevia.careplan.ui.login.LoginActivity;
import com.lordevia.careplan.ui.view.GetAgreementView;
import com.lordevia.careplan.ui.view.RegisterView;
import com.lordevia.careplan.ui.web.AgreementWebActivity;
import com.lordevia.careplan.utils.AlertDialog;
import com.lordevia.careplan.utils.GlideCacheUtil;
import com.lordevia.careplan.utils.MySharePreference;
import com.lordevia.careplan.utils.ToastUtil;
import com.youzan.sdk.YouzanSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Passed as the view to both GetAgreementImpl and SetMemberUpdateImpl, which is why it implements
 * both view interfaces; of the shared callbacks, only showError does anything.
 */
public class MineSetActivity extends BaseActivity implements GetAgreementView, RegisterView {

    @BindView(R.id.mGobackImg) ImageView mGobackImg;
    @BindView(R.id.mGoback_Lin) LinearLayout mGobackLin;
    @BindView(R.id.mTitle) TextView mTitle;
    @BindView(R.id.mSet_TuiSong_Rel) RelativeLayout mSetTuiSongRel;
    @BindView(R.id.mSet_huancun_Rel) RelativeLayout mSetHuancunRel;
    @BindView(R.id.mSet_guifan_Rel) RelativeLayout mSetGuifanRel;
    @BindView(R.id.mSet_tuichu_btn) TextView mSetTuichuBtn ;

    private String name ;
    /**
     * Replaced with a new presenter each time the logout dialog is confirmed.
     */
    private SetMemberUpdateImpl memberUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mGobackImg.setImageResource(R.mipmap.minegoback);
        mTitle.setText(R.string.set);
        name = getIntent().getStringExtra("nickname");
    }

    @OnClick({R.id.mGoback_Lin,R.id.mSet_TuiSong_Rel,R.id.mSet_huancun_Rel,R.id.mSet_guifan_Rel,
            R.id.mSet_tuichu_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;

            case R.id.mSet_TuiSong_Rel:
                startActivity(new Intent(MineSetActivity.this, MinePushActivity.class));
                break;

            case R.id.mSet_huancun_Rel:
                new AlertDialog(this).builder().setMsg(R.string.qingchuhuancun)
                        .setPositiveButton(R.string.queding, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The size is read before anything is deleted so the toast can report how
                        // much was freed. The text "0.0Byte" is what the check treats as an
                        // already empty cache, and in that case only the nomorecache message is
                        // shown.
                        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(MineSetActivity.this);
                        // The pdf folder is deleted in both branches, even when the image cache is
                        // already empty.
                        deleteDir();
                        if(!cacheSize.equals("0.0Byte")){
                            GlideCacheUtil.getInstance().clearImageAllCache(MineSetActivity.this);
                            ToastUtil.customMsgToastShort(MineSetActivity.this, getString(R.string.alreadycleare)
                                    + cacheSize + getString(R.string.cache));
                        }else{
                            ToastUtil.customMsgToastShort(MineSetActivity.this, getString(R.string.nomorecache));
                        }
                    }
                }).setNegativeButton(R.string.quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;

            case R.id.mSet_guifan_Rel://规范
                // A new presenter is made on each click; the agreement arrives asynchronously in
                // getRsAgreement.
                GetAgreementImpl getAgreement = new GetAgreementImpl(this);
                getAgreement.reisgterStepM(paramAgreeMap());
                break;

            case R.id.mSet_tuichu_btn :
                // The prompt includes the stored phone number so the user sees which account is
                // being signed out. Confirming sends nickNameMap to SetMemberUpdateImpl, and the
                // local cleanup waits for register.
                new AlertDialog(MineSetActivity.this).builder().setOutMsg("确认退出账号 " +  MySharePreference.getPhone(MineSetActivity.this)  + " 么？")
                        .setPositiveButton(R.string.queding, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                memberUpdate = new SetMemberUpdateImpl(MineSetActivity.this);
                                memberUpdate.userUpDate(nickNameMap());
                            }
                        }).setNegativeButton(R.string.quxiao, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
        }
    }


    /*修改用户信息*/
    public Map<String, String> nickNameMap(){
        // The same stored user id fills both u_id and m_id, next to the stored token and a
        // register_id of "-1".
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("u_id", MySharePreference.getUserId(MyApplication.getInstance()));
        infoMap.put("token", MySharePreference.getToken(MyApplication.getInstance()));
        infoMap.put("m_id", MySharePreference.getUserId(MyApplication.getInstance()));
        infoMap.put("register_id", "-1");
        return infoMap;
    }

    /**
     * 设置清除缓存
     */
    private void setCache() {

        // Same size-then-clear sequence as the confirm handler in onClick, without deleting the
        // pdf folder, and using InstrumentationRegistry.getContext() as the context.
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(InstrumentationRegistry.getContext());
        if(!cacheSize.equals("0.0Byte")){
            GlideCacheUtil.getInstance().clearImageAllCache(InstrumentationRegistry.getContext());
            ToastUtil.customMsgToastShort(InstrumentationRegistry.getContext(), getString(R.string.alreadycleare)
                    + cacheSize + getString(R.string.cache));
        }else{
            ToastUtil.customMsgToastShort(InstrumentationRegistry.getContext(), getString(R.string.nomorecache));
        }
    }


    /*协议请求参数*/
    public Map<String, String> paramAgreeMap(){
        // Only the id is sent, and its value is fixed, so this screen always requests the same
        // agreement.
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("id", "3");
        return objectMap;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errMsg) {
        // Any error reported by either presenter is shown as a short toast.
        ToastUtil.customMsgToastShort(MineSetActivity.this, errMsg);
    }

    @Override
    public void register() {//退出有赞登录
        // Local half of logout: signs out of YouzanSDK, stops push, clears the stored token and
        // overwrites the saved user info with an empty ResponseUserInfo. The phone extra for
        // LoginActivity is read after saveUserInfo, so it carries whatever MySharePreference still
        // holds at that point. This activity is not finished here.
        YouzanSDK.userLogout(this);
        //关闭推送
        JPushInterface.stopPush(MyApplication.getInstance());
        MySharePreference.getJpushId(MineSetActivity.this);
        MySharePreference.setToken(this, null);
        ResponseUserInfo userInfo = new ResponseUserInfo();
        MySharePreference.saveUserInfo(MineSetActivity.this, userInfo);
        Intent intent = new Intent(MineSetActivity.this, LoginActivity.class);
        intent.putExtra("phone", MySharePreference.getPhone(MineSetActivity.this));
        startActivity(intent);
        ToastUtil.customMsgToastShort(MineSetActivity.this, getString(R.string.loginSignOut));
    }

    @Override
    public void getRsAgreement(ResponseAgreement responseAgreement) {
        // The agreement content goes into the url extra, tagged with type setAgreement.
        Intent intent = new Intent(MineSetActivity.this, AgreementWebActivity.class);
        intent.putExtra("type", "setAgreement");
        intent.putExtra("url", responseAgreement.getContent());
        startActivity(intent);
    }

    /**
     * 删除外部存储下的 pdf 文件夹
     */
    public static void deleteDir() {
        // Builds the path of the pdf folder directly under the external storage root. The method
        // is static, so it needs no activity instance.
        String fileStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/"+ "pdf";
        deleteDir(new File(fileStr));
    }

    /**
     * Depth-first delete: files are removed and subfolders recursed into first, so each directory
     * is empty when its own delete runs. A missing path, a plain file or a null listFiles result
     * returns without deleting anything. Since File.delete does not remove a non-empty directory,
     * a file that cannot be removed also keeps all its parent folders.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;

        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File file2 : files) {
            if (file2.isFile())
                file2.delete(); // 删除所有文件
            else if (file2.isDirectory()) {
                deleteDir(file2); // 递规的方式删除文件夹
            }
        }
        dir.delete();// 删除目录本身
    }
}
