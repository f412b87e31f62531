/*
 * Declares a single operation that takes a mobile string and a code string.
 */
package com.lordevia.careplan.presenter.interfacedo;

public interface RegisterStep {

    void register(String mobile, String code);
}
