// Stand-in for the OAID library (com.github.gzuliyujiang.oaid.DeviceID): a device identifier service; no vendor ID service is here, so every query reports an error.
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        getter.onOAIDGetError(new UnsupportedOperationException("OAID is not supported on this device"));
    }
}
