// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call): the active call (who invited whom, voice or video).
package io.trtc.tuikit.atomicxcore.api.call;

import java.util.ArrayList;
import java.util.List;

public class CallInfo {
    private final String inviterId;
    private final List<String> inviteeIds;
    private final CallMediaType mediaType;

    public CallInfo(String inviterId, List<String> inviteeIds, CallMediaType mediaType) {
        this.inviterId = inviterId;
        this.inviteeIds = new ArrayList<>(inviteeIds);
        this.mediaType = mediaType;
    }

    public String getInviterId() {
        return inviterId;
    }

    public List<String> getInviteeIds() {
        return inviteeIds;
    }

    public CallMediaType getMediaType() {
        return mediaType;
    }
}
