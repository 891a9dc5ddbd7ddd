/*
 * Keeps one lazily created, app-wide player; stopPlaying releases the current MediaPlayer and
 * nulls the field, so calling it with nothing playing, or twice, does nothing.
 */
package com.torteren.secondmoveliveproject.utils.audio;

import android.media.MediaPlayer;

/**
 * 聊天页的语音播放器（全局一个），离开聊天页时停止正在播放的语音
 */
public class VoiceUtils {
    private static VoiceUtils instance;
    private MediaPlayer player;

    public static synchronized VoiceUtils getInstance() {
        if (instance == null) {
            instance = new VoiceUtils();
        }
        return instance;
    }

    public void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
