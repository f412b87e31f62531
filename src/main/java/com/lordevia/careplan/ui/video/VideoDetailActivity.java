/*
 * Plays one video full screen. start packs a Serializable VideoDetailInfo into the Intent under
 * the key "info". onCreate reads it back, sets the title bar, attaches a MediaController and
 * starts playback of its path at once. onDestroy stops playback when the page goes away.
 */
package com.lordevia.careplan.ui.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.lordevia.careplan.R;
import com.lordevia.careplan.base.BaseActivity;

/**
 * 视频播放页面
 */
public class VideoDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by start and onCreate.
     */
    private static final String INFO = "info";
    private VideoView mVideoView;

    /**
     * Entry point for callers. The info object travels through the Intent by Java serialization.
     */
    public static void start(Context context, VideoDetailInfo info) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(INFO, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Cast back to the type start put in. Any other extra under "info" would fail here.
        VideoDetailInfo info = (VideoDetailInfo) getIntent().getSerializableExtra(INFO);
        ((TextView) findViewById(R.id.mTitle)).setText("视频");
        ((ImageView) findViewById(R.id.mGobackImg)).setImageResource(R.mipmap.minegoback);
        findViewById(R.id.mGoback_Lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mVideoView = (VideoView) findViewById(R.id.mVideo_view);
        // Gives the VideoView the standard play, pause and seek overlay.
        mVideoView.setMediaController(new MediaController(this));
        // Playback begins immediately after the path is set, with no wait for a user tap.
        mVideoView.setVideoPath(info.getVideoPath());
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the media player when the activity is destroyed.
        mVideoView.stopPlayback();
    }
}
