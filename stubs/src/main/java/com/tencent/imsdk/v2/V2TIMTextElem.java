// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): text element of a message.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMTextElem implements Serializable {
    String text;

    public String getText() {
        return text;
    }
}
