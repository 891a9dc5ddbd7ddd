/*
 * Starts ChatServiceActivity for one conversation, copying its id, display name, icon URL and
 * pinned flag into extras with chatType fixed at 1; nothing is returned and no result is awaited.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.content.Context;
import android.content.Intent;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

/**
 * 客服会话（IM 账号 administrator）进客服聊天页
 */
public class ImClientServiceHelper {

    public static void jumpService(Context context, ConversationInfo conversationInfo) {
        Intent intent = new Intent(context, ChatServiceActivity.class);
        intent.putExtra("chatType", 1);
        intent.putExtra("chatId", conversationInfo.getId());
        intent.putExtra("chatName", conversationInfo.getShowName());
        intent.putExtra("faceUrl", conversationInfo.getIconUrl());
        intent.putExtra("isTopChat", conversationInfo.isTop());
        context.startActivity(intent);
    }
}
