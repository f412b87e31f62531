/*
 * A callback with no data, added to IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

public interface LikeView extends IBaseView{
    void likeSuccess();
}
