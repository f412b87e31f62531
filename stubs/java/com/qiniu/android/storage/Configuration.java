// Stand-in for the Qiniu Android SDK (not served here; a storage service): upload settings, built the way
// the callers build them. The zone changes nothing, since UploadManager always sends to the backend
// replacement.
package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

public final class Configuration {

    private Configuration() {
    }

    public static class Builder {
        public Builder zone(Zone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
