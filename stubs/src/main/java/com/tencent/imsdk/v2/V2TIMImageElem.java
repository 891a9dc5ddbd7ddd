// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): image element (local path of the picture).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    String path;

    public String getPath() {
        return path;
    }
}
