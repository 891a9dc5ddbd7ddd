/*
 * Applies Tencent TUIKit settings for the chat UI. setConversation first applies the defaults: it
 * hides some long-press menu entries and turns off AI transcription on the call kit instance. It
 * then sets the avatar corner radii, the send and receive bubble drawables, and the sent-text
 * color. setCustomConfig is a hook that currently does nothing.
 */
package com.by.im;

import android.content.Context;

import com.shulu.ntgf.R;
import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;
import com.tencent.qcloud.tuikit.tuiconversation.config.classicui.TUIConversationConfigClassic;

public class IMConfigHelper {

    /**
     * 腾讯云 TUIConversation 组件，会话列表相关的配置示例如下：
     */
    public static void setConversation(Context application){
        // Calls the defaults first, so callers of setConversation do not need to call
        // setDefaultConfig separately.
        setDefaultConfig(application);
        //set会话头像半径
        TUIConversationConfigClassic.setAvatarCornerRadius(120);
        //设置消息气泡图标
        TUIConfigClassic.setSendBubbleBackground(application.getResources().getDrawable(R.drawable.im_right_bubble_mj));
        TUIConfigClassic.setReceiveBubbleBackground(application.getResources().getDrawable(R.drawable.im_left_bubble_mj));
        //消息发送方文本颜色
        TUIChatConfigClassic.setSendTextMessageColor(application.getResources().getColor(R.color.im_text_white,null));
        //头像半径
        TUIConfigClassic.setMessageListAvatarRadius(20);
    }

    /**
     * 设置腾讯云 TUI 的默认配置
     * 相关的功能设置建议在 {@link #setCustomConfig(Context)} 进行调整
     * 一些与UI相关的设置，请在 {@link #setConversation(Context applicationContext)} 中进行调整
     */
    public static void setDefaultConfig(Context applicationContext) {
        //隐藏长按消息菜单中的部分选项
        TUIChatConfigClassic.hideItemsWhenLongPressMessage(2, 8, 9);
        // 全局禁止 AI 转换功能
        TUICallKit.createInstance(applicationContext).enableAITranscriber(false);
    }

    /**
     * 设置腾讯云 TUI 的自定义配置
     *
     * 建议您根据自己的业务需求在该方法中进行 TUI 配置
     *
     * 如果您的配置内容繁多，建议在此方法中根据不同的业务功能将步骤封装为不同的子方法
     *
     */
    public static void setCustomConfig(Context applicationContext) {
    }
}
