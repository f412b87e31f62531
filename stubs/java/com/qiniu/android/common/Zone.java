// Stand-in for the Qiniu Android SDK (not served here; a storage service): the upload zone. There is one
// zone, since uploads go to the backend replacement (see UploadManager).
package com.qiniu.android.common;

public class Zone {
    public static final Zone httpAutoZone = new Zone();
}
