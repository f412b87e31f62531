/*
 * Passes a ResponseYouZanInfo to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseYouZanInfo;

public interface GetYouZanView extends IBaseView{
    void getRsYouZan( ResponseYouZanInfo mResponseYouZanInfo);
}
