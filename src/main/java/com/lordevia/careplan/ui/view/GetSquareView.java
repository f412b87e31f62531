/*
 * Passes a ResponseSquateBean to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseSquateBean;

public interface GetSquareView extends IBaseView{
    void getSquareBean(ResponseSquateBean squareBean);
}
