/*
 * One instance is created at class load and shared, and callers may call stopPlay at any time with
 * no effect.
 */
package com.brarolin.sdk.utils.tengxunim.otherpart;

/**
 * 语音消息的播放器。本聊天只收发文字和自定义消息，不会播放语音，所以停止时无事可做
 */
public class AudioPlayer {
    private static final AudioPlayer instance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void stopPlay() {
    }
}
