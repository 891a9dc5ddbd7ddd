// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): result of a black-list operation for one user.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
    String userID;
    int resultCode;
    String resultInfo = "";

    @Override
    public String toString() {
        return "{userID=" + userID + ", resultCode=" + resultCode + ", resultInfo=" + resultInfo + "}";
    }
}
