// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): sound element (local path and seconds).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMSoundElem implements Serializable {
    String path;
    int duration;

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
