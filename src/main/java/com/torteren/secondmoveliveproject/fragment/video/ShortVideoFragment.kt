/*
 * Shows the first entry of a recommended short-video list in one looping player and offers buttons
 * to open that user's video list, start a chat or request a video call. The list result arrives
 * through an observer set up in initVM, which stores the entry in bean and passes its URL to
 * playVideo. Playback follows three flags: isResume from onResume/onPause, isShow from
 * setUserVisibleHint and isParentShow from setParentResume. Each change to a flag calls
 * checkPlayer, which plays only when all three are true.
 */
package com.torteren.secondmoveliveproject.fragment.video

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.FragmentShortVideoBinding
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.ctrl.Utils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

class ShortVideoFragment : BaseNewFragment() {
    /**
     * One player is created per view and reused for every URL. It is released in onDestroyView.
     */
    private var mVideoView: VideoView? = null
    var isResume = false // 页面是否处于 resume 状态
    var isShow = false // fragment 自己是不是可见
    /**
     * Defaults to true, so a parent that never calls setParentResume does not block playback.
     */
    var isParentShow = true // fragment 父布局是不是在当前页面显示
    /**
     * Null until the first non-empty list result arrives. Every click handler returns early while
     * it is null.
     */
    private var bean: VideoWallBean? = null
    lateinit var videoOrAudioVM: VideoOrAudioVM
    lateinit var binding: FragmentShortVideoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initVM, because the observer's playVideo writes to binding
        // views. The player must also exist by then, because playVideo attaches it.
        binding = FragmentShortVideoBinding.inflate(inflater, container, false)
        initVideoView()
        initVM()
        return binding.root
    }

    override fun initData() {

    }

    private fun initVM() {

        videoOrAudioVM = VideoOrAudioVM()
        // Only code 0 with at least one item changes the video, and only the first item is used.
        // Any other result leaves the current video and bean as they are.
        videoOrAudioVM.shortVideoListResult.observe(viewLifecycleOwner) { bean ->
            if (bean.code == 0) {
                if (bean.data.isNotEmpty()) {
                    this.bean = bean.data[0]
                    playVideo(bean.data[0].video)
                }
            }
        }

        // Asks for page 1. The result comes back through the observer above, not as a return
        // value.
        videoOrAudioVM.shortVideoList("", 1)

    }

    override fun initListener() {
        // Opens the list screen and passes the current entry's id under the "user_id" extra.
        binding.flVideo.setOnClickListener {
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            startActivity(
                Intent(
                    activity,
                    VideoListShortActivity::class.java
                ).putExtra("user_id", bean!!.id.toString())
            )
        }

        binding.llHi.setOnClickListener {
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            // Chat opens only when the shown user's sex differs from the logged-in user's.
            if (checkGender(bean!!.sex)) {
                ChatActivity.jumpC2CChatActivity(
                    requireActivity(),
                    bean!!.usercode.toString(),
                    bean!!.nick
                )
            }
        }

        binding.llVideo.setOnClickListener {
            if (RepeatClick.isFastDoubleClick()) return@setOnClickListener
            if (bean == null) return@setOnClickListener
            // The same gender rule applies before the chat status request for a video call.
            if (checkGender(bean!!.sex)) {
                videoOrAudioVM.getUserChatStatus(
                    bean!!.usercode.toString(),
                    bean!!.id.toString(),
                    requireActivity()
                )
            }
        }
    }

    override fun initView() {
        animScaleIn(binding.llVideo)
    }

    // 同性之间不允许交流
    private fun checkGender(gender: Int): Boolean {
        // Compares the value with the stored user's sex. If they are equal, it shows a toast and
        // returns false, which blocks both the chat and the call handlers.
        if (gender == UserBeanHelper.getUserBean(requireActivity()).data.sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }
        return true
    }

    // 无限往复的缩放动画
    fun animScaleIn(view: View?) {
        // Scales from 0.8 to 0.9 of the view's size around its center. With REVERSE and INFINITE,
        // each 500 ms leg runs 0.8→0.9 and then back, so a full pulse takes 1 s.
        val scaleAnimation = ScaleAnimation(
            0.8f, 0.9f, 0.8f, 0.9f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 500
        scaleAnimation.fillAfter = true
        scaleAnimation.repeatMode = Animation.REVERSE
        scaleAnimation.repeatCount = Animation.INFINITE
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        view?.startAnimation(animationSet)
    }

    // 页面显示回调
    override fun onResume() {
        super.onResume()
        isResume = true
        checkPlayer()
        println("xy-----> onresume")
    }

    // 页面隐藏回调
    override fun onPause() {
        super.onPause()
        isResume = false
        checkPlayer()
        println("xy-----> onpause")
    }

    // 通知 fragment 是否在最前面显示了
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> setUserVisibleHint :  " + isVisibleToUser)
        isShow = isVisibleToUser
        checkPlayer()
    }

    private fun initVideoView() {
        mVideoView = VideoView(requireActivity())
        // Looping makes a short clip replay until checkPlayer pauses it.
        mVideoView!!.setPlayerFactory(IjkPlayerFactory.create())
        mVideoView?.setLooping(true)
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mVideoView?.release()
    }

    // 外部手动 setResume 通知
    fun setParentResume(show: Boolean) {
        println("xy----->  setParentResume " + show)
        isParentShow = show
        checkPlayer()
    }

    private fun checkPlayer() {
        if (mVideoView != null) {
            // Example: the fragment is resumed and visible but the parent calls
            // setParentResume(false), so the player pauses. When the parent sends true again, it
            // resumes.
            if (isResume && isShow && isParentShow) {
                mVideoView?.start()
            } else {
                mVideoView?.pause()
            }
        }
    }

    private fun playVideo(playUrl: String) {
        // The online badge is shown only when onlinestatus equals 1. Every other value hides it.
        binding.llOnline.visibility = if (bean?.onlinestatus == 1) View.VISIBLE else View.GONE
        // Stops any earlier playback so the reused player can take a new URL.
        mVideoView?.apply {
            release()
        }
        // The same view instance is re-added below. It must first leave any parent, because
        // addView fails on a view that already has one.
        Utils.removeViewFormParent(mVideoView)
        mVideoView?.setUrl(playUrl)
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        binding.flVideo.addView(mVideoView)
        println("xy---> changeItem  isResume  true")
        // Setting the URL does not play by itself. Playback starts here only if all three
        // visibility flags allow it.
        checkPlayer()
    }


    // 获取视频列表
    private fun getVideoList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMEND_VIDEO_WALL_LIST)
            .execute(object : SimpleCallBack<String?>() {

                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    val bean = Gson().fromJson<WrapperBean<ArrayList<VideoWallBean>>>(t,
                        object : TypeToken<WrapperBean<ArrayList<VideoWallBean>>>() {
                        }.type)
                    if (bean.code == 0) {
                        if (bean.data.isNotEmpty()) {
                            this@ShortVideoFragment.bean = bean.data[0]
                            playVideo(bean.data[0].video)
                        }
                    }
                }
            })
    }
}
