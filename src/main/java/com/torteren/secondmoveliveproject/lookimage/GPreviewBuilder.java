/*
 * Collects preview settings into one Intent aimed at GPreviewActivity through chained setters,
 * then start launches it. Each setter writes the extra key GPreviewActivity reads; a setter left
 * uncalled leaves that key absent, so the activity's default applies.
 */
package com.torteren.secondmoveliveproject.lookimage;

import android.app.Activity;
import android.content.Intent;

import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开大图预览页（GPreviewActivity）：setData / setSingleData 给图片，setCurrentIndex 给先显示哪一张
 */
public class GPreviewBuilder {
    private final Activity activity;
    private final Intent intent;

    public enum IndicatorType {
        Dot, Number
    }

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends ImageViewInfo> GPreviewBuilder setData(List<T> list) {
        // Copied into a new ArrayList, which is Serializable as the extra needs; later changes to
        // the caller's list don't reach the preview.
        intent.putExtra(GPreviewActivity.KEY_IMAGES, new ArrayList<ImageViewInfo>(list));
        return this;
    }

    public GPreviewBuilder setSingleData(ImageViewInfo info) {
        ArrayList<ImageViewInfo> list = new ArrayList<>();
        list.add(info);
        intent.putExtra(GPreviewActivity.KEY_IMAGES, list);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        intent.putExtra(GPreviewActivity.KEY_INDEX, index);
        return this;
    }

    /**
     * true：单击图片关闭预览
     */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_FLING, singleFling);
        return this;
    }

    /**
     * 只有一张图时是否也显示指示器
     */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        intent.putExtra(GPreviewActivity.KEY_SINGLE_SHOW_TYPE, singleShowType);
        return this;
    }

    /**
     * GPreviewActivity shows an indicator only for Number; Dot hides it just like an unset type.
     */
    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.KEY_TYPE, type);
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        // 0, 0 turns off the enter and exit animations for this launch.
        activity.overridePendingTransition(0, 0);
    }
}
