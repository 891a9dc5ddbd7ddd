// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): an entry of the black list.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfo {
    String userID;

    public String getUserID() {
        return userID;
    }
}
