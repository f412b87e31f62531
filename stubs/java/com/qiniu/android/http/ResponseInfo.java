// Stand-in for the Qiniu Android SDK (not served here; a storage service): the status of one upload. It is
// the HTTP status of the backend replacement's answer, or -1 when no answer was had.
package com.qiniu.android.http;

public final class ResponseInfo {
    public final int statusCode;

    public ResponseInfo(int statusCode) {
        this.statusCode = statusCode;
    }
}
