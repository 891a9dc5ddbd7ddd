// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.device): camera state of the call (no camera is opened here).
package io.trtc.tuikit.atomicxcore.api.device;

public class DeviceStore {
    public static final Companion Companion = new Companion();
    private static final DeviceStore SHARED = new DeviceStore();

    public static final class Companion {
        private Companion() {
        }

        public DeviceStore shared() {
            return SHARED;
        }
    }

    /** No camera is opened by the call stand-in, so there is nothing to close. */
    public void closeLocalCamera() {
    }
}
