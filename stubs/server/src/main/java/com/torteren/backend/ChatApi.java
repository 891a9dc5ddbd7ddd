// Stand-in for the app's backend: the one-to-one chat, messages tab, destiny pool and customer-service endpoints.
package com.torteren.backend;

/**
 * 单聊：聊天记录与扣费、常用语、表情、礼物、愿望单、红包、陪伴空间、缘分池、客服
 */
final class ChatApi {

    private ChatApi() {
    }

    static void register(BackendServer s) {
    }
}
