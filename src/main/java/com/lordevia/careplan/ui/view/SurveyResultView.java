package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseBase;

/**
 * Gets the raw ResponseBase of a submitted survey.
 */
public interface SurveyResultView extends IBaseView {
    void surveyResultView(ResponseBase responseBase);
}
