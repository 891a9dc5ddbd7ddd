// Stand-in for TUICore (com.tencent.qcloud.tuicore.interfaces): one extension entry (menu text, weight, listener).
package com.tencent.qcloud.tuicore.interfaces;

public class TUIExtensionInfo {
    private String text;
    private int weight;
    private TUIExtensionEventListener extensionListener;

    public String getText() {
        return text;
    }

    public int getWeight() {
        return weight;
    }

    public TUIExtensionEventListener getExtensionListener() {
        return extensionListener;
    }
}
