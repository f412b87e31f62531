package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseSurveyList;

/**
 * Gets one page of the survey list.
 */
public interface SurveylistView extends IBaseView {
    void surveylistView(ResponseSurveyList responseSurveyList);
}
