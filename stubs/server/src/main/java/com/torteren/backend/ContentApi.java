// Stand-in for the app's backend: the greeting, moment, article, report and profile-dynamics endpoints.
package com.torteren.backend;

/**
 * 内容：一键打招呼、动态发布、文章、举报、个人动态
 */
final class ContentApi {

    private ContentApi() {
    }

    static void register(BackendServer s) {
    }
}
