// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): custom element (app-defined bytes).
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class V2TIMCustomElem implements Serializable {
    byte[] data;
    String description;

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "V2TIMCustomElem--->data:" + (data == null ? "" : new String(data, StandardCharsets.UTF_8))
                + ", description:" + description;
    }
}
