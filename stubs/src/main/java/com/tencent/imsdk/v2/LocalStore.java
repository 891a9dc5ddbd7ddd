// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): the in-process store behind the managers
// (accounts, profiles, conversations, messages, conversation groups, black lists), kept in memory.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class LocalStore {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_IN_BLACK_LIST = 20007;
    static final int ERR_MUTED = 10017;

    static final Object LOCK = new Object();

    static String loginUser;
    static int loginStatus = V2TIMManager.V2TIM_STATUS_LOGOUT;
    static long seq;
    /**
     * All accounts, profiles and messages live only in these static maps and are lost when the
     * process ends, while the SDK keeps them on its server and in a local database.
     */
    static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    static final Map<String, Account> accounts = new HashMap<>();
    /** Group id -> the group's name. */
    static final Map<String, String> groups = new HashMap<>();

    static final class Conv {
        final String id;
        final int type;
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        long orderKey;

        Conv(String id, int type, String peer) {
            this.id = id;
            this.type = type;
            this.peer = peer;
        }
    }

    static final class Account {
        final LinkedHashMap<String, Conv> convs = new LinkedHashMap<>();
        final LinkedHashSet<String> groupNames = new LinkedHashSet<>();
        final Map<String, LinkedHashSet<String>> convGroups = new HashMap<>();
        final LinkedHashSet<String> blackList = new LinkedHashSet<>();
        final Set<String> joinedGroups = new HashSet<>();
        final Set<String> mutedGroups = new HashSet<>();
    }

    private LocalStore() {
    }

    /** Callbacks reach the app on the main thread, as the SDK's do. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void fail(final V2TIMCallback cb, final int code, final String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void fail(final V2TIMValueCallback<?> cb, final int code, final String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static void ok(final V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static <T> void ok(final V2TIMValueCallback<T> cb, final T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    static Account account(String user) {
        Account a = accounts.get(user);
        // Any user ID gets an empty account on first use, so sends to an unknown ID never fail
        // here, unlike the IM service, which rejects accounts it has not imported.
        if (a == null) {
            a = new Account();
            accounts.put(user, a);
        }
        return a;
    }

    /** The logged-in user's data, or null when nobody is logged in. */
    static Account current() {
        return loginUser == null ? null : account(loginUser);
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = profiles.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo();
            p.userID = userID;
            profiles.put(userID, p);
        }
        return p;
    }

    static String c2cId(String userID) {
        return "c2c_" + userID;
    }

    static String groupId(String groupID) {
        return "group_" + groupID;
    }

    static Conv conv(Account a, String id, int type, String peer) {
        Conv c = a.convs.get(id);
        if (c == null) {
            c = new Conv(id, type, peer);
            a.convs.put(id, c);
        }
        return c;
    }

    static String newMsgId() {
        return "msg-" + System.currentTimeMillis() + "-" + (++seq);
    }

    /** Adds a stored copy of the message to the conversation and moves it to the top. */
    static void append(Conv c, V2TIMMessage m, boolean unread) {
        c.messages.add(m.copy());
        if (unread) c.unread++;
        c.orderKey = ++seq;
    }

    static V2TIMMessage find(Conv c, String msgID) {
        if (c == null || msgID == null) return null;
        for (V2TIMMessage m : c.messages) {
            if (msgID.equals(m.msgID)) return m;
        }
        return null;
    }

    static V2TIMConversation snapshot(Account a, Conv c) {
        V2TIMConversation v = new V2TIMConversation();
        v.conversationID = c.id;
        v.type = c.type;
        v.unreadCount = c.unread;
        v.pinned = c.pinned;
        if (c.type == V2TIMConversation.V2TIM_C2C) {
            v.userID = c.peer;
            V2TIMUserFullInfo p = profile(c.peer);
            v.showName = isEmpty(p.nickName) ? c.peer : p.nickName;
            v.faceUrl = p.faceUrl;
        } else {
            v.groupID = c.peer;
            v.showName = groups.getOrDefault(c.peer, c.peer);
        }
        if (!c.messages.isEmpty()) v.lastMessage = c.messages.get(c.messages.size() - 1).copy();
        LinkedHashSet<String> groups = a.convGroups.get(c.id);
        if (groups != null) v.conversationGroupList.addAll(groups);
        return v;
    }

    /** Pinned first, then the most recently active. */
    static List<V2TIMConversation> sorted(Account a, V2TIMConversationListFilter filter) {
        List<Conv> list = new ArrayList<>(a.convs.values());
        list.sort((x, y) -> {
            if (x.pinned != y.pinned) return x.pinned ? -1 : 1;
            return Long.compare(y.orderKey, x.orderKey);
        });
        List<V2TIMConversation> out = new ArrayList<>();
        for (Conv c : list) {
            V2TIMConversation v = snapshot(a, c);
            if (filter == null || filter.matches(v)) out.add(v);
        }
        return out;
    }

    static long unread(Account a, V2TIMConversationListFilter filter) {
        long n = 0;
        for (V2TIMConversation v : sorted(a, filter)) n += v.unreadCount;
        return n;
    }

    /** Tells the conversation listeners, when owner is the logged-in user, what changed. */
    static void changed(final String owner, final Collection<String> convIds) {
        post(() -> V2TIMManager.getConversationManager().dispatchChanged(owner, convIds));
    }
}
