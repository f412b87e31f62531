/*
 * Hands a ResponseGoods_addUser to the view, beside IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseGoods_addUser;

public interface BindAddUserView extends IBaseView {
    void bindAddUserView(ResponseGoods_addUser addUser);
}
