/*
 * A standalone callback receiving a ResponsePdf. It does not extend IBaseView.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponsePdf;

/**
 * 调查列表pdf
 */
public interface GetInspectPdf {
    void getRsPdf( ResponsePdf mResponsePdf);
}
