/*
 * A standalone callback receiving a ResponseAgreement. It has no loading or error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseAgreement;

public interface GetAgreementView {
    void getRsAgreement( ResponseAgreement mResponseAgreement);
}
