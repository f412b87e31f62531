/*
 * Passes a GetQiNiuBean to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.GetQiNiuBean;

public interface GetQiniuTokenView extends IBaseView{
    void getQiniuToken(GetQiNiuBean mGetQiNiuBean);
}
