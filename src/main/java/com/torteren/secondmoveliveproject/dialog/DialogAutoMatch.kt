/*
 * Shows a randomly matched user in a dialog and lets the viewer say hi, start a video or audio
 * call, or fetch another match. Match results arrive from VideoOrAudioVM's videoMatchRandomResult.
 * setData fills in the profile and either rings the bundled ringtone or plays the user's video in
 * a loop, then starts a 20-second auto-close timer on mHandler. Dismissing the dialog is the only
 * cleanup path: it releases both players and clears the handler, so a dismissed instance holds a
 * released MediaPlayer.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.source.UrlSource
import com.by.im.message.ImAutoMatchMessage
import com.by.im.utils.CallHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.databinding.PopAutoMatchBinding
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.AppUtils
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class DialogAutoMatch(var act: FragmentActivity) {
    var binding: PopAutoMatchBinding = PopAutoMatchBinding.inflate(act.layoutInflater)
    /**
     * Builds the dialog from binding.root, so binding must stay declared above it; Kotlin runs
     * property initializers in declaration order.
     */
    var dialog = DialogUtils.showNormalDialog(act, binding.root, false)
    var vm: VideoOrAudioVM
    var dataBean: ImAutoMatchMessage? = null
    var mediaPlayer: MediaPlayer

    init {
        vm = VideoOrAudioVM()
        // Results that arrive after the dialog has closed are dropped; otherwise the refresh
        // button is re-enabled whatever the outcome, and only code 0 loads the new match.
        vm.videoMatchRandomResult.observeForever {
            if (!dialog.isShowing) return@observeForever
            binding.llRefresh.isEnabled = true
            if (it.code == 0) {
                setData(it.data)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Created once per dialog; setData starts it for matches without a video and resets it for
        // matches with one.
        mediaPlayer = MediaPlayer.create(act, R.raw.phone_ringing)
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.ivCall.setOnClickListener {
            // Both call buttons share isBlackInfo and differ only in this camera flag, which is
            // set before the balance check runs.
            MainActivity.isCloseCamera = false
            isBlackInfo()
        }
        binding.ivCallNoCamera.setOnClickListener {
            MainActivity.isCloseCamera = true
            isBlackInfo()
        }
        binding.llHi.setOnClickListener {
            // A true result from checkout blocks the chat jump, and the dialog stays open.
            if (CheckoutWomanInfoUtils.checkout(act)) return@setOnClickListener
            val bean = dataBean ?: return@setOnClickListener
            ChatActivity.jumpC2CChatActivity(act, bean.chatID, bean.name)
            dialog.dismiss()
        }
        binding.llRefresh.setOnClickListener {
            // Disabled until the observer gets a result, so repeated taps can't queue overlapping
            // match requests.
            binding.llRefresh.isEnabled = false
            // Restarts the 20-second auto-close countdown from this tap.
            mHandler.removeMessages(0)
            if (!act.isFinishing) {
                mHandler.sendEmptyMessageDelayed(0, 20000)
            }
            vm.videoMatchRandom()
        }
        dialog.setOnDismissListener {
            mediaPlayer.stop()
            mediaPlayer.release()
            // The video player exists only when the current match had a video URL.
            mVideoListPlayer?.let { play ->
                play.stop()
                play.setSurface(null)
                play.release()
            }
            mHandler.removeCallbacksAndMessages(null)
        }
    }


    /**
     * Declared after init, but only listeners and setData touch it, and they run after
     * construction, so this null initializer never overwrites a live player.
     */
    var mVideoListPlayer: AliPlayer? = null

    @SuppressLint("SetTextI18n")
    fun setData(bean: ImAutoMatchMessage) {
        // Frees the previous match's video player before the new match is shown.
        mVideoListPlayer?.let { play ->
            play.stop()
            play.setSurface(null)
            play.release()
            mVideoListPlayer = null
        }
        dataBean = bean
        // The notification setting defaults to on; sound plays only when it is on and the app is
        // in the foreground.
        val notifyForeverVideo = SharedPreferencesUtils.getBoolean(act, "msg_notify", true)
        // With no video, the ringtone and avatar stand in; with a video, the video's own audio
        // replaces the ringtone.
        if (bean.video.isNullOrEmpty()) {
            binding.mTextureIew.visibility = View.GONE
            if (notifyForeverVideo && AppUtils.isAppOnForeground()) {
                mediaPlayer.start()
            }
            GlideUtils.loadNormal(bean.icon, binding.ivAvatar)
        } else {
            try {
                // Stopping and then preparing again silences a ringtone left from an earlier match
                // and keeps the player startable; failures are only printed.
                mediaPlayer.stop()
                mediaPlayer.prepare()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            binding.mTextureIew.visibility = View.VISIBLE
            initVideo(bean.video, notifyForeverVideo && AppUtils.isAppOnForeground())
        }
        binding.tvName.text = "${bean.name}"
        binding.tvAge.text = "${bean.age}"
        binding.tvPrice.text = "${bean.videoPrice}/分钟"
        // Online status 0 or 1 shows the online badge; any other value hides it.
        if (bean.onlinestatus == 0 || bean.onlinestatus == 1) {
            binding.llOnline.visibility = View.VISIBLE
        } else {
            binding.llOnline.visibility = View.GONE
        }
        if (!act.isFinishing) {
            // Each new match arms another auto-close message.
            mHandler.sendEmptyMessageDelayed(0, 20000)
        }
    }

    // 定时关闭弹窗
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            try {
                // Skips dismissal once the activity is finishing or destroyed, when the dialog's
                // window may already be gone.
                if (dialog != null && dialog.isShowing && !act.isFinishing && !act.isDestroyed) {
                    dialog.dismiss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Asks the server about the matched chat ID, then compares its price with the viewer's
     * diamonds. For example, type 1 with videoPrice "30", diamonds 20 and freetime 0 opens the
     * recharge dialog, but freetime 5 starts the video call. Type 2 compares voicePrice and
     * ignores free time. Any type other than 1 starts an audio call. On network error nothing
     * happens and the dialog stays open.
     */
    private fun isBlackInfo() {
        val bean = dataBean ?: return
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
            .params("tengxuncode", bean.chatID)//消息对方ID
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(t: String) {
                    MainActivity.isShow = true
                    try {
                        val jsonObject = JSONObject(t)
                        // Wrapping the checks in run lets return@run skip the call while still
                        // reaching the dismiss below.
                        run {
                            if (jsonObject.optInt("code") == 0) {
                                val data = jsonObject.optJSONObject("data")
                                val lastprice = data.optInt("diamonds")
                                val videoPrice = data.optString("videoPrice")
                                val voicePrice = data.optString("voicePrice")
                                val freetime = data.optInt("freetime")
                                val otherId = data.optString("otherId")
                                if (bean.type == 1) {
                                    if (Integer.valueOf(videoPrice) > lastprice && freetime <= 0) {
                                        payDialog()
                                        return@run
                                    }
                                }
                                if (bean.type == 2) {
                                    if (Integer.valueOf(voicePrice) > lastprice) {
                                        payDialog()
                                        return@run
                                    }
                                }
                                if (bean.type == 1) {
                                    CallHelper.callsStartVideo(act, otherId, bean.chatID)
                                } else {
                                    CallHelper.callsStartAudio(act, otherId, bean.chatID)
                                }
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                            }
                        }
                        // Runs for a non-zero code, for the recharge prompt and for a started call
                        // alike.
                        dialog.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    internal fun payDialog() {
        // Opened on the top activity rather than act, with an empty pay listener, so a recharge
        // does not return to this dialog.
        val dialog = DialogChargeDiamond(BaseAppLication.getTopActivity())
        dialog.setIPayListener { }
        dialog.d.show()
    }

    /**
     * Plays url in a loop on the SurfaceView, muted unless openVoice is true.
     */
    private fun initVideo(url: String, openVoice: Boolean) {
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(act)
        mVideoListPlayer?.setOnErrorListener { }
        // Rebinds the player whenever the surface is recreated, and unbinds it when the surface is
        // destroyed.
        binding.mTextureIew.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
                mVideoListPlayer?.setDisplay(surfaceHolder)
            }

            override fun surfaceChanged(
                surfaceHolder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                mVideoListPlayer?.redraw()
            }

            override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
                mVideoListPlayer?.setDisplay(null)
            }
        })
        //视频渲染View
        mVideoListPlayer?.setDisplay(binding.mTextureIew.holder)

        val uaLiVideo = UrlSource()
        uaLiVideo.uri = url
        mVideoListPlayer?.setDataSource(uaLiVideo)
        //开启硬件解码
        mVideoListPlayer?.enableHardwareDecoder(true)
        //停止时清除画面
        val config = mVideoListPlayer!!.config
        config.mClearFrameWhenStop = true
        mVideoListPlayer?.config = config
        mVideoListPlayer?.isLoop = true
        //设置自动播放
        mVideoListPlayer?.isAutoPlay = true
        //是否打开静音
        mVideoListPlayer?.isMute = openVoice == false
        //重新加载播放源
        mVideoListPlayer?.reload()
        //准备播放
        mVideoListPlayer?.prepare()
        mVideoListPlayer?.start()
        mVideoListPlayer?.setOnPreparedListener {
        }
        mVideoListPlayer?.setOnCompletionListener {
        }
    }
}
