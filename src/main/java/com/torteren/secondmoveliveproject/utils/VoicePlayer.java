/*
 * Owns at most one MediaPlayer at a time. play releases any previous player, prepares
 * asynchronously and starts once prepared. Completion, errors and setup failures all go through
 * finish, which releases the player before notifying the listener.
 */
package com.torteren.secondmoveliveproject.utils;

import android.media.MediaPlayer;

/**
 * 播放一段语音（本地路径或网络地址），播完或出错都会回调 OnFinishPlayListener
 */
public class VoicePlayer {
    private MediaPlayer player;
    private OnFinishPlayListener onFinishPlayListener;

    public void play(String path) {
        stop();
        player = new MediaPlayer();
        player.setOnCompletionListener(mp -> finish());
        player.setOnErrorListener((mp, what, extra) -> {
            finish();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener and the finish callback fires only once.
            return true;
        });
        player.setOnPreparedListener(MediaPlayer::start);
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * stop releases the player without notifying the listener.
     */
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setOnFinishPlayListener(OnFinishPlayListener onFinishPlayListener) {
        this.onFinishPlayListener = onFinishPlayListener;
    }

    private void finish() {
        stop();
        if (onFinishPlayListener != null) {
            onFinishPlayListener.onFinish();
        }
    }

    public interface OnFinishPlayListener {
        void onFinish();
    }
}
