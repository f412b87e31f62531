/*
 * Serializable holder of one video path, passed through an Intent to VideoDetailActivity.
 */
package com.lordevia.careplan.ui.video;

import java.io.Serializable;

/**
 * 要播放的视频，经 Intent 传给 VideoDetailActivity
 */
public class VideoDetailInfo implements Serializable {

    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
