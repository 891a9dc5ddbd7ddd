// Stand-in for the app's backend: the home and discovery pages' endpoints.
package com.torteren.backend;

/**
 * 首页与发现：首页用户列表、动态、发现、在线、视频墙、短视频、附近、排行、搜索
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer s) {
    }
}
