// Stand-in for the app's backend: the mine tab's endpoints.
package com.torteren.backend;

/**
 * 我的：钱包与明细、充值、VIP、贵族、设置、认证、邀请、等级、装扮、任务与签到
 */
final class MineApi {

    private MineApi() {
    }

    static void register(BackendServer s) {
    }
}
