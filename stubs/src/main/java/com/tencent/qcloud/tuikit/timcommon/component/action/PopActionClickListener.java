// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.component.action): click on a pop-menu entry.
package com.tencent.qcloud.tuikit.timcommon.component.action;

public interface PopActionClickListener {
    void onActionClick(int index, Object data);
}
