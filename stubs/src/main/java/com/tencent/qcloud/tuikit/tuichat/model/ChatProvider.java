// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.model): the chat data provider;
// the callers only create it, the presenters talk to V2TIMManager themselves.
package com.tencent.qcloud.tuikit.tuichat.model;

public class ChatProvider {
}
