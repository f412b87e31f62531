/*
 * Delivers a list of ResponseFamilyMemberItem to the view, plus IBaseView's loading and error
 * methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseFamilyMemberItem;

import java.util.List;

public interface FamilyMemberListView extends IBaseView {
    void onFetchFamilyMember(List<ResponseFamilyMemberItem> list);
}
