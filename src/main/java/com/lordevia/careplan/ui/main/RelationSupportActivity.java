/*
 * Shows the support contact screen with an account text and a QR image. onCreate requests storage
 * permissions and starts RelationSupportImpl. The getSupport callback then fills the text and
 * loads the QR image, keeping the loaded drawable in resourceImg. Tapping the QR image opens a
 * save dialog when isGrantedAll is set and asks for the permissions again when it is not;
 * confirming the dialog hands the bitmap to FileQRUtils. The button launches the com.tencent.mm
 * app and uses a scan of installed packages to decide which toast to show.
 */
package com.lordevia.careplan.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;
import com.lordevia.careplan.bean.SupportBean;
import com.lordevia.careplan.presenter.impl.RelationSupportImpl;
import com.lordevia.careplan.ui.view.RelationSupportView;
import com.lordevia.careplan.utils.Common;
import com.lordevia.careplan.utils.FileQRUtils;
import com.lordevia.careplan.utils.ToastUtil;
import com.google.zxing.Result;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.uuzuche.lib_zxing.DisplayUtil;

import java.io.File;
import java.util.List;

import rx.functions.Action1;

/**
 * 联系客服页
 */

public class RelationSupportActivity extends BaseActivity implements RelationSupportView {
    @BindView(R.id.mQr_img)
    ImageView mQrImg;
    @BindView(R.id.mNum_Tv)
    TextView mNumTv;
    @BindView(R.id.mOpen_weixin_btn)
    TextView mOpenWeixinBtn;
    @BindView(R.id.mRelative)
    RelativeLayout mRelative;
    /**
     * The last QR image URL received in getSupport.
     */
    private String weixinPicUrl;
    /**
     * Set only in onResourceReady, so it stays null until a QR image has loaded, and saveImg does
     * nothing while it is null.
     */
    private GlideDrawable resourceImg;
    /**
     * Written only by the callbacks of requestPermissionPACKAGE.
     */
    private boolean isGrantedWeiXin;
    /**
     * Written by the storage permission results. It is true only when the write permission is granted.
     */
    private boolean isGrantedAll;
    private Result result;
    private File file;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_service);
        ButterKnife.bind(this);
        // The permission request is asynchronous, so isGrantedAll is filled in by the callbacks
        // after the user answers the system dialog.
        requestPermissionCamera(this);
        RelationSupportImpl relationSupport = new RelationSupportImpl(this);
        // The support data comes back through getSupport on this activity.
        relationSupport.reisgterStepK();

        mOpenWeixinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch targets the WeChat launcher component explicitly. If it cannot start,
                // the exception is caught and, when WeChat is installed, "无法打开微信" is shown. The
                // finally block then checks whether WeChat is installed and shows a toast if it is
                // not, whether or not the launch succeeded.
                try {
                    // 通过微信包名启动微信
                    Intent intent = new Intent();
                    // Names the launcher activity of the com.tencent.mm package explicitly, so the
                    // intent targets that app only.
                    ComponentName cmp = new ComponentName("com.tencent.mm",
                            "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // The new-task flag starts the target app in its own task rather than on top
                    // of this one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } catch (Exception e) {
                    e.getStackTrace();
                    if (isWeixinAvilible(RelationSupportActivity.this)) {
                        ToastUtil.customMsgToastShort(RelationSupportActivity.this, "无法打开微信");
                    }
                } finally {
                    //判断是否安装微信
                    if (!isWeixinAvilible(RelationSupportActivity.this)) {
                        ToastUtil.customMsgToastShort(RelationSupportActivity.this, "请安装微信");
                    }
                }
            }
        });

        mQrImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When isGrantedAll is false, the tap only re-requests the permissions. After
                // granting them, the user has to tap again to get the dialog.
                if (isGrantedAll) {
                    showPublicNoDialog();
                } else {
                    requestPermissionCamera(RelationSupportActivity.this);
                }
            }
        });
        //检测设备是否含有底部导航栏
        if (Common.checkDeviceHasNavigationBar(this)) {
            // Sets a 20dp top and a 30dp bottom margin, converted with DisplayUtil.dip2px, and
            // sets the left and right margins to 0.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mRelative.getLayoutParams();
            layoutParams.setMargins(0, DisplayUtil.dip2px(this, 20), 0, DisplayUtil.dip2px(this, 30));
            mRelative.setLayoutParams(layoutParams);
        }
    }

    /**
     * Goes through the installed packages returned with flags 0 and returns true at the first
     * exact match of "com.tencent.mm". It returns false when the list is null or has no match.
     * Each call runs the full query again.
     */
    public boolean isWeixinAvilible(Context context) {
        //获取packagemanager
        PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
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

    @Override
    public void getSupport(SupportBean supportBean) {
        if (supportBean != null) {
            // The account text and the image URL are both taken from the object returned by getRs.
            mNumTv.setText(supportBean.getRs().getWeixin());
            weixinPicUrl = supportBean.getRs().getWeixin_pic();
            Glide.with(this).load(weixinPicUrl).centerCrop()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            // Keeps the delivered drawable so that saveImg can pull its bitmap
                            // later.
                            resourceImg = resource;
                            return false;
                        }
                    })
                    .error(R.drawable.find_consultation).into(mQrImg);
        }
    }

    /**
     * 保存二维码弹窗
     */
    private void showPublicNoDialog() {
        // Builds a two-button dialog from a custom layout. The negative row only dismisses it. The
        // positive row starts the save and then dismisses right away, and the result toast appears
        // later through the save callbacks.
        final Dialog builder = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.view_plandialog_quxiao, null);
        builder.setContentView(layout);
        LinearLayout mDialog_neg_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_neg_Lin);
        LinearLayout mDialog_pos_Lin = (LinearLayout) layout.findViewById(R.id.mDialog_pos_Lin);
        TextView mDialogTitle = (TextView) layout.findViewById(R.id.mDialog_TitleEdt);
        mDialogTitle.setText("保存二维码");
        final TextView mDialogQuxiao = (TextView) layout.findViewById(R.id.mDialog_quxiao);
        final TextView mDialogSure = (TextView) layout.findViewById(R.id.mDialog_sure);
        mDialogQuxiao.setText("取消");
        mDialogSure.setText("确定");
        mDialogSure.setTextColor(Color.parseColor("#19ad17"));
        mDialogQuxiao.setTextColor(Color.parseColor("#999999"));
        mDialog_neg_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        mDialog_pos_Lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存二维码图片
                saveImg();
                builder.dismiss();
            }
        });
        builder.show();
    }

    private void saveImg() {
        if (resourceImg != null) {
            // The cast requires resourceImg to be a GlideBitmapDrawable; any other GlideDrawable
            // type throws a ClassCastException here.
            GlideBitmapDrawable glideBitmapDrawable = (GlideBitmapDrawable) resourceImg;
            if (glideBitmapDrawable != null) {
                Bitmap bitmap = glideBitmapDrawable.getBitmap();
                if (bitmap != null) {
                    // Both callbacks post their toast through runOnUiThread, so it is shown on the
                    // main thread whichever thread FileQRUtils reports from.
                    FileQRUtils.savePhoto(this, bitmap, new FileQRUtils.SaveResultCallback() {
                        @Override
                        public void onSavedSuccess() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.customMsgToastShort(RelationSupportActivity.this, "保存成功");
                                }
                            });
                        }

                        @Override
                        public void onSavedFailed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.customMsgToastShort(RelationSupportActivity.this, "保存失败");
                                }
                            });
                        }
                    });

                }
            }
        }
    }

    /**
     * 请求存储读写权限
     */
    private void requestPermissionCamera(Activity activity) {
        // requestEach emits one result per permission, write first and then read. A read grant
        // keeps the write result in isGrantedAll, and each denial shows its own toast.
        RxPermissions rxPermission = new RxPermissions(activity);
        // Each tap on the QR image without a grant starts a new request, and therefore a new
        // subscription, against the same field.
        rxPermission.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        // Worked cases: write granted then read granted ends true. Write granted
                        // then read denied ends false, with one toast. Write denied then read
                        // granted ends false, because a read grant never sets the flag on its own.
                        if (permission.granted) {
                            // 用户已经同意该权限

                            isGrantedAll = isGrantedAll
                                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission.name);

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            isGrantedAll = false;


                            ToastUtil.customMsgToastShort(RelationSupportActivity.this, "需要获取手机读写权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            isGrantedAll = false;

                            ToastUtil.customMsgToastShort(RelationSupportActivity.this, "需要获取手机读写权限");
                        }
                    }
                });
    }

    /**
     * 请求应用列表权限
     */
    private void requestPermissionPACKAGE(Activity activity) {
        // Follows the same pattern for GET_PACKAGE_SIZE alone. The single result sets
        // isGrantedWeiXin to true on a grant, or sets it to false and shows one toast on either
        // kind of denial.
        RxPermissions rxPermission = new RxPermissions(activity);
        rxPermission.requestEach(
                Manifest.permission.GET_PACKAGE_SIZE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            isGrantedWeiXin = true;

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            isGrantedWeiXin = false;
                            ToastUtil.customMsgToastShort(RelationSupportActivity.this, "需要获取应用列表权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            isGrantedWeiXin = false;
                            ToastUtil.customMsgToastShort(RelationSupportActivity.this, "需要获取应用列表权限");
                        }
                    }
                });
    }


}
