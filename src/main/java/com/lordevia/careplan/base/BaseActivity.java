/*
 * Gives every screen one loading dialog. A new dialog is made only when none is showing, and it is
 * dismissed only while it is showing, so repeated or unmatched calls do nothing harmful.
 */
package com.lordevia.careplan.base;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;

import com.lordevia.careplan.R;
import com.lordevia.careplan.utils.LoadingDialogUtil;

/**
 * 页面基类：加载中对话框
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog loadingDialog;

    public void showDialogLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtil.showLogin(this, R.string.loadinganimation);
        }
    }

    public void dismissDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
