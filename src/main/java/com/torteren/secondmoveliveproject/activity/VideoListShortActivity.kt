/*
 * Shows a vertical pager of short videos for the user id passed in the intent, and plays them with
 * a single shared VideoView. That player is moved into whichever page is selected. The view
 * model's result observer replaces the list on page 1 or appends to it on later pages, and `page`
 * tracks the last page requested. `changeItem` releases the player, detaches it, loads the
 * preloaded URL and attaches it to the new page. `isResume` makes sure playback only starts or
 * continues while the activity is in the foreground.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.VideoTTVP2Adapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.databinding.ActivityVideoListBinding
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.ctrl.Utils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class VideoListShortActivity : BaseActivityNew() {
    lateinit var binding: ActivityVideoListBinding
    lateinit var videoOrAudioVM: VideoOrAudioVM
    lateinit var adapter: VideoTTVP2Adapter
    var mPreloadManager: PreloadManager? = null
    private var mVideoView: VideoView? = null
    /**
     * Index of the page that currently holds the player; -1 means none, so the first
     * `changeItem(0)` is never skipped by its equality check.
     */
    private var mCurPos = -1
    /**
     * True between onResume and onPause; both `changeItem` and the state listener read it so
     * nothing plays while the activity is in the background.
     */
    private var isResume = true
    private var userId = ""
    /**
     * One-based number of the last page requested; for example, if page 3 fails it drops back to
     * 2, so the next load-more asks for 3 again.
     */
    var page = 1


    companion object {
        const val USER_ID = "user_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = intent.getStringExtra(USER_ID) ?: ""

        mPreloadManager = PreloadManager.getInstance(this)

        // Runs before anything else so that `mVideoView` exists when onResume asserts it non-null.
        initVideoView()
        initVM()
        initView()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        mVideoView!!.start()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        mVideoView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoView?.release()
    }

    private fun initVM() {
        binding.srView.setEnableAutoLoadMore(true)
        videoOrAudioVM = VideoOrAudioVM()
        videoOrAudioVM.shortVideoListResult.observe(this) {
            // Both refresh and load-more indicators are stopped whatever the result code is.
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code == 0) {
                if (page == 1) {
                    binding.srView.setEnableLoadMore(true)
                    // After a refresh the player may still sit at position 0, so the index is
                    // cleared to let `changeItem(0)` rebind it to the new first item.
                    if (mCurPos != -1) {
                        mCurPos = -1
                    }
                    adapter.setDataList(it.data)
                    // Posted so the pager can lay out the new pages first, because `changeItem`
                    // looks the page view up by tag and returns early if it is not found yet.
                    binding.vp2.post { changeItem(0) }
                } else {
                    // An empty later page is treated as the end of the list, so load-more is
                    // switched off.
                    if (it.data.isEmpty()) {
                        binding.srView.setEnableLoadMore(false)
                    }
                    adapter.addDataList(it.data)
                }
            } else if (page > 1) {
                page--
            }
        }
        videoOrAudioVM.shortVideoList(userId, page)
    }

    private fun initView() {
        adapter = VideoTTVP2Adapter(this)

        adapter.setIVideoClick(object : VideoTTVP2Adapter.IVideoClick {
            override fun clickHi(bean: VideoWallBean) {
                //错误的重复点击事件
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                // `checkGender` shows a toast and returns false when the item's sex equals the
                // logged-in user's sex, which blocks both chat and video actions.
                val b = checkGender(bean.sex)
                if (b) {
                    ChatActivity.jumpC2CChatActivity(
                        this@VideoListShortActivity,
                        bean.usercode,
                        bean.nick)
                }
            }

            override fun clickVideo(bean: VideoWallBean) {
                //错误的重复点击事件
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                val b = checkGender(bean.sex)
                if (b) {
                    videoOrAudioVM.getUserChatStatus(
                        bean.usercode.toString(),
                        bean.id.toString(),
                        this@VideoListShortActivity)
                }

            }
        })

        binding.vp2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Each settled page moves the shared player to that position.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })

        binding.srView.setOnLoadMoreListener {
            page++
            videoOrAudioVM.shortVideoList(userId, page)
        }
        binding.srView.setOnRefreshListener {
            page = 1
            videoOrAudioVM.shortVideoList(userId, page)
        }
    }

    private fun initVideoView() {
        // A single player instance is reused for every page rather than one per item.
        mVideoView = VideoView(this!!)
        mVideoView?.setPlayerFactory(IjkPlayerFactory.create())
        mVideoView?.setLooping(true)
        //以铺满全屏的方式缩放视频，可能会造成视频部分内容显示不全。
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)

        mVideoView?.setOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    // On idle the player detaches itself from its FrameLayout container.
                    VideoView.STATE_IDLE -> {
                        val parent = mVideoView!!.parent
                        if (parent is FrameLayout) {
                            parent.removeView(mVideoView)
                        }
                    }
                    VideoView.STATE_PLAYING -> {
                        // If playback reaches the playing state while the activity is paused, it
                        // is paused again immediately.
                        if (this@VideoListShortActivity!!.isResume == false) {
                            println(
                                "xy---> onPlayerStateChanged  pause "
                                        + this@VideoListShortActivity!!.isResume)
                            mVideoView?.pause()
                        }
                    }
                }
            }

            override fun onPlayStateChanged(playState: Int) {
            }
        })
    }

    private fun changeItem(position: Int) {
        // Reselecting the same page keeps the current playback going.
        if (mCurPos == position) return
        // Returns without updating `mCurPos` when the page view is not laid out yet, so a later
        // call for the same position can still succeed.
        val itemView = binding.vp2.findViewWithTag<View>(position) ?: return
        mCurPos = position
        mVideoView?.release()
        Utils.removeViewFormParent(mVideoView)

        // With an empty video address the player stays released and detached, but `mCurPos` still
        // records this page.
        if (!TextUtils.isEmpty(adapter.list[position].video)) {

            val playUrl = mPreloadManager!!.getPlayUrl(adapter.list[position].video)
            mVideoView?.setUrl(playUrl)
            mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            val playerContainer =
                itemView.findViewById<FrameLayout>(R.id.fl_video)
            // Index 0 places the player behind the container's other children.
            playerContainer?.addView(mVideoView, 0)
            if (isResume == true) {
                println("xy---> changeItem  isResume  " + true)
                mVideoView?.start()
            }
        }
    }


    private fun checkGender(gender: Int): Boolean {
        if (gender == UserBeanHelper.getUserBean(this!!).data.sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }
        return true
    }

}
