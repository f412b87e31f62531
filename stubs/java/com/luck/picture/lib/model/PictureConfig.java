// Stand-in for the picture picker (com.luck.picture.lib; not served here; a device's gallery and camera).
// openPhoto offers the image files in the app's pictures folder (getExternalFilesDir(DIRECTORY_PICTURES)),
// in name order and up to the limit, as the chosen pictures: one (as its own cropped and compressed copy)
// in single mode (2), the list otherwise. Pictures are type 1, so a video pick (type 2) finds nothing;
// when nothing is found the callback is not called. There is no camera and no preview screen.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.os.Environment;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureConfig {
    private static final PictureConfig INSTANCE = new PictureConfig();
    private FunctionOptions options;

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);

        void onSelectSuccess(LocalMedia media);
    }

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public PictureConfig init(FunctionOptions options) {
        this.options = options;
        return this;
    }

    public void openPhoto(Activity activity, OnSelectResultCallback callback) {
        List<LocalMedia> chosen = new ArrayList<>();
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null && options.type == 1) {
            Arrays.sort(files);
            for (File file : files) {
                if (chosen.size() < options.maxSelectNum
                        && file.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                    LocalMedia media = new LocalMedia();
                    media.setType(1);
                    media.setPath(file.getPath());
                    media.setCut(options.enableCrop);
                    media.setCutPath(options.enableCrop ? file.getPath() : null);
                    media.setCompressed(options.compress);
                    media.setCompressPath(options.compress ? file.getPath() : null);
                    chosen.add(media);
                }
            }
        }
        if (chosen.isEmpty()) {
            return;
        }
        if (options.selectMode == 2) {
            callback.onSelectSuccess(chosen.get(0));
        } else {
            callback.onSelectSuccess(chosen);
        }
    }

    public void startOpenCamera(Activity activity) {
    }

    public void externalPicturePreview(Activity activity, int position, List<LocalMedia> medias) {
    }

    public void externalPictureVideo(Activity activity, String path) {
    }
}
