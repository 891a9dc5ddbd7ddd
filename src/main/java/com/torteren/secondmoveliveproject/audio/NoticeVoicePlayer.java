package com.torteren.secondmoveliveproject.audio;

import android.media.MediaPlayer;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

/**
 * 捞到消息的提示音，播完即释放；正在播时再调用不重复播放
 */
public class NoticeVoicePlayer {
    private static NoticeVoicePlayer instance;
    private MediaPlayer player;

    public static synchronized NoticeVoicePlayer getInstance() {
        if (instance == null) {
            instance = new NoticeVoicePlayer();
        }
        return instance;
    }

    public void start() {
        if (player != null) {
            return;
        }
        player = MediaPlayer.create(BaseAppLication.getAppContext(), R.raw.phone_ringing);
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
