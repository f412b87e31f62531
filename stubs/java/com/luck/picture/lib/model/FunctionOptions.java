// Stand-in for the picture picker's options (com.luck.picture.lib; not served here). The stand-in picker
// reads the type, the select mode and limit, compression and crop; the other settings only shape the
// picker's screens, which it has none of.
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class FunctionOptions {
    int type;
    int maxSelectNum;
    int selectMode;
    boolean compress;
    boolean enableCrop;

    public static class Builder {
        private final FunctionOptions options = new FunctionOptions();

        public Builder setType(int type) {
            options.type = type;
            return this;
        }

        public Builder setMaxSelectNum(int maxSelectNum) {
            options.maxSelectNum = maxSelectNum;
            return this;
        }

        public Builder setSelectMode(int selectMode) {
            options.selectMode = selectMode;
            return this;
        }

        public Builder setCompress(boolean compress) {
            options.compress = compress;
            return this;
        }

        public Builder setEnableCrop(boolean enableCrop) {
            options.enableCrop = enableCrop;
            return this;
        }

        /**
         * From here on, each setter drops its argument, whereas the library's builder keeps each
         * setting in the options; create() therefore carries only the type, select limit, select
         * mode, compress and crop values set above.
         */
        public Builder setCropMode(int cropMode) {
            return this;
        }

        public Builder setEnablePixelCompress(boolean enable) {
            return this;
        }

        public Builder setEnableQualityCompress(boolean enable) {
            return this;
        }

        public Builder setMinSelectNum(int minSelectNum) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setCircularCut(boolean circularCut) {
            return this;
        }

        public Builder setPreviewVideo(boolean previewVideo) {
            return this;
        }

        public Builder setRecordVideoDefinition(int definition) {
            return this;
        }

        public Builder setRecordVideoSecond(int second) {
            return this;
        }

        public Builder setCustomQQ_theme(int theme) {
            return this;
        }

        public Builder setGif(boolean gif) {
            return this;
        }

        public Builder setCropW(int cropW) {
            return this;
        }

        public Builder setCropH(int cropH) {
            return this;
        }

        public Builder setMaxB(int maxB) {
            return this;
        }

        public Builder setPreviewColor(int color) {
            return this;
        }

        public Builder setCompleteColor(int color) {
            return this;
        }

        public Builder setPreviewBottomBgColor(int color) {
            return this;
        }

        public Builder setPreviewTopBgColor(int color) {
            return this;
        }

        public Builder setBottomBgColor(int color) {
            return this;
        }

        public Builder setGrade(int grade) {
            return this;
        }

        public Builder setCheckNumMode(boolean checkNumMode) {
            return this;
        }

        public Builder setCompressQuality(int quality) {
            return this;
        }

        public Builder setImageSpanCount(int count) {
            return this;
        }

        public Builder setVideoS(int second) {
            return this;
        }

        public Builder setSelectMedia(List<LocalMedia> selectMedia) {
            return this;
        }

        public Builder setCompressFlag(int flag) {
            return this;
        }

        public Builder setThemeStyle(int themeStyle) {
            return this;
        }

        public Builder setNumComplete(boolean numComplete) {
            return this;
        }

        public Builder setClickVideo(boolean clickVideo) {
            return this;
        }

        public Builder setFreeStyleCrop(boolean freeStyleCrop) {
            return this;
        }

        public FunctionOptions create() {
            return options;
        }
    }
}
