/*
 * Gives a second singleton with its own inherited player field, so its sound can overlap the
 * message sound while start() keeps the same skip-while-playing rule.
 */
package com.torteren.secondmoveliveproject.audio;

/**
 * 捞到消息的提示音：与新消息提示音同一播放方式，播完即释放；正在播时再调用不重复播放
 */
public class NoticeVoicePlayer extends NoticeMsgPlayer {
    private static NoticeVoicePlayer instance;

    public static synchronized NoticeVoicePlayer getInstance() {
        if (instance == null) {
            instance = new NoticeVoicePlayer();
        }
        return instance;
    }
}
