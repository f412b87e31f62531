// Stand-in for the umeng share SDK (not served here; a host service): sign-in settings. Sign-in never happens here, so they change nothing.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
