// Stand-in for the Youzan shop SDK (not served here; a host service): the event a shop page raises when it wants the user
// signed in. The stand-in browser raises it for each page it loads.
package com.youzan.sdk.event;

import android.view.View;

public abstract class AbsAuthEvent {
    public abstract void call(View view, boolean b);
}
