/*
 * Declares a single operation that takes a string-to-string parameter map and returns nothing.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface PublishDynamic {

    void publishDynamic(Map<String, String> params);
}
