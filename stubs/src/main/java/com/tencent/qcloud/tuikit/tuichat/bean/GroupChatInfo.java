// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.bean): a group chat.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupChatInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
