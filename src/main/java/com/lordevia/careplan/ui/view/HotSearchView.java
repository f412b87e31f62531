/*
 * Passes a ResponseHotSearch to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseHotSearch;

public interface HotSearchView extends IBaseView{
    void hotSearchView(ResponseHotSearch hotSearch);
}
