/*
 * Delivers a list of ResponseGoods to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseGoods;

import java.util.List;

public interface GetBindgoodsView extends IBaseView{
    void getBindgoodsView(List<ResponseGoods> goods);
}
