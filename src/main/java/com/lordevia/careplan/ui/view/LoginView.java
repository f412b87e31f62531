/*
 * Passes a ResponseUserInfo to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseUserInfo;

public interface LoginView extends IBaseView {
    void loginSuccess(ResponseUserInfo responseUserInfo);
}
