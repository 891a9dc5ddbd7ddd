// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): sender of a group message.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
