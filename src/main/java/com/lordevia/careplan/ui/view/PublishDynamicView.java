/*
 * A data-less callback, added to IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

public interface PublishDynamicView extends IBaseView{
    void publishDynamicView();
}
