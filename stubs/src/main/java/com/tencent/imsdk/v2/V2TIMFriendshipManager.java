// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): the logged-in user's black list; a blocked user's
// messages to this user fail.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        black(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        black(userIDList, false, callback);
    }

    private void black(List<String> ids, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : ids) {
                if (add) a.blackList.add(id);
                else a.blackList.remove(id);
                V2TIMFriendOperationResult r = new V2TIMFriendOperationResult();
                r.userID = id;
                results.add(r);
            }
        }
        LocalStore.ok(callback, results);
    }

    public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
        List<V2TIMFriendInfo> out = new ArrayList<>();
        synchronized (LocalStore.LOCK) {
            LocalStore.Account a = LocalStore.current();
            if (a == null) {
                LocalStore.fail(callback, LocalStore.ERR_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (String id : a.blackList) {
                // Each entry here holds only the user ID, unlike the IM SDK, whose black-list
                // entries also carry the user's profile through getUserFullInfo.
                V2TIMFriendInfo f = new V2TIMFriendInfo();
                f.userID = id;
                out.add(f);
            }
        }
        LocalStore.ok(callback, out);
    }
}
