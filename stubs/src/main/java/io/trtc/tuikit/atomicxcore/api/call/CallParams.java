// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call): extra data sent with an invitation.
package io.trtc.tuikit.atomicxcore.api.call;

public class CallParams {
    private String userData;

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }
}
