package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseVerification;

/**
 * Gets the ResponseVerification of a successful registration.
 */
public interface RegisterZhuCeView extends IBaseView {
    void ZhuCe(ResponseVerification responseVerification);
}
