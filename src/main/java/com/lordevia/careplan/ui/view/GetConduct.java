/*
 * A standalone callback receiving a ResponseConduct. It does not extend IBaseView.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseConduct;

public interface GetConduct {
    void getRsConduct( ResponseConduct responseConduct);
}
