/*
 * Glide transformation that blurs a bitmap by scaling it down by radius and back up with
 * filtering. radius also goes into equals, hashCode and the disk cache key, so each radius is
 * cached separately.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 高斯模糊（近似）：先按 radius 缩小再放大回原尺寸，radius 越大越模糊
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.torteren.secondmoveliveproject.utils.BlurTransformation";
    private final int radius;

    public BlurTransformation(int radius) {
        // Clamped to at least 1 so the divisions in transform never divide by zero.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: radius 4 on a 400×300 source gives 100×75, which is scaled back to 400×300. The
        // result keeps the source size rather than outWidth×outHeight, and each side of the small
        // copy is at least 1 pixel.
        int w = Math.max(1, toTransform.getWidth() / radius);
        int h = Math.max(1, toTransform.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        return Bitmap.createScaledBitmap(small, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
