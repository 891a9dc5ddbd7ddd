// Stand-in for the IM cloud's server side (its account and group import and "send message" REST calls): the
// backend stand-in, in the same process, imports accounts and sends one-to-one messages from one
// account to another, as the app's own server does over the IM cloud.
package com.tencent.imsdk.v2;

import java.util.Collections;

public final class ImServer {
    private ImServer() {
    }

    /** Creates or updates an account's profile (nickname and face shown in conversations). */
    public static void importAccount(String userID, String nickName, String faceUrl) {
        synchronized (LocalStore.LOCK) {
            V2TIMUserFullInfo p = LocalStore.profile(userID);
            p.nickName = nickName;
            p.faceUrl = faceUrl;
        }
    }

    /**
     * Sends a one-to-one message (made with the message manager's create* calls) from one account to
     * another: both keep it in their conversation, the receiver's copy unread; when the receiver is
     * the logged-in user, the message listeners get it; when the sender is, the advanced listeners
     * get the sender's copy (isSelf), as the SDK syncs a message sent for an account to its online device.
     */
    public static V2TIMMessage sendC2C(String from, String to, V2TIMMessage message) {
        final V2TIMMessage in;
        final boolean toListeners;
        final boolean fromListeners;
        synchronized (LocalStore.LOCK) {
            V2TIMUserFullInfo sender = LocalStore.profile(from);
            message.msgID = LocalStore.newMsgId();
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = from;
            message.nickName = sender.nickName;
            message.faceUrl = sender.faceUrl;
            message.userID = to;
            message.groupID = null;
            message.self = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            LocalStore.append(LocalStore.conv(LocalStore.account(from), LocalStore.c2cId(to), V2TIMConversation.V2TIM_C2C, to), message, false);
            in = message.copy();
            in.self = false;
            in.userID = from;
            LocalStore.append(LocalStore.conv(LocalStore.account(to), LocalStore.c2cId(from), V2TIMConversation.V2TIM_C2C, from), in, true);
            toListeners = to.equals(LocalStore.loginUser);
            fromListeners = from.equals(LocalStore.loginUser);
        }
        if (toListeners) {
            LocalStore.post(() -> V2TIMManager.getInstance().deliver(in.copy()));
        } else if (fromListeners) {
            final V2TIMMessage own = message.copy();
            LocalStore.post(() -> V2TIMManager.getMessageManager().dispatchNew(own));
        }
        LocalStore.changed(from, Collections.singletonList(LocalStore.c2cId(to)));
        LocalStore.changed(to, Collections.singletonList(LocalStore.c2cId(from)));
        return message.copy();
    }

    /** Creates or renames a group (the name its conversation shows). */
    public static void importGroup(String groupID, String name) {
        synchronized (LocalStore.LOCK) {
            LocalStore.groups.put(groupID, name);
        }
    }

    /** Adds an account to a group (the app's server adds a member who joined): it gets the group's messages from then on. */
    public static void addGroupMember(String groupID, String userID) {
        synchronized (LocalStore.LOCK) {
            LocalStore.account(userID).joinedGroups.add(groupID);
        }
    }

    /** Takes an account out of a group (it quit or was removed): it gets the group's messages no more. */
    public static void deleteGroupMember(String groupID, String userID) {
        synchronized (LocalStore.LOCK) {
            LocalStore.account(userID).joinedGroups.remove(groupID);
            LocalStore.account(userID).mutedGroups.remove(groupID);
        }
    }

    /** Mutes or unmutes a member in a group (the app's server forbids speaking): a muted member's group sends fail. */
    public static void muteGroupMember(String groupID, String userID, boolean muted) {
        synchronized (LocalStore.LOCK) {
            if (muted) {
                LocalStore.account(userID).mutedGroups.add(groupID);
            } else {
                LocalStore.account(userID).mutedGroups.remove(groupID);
            }
        }
    }

    /** Starts the service empty, as a fresh server: no accounts, profiles, messages or groups, nobody logged in. */
    public static void reset() {
        synchronized (LocalStore.LOCK) {
            LocalStore.accounts.clear();
            LocalStore.profiles.clear();
            LocalStore.groups.clear();
            LocalStore.loginUser = null;
            LocalStore.loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
        }
    }
}
