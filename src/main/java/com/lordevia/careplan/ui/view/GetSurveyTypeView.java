/*
 * Passes a ResponseSurveyType to the view, plus IBaseView's loading and error methods.
 */
package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseSurveyType;

public interface GetSurveyTypeView extends IBaseView {
    void getSurveyTypeList(ResponseSurveyType sureybean);
}
