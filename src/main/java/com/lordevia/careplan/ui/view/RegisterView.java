package com.lordevia.careplan.ui.view;

/**
 * Called with no data when the request succeeds, plus the loading and error callbacks from IBaseView.
 */
public interface RegisterView extends IBaseView {
    void register();
}
