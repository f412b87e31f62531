/*
 * Passes a JpushListBean to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.JpushListBean;

public interface GetJpushListView extends IBaseView{
    void getJpushList(JpushListBean jpushList);
}
