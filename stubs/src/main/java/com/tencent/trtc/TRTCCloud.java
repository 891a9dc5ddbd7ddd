// Stand-in for TRTC (com.tencent.trtc): a room without media. enterRoom answers onEnterRoom and exitRoom
// onExitRoom on the main thread; no peer joins by itself, so remote events come only from
// getListeners() (a test drives them); a snapshot is a blank frame (the streams carry no picture).
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    private static TRTCCloud instance;

    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudDef.TRTCParams room;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public List<TRTCCloudListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        room = params;
        post(() -> {
            // Entry never fails here: the result is the elapsed milliseconds, at least 1, while
            // TRTC reports a failed entry as a negative error code.
            long elapsed = Math.max(1, SystemClock.elapsedRealtime() - start);
            for (TRTCCloudListener l : listeners) l.onEnterRoom(elapsed);
        });
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        post(() -> {
            for (TRTCCloudListener l : listeners) l.onExitRoom(0);
        });
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // The view is ignored, unlike TRTC, which renders the camera preview into it.
        deviceManager.switchCamera(frontCamera);
    }

    public void stopLocalPreview() {
    }

    public void startLocalAudio(int quality) {
    }

    public void stopLocalAudio() {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopAllRemoteView() {
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void snapshotVideo(String userId, int streamType, int sourceType, final TRTCCloudListener.TRTCSnapshotListener listener) {
        if (listener != null) post(() -> listener.onSnapshotComplete(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)));
    }
}
