/*
 * Declares two opposing operations, each taking a string-to-string parameter map as input.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface CollectionOrEscCollection {
    void Collection(Map<String, String> map);

    void EscCollection(Map<String, String> map);
}
