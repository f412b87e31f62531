package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseBase;

/**
 * Gets the raw ResponseBase of a sent invitation.
 */
public interface SendInvitationView extends IBaseView {
    void sendInvitation(ResponseBase responseBase);
}
