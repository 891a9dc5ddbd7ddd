/*
 * Saves a bitmap into the shared Pictures collection through MediaStore. It first inserts a row to
 * obtain a Uri, then streams the JPEG into that Uri.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

public class ImageSaveUtils {

    /**
     * 把图片以 JPEG 存进系统相册（Pictures），成功返回它的 Uri，失败返回 null
     */
    public static Uri saveBitmap(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is a MediaStore column available from Android 10 (API 29) onward.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // try-with-resources closes the stream before the Uri is returned. Any exception while
        // writing is logged and the method returns null.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
