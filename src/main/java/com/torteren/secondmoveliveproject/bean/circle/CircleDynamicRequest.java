/*
 * Mutable request body for publishing a post to a circle, filled by callers through setters.
 * userId and groupId are strings here, while CircleDynamicBean reads them back as ints.
 * isMoneyimageNum is a string here but an int there. Media fields pair with duration fields: video
 * with videoTime, voice with voiceTime. multimediaType, trendstype and the isMoney flags are int
 * codes this class does not define, so a sender must keep them consistent with the media it
 * actually sets.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleDynamicRequest {
    private String userId;
    private String groupId;
    private String title;
    private String content;
    private String image;
    private String video;
    /**
     * Unset int fields stay 0. Unlike unset strings, which stay null, they cannot be told apart
     * from a deliberate zero.
     */
    private int videoTime;
    private String voice;
    private int voiceTime;
    /**
     * A single string, while CircleBean exposes labels as a list of TrendsLabelNewDTO. Any joining
     * of several labels is left to the caller.
     */
    private String trendsLabel;
    private int multimediaType;
    private String position;
    private int trendstype;
    /**
     * Coordinates are text that the caller formats. No range check on latitude or longitude
     * happens here.
     */
    private String lon;
    private String lat;
    /**
     * The paid fields are independent. Setting isMoney sets neither moneyNum nor any per-media
     * flag, so a caller must fill each one it needs.
     */
    private int isMoney;
    private String moneyNum;
    private int isMoneyVideo;
    private int isMoneyimage;
    private int isMoneyvoice;
    private String isMoneyimageNum;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getTrendsLabel() {
        return trendsLabel;
    }

    public void setTrendsLabel(String trendsLabel) {
        this.trendsLabel = trendsLabel;
    }

    public int getMultimediaType() {
        return multimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getTrendstype() {
        return trendstype;
    }

    public void setTrendstype(int trendstype) {
        this.trendstype = trendstype;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public int getIsMoneyVideo() {
        return isMoneyVideo;
    }

    public void setIsMoneyVideo(int isMoneyVideo) {
        this.isMoneyVideo = isMoneyVideo;
    }

    public int getIsMoneyimage() {
        return isMoneyimage;
    }

    public void setIsMoneyimage(int isMoneyimage) {
        this.isMoneyimage = isMoneyimage;
    }

    public int getIsMoneyvoice() {
        return isMoneyvoice;
    }

    public void setIsMoneyvoice(int isMoneyvoice) {
        this.isMoneyvoice = isMoneyvoice;
    }

    public String getIsMoneyimageNum() {
        return isMoneyimageNum;
    }

    public void setIsMoneyimageNum(String isMoneyimageNum) {
        this.isMoneyimageNum = isMoneyimageNum;
    }
}
