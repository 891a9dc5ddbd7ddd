// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.component.interfaces): title bar contract.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

public interface ITitleBarLayout {
    enum Position {
        LEFT, MIDDLE, RIGHT
    }

    void setTitle(String title, Position position);
}
