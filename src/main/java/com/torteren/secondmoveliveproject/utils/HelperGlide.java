/*
 * Loads images into ImageViews with Glide and blurs bitmaps with RenderScript. Every loader skips
 * null input or input whose string form is empty, leaving the view as it was, and starts the
 * request from the application context, so the context parameter is not used and the request is
 * not tied to any activity or fragment lifecycle. The loaders differ only in transformation,
 * placeholder, error image and caching. blurBitmap stands apart and runs synchronously, returning
 * a new bitmap of the same size.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

public class HelperGlide {

    /**
     * Circle-cropped avatar with R.mipmap.heard shown while loading and on failure.
     */
    public static void loadHead(Context context, Object url, ImageView imageView) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }
        Glide.with(BaseAppLication.getAppContext())
                .load(url).apply(RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.heard).error(R.mipmap.heard)).into(imageView);
    }

    /**
     * loadNo and load differ only in the value passed to FilletTransformation, 10 versus 50, and
     * set no placeholder or error image.
     */
    public static void loadNo(Context context, Object url, ImageView imageView) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }
        Glide.with(BaseAppLication.getAppContext()).load(url).
                apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into(imageView);
    }

    public static void load(Context context, Object url, ImageView imageView) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }
        Glide.with(BaseAppLication.getAppContext()).load(url).
                apply(RequestOptions.bitmapTransform(new FilletTransformation(50))).into(imageView);
    }

    /**
     * The caller chooses the FilletTransformation value; R.mipmap.image_error is only the
     * placeholder and no error image is set.
     */
    public static void loadRound(Context context, Object url, ImageView imageView, int round) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }
        Glide.with(BaseAppLication.getAppContext()).load(url).placeholder(R.mipmap.image_error).
                apply(RequestOptions.bitmapTransform(new FilletTransformation(round))).into(imageView);
    }

    public static void loadNoErrorRound(Context context, Object url, ImageView imageView, int round) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }
        Glide.with(BaseAppLication.getAppContext()).load(url).apply(RequestOptions.bitmapTransform(new FilletTransformation(round))).into(imageView);

    }

    /**
     * DiskCacheStrategy.NONE keeps Glide from writing to or reading from its disk cache, so each
     * load of a remote source is fetched again; memory caching still applies.
     */
    public static void loadNoErrorImage(Context context, Object url, ImageView imageView) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }

        Glide.with(BaseAppLication.getAppContext()).load(url).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

    }

    public static void loadImg(Context context, Object url, ImageView imageView) {
        if (url == null || TextUtils.isEmpty(url + "")) {
            return;
        }

        Glide.with(BaseAppLication.getAppContext()).load(url).
                placeholder(R.mipmap.image_error).into(imageView);

    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a Gaussian blur of the input at
     * radius 18, within ScriptIntrinsicBlur's limit of 25; the input bitmap is left unchanged.
     * Runs on the calling thread and creates and destroys a RenderScript context on each call.
     */
    public static Bitmap blurBitmap(Context context, Bitmap bitmap) {
        //用需要创建高斯模糊bitmap创建一个空的bitmap
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        //初始化Renderscript，该类提供了RenderScript context，创建其他RS类之前必须先创建这个类，其控制RenderScript的初始化，资源管理，释放
        RenderScript rs = RenderScript.create(context);

        //创建高斯模糊对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        //创建Allocations，此类是将数据传递给RenderScript内核的主要方法，并制定一个后备的类型存储给定类型
        Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
        // The output allocation is backed by outBitmap, so copyTo below writes the blurred pixels
        // into it.
        Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

        //设定模糊度
        blurScript.setRadius(18f);

        //Set the input of the script. Be sure to call this before trying to call forEach.
        blurScript.setInput(allIn);

        //Run the script for every pixel on the input allocation and put the result in allOut
        blurScript.forEach(allOut);

        //Copy the data out of the Allocation into the given Bitmap.This method has implicit synchronization if the Allocation was not created with USAGE_IO.
        allOut.copyTo(outBitmap);
        // Called only after copyTo, because the allocations belong to this context.
        rs.destroy();

        return outBitmap;
    }
}
