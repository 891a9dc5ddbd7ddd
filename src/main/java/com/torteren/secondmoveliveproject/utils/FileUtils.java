/*
 * Static file helpers. Null or empty paths count as absent, and bitmaps are written as PNG into
 * the app's files directory.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 取链接或路径最后一段作文件名
     */
    public static String getFileName(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        // Example: "a/b/c.png?x=1" is cut at '?' to "a/b/c.png", then everything after the last
        // '/' gives "c.png". With no '/' the whole string is kept, and a trailing '/' gives "".
        int end = path.indexOf('?') >= 0 ? path.indexOf('?') : path.length();
        String s = path.substring(0, end);
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /**
     * 图片存到应用外部文件目录（没有时用内部目录），返回路径
     */
    public static String saveInSdCard(Context context, String fileName, Bitmap bitmap) throws IOException {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, fileName);
        // An existing file with the same name is truncated and overwritten. The stream is closed
        // even if compress fails, and any IOException reaches the caller.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
