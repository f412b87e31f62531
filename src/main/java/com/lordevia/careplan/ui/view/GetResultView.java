/*
 * Passes a ResponsegetResult to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponsegetResult;

public interface GetResultView extends IBaseView{
    void getResultView(ResponsegetResult responsegetResult);
}
