/*
 * Gate screen shown before the app: the user must collect numberOfAds rewarded ads before complete
 * is called. The host builds it with newInstance and should set the listener before the view is
 * created. Without a listener, the jump icon, the images and the immediate complete for
 * numberOfAds <= 0 are silently skipped. A tap on the watch button sets waitingAd, disables the
 * button, arms a 10-second timeout and asks the host to show an ad. The host then calls addNum for
 * each reward and removeCallback when the ad closes, and refresh redraws everything from
 * hasLookAdNum and waitingAd.
 */
package com.torteren.secondmoveliveproject.ad.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.ad.splash.util.onClickWithCooldown

/**
 * 前贴广告页：看满 numberOfAds 个激励视频后进入 App。
 * 点「观看广告」交给 [SplashEventListener.showReward]；奖励到账后宿主调 [addNum]，看满时回调 complete。
 */
class SplashFragment : Fragment() {

    interface SplashEventListener {
        fun showReward(hasLookAdNum: Int)
        fun showToast(msg: String)
        fun complete()
        fun loadImg(img: ImageView, url: String?)
        fun loadImg2(img: ImageView, url: String?)
        fun setImg(img: ImageView)
    }

    companion object {
        private const val KEY_DATA = "splash_ad_data"
        private const val KEY_APP_START_OPEN = "is_app_start_open"

        /** 广告迟迟没有结果时，按钮恢复可点的等待时间 */
        private const val AD_WAIT_MILLIS = 10_000L

        /**
         * The config travels as a Gson string inside the arguments bundle, which the fragment
         * keeps across re-creation.
         */
        fun newInstance(data: SplashAdData, isAppStartOpen: Boolean): SplashFragment {
            return SplashFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_DATA, Gson().toJson(data))
                    putBoolean(KEY_APP_START_OPEN, isAppStartOpen)
                }
            }
        }
    }

    /**
     * Bound to the main looper, so the timeout runs on the UI thread and may touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var listener: SplashEventListener? = null
    private lateinit var data: SplashAdData

    // 已看完（拿到奖励）的广告数
    private var hasLookAdNum = 0
    /**
     * True from a watch tap until the timeout or removeCallback. While it is true the button is
     * disabled and further taps are ignored.
     */
    private var waitingAd = false

    private var tvProgress: TextView? = null
    private var tvLookAd: TextView? = null
    private var ivAd: ImageView? = null
    private var ivProgress: ImageView? = null

    // 广告请求后等待超时：恢复按钮并提示
    private val waitRunnable = Runnable {
        waitingAd = false
        refresh()
        listener?.showToast("广告加载失败，请稍后重试")
    }

    fun setSplashEventListener(listener: SplashEventListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Gson returns null for a missing or empty string, so a default SplashAdData stands in.
        data = Gson().fromJson(arguments?.getString(KEY_DATA), SplashAdData::class.java) ?: SplashAdData()
        return inflater.inflate(R.layout.fragment_splash_ad, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tv_ad_title)!!.text = data.titleOfAds ?: ""
        tvProgress = view.findViewById(R.id.tv_ad_progress)
        tvLookAd = view.findViewById(R.id.tv_look_ad)
        ivAd = view.findViewById(R.id.iv_ad_image)
        ivProgress = view.findViewById(R.id.iv_ad_progress)

        val tip = view.findViewById<TextView>(R.id.tv_r18_tip)!!
        // The tip shows only when isShow18Tip is exactly true and the text is non-empty. A null
        // flag hides it.
        tip.visibility = if (data.isShow18Tip == true && !data.r18Tip.isNullOrEmpty()) View.VISIBLE else View.GONE
        tip.text = data.r18Tip ?: ""

        val jump = view.findViewById<ImageView>(R.id.iv_jump)!!
        // The jump button needs both an icon and a link; if either is missing, the button is
        // hidden.
        if (data.jumpIcon.isNullOrEmpty() || data.jumpUrl.isNullOrEmpty()) {
            jump.visibility = View.GONE
        } else {
            listener?.loadImg(jump, data.jumpIcon)
            jump.setOnClickListener {
                // runCatching swallows the failure when no activity can handle the link.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.jumpUrl))) }
            }
        }

        // The too-frequent toast rounds the remaining milliseconds up to whole seconds by integer
        // division plus one: 2500 gives 3, 2000 gives 3, and 999 gives 1.
        tvLookAd?.onClickWithCooldown(data.buttonCooldown, { _, remaining ->
            listener?.showToast("操作太频繁，请${remaining / 1000 + 1}秒后再试")
        }) {
            if (!waitingAd) {
                // The button is disabled and the timeout armed before showReward, so the host
                // takes over with the button already locked.
                waitingAd = true
                refresh()
                handler.postDelayed(waitRunnable, AD_WAIT_MILLIS)
                listener?.showReward(hasLookAdNum)
            }
        }
        refresh()
        // With zero or a negative numberOfAds there is nothing to watch, so the gate completes at
        // once.
        if (data.numberOfAds <= 0) {
            listener?.complete()
        }
    }

    /**
     * 广告关闭：不再等广告结果
     */
    fun removeCallback() {
        // Cancelling the timeout first keeps it from firing later and showing the failure toast
        // after the ad has closed normally.
        handler.removeCallbacks(waitRunnable)
        waitingAd = false
        refresh()
    }

    /**
     * 看完一个广告（奖励有效）；看满 numberOfAds 个时回调 complete
     */
    fun addNum() {
        // With numberOfAds = 3, the first two calls only redraw, and the third shows 3/3 and calls
        // complete. This method does not clear waitingAd or cancel the timeout; removeCallback
        // does that.
        hasLookAdNum++
        refresh()
        if (hasLookAdNum >= data.numberOfAds) {
            listener?.complete()
        }
    }

    private fun refresh() {
        // Returns early before the view exists or after onDestroyView. A late addNum or
        // removeCallback then updates only the state fields.
        val tv = tvLookAd ?: return
        tvProgress?.text = "已观看 $hasLookAdNum/${data.numberOfAds}"
        tv.text = if (waitingAd) "广告加载中…" else "观看广告"
        tv.isEnabled = !waitingAd
        ivAd?.let { img ->
            val url = data.imageJson?.getOrNull(hasLookAdNum)
            if (url.isNullOrEmpty()) listener?.setImg(img) else listener?.loadImg(img, url)
        }
        // The url may be null here, for example when the list is shorter than the count; loadImg2
        // receives it unchecked.
        ivProgress?.let { listener?.loadImg2(it, data.progressImageJson?.getOrNull(hasLookAdNum)) }
    }

    override fun onDestroyView() {
        // Cancels the pending timeout so its toast cannot fire once the views are gone, then drops
        // the view references.
        handler.removeCallbacks(waitRunnable)
        tvLookAd = null
        tvProgress = null
        ivAd = null
        ivProgress = null
        super.onDestroyView()
    }
}
