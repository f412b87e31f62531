/*
 * Declares two opposing operations, each taking a string-to-string parameter map as input.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface LikeOrEscLike {
    void EscLike(Map<String, String> map);

    void Like(Map<String, String> map);
}
