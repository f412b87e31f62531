/*
 * Declares a single operation that takes a string-to-string parameter map and returns nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface UserUpDate {
    void userUpDate(Map<String, String> map);
}
