/*
 * Counts the messages sent in each one-to-one chat, stored in SharedPreferences under
 * message_total_ plus the chat id; a chat with no stored count reads 0.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

/**
 * 男用户在某个单聊里已发出的消息条数（本地保存，按对方 IM id 分开）
 */
public class MessageTotalHelper {
    final static String SP_MESSAGE_TOTAL = "message_total_";

    public static int getTotal(Context context, String chatId) {
        return SharedPreferencesUtils.getInt(context, SP_MESSAGE_TOTAL + chatId, 0);
    }

    /**
     * 发出一条后调用：条数加 1
     */
    public static void saveTotal(Context context, String chatId) {
        // Reads, then writes back one more, so a chat stored at 4 becomes 5.
        SharedPreferencesUtils.saveInt(context, SP_MESSAGE_TOTAL + chatId, getTotal(context, chatId) + 1);
    }
}
