/*
 * Delivers a list of ResponseGuidance to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseGuidance;

import java.util.List;

public interface GetBannerView extends IBaseView{
    void getBanner(List<ResponseGuidance> guidance);
}
