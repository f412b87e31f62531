/*
 * A standalone callback receiving a ResponseBase. It does not extend IBaseView.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseBase;

public interface GetReportView {
    void getRsReport(ResponseBase responseBase);
}
