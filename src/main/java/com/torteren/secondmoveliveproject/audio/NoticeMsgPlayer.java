/*
 * Plays the notice sound through a lazily created singleton. Each instance holds at most one
 * MediaPlayer and releases it when playback completes.
 */
package com.torteren.secondmoveliveproject.audio;

import android.media.MediaPlayer;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 新消息提示音，播完即释放
 */
public class NoticeMsgPlayer {
    private static NoticeMsgPlayer instance;
    private MediaPlayer player;

    public static synchronized NoticeMsgPlayer getInstance() {
        if (instance == null) {
            instance = new NoticeMsgPlayer();
        }
        return instance;
    }

    public void start() {
        // A call made while this instance's sound is still playing is ignored.
        if (player != null) {
            return;
        }
        player = MediaPlayer.create(BaseAppLication.getAppContext(), R.raw.phone_ringing);
        // MediaPlayer.create returns null when the resource cannot be prepared; the call then does
        // nothing, and the next call tries again.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(mp -> {
            mp.release();
            player = null;
        });
        player.start();
    }
}
