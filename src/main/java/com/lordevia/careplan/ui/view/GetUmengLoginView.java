/*
 * A standalone callback receiving a ResponseUmengLogin. It does not extend IBaseView.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseUmengLogin;

public interface GetUmengLoginView {
    void getUmengInfo(ResponseUmengLogin umengLogin);
}
