/*
 * Holds a city talent listing: the user's identity (id, userId, usercode, tengxuncode, nick,
 * headImage, sex, age), groupId and cityGuideId, and the posting's city, guideType, idleTime,
 * vehicle, hobby, guidePrice, content, image, multimediaType and videoCover. Because it implements
 * Serializable, a whole instance can be passed where the platform accepts a Serializable, such as
 * an Intent extra. userId, groupId, cityGuideId, releaseType and the posting fields from city
 * through multimediaType have setters. Those values can be filled in or changed on an existing
 * instance, while the rest keep the values they were built with.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default from the class shape. Adding or
 * removing fields changes that value, and forms serialized before the change will then fail to
 * load.
 */
public class CityTalentBean implements Serializable {
    private int id;
    /**
     * userId and groupId are Strings, unlike the int id and cityGuideId, so comparing them with an
     * int id needs a parse first.
     */
    private String userId;
    private String usercode;
    private String tengxuncode;
    private String nick;
    private String headImage;
    private int sex;
    private int age;
    private String groupId;
    private int cityGuideId;
    private int releaseType;
    private String city;
    private String guideType;
    private String idleTime;
    private String vehicle;
    private String hobby;
    private String guidePrice;
    private String content;
    private String image;
    /**
     * This is a plain int with no named constants here, and its setter stores any value without
     * checking it.
     */
    private int multimediaType;
    /**
     * videoCover has a getter but no setter, unlike image and multimediaType beside it.
     */
    private String videoCover;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getCityGuideId() {
        return cityGuideId;
    }

    public void setCityGuideId(int cityGuideId) {
        this.cityGuideId = cityGuideId;
    }

    public int getReleaseType() {
        return releaseType;
    }

    public void setReleaseType(int releaseType) {
        this.releaseType = releaseType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getGuideType() {
        return guideType;
    }

    public void setGuideType(String guideType) {
        this.guideType = guideType;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getGuidePrice() {
        return guidePrice;
    }

    public void setGuidePrice(String guidePrice) {
        this.guidePrice = guidePrice;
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

    public int getMultimediaType() {
        return multimediaType;
    }

    public void setMultimediaType(int multimediaType) {
        this.multimediaType = multimediaType;
    }

    public String getVideoCover() {
        return videoCover;
    }
}
