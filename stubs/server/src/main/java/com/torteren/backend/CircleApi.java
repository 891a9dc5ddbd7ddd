// Stand-in for the app's backend: the circle endpoints.
package com.torteren.backend;

/**
 * 圈子：创建、详情、加入、动态、管理、守护、同城达人、签到
 */
final class CircleApi {

    private CircleApi() {
    }

    static void register(BackendServer s) {
    }
}
