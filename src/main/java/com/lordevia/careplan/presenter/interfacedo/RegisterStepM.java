/*
 * Declares a single operation that takes a string-to-string parameter map and returns nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface RegisterStepM {

    void reisgterStepM(Map<String, String> map);

}
