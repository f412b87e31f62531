/*
 * Turns an image Uri from a picker into a filesystem path. Document-provider Uris are resolved by
 * their provider, plain content Uris by querying their data column, and file Uris by taking their
 * path; any other Uri gives null.
 */
package com.lordevia.careplan.ui.main.qrcode;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 由相册返回的 Uri 取图片文件的绝对路径
 */
public class ImageUtil {

    /**
     * 支持 file://、content:// 以及文档选择器返回的外部存储和媒体文档 Uri，取不到时返回 null
     */
    public static String getImageAbsolutePath(Context context, Uri imageUri) {
        if (context == null || imageUri == null) {
            return null;
        }
        // Document Uris also use the content scheme, so they must be handled before the generic
        // content branch below.
        if (DocumentsContract.isDocumentUri(context, imageUri)) {
            // Document ids have the form type:rest. For example, "primary:DCIM/a.jpg" splits into
            // "primary" and "DCIM/a.jpg", and "image:42" splits into "image" and "42".
            String[] split = DocumentsContract.getDocumentId(imageUri).split(":");
            if ("com.android.externalstorage.documents".equals(imageUri.getAuthority())) {
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(imageUri.getAuthority())) {
                // The media id becomes the _ID filter on the images table, so "image:42" looks up
                // row 42.
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(imageUri.getScheme())) {
            return getDataColumn(context, imageUri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(imageUri.getScheme())) {
            return imageUri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and an empty result gives null. getColumnIndexOrThrow
            // throws if the data column is absent. The finally block closes the cursor on every
            // path.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
