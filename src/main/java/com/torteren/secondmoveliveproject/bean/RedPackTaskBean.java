/*
 * Holds a play type code and the list of media entries that go with it. Each MediaBean carries
 * image, video and voice addresses plus int time values, all read through getters only.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 疯狂冒险提交任务后的回复：玩法（2 语音 3 视频 4 图片）和提交的素材
 */
public class RedPackTaskBean {
    private int playType;
    private List<MediaBean> redPacketsMediaList;

    public int getPlayType() {
        return playType;
    }

    public List<MediaBean> getRedPacketsMediaList() {
        return redPacketsMediaList;
    }

    public static class MediaBean {
        private int id;
        private String img;
        private String video;
        /**
         * videoTime and voiceTime read 0 when unset, so a 0 cannot be told apart from a missing
         * value.
         */
        private int videoTime;
        private String voice;
        private int voiceTime;

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getVideo() {
            return video;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public String getVoice() {
            return voice;
        }

        public int getVoiceTime() {
            return voiceTime;
        }
    }
}
