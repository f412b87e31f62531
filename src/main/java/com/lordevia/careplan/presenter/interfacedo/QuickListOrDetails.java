/*
 * Declares two operations, list and details, each taking a string-to-string parameter map.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface QuickListOrDetails {

    void quickList(Map<String, String> params);

    void quickDetails(Map<String, String> params);
}
