/*
 * Passes a ResponseNewDetail to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseNewDetail;

public interface NewDetailView extends IBaseView {
    void newDetailView(ResponseNewDetail newDetail);
}
