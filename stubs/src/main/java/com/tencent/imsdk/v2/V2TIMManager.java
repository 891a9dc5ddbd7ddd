// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): login state, profiles, simple-message listeners
// and groups over the in-process store; one user is logged in at a time.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();

    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /** Any signature is accepted: there is no account service here. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (LocalStore.isEmpty(userID)) {
            LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        synchronized (LocalStore.LOCK) {
            LocalStore.loginUser = userID;
            LocalStore.loginStatus = V2TIM_STATUS_LOGINED;
            LocalStore.profile(userID);
            LocalStore.account(userID);
        }
        LocalStore.ok(callback);
    }

    public void logout(V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.loginUser = null;
            LocalStore.loginStatus = V2TIM_STATUS_LOGOUT;
        }
        LocalStore.ok(callback);
    }

    public String getLoginUser() {
        return LocalStore.loginUser;
    }

    public int getLoginStatus() {
        return LocalStore.loginStatus;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) simpleListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> out = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            if (LocalStore.loginUser == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (userIDList != null) {
                for (String id : userIDList) {
                    if (LocalStore.isEmpty(id)) continue;
                    V2TIMUserFullInfo p = LocalStore.profile(id);
                    V2TIMUserFullInfo c = new V2TIMUserFullInfo();
                    c.userID = p.userID;
                    c.nickName = p.nickName;
                    c.faceUrl = p.faceUrl;
                    c.allowType = p.allowType;
                    c.level = p.level;
                    out.add(c);
                }
            }
        }
        LocalStore.ok(callback, out);
    }

    /** Copies the fields that were set onto the logged-in user's profile. */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            if (LocalStore.loginUser == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            V2TIMUserFullInfo p = LocalStore.profile(LocalStore.loginUser);
            if (info.nickName != null) p.nickName = info.nickName;
            if (info.faceUrl != null) p.faceUrl = info.faceUrl;
            if (info.allowType != null) p.allowType = info.allowType;
            if (info.level != null) p.level = info.level;
        }
        LocalStore.ok(callback);
    }

    /**
     * The join message is ignored in this stub, and any non-empty groupID is joined at once. The
     * IM SDK checks the group on its server, and a group may require approval before the user
     * joins.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            if (LocalStore.loginUser == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (LocalStore.isEmpty(groupID)) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            LocalStore.current().joinedGroups.add(groupID);
        }
        LocalStore.ok(callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        V2TIMMessage message = MESSAGE_MANAGER.createCustomMessage(customData);
        return MESSAGE_MANAGER.send(message, userID, null, false, callback);
    }

    /** Hands a message received by the logged-in user to the simple and advanced listeners. */
    void deliver(V2TIMMessage message) {
        V2TIMUserInfo sender = LocalStore.profile(message.sender);
        V2TIMUserInfo info = message.groupID == null ? new V2TIMUserInfo() : new V2TIMGroupMemberInfo();
        info.userID = sender.userID;
        info.nickName = sender.nickName;
        info.faceUrl = sender.faceUrl;
        for (V2TIMSimpleMsgListener l : simpleListeners) {
            if (message.groupID != null) {
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    l.onRecvGroupCustomMessage(message.msgID, message.groupID, (V2TIMGroupMemberInfo) info, message.customElem.data);
                }
            } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                l.onRecvC2CTextMessage(message.msgID, info, message.textElem.text);
            } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                l.onRecvC2CCustomMessage(message.msgID, info, message.customElem.data);
            }
        }
        MESSAGE_MANAGER.dispatchNew(message);
    }
}
