package com.galsabex.im;

/**
 * 通话中点击送礼，主页收到后打开礼物面板
 */
public class IMVideoSendEvent {
}
