// Stand-in for the tamir7 Contacts library (not served here): a small working replacement with only the members this app calls.
package com.github.tamir7.contacts;

import android.content.Context;

/**
 * Entry point: initialize once with a Context (the application does this at start), then query.
 */
public final class Contacts {

    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context c) {
        context = c.getApplicationContext();
    }

    public static Query getQuery() {
        return new Query(context);
    }
}
