// Stand-in for the Youzan shop SDK (not served here; a host service): the shop browser, a plain WebView. It never signs in:
// sync ignores the token and no file is taken, so each page it loads asks the subscribed sign-in event again.
package com.youzan.sdk.web.plugin;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.sdk.YouzanToken;
import com.youzan.sdk.event.AbsAuthEvent;

public class YouzanBrowser extends WebView implements YouzanClient {

    private AbsAuthEvent authEvent;

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void subscribe(AbsAuthEvent event) {
        authEvent = event;
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (authEvent != null) {
            authEvent.call(this, true);
        }
    }

    public void sync(YouzanToken token) {
    }

    public void receiveFile(int requestCode, Intent data) {
    }
}
