// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): the logged-in user's conversations, conversation
// groups and unread counts (by filter, with subscriptions) over the in-process store.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMConversationListFilter> subscribed = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    public void subscribeUnreadMessageCountByFilter(V2TIMConversationListFilter filter) {
        if (filter != null && !subscribed.contains(filter)) subscribed.add(filter);
    }

    public void unsubscribeUnreadMessageCountByFilter(V2TIMConversationListFilter filter) {
        subscribed.remove(filter);
    }

    /** Runs on the main thread: the listeners hear of the owner's changes while the owner is logged in. */
    void dispatchChanged(String owner, Collection<String> convIds) {
        List<V2TIMConversation> changed = new ArrayList<>();
        long total;
        List<Long> counts = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            if (owner == null || !owner.equals(LocalStore.loginUser)) return;
            LocalStore.Account a = LocalStore.current();
            for (String id : convIds) {
                LocalStore.Conv c = a.convs.get(id);
                if (c != null) changed.add(LocalStore.snapshot(a, c));
            }
            total = LocalStore.unread(a, null);
            for (V2TIMConversationListFilter f : subscribed) counts.add(LocalStore.unread(a, f));
        }
        for (V2TIMConversationListener l : listeners) {
            if (!changed.isEmpty()) l.onConversationChanged(changed);
            l.onTotalUnreadMessageCountChanged(total);
            for (int i = 0; i < counts.size(); i++) {
                l.onUnreadMessageCountChangedByFilter(subscribed.get(i), counts.get(i));
            }
        }
    }

    public void getUnreadMessageCountByFilter(V2TIMConversationListFilter filter, V2TIMValueCallback<Long> callback) {
        long n;
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            n = LocalStore.unread(a, filter);
        }
        LocalStore.ok(callback, n);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMConversation v;
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LocalStore.Conv c = a.convs.get(conversationID);
            if (c == null) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            v = LocalStore.snapshot(a, c);
        }
        LocalStore.ok(callback, v);
    }

    /** The ones of the given ids that exist; unknown ids are left out. */
    public void getConversationList(List<String> conversationIDList, V2TIMValueCallback<List<V2TIMConversation>> callback) {
        List<V2TIMConversation> out = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : conversationIDList) {
                LocalStore.Conv c = a.convs.get(id);
                if (c != null) out.add(LocalStore.snapshot(a, c));
            }
        }
        LocalStore.ok(callback, out);
    }

    /** One page, pinned first and then the most recent; nextSeq is the index of the next page. */
    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMConversationResult result = new V2TIMConversationResult();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            List<V2TIMConversation> all = LocalStore.sorted(a, filter);
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(from + Math.max(count, 0), all.size());
            result.conversationList.addAll(all.subList(from, to));
            result.nextSeq = to;
            result.finished = to >= all.size();
        }
        LocalStore.ok(callback, result);
    }

    /**
     * The clearMessage argument is ignored in this stub, which only drops the conversation and its
     * group memberships. The IM SDK also deletes the conversation's messages when clearMessage is
     * true.
     */
    public void deleteConversationList(List<String> conversationIDList, boolean clearMessage,
                                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        final List<V2TIMConversationOperationResult> results = new ArrayList<>();
        final List<String> deleted = new ArrayList<>();
        final String owner;
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            owner = LocalStore.loginUser;
            for (String id : conversationIDList) {
                LocalStore.Conv c = a.convs.remove(id);
                V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
                r.conversationID = id;
                if (c == null) {
                    r.resultCode = LocalStore.ERR_INVALID_PARAMETERS;
                    r.resultInfo = "conversation not found";
                } else {
                    deleted.add(id);
                    a.convGroups.remove(id);
                }
                results.add(r);
            }
        }
        LocalStore.ok(callback, results);
        if (deleted.isEmpty()) return;
        LocalStore.post(() -> {
            if (!owner.equals(LocalStore.loginUser)) return;
            for (V2TIMConversationListener l : listeners) l.onConversationDeleted(new ArrayList<>(deleted));
        });
        LocalStore.changed(owner, deleted);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            LocalStore.Conv c = a.convs.get(conversationID);
            if (c == null) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "conversation not found");
                return;
            }
            c.pinned = isPinned;
        }
        LocalStore.ok(callback);
        LocalStore.changed(LocalStore.loginUser, java.util.Collections.singletonList(conversationID));
    }

    public void getConversationGroupList(V2TIMValueCallback<List<String>> callback) {
        List<String> out;
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            out = new ArrayList<>(a.groupNames);
        }
        LocalStore.ok(callback, out);
    }

    public void createConversationGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (LocalStore.isEmpty(groupName) || a.groupNames.contains(groupName)) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "group name empty or taken");
                return;
            }
            a.groupNames.add(groupName);
        }
        group(groupName, conversationIDList, true, callback);
    }

    public void addConversationsToGroup(String groupName, List<String> conversationIDList,
                                        V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        group(groupName, conversationIDList, true, callback);
    }

    public void deleteConversationsFromGroup(String groupName, List<String> conversationIDList,
                                             V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        group(groupName, conversationIDList, false, callback);
    }

    /** A conversation may join a group before its first message: the membership waits for it. */
    private void group(String groupName, List<String> ids, boolean add,
                       V2TIMValueCallback<List<V2TIMConversationOperationResult>> callback) {
        List<V2TIMConversationOperationResult> results = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (!a.groupNames.contains(groupName)) {
                LocalStore.fail(callback, LocalStore.ERR_INVALID_PARAMETERS, "no such conversation group");
                return;
            }
            for (String id : ids) {
                LinkedHashSet<String> groups = a.convGroups.get(id);
                if (groups == null) {
                    groups = new LinkedHashSet<>();
                    a.convGroups.put(id, groups);
                }
                if (add) groups.add(groupName);
                else groups.remove(groupName);
                V2TIMConversationOperationResult r = new V2TIMConversationOperationResult();
                r.conversationID = id;
                results.add(r);
            }
        }
        LocalStore.ok(callback, results);
        LocalStore.changed(LocalStore.loginUser, ids);
    }
}
