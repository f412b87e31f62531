// Stand-in for the Qiniu Android SDK (not served here; a storage service): the storage service can't be
// had, so put() POSTs the file's bytes with its key and token to the backend replacement at
// <CareRetrofit's base URL>/qiniu/upload?key=<key>&token=<token> (key left out when null, so the server names
// the file), which answers {"key":...,"hash":...}. The request runs on its own thread and complete() is
// delivered on the main looper.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.lordevia.careplan.CareRetrofit;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class UploadManager {

    public UploadManager(Configuration config) {
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    UploadOptions options) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status = -1;
            JSONObject response = null;
            try {
                String url = CareRetrofit.getRetrofit().baseUrl().toString().replaceAll("/+$", "") + "/qiniu/upload?"
                        + (key == null ? "" : "key=" + URLEncoder.encode(key, "UTF-8") + "&")
                        + "token=" + URLEncoder.encode(token, "UTF-8");
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/octet-stream");
                conn.setFixedLengthStreamingMode(file.length());
                try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                    copy(in, out);
                }
                status = conn.getResponseCode();
                if (status == 200) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    try (InputStream in = conn.getInputStream()) {
                        copy(in, body);
                    }
                    response = new JSONObject(body.toString("UTF-8"));
                }
                conn.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ResponseInfo info = new ResponseInfo(status);
            final JSONObject res = response;
            main.post(() -> handler.complete(key, info, res));
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
    }
}
