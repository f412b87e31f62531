/*
 * A standalone callback receiving a list of ResponseMessageTargetList. It does not extend
 * IBaseView.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseMessageTargetList;

import java.util.List;

public interface GetMessgetTarget {
    void getMessgetTarget(List<ResponseMessageTargetList> messageTargetList);
}
