// Stand-in for the Qiniu Android SDK (not served here; a storage service): the per-upload options type of
// UploadManager.put. The callers always pass null.
package com.qiniu.android.storage;

public final class UploadOptions {
}
