// Stand-in for AtomicXCore (io.trtc.tuikit.atomicxcore.api.call): holds the active call; accept() connects it.
package io.trtc.tuikit.atomicxcore.api.call;

import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Unlike the real store, whose accept goes through the call service, this accept fails with -1
 * when no call is active and otherwise calls TUICallKitImpl's connect directly.
 */
public class CallStore {
    public static final Companion Companion = new Companion();
    private static final CallStore SHARED = new CallStore();

    private final CallObserverState observerState = new CallObserverState();

    public static final class Companion {
        private Companion() {
        }

        public CallStore getShared() {
            return SHARED;
        }
    }

    public static final class CallObserverState {
        private final MutableStateFlow<CallInfo> activeCall = StateFlowKt.MutableStateFlow(null);

        public MutableStateFlow<CallInfo> getActiveCall() {
            return activeCall;
        }
    }

    public CallObserverState getObserverState() {
        return observerState;
    }

    public void accept(CompletionHandler handler) {
        if (observerState.activeCall.getValue() == null) {
            if (handler != null) handler.onFailure(-1, "no call to accept");
            return;
        }
        TUICallKitImpl.Companion.connect();
        if (handler != null) handler.onSuccess();
    }
}
