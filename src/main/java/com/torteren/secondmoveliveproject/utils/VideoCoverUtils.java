/*
 * Reads the frame at time 0 of a video with MediaMetadataRetriever and writes it as a JPEG at
 * quality 90 into java.io.tmpdir, named after the current milliseconds.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

public class VideoCoverUtils {

    /**
     * 取本地视频的第一帧存成临时目录（应用缓存）里的 JPEG，返回封面路径；取不到时返回 null
     */
    public static String extractVideoCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            File cover = new File(System.getProperty("java.io.tmpdir"), "cover_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return cover.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The retriever is released on every path, and any exception from release itself is
            // ignored.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
