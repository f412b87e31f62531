/*
 * Delivers a list of ResponseGoods_user to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseGoods_user;

import java.util.List;

public interface GoodsUserListView extends IBaseView {
    void goodsUserListView(List<ResponseGoods_user> data);
}
