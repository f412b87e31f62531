/*
 * Passes a ResponseThirdBind to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseThirdBind;

public interface GetThirdBindView extends IBaseView {

    void getRsBindInfo(ResponseThirdBind mResponseThirdBind);

}
