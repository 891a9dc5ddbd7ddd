// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call): voice or video call.
package io.trtc.tuikit.atomicxcore.api.call;

public enum CallMediaType {
    Audio, Video
}
