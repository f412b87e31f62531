/*
 * Shows a single switch that turns push delivery on or off and keeps its state in the static
 * MyApplication.mPushBtn flag. initView copies that flag into the switch before it attaches
 * SysListener, so restoring the state does not start or stop push. Later toggles go through
 * SysListener, which calls JPushInterface.resumePush or stopPush and writes the flag back. The
 * back row finishes the activity.
 */
package com.lordevia.careplan.ui.mine.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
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
import com.kyleduo.switchbutton.SwitchButton;

public class MinePushActivity extends BaseActivity {

    @BindView(R.id.mGobackImg)
    ImageView mGobackImg ;
    @BindView(R.id.mPush_tixing_But)
    SwitchButton mPushTixingBut ;
    @BindView(R.id.mGoback_Lin)
    LinearLayout mGobackLin ;
    @BindView(R.id.mTitle)
    TextView mTitle ;

    private CompoundButton button;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind in onCreate because it uses the bound views. The listener is
     * attached last so that the setChecked calls above do not reach SysListener.
     */
    private void initView() {
        if(MyApplication.mPushBtn){
            mPushTixingBut.setChecked(true);
        }else{
            mPushTixingBut.setChecked(false);
        }
        mTitle.setText(R.string.xiaoxituisong);
        mGobackImg.setImageResource(R.mipmap.minegoback);
        //设置推送开关的监听
        mPushTixingBut.setOnCheckedChangeListener(new SysListener());
    }


    @OnClick({R.id.mGoback_Lin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mGoback_Lin:
                finish();
                break;
        }
    }

    //推送开关的监听：开启或停止极光推送
    class SysListener implements CompoundButton.OnCheckedChangeListener{

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            button = buttonView ;
            switch (buttonView.getId()){
                case R.id.mPush_tixing_But:
                    // Both branches keep the push service, the switch and the shared flag in
                    // agreement. For example, switching off calls stopPush, leaves the switch
                    // unchecked and sets mPushBtn to false.
                    if(isChecked){
                        JPushInterface.resumePush(MyApplication.getInstance());
                        mPushTixingBut.setChecked(true);
                        MyApplication.mPushBtn = true;
                    }else{
                        JPushInterface.stopPush(MyApplication.getInstance());
                        mPushTixingBut.setChecked(false);
                        MyApplication.mPushBtn = false;
                    }
                    break;
            }

        }
    }


}
