/*
 * Passes a ResponseMemberList to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseMemberList;

public interface MemerListView extends IBaseView {

    void registerMemerListView(ResponseMemberList mListBeen);

}
