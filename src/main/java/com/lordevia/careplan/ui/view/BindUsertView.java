/*
 * A data-less callback added to IBaseView's loading, hiding and error methods.
 */
package com.lordevia.careplan.ui.view;

public interface BindUsertView extends IBaseView{
    void bindUsertView();
}
