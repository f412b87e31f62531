package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseTargetMessageList;

import java.util.List;

/**
 * Gets the list of target messages.
 */
public interface TargetMessageView extends IBaseView {
    void targetMessageView(List<ResponseTargetMessageList> list);
}
