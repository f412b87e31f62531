package com.lordevia.careplan.ui.view;

/**
 * Called with no data when the request succeeds.
 */
public interface ToutiaoMessageView extends IBaseView {
    void getToutiaoMessage();
}
