// Stand-in for the Youzan shop SDK (not served here; a host service): nobody is ever signed in to the shop, so logout has
// nothing to clear.
package com.youzan.sdk;

import android.content.Context;

public class YouzanSDK {

    public static void userLogout(Context context) {
    }
}
