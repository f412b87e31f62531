/*
 * Delivers an int invitation id to the view, on top of IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

public interface AcceptInvitationView extends IBaseView {
    void acceptInvitation(int invitaionId);
}
