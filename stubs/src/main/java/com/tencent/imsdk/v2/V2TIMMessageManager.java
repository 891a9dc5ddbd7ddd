// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): creating, sending, storing and reading messages
// over the in-process store. A one-to-one message is kept in the sender's and the receiver's
// conversation; it reaches the listeners when the receiver is the user logged in in this process.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> advancedListeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !advancedListeners.contains(listener)) advancedListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        advancedListeners.remove(listener);
    }

    void dispatchNew(V2TIMMessage message) {
        for (V2TIMAdvancedMsgListener l : advancedListeners) {
            l.onRecvNewMessage(message.copy());
        }
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem();
        m.textElem.text = text;
        return m;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return createCustomMessage(data, null, null);
    }

    /**
     * The extension argument is never stored, and the custom element keeps only data and
     * description; the IM SDK also keeps the extension on the custom element.
     */
    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem();
        m.customElem.data = data;
        m.customElem.description = description;
        return m;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem();
        m.imageElem.path = imagePath;
        return m;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        m.soundElem = new V2TIMSoundElem();
        m.soundElem.path = soundPath;
        m.soundElem.duration = duration;
        return m;
    }

    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        // priority and offlinePushInfo are dropped here, so no message priority or offline push
        // applies, unlike the IM SDK, which uses both.
        return send(message, receiver, groupID, onlineUserOnly, callback);
    }

    String send(final V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                final V2TIMValueCallback<V2TIMMessage> callback) {
        final String me;
        boolean delivered = false;
        final List<String> receivers = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            me = LocalStore.loginUser;
            if (me == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (message == null || (LocalStore.isEmpty(receiver) && LocalStore.isEmpty(groupID))) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "no message or no receiver");
                return null;
            }
            V2TIMUserFullInfo self = LocalStore.profile(me);
            message.msgID = LocalStore.newMsgId();
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = me;
            message.nickName = self.nickName;
            message.faceUrl = self.faceUrl;
            message.self = true;
            if (!LocalStore.isEmpty(groupID)) {
                message.groupID = groupID;
                message.userID = null;
                if (LocalStore.current().mutedGroups.contains(groupID)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    LocalStore.fail(callback, LocalStore.ERR_MUTED, "the sender is muted in this group");
                    return message.msgID;
                }
            } else {
                message.userID = receiver;
                message.groupID = null;
                if (LocalStore.account(receiver).blackList.contains(me)) {
                    message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                    LocalStore.fail(callback, LocalStore.ERR_IN_BLACK_LIST, "the receiver has blocked the sender");
                    return message.msgID;
                }
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            LocalStore.Account mine = LocalStore.current();
            if (message.groupID != null) {
                String convId = LocalStore.groupId(groupID);
                LocalStore.append(LocalStore.conv(mine, convId, V2TIMConversation.V2TIM_GROUP, groupID), message, false);
                for (java.util.Map.Entry<String, LocalStore.Account> e : LocalStore.accounts.entrySet()) {
                    if (e.getKey().equals(me) || !e.getValue().joinedGroups.contains(groupID)) continue;
                    V2TIMMessage in = message.copy();
                    in.self = false;
                    LocalStore.append(LocalStore.conv(e.getValue(), convId, V2TIMConversation.V2TIM_GROUP, groupID), in, true);
                }
            } else {
                LocalStore.append(LocalStore.conv(mine, LocalStore.c2cId(receiver), V2TIMConversation.V2TIM_C2C, receiver), message, false);
                if (receiver.equals(me)) {
                    delivered = true;
                } else if (!onlineUserOnly || receiver.equals(LocalStore.loginUser)) {
                    V2TIMMessage in = message.copy();
                    in.self = false;
                    in.userID = me;
                    LocalStore.Account theirs = LocalStore.account(receiver);
                    LocalStore.append(LocalStore.conv(theirs, LocalStore.c2cId(me), V2TIMConversation.V2TIM_C2C, me), in, true);
                    receivers.add(receiver);
                }
            }
        }
        final boolean toListeners = delivered;
        LocalStore.post(() -> {
            if (callback instanceof V2TIMSendCallback) ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100);
            if (callback != null) callback.onSuccess(message);
            if (toListeners) V2TIMManager.getInstance().deliver(message.copy());
        });
        LocalStore.changed(me, Collections.singletonList(message.groupID != null
                ? LocalStore.groupId(message.groupID) : LocalStore.c2cId(receiver)));
        for (String r : receivers) LocalStore.changed(r, Collections.singletonList(LocalStore.c2cId(me)));
        return message.msgID;
    }

    /** Newest first, older than lastMsg when it is given. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(LocalStore.c2cId(userID), count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history(LocalStore.groupId(groupID), count, lastMsg, callback);
    }

    private void history(String convId, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> out = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LocalStore.Conv c = a.convs.get(convId);
            if (c != null) {
                int end = c.messages.size();
                if (lastMsg != null && lastMsg.msgID != null) {
                    for (int i = 0; i < c.messages.size(); i++) {
                        if (lastMsg.msgID.equals(c.messages.get(i).msgID)) {
                            end = i;
                            break;
                        }
                    }
                }
                for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(c.messages.get(i).copy());
            }
        }
        LocalStore.ok(callback, out);
    }

    /** Stores the message in the logged-in user's conversation with userID; nothing is sent. */
    public String insertC2CMessageToLocalStorage(V2TIMMessage msg, String userID, String sender,
                                                 V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (msg == null || LocalStore.isEmpty(userID) || LocalStore.isEmpty(sender)) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "no message, user or sender");
                return null;
            }
            V2TIMUserFullInfo p = LocalStore.profile(sender);
            msg.msgID = LocalStore.newMsgId();
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.sender = sender;
            msg.nickName = p.nickName;
            msg.faceUrl = p.faceUrl;
            msg.self = sender.equals(LocalStore.loginUser);
            msg.userID = userID;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            LocalStore.append(LocalStore.conv(a, LocalStore.c2cId(userID), V2TIMConversation.V2TIM_C2C, userID), msg, false);
        }
        LocalStore.ok(callback, msg);
        LocalStore.changed(LocalStore.loginUser, Collections.singletonList(LocalStore.c2cId(userID)));
        return msg.msgID;
    }

    /** Saves the custom data of a stored message; the cloud data also reaches the peer's copy. */
    public void modifyMessage(final V2TIMMessage msg, final V2TIMCompleteCallback<V2TIMMessage> callback) {
        V2TIMMessage stored;
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                if (callback != null) LocalStore.post(() -> callback.onComplete(LocalStore.ERR_NOT_LOGGED_IN, "not logged in", msg));
                return;
            }
            String convId = msg.groupID != null ? LocalStore.groupId(msg.groupID) : LocalStore.c2cId(msg.userID);
            stored = LocalStore.find(a.convs.get(convId), msg.msgID);
            if (stored != null) {
                // Only cloudCustomData and localCustomData are copied, and no listener is told of
                // the change; the IM SDK can also change a text or custom element and reports the
                // change to the other side through onRecvMessageModified.
                stored.cloudCustomData = msg.cloudCustomData;
                stored.localCustomData = msg.localCustomData;
                if (msg.groupID == null && msg.userID != null && !msg.userID.equals(LocalStore.loginUser)) {
                    LocalStore.Account peer = LocalStore.accounts.get(msg.userID);
                    V2TIMMessage theirs = peer == null ? null
                            : LocalStore.find(peer.convs.get(LocalStore.c2cId(LocalStore.loginUser)), msg.msgID);
                    if (theirs != null) theirs.cloudCustomData = msg.cloudCustomData;
                }
                stored = stored.copy();
            }
        }
        if (callback == null) return;
        final V2TIMMessage result = stored;
        if (result == null) {
            LocalStore.post(() -> callback.onComplete(LocalStore.ERR_INVALID_PARAMETERS, "message not found", msg));
        } else {
            LocalStore.post(() -> callback.onComplete(0, "", result));
        }
    }

    /** Empties the conversation with userID; the conversation itself stays. */
    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LocalStore.Conv c = a.convs.get(LocalStore.c2cId(userID));
            if (c != null) {
                c.messages.clear();
                c.unread = 0;
            }
        }
        LocalStore.ok(callback);
        LocalStore.changed(LocalStore.loginUser, Collections.singletonList(LocalStore.c2cId(userID)));
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LocalStore.Conv c = a.convs.get(LocalStore.c2cId(userID));
            if (c != null) c.unread = 0;
        }
        LocalStore.ok(callback);
        LocalStore.changed(LocalStore.loginUser, Collections.singletonList(LocalStore.c2cId(userID)));
    }
}
