/*
 * Wraps Glide loads into ImageViews, always through the application context rather than the
 * view's, so the requests are not tied to an activity lifecycle. The avatar and thumbnail helpers
 * append a fixed processing query to the URL to ask the server for a smaller image. The avatar
 * variants show the heard mipmap while loading and on error. Every loader returns at once on a
 * null or empty URL, leaving the view's previous image in place. locUriParse turns a resource id
 * into a Uri.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication

object GlideUtils {
    const val REDUCE_2_2H200="?x-oss-process=image/resize,m_lfit,h_200"
    const val REDUCE_2_2H900="?x-oss-process=image/resize,m_lfit,h_900"//缩略图加载 900
    const val REDUCE_2_2H600=""
    //加载头像
    fun loadReduceAvatar(url: String?, image: ImageView){
        if (url.isNullOrEmpty()) {
            return
        }
        // Only this avatar loader catches exceptions thrown while building the request; the
        // exception is printed and the view is left unchanged.
        try {
            val requestBuilder: RequestBuilder<Drawable?> =
                Glide.with(BaseAppLication.getAppContext()).load(url + REDUCE_2_2H200)
            requestBuilder.placeholder(R.mipmap.heard).error(R.mipmap.heard)
            requestBuilder.into(image)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    //加载大图
    fun loadReduceBigAvatar(url: String?, image: ImageView){
        if (url.isNullOrEmpty()) {
            return
        }
        val requestBuilder: RequestBuilder<Drawable?> =
            Glide.with(BaseAppLication.getAppContext()).load(REDUCE_2_2H600 + url)
        requestBuilder.placeholder(R.mipmap.heard).error(R.mipmap.heard)
        requestBuilder.into(image)
    }

    //缩略图加载全路径
    fun loadNormal(url: String?, image: ImageView){
        if (url.isNullOrEmpty()) {
            return
        }
        // Only URLs starting with http, which includes https, get the size suffix; other paths
        // load unchanged.
        if (url.startsWith("http")){
            Glide.with(BaseAppLication.getAppContext()).load(url + REDUCE_2_2H900).into(image)
        }else{
            Glide.with(BaseAppLication.getAppContext()).load(url).into(image)
        }
    }

    //加载视频封面
    fun loadVideoCover(url: String?, image: ImageView){
        if (url.isNullOrEmpty()) {
            return
        }
        Glide.with(BaseAppLication.getAppContext()).asBitmap().load(url).into(image)
    }

    //缩略图加载全路径
    fun loadNormal(url: String?, image: ImageView, scale: String){
        if (url.isNullOrEmpty()) {
            return
        }
        // The caller's scale string is appended as is, so it must carry its own leading query
        // marker.
        Glide.with(BaseAppLication.getAppContext()).load(url + scale).into(image)
    }

    fun loadNormalGS(url: String?, image: ImageView, radius: Int, width: Int = 0){
        if (url.isNullOrEmpty()) {
            return
        }
        // The blur strength is fixed at 10; when width is non-zero, the image is sized to a width
        // by width square.
        val options = RequestOptions()
            .transform( BlurTransformation(10))
        if (width != 0){
            options.override(width, width)
        }
        Glide.with(BaseAppLication.getAppContext()).load(url).apply(options).into(image)
    }

    fun locUriParse(ct: Context, imgId: Int): Uri {
        val res = ct.resources
        return with(res) {
            val uri = Uri.parse(
                ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + getResourcePackageName(imgId)
                        + '/' + getResourceTypeName(imgId)
                        + '/' + getResourceEntryName(imgId)
            )
            uri
        }
    }
}
