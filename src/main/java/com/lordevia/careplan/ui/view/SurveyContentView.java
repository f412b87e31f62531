package com.lordevia.careplan.ui.view;

import com.lordevia.careplan.bean.ResponseSurveyContent;

import java.util.List;

/**
 * Gets the questions of a survey.
 */
public interface SurveyContentView extends IBaseView {
    void surveyContentView(List<ResponseSurveyContent> list);
}
