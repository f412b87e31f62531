/*
 * Declares two operations, accept and refuse, each taking a string-to-string parameter map.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface AcceptInvitationOrRefuseInvitation {

    void acceptInvitation(Map<String, String> map);

    void refuseInvitation(Map<String, String> map);
}
