/*
 * Declares two operations, each taking a string-to-string parameter map, as an opposing pair.
 */
package com.lordevia.careplan.presenter.interfacedo;

import java.util.Map;

public interface AttentionOrEscAttention {

    void EscAttention(Map<String, String> map);

    void Attention(Map<String, String> map);
}
