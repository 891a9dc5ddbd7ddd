// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.component.audio): length of a recording.
package com.tencent.qcloud.tuikit.tuichat.component.audio;

import android.media.MediaMetadataRetriever;

public class AudioRecorder {
    /** Whole seconds, rounded; 0 when the file can't be read. */
    public static int getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) Math.round(Long.parseLong(ms) / 1000.0);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
