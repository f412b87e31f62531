/*
 * Runs one capture round trip without UI of its own: onCreate opens the system camera, and
 * onActivityResult saves the returned bitmap as a JPEG in the app's external pictures directory,
 * returns its path to the caller and finishes.
 */
package com.lordevia.careplan.ui.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.lordevia.careplan.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照：用系统相机拍一张照片，存到应用的图片目录，
 * 以 resultCode 1 返回 "path"（文件路径）和 "isVideo"（false）
 */
public class CameraActivity extends BaseActivity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No output location is passed, so the camera hands back just a small bitmap instead of
        // writing a full-size file.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel nothing is saved and setResult is never called, so the caller gets
        // RESULT_CANCELED.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && data != null) {
            // Without an output file the camera returns the picture as the "data" bitmap.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                Intent intent = new Intent();
                intent.putExtra("path", file.getPath());
                intent.putExtra("isVideo", false);
                // Success is reported with result code 1 rather than RESULT_OK; after an
                // IOException no result is set.
                setResult(1, intent);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "保存照片失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
