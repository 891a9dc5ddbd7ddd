/*
 * Shows a vertical, pull-to-refresh pager of short videos and plays the current one through a
 * single VideoView that is moved into whichever page is selected. onCreateView builds the player
 * and the view model, and the view model asks for page 1 at once. Results land in the observer,
 * which fills the adapter and calls changeItem; each page selection calls changeItem as well.
 * changeItem releases the player, points it at the preloaded URL and inserts it into that page's
 * video frame. Whether it then plays is left to checkPlayer, which reads three flags set by the
 * lifecycle, the visibility hint and the parent.
 */
package com.torteren.secondmoveliveproject.fragment.video

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.VideoTTVP2InfoAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.databinding.FragmentVideoListBinding
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.ctrl.Utils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

class ShortVideoListFragment : BaseNewFragment() {

    lateinit var binding: FragmentVideoListBinding

    var mPreloadManager: PreloadManager? = null
    private var mVideoView: VideoView? = null
    /**
     * Position the player is attached to. It stays -1 through the first page-1 result, because the
     * observer resets it to 0 only when it is already something other than -1.
     */
    private var mCurPos = -1
    private var isResume = true
    //是否是主动展示
    var isShow = false
    //是否是父控件主动展示
    var isParentShow = true

    private var userId = ""
    /**
     * A 1-based page counter shared by refresh, load-more and the observer, which steps it back on
     * a failed result.
     */
    var page = 1

    /**
     * Starts as page 1 and gains every later non-empty page. When a later page comes back empty,
     * this whole list is appended again, so the feed repeats instead of ending.
     */
    var onePageData = arrayListOf<VideoWallBean>()
    lateinit var adapter:VideoTTVP2InfoAdapter

    lateinit var videoOrAudioVM: VideoOrAudioVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):View {
        binding = FragmentVideoListBinding.inflate(inflater, container, false)
        mPreloadManager = PreloadManager.getInstance(requireActivity())
        initVideoView()
        initVM()
        return binding.root
    }

    private fun initVM() {
        binding.srView.setEnableAutoLoadMore(true);
        videoOrAudioVM = VideoOrAudioVM()
        // Results are observed with the fragment view as owner.
        videoOrAudioVM.shortVideoListResult.observe(viewLifecycleOwner){
            // Both finish calls run on every result, success or not, so the refresh and load-more
            // spinners always stop.
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if(it.code==0){
                if (page == 1) {
                    //只缓存第一页的数据
                    onePageData.clear()
                    onePageData.addAll(it.data)
                    binding.srView.setEnableLoadMore(true)
                    // Example: after a refresh while on position 3, mCurPos becomes 0 and
                    // changeItem(0) moves the player back to the first item.
                    if(mCurPos !=-1){
                        mCurPos = 0
                    }
                    adapter.setDataList(it.data)
                    // changeItem(0) gets past its guard even when mCurPos is already 0, because
                    // position 0 is exempt from the same-position check.
                    changeItem(mCurPos)
                } else {
                    if (it.data.isEmpty()) {
                        //如果没有更多了，直接加第一页所有数据
                        adapter.addDataList(onePageData)
                    } else {
                        onePageData.addAll(it.data)
                    }
                    // For an empty page this adds nothing, so only the repeat of onePageData
                    // appears.
                    adapter.addDataList(it.data)
                }

            } else if (page > 1) {
                // Undoes the increment made by the load-more listener, so the next attempt asks
                // for the same page again.
                page--
            }

        }
        // Issues the first request as soon as the observer is registered, with page still at 1.
        videoOrAudioVM.shortVideoList(userId,page)
    }

    override fun initData() {

    }

    override fun initView() {
        adapter = VideoTTVP2InfoAdapter(requireActivity())
        adapter.setIVideoClick(object :VideoTTVP2InfoAdapter.IVideoClick{
            override fun clickHi(bean: VideoWallBean) {
                // Both handlers drop taps that RepeatClick reports as too fast.
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                //检查是否同性，在打招呼

                if(checkGender(bean.sex)){
                    ChatActivity.jumpC2CChatActivity(requireActivity(),bean.usercode,bean.nick)
                }
            }

            override fun clickVideo(bean: VideoWallBean) {
                if (RepeatClick.isFastDoubleClick()) {
                    return
                }
                // The ids are passed to the view model as strings.
                if(checkGender(bean.sex)){
                    //获取用户聊天状态
                    videoOrAudioVM.getUserChatStatus(
                        bean.usercode.toString(),
                        bean.id.toString(),
                        requireActivity())

                }

            }

        })
        binding.vp2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.vp2.adapter = adapter
        binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Each page selection moves the shared player to that page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeItem(position)
            }

        })
        binding.srView.setOnLoadMoreListener {
            // The page counter advances before the request and is stepped back when the result
            // code is non-zero.
            page++
            videoOrAudioVM.shortVideoList(userId,page)
        }
        // Resetting to page 1 makes the observer replace the list and send the player back to
        // position 0.
        binding.srView.setOnRefreshListener {
            page = 1
            videoOrAudioVM.shortVideoList(userId,page)
        }

    }

    override fun initListener() {

    }
    /**
     * Builds the one player reused by every page, with the Ijk backend, looping and centre-crop
     * scaling.
     */
    private fun initVideoView() {
        mVideoView = VideoView(requireActivity()).apply {
            setPlayerFactory(IjkPlayerFactory.create())
        }
        mVideoView?.setLooping(true)
        //居中裁剪
        mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
        mVideoView?.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
                when (playerState) {
                    BaseVideoView.STATE_IDLE -> {
                        // Once the player reports idle, it detaches itself from whatever frame
                        // holds it.
                        val parent = mVideoView!!.parent as? FrameLayout
                        parent?.removeView(mVideoView)
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        // A start that completes while the fragment is paused is paused again at
                        // once.
                        if(!isResume){
                            println("xy---> onPlayerStateChanged  pause $isResume")
                            mVideoView?.pause()

                        }
                    }
                    else -> {}
                }
            }

            override fun onPlayStateChanged(playState: Int) {

            }
        })
    }

    /**
     * Moves the shared player to the page whose view is tagged with position, loads that item's
     * video and defers the play or pause choice to checkPlayer.
     */
    private fun changeItem(position: Int) {

        // Example: with mCurPos 2, a call for 2 returns at once, while a call for 0 always
        // continues.
        if (mCurPos == position && position != 0) return
        // Returns without touching the player when the page's view is not laid out yet; mCurPos
        // is left as it was, so a later call for this position tries again.
        val itemView = binding.vp2.findViewWithTag<View>(position) ?: return
        mCurPos = position
        //停止播放并移除播放器
        mVideoView?.release()
        Utils.removeViewFormParent(mVideoView)
        // An item with empty video text leaves the player released and detached, even though
        // mCurPos already points at it.
        if(!TextUtils.isEmpty(adapter.list[position].video)){
            val playUrl = mPreloadManager!!.getPlayUrl(adapter.list[position].video)
            mVideoView?.setUrl(playUrl)
            mVideoView?.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)

            val ff = itemView.findViewById<FrameLayout>(R.id.fl_video)
            // Index 0 places the player beneath the frame's other children.
            ff?.addView(mVideoView, 0)
            //是否为主动播放，当不是主动播放的时候，不播放
            if(isResume){
                println("xy---> changeItem  isResume  true")
                checkPlayer()
            }
        }
    }
    //同性 禁止交流
    private fun checkGender(gender:Int):Boolean{
        // Compares the item's sex value with the logged-in user's. An equal value shows a toast
        // and blocks the greeting or call.
        val sex= UserBeanHelper.getUserBean(requireContext()).data.sex
        if (gender == sex) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        }else{
            return true
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume and onPause only flip isResume and leave the play or pause decision to
        // checkPlayer.
        isResume = true
       checkPlayer()
        println("xy-----> onresume")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        checkPlayer()
        println("xy-----> onpause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player when the view is torn down. The field itself is not cleared.
        mVideoView?.release()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        println("xy-----> setUserVisibleHint :  $isVisibleToUser")
        // isShow is the only flag that starts false, so this hint must arrive with true before
        // anything plays.
        isShow = isVisibleToUser
        checkPlayer()
    }

    /**
     * Lets the parent gate playback alongside the fragment's own flags.
     */
    fun setParentResume(show:Boolean){
        println("xy----->  setParentResume $show")
        isParentShow = show
        checkPlayer()

    }
    /**
     * Plays only when all three flags are true. Example: resumed and shown but with the parent
     * hidden, it pauses.
     */
    private fun checkPlayer(){
        if (mVideoView != null) {
            //如果当前的状态不能播放，就一直都是暂停状态
            if(!isResume || !isShow || !isParentShow ){
                mVideoView?.pause()
            }else{
                mVideoView?.start()
            }
        }
    }

}
