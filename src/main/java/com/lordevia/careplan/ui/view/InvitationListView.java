/*
 * Delivers a list of ResponseInvitationList to the view, plus IBaseView's loading and error
 * methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseInvitationList;

import java.util.List;

public interface InvitationListView extends IBaseView {
    void invitationList(List<ResponseInvitationList> invitationList);
}
