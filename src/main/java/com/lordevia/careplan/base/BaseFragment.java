/*
 * Fragment counterpart of the activity base class. It has one loading dialog, built on the host
 * from getActivity, which is created only when none is showing and dismissed only while it is
 * showing.
 */
package com.lordevia.careplan.base;

import android.app.Dialog;
import android.support.v4.app.Fragment;

import com.lordevia.careplan.R;
import com.lordevia.careplan.utils.LoadingDialogUtil;

/**
 * 碎片基类：加载中对话框
 */
public class BaseFragment extends Fragment {

    private Dialog loadingDialog;

    public void showDialogLoading() {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = LoadingDialogUtil.showLogin(getActivity(), R.string.loadinganimation);
        }
    }

    public void dismissDialogLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
