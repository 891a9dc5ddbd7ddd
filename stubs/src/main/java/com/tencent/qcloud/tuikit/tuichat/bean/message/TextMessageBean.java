// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.bean.message): a text message
// (its display text is the text).
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
}
