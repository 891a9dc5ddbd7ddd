/*
 * Loads the file at path with Glide into a full-size ImageView. After SHOW_TIME the view detaches
 * itself and sets BaseAppLication.isSvgaShow back to true, so the next effect may play.
 */
package com.torteren.secondmoveliveproject.animation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torteren.secondmoveliveproject.base.BaseAppLication;

import java.io.File;

/**
 * 礼物特效：显示已下载的特效文件几秒后移除自己，并把 BaseAppLication.isSvgaShow 还原为空闲
 */
public class GiftSvagPlayView extends FrameLayout {
    private static final long SHOW_TIME = 3000;

    public GiftSvagPlayView(Context context) {
        super(context);
    }

    public void starShowView(String url, String path) {
        ImageView imageView = new ImageView(getContext());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        Glide.with(getContext()).load(new File(path)).into(imageView);
        // After 3000 ms the view removes itself only if it is still attached to a ViewGroup. The
        // idle flag is reset either way.
        postDelayed(() -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            BaseAppLication.isSvgaShow = true;
        }, SHOW_TIME);
    }
}
