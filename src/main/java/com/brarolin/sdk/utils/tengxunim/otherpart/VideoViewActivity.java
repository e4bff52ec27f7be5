/*
 * Full-screen video player: it plays the intent's data URI in a VideoView with standard media
 * controls.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 全屏播放视频：intent 的 data 为视频地址
 */
public class VideoViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        video.setMediaController(new MediaController(this));
        setContentView(video);
        Uri uri = getIntent().getData();
        // Without a data URI nothing is loaded. Otherwise playback begins once the video is
        // prepared.
        if (uri != null) {
            video.setVideoURI(uri);
            video.start();
        }
    }
}
