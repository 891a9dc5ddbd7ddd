// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): full profile; setSelfInfo copies the fields that were set.
package com.tencent.imsdk.v2;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    Integer allowType;
    Integer level;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setAllowType(int allowType) {
        this.allowType = allowType;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
