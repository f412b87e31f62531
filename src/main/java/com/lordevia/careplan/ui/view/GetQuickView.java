/*
 * Two view callbacks, one for a ResponseQuickBean and one for a ResponseQuickDetail. Both come
 * with IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseQuickBean;
import com.lordevia.careplan.bean.ResponseQuickDetail;

public interface GetQuickView extends IBaseView {
    void getQuickBean(ResponseQuickBean quickBean);
    void getQuickDetails(ResponseQuickDetail quickDetail);
}
