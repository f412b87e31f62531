/*
 * Two int callbacks, likeCheck and collectionCheck. The interface stands alone and does not extend
 * IBaseView.
 */
package com.lordevia.careplan.ui.view;

public interface CheckNumBerView{
    void likeCheck(int data);
    void collectionCheck(int data);

}
