/*
 * A view callback that receives one AliveTargetMessage, plus IBaseView's loading and error
 * methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.AliveTargetMessage;

public interface AliveTargetMessageView extends IBaseView {
    void aliveTargetMessage(AliveTargetMessage aliveTargetMessage);
}
