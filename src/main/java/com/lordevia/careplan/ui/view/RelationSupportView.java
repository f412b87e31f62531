package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.SupportBean;

/**
 * Gets the support contact bean.
 */
public interface RelationSupportView extends IBaseView {
    void getSupport(SupportBean supportBean);
}
