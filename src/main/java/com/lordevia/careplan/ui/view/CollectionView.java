/*
 * A data-less view callback, alongside IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

public interface CollectionView extends IBaseView{
    void collectionSuccess();
}
