// Stand-in for the Youzan shop SDK (not served here; a host service): the browser as the app subscribes to it.
package com.youzan.sdk.web.plugin;

import com.youzan.sdk.event.AbsAuthEvent;

public interface YouzanClient {
    void subscribe(AbsAuthEvent event);
}
