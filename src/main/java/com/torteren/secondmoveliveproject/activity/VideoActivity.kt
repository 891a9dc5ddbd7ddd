/*
 * Plays a single video whose URL arrives in the VIDEO_URL intent extra. onCreate runs initVM,
 * initListener, initView and initData in that order. initData sets up a player only when the extra
 * is present. initVideoView builds a StandardVideoController with prepare, complete, error,
 * playback-control and gesture components, uses the Ijk player factory, and starts playback. It
 * also sets isVideoInit, which gates the pause in onStop and the release in onDestroy, so neither
 * touches a player that was never configured.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.widget.ImageView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.databinding.ActivityVideoBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView

class VideoActivity : BaseActivityNew() {
    private lateinit var binding: ActivityVideoBinding
    /**
     * This is true only after initVideoView has run. It stays false when the intent has no URL.
     */
    private var isVideoInit: Boolean = false
    /**
     * This is null until initVM runs in onCreate, and then holds the shared PreloadManager
     * instance for this context.
     */
    var mPreloadManager: PreloadManager? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the activity stops, for example when it goes to the background.
        if (isVideoInit)
            binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here only if it was configured.
        if (isVideoInit)
            binding.videoView.release()
    }

    private fun initView() {
    }

    private fun initVM() {
        mPreloadManager = PreloadManager.getInstance(this)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

    private fun initData() {
        val url = intent.getStringExtra(VIDEO_URL)
        // Without a URL, no player, controller or listener is set up, and the screen shows only
        // the back button.
        if (url != null) {
            // The cover is always passed as empty here, so the thumbnail always takes the snapshot
            // branch in initVideoView.
            initVideoView(url, "")
        }



    }

    /**
     * 判断该动态是否解锁
     */
    private fun checkUnlockStatus(it: CircleDynamicBean): Boolean {
        return it.userId == UserBeanHelper.getUserBean(this).data.id
                || it.isMoney == 0 //如果是0代表免费直接解锁
                || it.isBuy == 1 //如果是1 代表已购买  解锁
                || it.role == 2
    }

    private fun initVideoView(url: String, videoCover: String) {
        // The flag is set before any player call, so the lifecycle callbacks will pause and
        // release even if setup fails later.
        isVideoInit = true
        val controller = StandardVideoController(this)
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        // The non-null assertion throws NullPointerException if the PrepareView layout has no view
        // with the thumb id.
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)!!
        if (videoCover.isBlank()) {
            GlideUtils.loadNormal(url + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast", thumb)
        } else {
            GlideUtils.loadNormal(videoCover, thumb)
        }
        // All components are added to the controller before it is attached to the video view.
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(VodControlView(this))
        controller.addControlComponent(GestureView(this))


        // The factory, controller, listener and URL are all set before start, so playback begins
        // with this configuration.
        binding.videoView.setPlayerFactory(IjkPlayerFactory())
        binding.videoView.setVideoController(controller)
        binding.videoView.addOnStateChangeListener(mOnStateChangeListener)
        binding.videoView.setUrl(url)


        binding.videoView.start()
    }

    /**
     * This property is initialized during construction, so it is non-null by the time
     * initVideoView registers it from onCreate.
     */
    private val mOnStateChangeListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                // 播放状态 3 时读取视频尺寸
                if (playState == 3) {
                    binding.videoView.getVideoSize()
                }
            }
        }


    companion object {
        const val VIDEO_URL = "video_url"

    }
}
