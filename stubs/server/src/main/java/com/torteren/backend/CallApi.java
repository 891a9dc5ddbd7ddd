// Stand-in for the app's backend: the match-room and call endpoints.
package com.torteren.backend;

/**
 * 通话：匹配房间、通话前检查、计费、通话记录、自动匹配
 */
final class CallApi {

    private CallApi() {
    }

    static void register(BackendServer s) {
    }
}
