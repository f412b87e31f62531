/*
 * Passes a ResponseContentDetails to the view, with IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseContentDetails;

public interface ContentDetailsView extends IBaseView{
    void contentDetailsView(ResponseContentDetails details);
}
