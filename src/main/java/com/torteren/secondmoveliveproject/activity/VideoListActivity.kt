/*
 * Shows one user's short videos as a vertical pager, loading them page by page through the view
 * model and playing only the visible item through the shared VideoPlayManager. The result observer
 * handles two cases. A refresh (page 1) replaces the data and replays the current item. A
 * load-more appends the data, or rolls `page` back if the request fails. Page selection and the
 * first data load both go through changeItem, which binds the item's player view and starts
 * playback. The lifecycle callbacks pause, resume and stop that same player.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.VideoViewPagerAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.databinding.ActivityVideoListBinding
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VideoPlayManager
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class VideoListActivity : BaseActivityNew() {

    companion object {
        const val USER_ID: String = "user_id"
    }

    lateinit var binding: ActivityVideoListBinding
    var page = 1
    /**
     * False between onPause and onResume, and changeItem starts playback only while it is true. A
     * page change or data load that arrives in the background therefore does not start a video.
     */
    private var isResume = true
    private var userId = ""

    lateinit var videoOrAudioVM: VideoOrAudioVM
    lateinit var adapter: VideoViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without the extra, userId keeps its initial value and is still sent with every list
        // request.
        intent.getStringExtra(USER_ID)?.let { userId = it }
        initVM()
        initView()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        VideoPlayManager.getInstance(this).resumePlay()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        VideoPlayManager.getInstance(this).pausePlay()
    }

    override fun onDestroy() {
        super.onDestroy()
        VideoPlayManager.getInstance(this).stopPlay()
    }

    private fun initVM() {
        binding.srView.setEnableAutoLoadMore(true)
        videoOrAudioVM = VideoOrAudioVM()
        videoOrAudioVM.shortVideoListResult.observe(this) {
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code == 0) {
                // Both refresh and the first request use page 1, so this branch replaces the whole
                // list.
                if (page == 1) {
                    binding.srView.setEnableLoadMore(true)
                    // Clearing mCurPos stops changeItem from returning early for an unchanged
                    // position. For example, refreshing while on item 0 rebinds item 0 to the new
                    // data.
                    if (mCurPos != -1) {
                        mCurPos = -1
                    }
                    adapter.setDataList(it.data)
                    // Posted so the pager can lay out and tag its item views before changeItem
                    // looks them up.
                    binding.vp2.post { changeItem(binding.vp2.currentItem) }
                } else {
                    // An empty later page is read as the end of the list, so further load-more is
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
        adapter = VideoViewPagerAdapter(this)
        adapter.iVideoClick = object : VideoViewPagerAdapter.IVideoClick {
            override fun clickHi(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {
                    ChatActivity.jumpC2CChatActivity(
                        this@VideoListActivity, bean.usercode, bean.nick
                    )
                }
            }

            override fun clickVideo(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                if (checkGender(bean.sex)) {
                    // Only reached when the double-click guard passes and the genders differ.
                    videoOrAudioVM.getUserChatStatus(
                        bean.tengxuncode.toString(), bean.usercode.toString(), this@VideoListActivity
                    )
                }
            }
        }

        binding.vp2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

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
    /**
     * Position currently bound to the player, or -1 when none is.
     */
    private var mCurPos = -1

    private fun changeItem(position: Int) {
        // Repeated selection of the same position is ignored, so the player is not restarted.
        if (mCurPos == position) {
            return
        }
        // Item views are looked up by an Int position tag. If none matches yet, nothing plays, and
        // mCurPos is left as it was, so a later call for this position tries again.
        val itemView = binding.vp2.findViewWithTag<View>(position) ?: return
        // Set even when not resumed. A later call for this position then returns early, and
        // onResume only resumes what the player already holds.
        mCurPos = position

        val exoPlayerView = itemView.findViewById<SimpleExoPlayerView>(R.id.video_view)
        if (isResume) {
            println("llll-----> ${adapter.getUrlByPos(position).video}")
            // The URL is queued for preloading under its position before the player starts on it.
            PreloadManager.getInstance(this)
                .addPreloadTask(adapter.getUrlByPos(position).video, position)
            VideoPlayManager.getInstance(this).simpleExoPlayerView = exoPlayerView
            VideoPlayManager.getInstance(this).url = adapter.getUrlByPos(position).video
            VideoPlayManager.getInstance(this).startPlay()
        }
    }
    /**
     * Returns false and shows a toast when the given sex equals the logged-in user's. Both click
     * handlers stop there.
     */
    private fun checkGender(gender: Int): Boolean {
        return if (gender == UserBeanHelper.getUserBean(this).data.sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            false
        } else {
            true
        }
    }
}
