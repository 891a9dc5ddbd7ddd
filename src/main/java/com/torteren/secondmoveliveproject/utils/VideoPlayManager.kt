/*
 * Keeps one shared VideoView in a singleton that holds only the application context. Callers set
 * simpleExoPlayerView and url; startPlay then moves the view into that container and plays
 * looping, center-cropped video. pausePlay, resumePlay and stopPlay act on the same view.
 */
package com.torteren.secondmoveliveproject.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.ctrl.Utils
import xyz.doikki.videoplayer.player.VideoView

/**
 * 视频列表共用的一个播放器：startPlay 把它挂到当前的 simpleExoPlayerView 里循环播放 url
 */
class VideoPlayManager private constructor(private val context: Context) {

    var simpleExoPlayerView: SimpleExoPlayerView? = null
    var url: String? = null
    private var videoView: VideoView? = null

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoPlayManager? = null

        @JvmStatic
        fun getInstance(context: Context): VideoPlayManager {
            // applicationContext is stored so the static instance does not hold an Activity. Later
            // calls ignore their context argument.
            return instance ?: VideoPlayManager(context.applicationContext).also { instance = it }
        }
    }

    /**
     * 没有 simpleExoPlayerView 或 url 时不播
     */
    fun startPlay() {
        val container = simpleExoPlayerView ?: return
        val playUrl = url
        if (playUrl.isNullOrEmpty()) return
        val view = videoView ?: VideoView(context).also { videoView = it }
        // Releasing first stops whatever the shared view was playing before the new url is set.
        view.release()
        // A view can have only one parent, so the view is taken out of its old container before
        // addView.
        Utils.removeViewFormParent(view)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setLooping(true)
        view.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        view.setUrl(PreloadManager.getInstance(context).getPlayUrl(playUrl))
        view.start()
    }

    fun resumePlay() {
        videoView?.resume()
    }

    fun pausePlay() {
        videoView?.pause()
    }

    /**
     * 释放播放器并从页面上拿掉，下次 startPlay 重新挂上
     */
    fun stopPlay() {
        videoView?.release()
        Utils.removeViewFormParent(videoView)
        simpleExoPlayerView = null
    }
}
