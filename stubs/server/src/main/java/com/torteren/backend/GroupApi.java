// Stand-in for the app's backend: the group, group chat and group red-pack endpoints.
package com.torteren.backend;

/**
 * 群组：群预览与加入、群聊、群红包、群管理
 */
final class GroupApi {

    private GroupApi() {
    }

    static void register(BackendServer s) {
    }
}
