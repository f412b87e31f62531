/*
 * Declares a single operation that takes one int identifier and returns nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface GetResult {

    void getSurvey(int evenId);
}
