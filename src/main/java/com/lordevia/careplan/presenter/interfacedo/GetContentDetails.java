/*
 * Declares a single operation that takes one string identifier and returns nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface GetContentDetails {

    void getContentDetails(String uid);
}
