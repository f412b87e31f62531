/*
 * Treats a null collection the same as an empty one, so callers need only one check.
 */
package com.lordevia.careplan.utils;

import java.util.Collection;

/**
 * 判空工具类
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }
}
