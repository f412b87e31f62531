// Stand-in for the JPush SDK (not served here; a push host service): no messages ever arrive. It keeps
// whether push is stopped or resumed, as isPushStopped reports.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
