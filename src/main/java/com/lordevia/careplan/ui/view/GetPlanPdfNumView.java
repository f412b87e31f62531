/*
 * A standalone callback receiving a ResponsePlnPdfNum, with no loading or error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponsePlnPdfNum;

public interface GetPlanPdfNumView {
    void getRsPlanPdf(ResponsePlnPdfNum responsePlnPdfNum);
}
