/*
 * Declares a single operation taking an int identifier plus a string and returning nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface GetSurveyResult {
    void getSurveyResult(int evenId, String upload);
}
