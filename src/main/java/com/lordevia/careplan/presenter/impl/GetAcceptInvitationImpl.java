/*
 * Implements RegisterStepM with an empty reisgterStepM: calling it sends nothing and updates no
 * view.
 */
package com.lordevia.careplan.presenter.impl;

import com.lordevia.careplan.presenter.interfacedo.RegisterStepM;

import java.util.Map;

public class GetAcceptInvitationImpl implements RegisterStepM{

    @Override
    public void reisgterStepM(Map<String, String> map) {

    }


}
