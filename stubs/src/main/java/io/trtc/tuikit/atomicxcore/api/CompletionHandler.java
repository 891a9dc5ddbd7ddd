// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api): result of a call operation.
package io.trtc.tuikit.atomicxcore.api;

public interface CompletionHandler {
    void onSuccess();

    void onFailure(int code, String desc);
}
