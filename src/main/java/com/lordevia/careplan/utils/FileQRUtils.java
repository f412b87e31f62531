/*
 * Saves a bitmap as a JPEG on a new background thread, then tells the media scanner about the file
 * and reports the result through a callback.
 */
package com.lordevia.careplan.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把二维码图片存进相册（Pictures 目录），在子线程保存，回调也在子线程
 */
public class FileQRUtils {

    public interface SaveResultCallback {
        void onSavedSuccess();

        void onSavedFailed();
    }

    public static void savePhoto(final Context context, final Bitmap bitmap, final SaveResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // Each file name carries the current time in milliseconds, for example
                // QR_<millis>.jpg, so saves made in different milliseconds never overwrite each
                // other.
                File file = new File(dir, "QR_" + System.currentTimeMillis() + ".jpg");
                try {
                    // The result of mkdirs is not checked. If the directory still does not exist,
                    // the FileOutputStream constructor throws and the failure callback runs.
                    dir.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 100 is the highest JPEG quality. If compress returns false, the
                    // failure callback runs and no scan is sent.
                    boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    // The stream is closed before the scan broadcast, so the scanner sees the
                    // finished file.
                    out.close();
                    if (!saved) {
                        callback.onSavedFailed();
                        return;
                    }
                    // 通知相册刷新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    callback.onSavedSuccess();
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.onSavedFailed();
                }
            }
        }).start();
    }
}
