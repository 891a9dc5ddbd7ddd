/*
 * Loads banner images for the Banner widget with Glide, using a 10-pixel rounded-corner transform.
 * Every path must be a MineFourFragmentCS.bannerBean; any other object fails the cast with a
 * ClassCastException.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS
import com.youth.banner.loader.ImageLoader

/**
 * Banner Glide加载图片框架
 */
class MineBannerLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        val options = RequestOptions().transform(RoundedCorners(10))
        Glide.with(context).load((path as MineFourFragmentCS.bannerBean).pic).apply(options).into(imageView)
    }

}
