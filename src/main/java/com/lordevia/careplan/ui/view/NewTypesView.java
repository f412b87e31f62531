/*
 * Delivers a list of ResponseNewTypes to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseNewTypes;

import java.util.List;

public interface NewTypesView extends IBaseView{
    void newTypesView(List<ResponseNewTypes> responseNewTypes);
}
