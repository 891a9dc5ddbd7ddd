/*
 * Lists the ad placement triggers, each pairing the string key that identifies the trigger with a
 * readable Chinese description. The keys mix camelCase and snake_case styles, so they must be
 * matched exactly.
 */
package com.torteren.secondmoveliveproject.ad

/**
 * 广告触发点枚举定义
 * 每个枚举值包含：
 * - value: 对应的触发器字符串
 * - desc: 触发器描述
 */
enum class AdTrigger(val value: String, val desc: String) {

    /**
     * 加载页开屏
     */
    LOAD_SPLASH("loadSplashBox", "加载页开屏"),

    /**
     * 全局计时插屏
     */
    GLOBAL_TIME("globalTime", "全局计时插屏"),

    /**
     * 高价值任务激励
     */
    HIGHT_VALUE_TASK_REWARD("highValueTaskReward", "高价值任务激励"),

    /**
     * 顶部消息激励
     */
    TOP_MESSAGE_REWARD("topMessageReward", "顶部消息激励"),

    /**
     * 红包群聊激励
     */
    RED_PACKET_GROUP_CHAT_REWARD("redPacketGroupChatReward", "红包群聊激励"),

    /**
     * 定时红包激励
     */
    TIMER_RED_PACKET_REWARD("timerRedPacketReward", "定时红包激励"),

    /**
     * 红包群官方红包激励
     */
    RED_PACKET_GROUP_OFFICE_REWARD("redPacketReward", "红包群官方红包激励"),

    /**
     * 赚金币激励
     */
    EARN_COIN_REWARD("earnCoinReward", "赚金币激励"),

    /**
     * 赚金币盒子
     */
    EARN_COIN_BOX("earnCoinBox", "赚金币盒子"),

    /**
     * 首页任务搜索
     */
    HOME_TASK_SEARCH("home_search_ad", "首页-任务-搜索"),
    /**
     * 首页任务任务区
     */
    HOME_TASK_ZONE("home_task_zone_ad", "首页-任务-任务区"),

    /**
     * 砸金蛋
     */
    SMASH_GOLDEN_EGG("smash_golden_egg", "砸金蛋"),

    /**
     * 砸银蛋
     */
    SMASH_SILVER_EGG("smash_silver_egg", "砸银蛋");

    companion object {

        /**
         * 根据触发器字符串查找对应的枚举值
         *
         * @param value 触发器字符串
         * @return 对应的 AdTrigger 枚举，如果未找到则返回 null
         */
        fun fromValue(value: String): AdTrigger? {
            // Scans entries in declaration order and returns the first whose value equals the
            // input exactly and case-sensitively; unknown or differently cased strings give null.
            // For example, fromValue("redPacketReward") yields RED_PACKET_GROUP_OFFICE_REWARD, not
            // RED_PACKET_GROUP_CHAT_REWARD.
            return entries.find { it.value == value }
        }
    }
}
