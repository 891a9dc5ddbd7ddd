/*
 * Glide transformation that center-crops to the requested size and then rounds the corners. radius
 * takes part in equals, hashCode and the disk cache key, so different radii are cached apart.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角：先居中裁剪填满，再按 radius（px）切圆角
 */
public class FilletTransformation extends BitmapTransformation {
    private static final String ID = "com.torteren.secondmoveliveproject.utils.FilletTransformation";
    private final int radius;

    public FilletTransformation(int radius) {
        // The radius is used as given, in pixels, with no clamping.
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final outWidth×outHeight bounds; rounding
        // before the crop would let the crop cut the corners away.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FilletTransformation && ((FilletTransformation) o).radius == radius;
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
