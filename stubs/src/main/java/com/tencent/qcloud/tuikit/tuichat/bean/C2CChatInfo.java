// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.bean): a one-to-one chat.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class C2CChatInfo extends ChatInfo {
}
