/*
 * Runs the screen of a one-to-one video call. On creation it asks for camera and microphone
 * access, and only after both are granted does it join the TRTC room, show the local preview and
 * start a five-second check for a missing remote user. SingleCallHelper sends room events through
 * iRoomUserListener, which this activity installs in onCreate and onNewIntent and clears in
 * onDestroy. Call state is shared through the TRTCHelper singleton: otherUserId, roomId, roomSig
 * and mCloud. Buttons switch the camera, mute the microphone, change the audio route, hang up, or
 * move the remote video into a floating window.
 */
package com.by.im.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import com.by.im.utils.IMWindowsHelper
import com.by.im.utils.SingleCallHelper
import com.by.im.utils.TRTCHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.ActivityImSingleRoomBinding
import com.torteren.secondmoveliveproject.presenter.IMActVM
import com.torteren.secondmoveliveproject.presenter.IMCheckVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.QyCommon
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.liteav.device.TXDeviceManager
import com.tencent.trtc.TRTCCloud
import java.util.Locale

class SingleRoomActivity : BaseActivityNew() {

    lateinit var binding: ActivityImSingleRoomBinding
    /**
     * Flipped on each camera-switch tap, and re-read from the device manager in initData once the
     * room is joined.
     */
    var isFront = true
    /**
     * True while the microphone is meant to be on; ivMute shows as activated when it is false.
     */
    var openAudio = true
    /**
     * True for the speakerphone route and false for the earpiece; ivHandsfree shows as activated
     * when it is true.
     */
    var isSpeaker = true
    lateinit var vm: IMActVM
    lateinit var imCheckVM: IMCheckVM
    /**
     * Only message 0 is used: it is queued five seconds after permission is granted and removed in
     * onDestroy.
     */
    private val myHandler = MyHandler()
    var callId: String? = null
    /**
     * The last elapsed-call value from callingTime, which updateTimerText formats.
     */
    private var seconds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImSingleRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initVM()
        TRTCHelper.getInstance().isMatching = false
        initListener()

        // The remote view is bound in three places: here, after permission is granted, and when
        // the listener reports the user available. The video attaches in whichever of these runs
        // first with a known id.
        if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId))
            TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, binding.txRemote)
        requestCameraAndMicrophonePermission()
        //充值按钮
        if (TextUtils.equals(userDataBean.sex, "1") && !QyCommon.CS_SJ_MODE) {
            binding.llRechargeBtn.visibility = View.VISIBLE
            binding.llRechargeBtn.setOnClickListener {
                SingleCallHelper.getInstance().payDialog()
            }
            // 查询对方用户信息
            getUserInfo()
        } else
            binding.llRechargeBtn.visibility = View.GONE

    }

    override fun onResume() {
        super.onResume()
        println("xl----> onResume")
    }

    override fun onStart() {
        super.onStart()
        println("xl----> onStart")
    }

    /**
     * When this existing instance is brought back, it reinstalls the listener, redraws the remote
     * video into txRemote and then tears down IMWindowsHelper's window.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        initVM()
        initListener()
        if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId))
            TRTCHelper.getInstance().setRemoteView(TRTCHelper.getInstance().otherUserId, binding.txRemote)
        IMWindowsHelper.getInstance().destory()
    }

    private fun initListener() {
        // Assigning this replaces any earlier listener on the singleton, so only the latest screen
        // receives room events.
        SingleCallHelper.getInstance().iRoomUserListener =
            object : SingleCallHelper.IRoomUserListener {
                override fun userStatus(userId: String, available: Boolean) {
                    // If the remote user is available, its video is bound to txRemote; if not, the
                    // screen closes.
                    if (available) {
                        println("woolin---->initListener SingleRoomActivity")
                        TRTCHelper.getInstance().setRemoteView(userId, binding.txRemote)
                    } else {
                        finish()
                    }
                }

                // Each tick sets the elapsed time, and the first one also hides tvHint.
                override fun callingTime(second: Int) {
                    seconds=second
                    println("xl-----callId: seconds:$seconds"+"  it:$second")
                    updateTimerText()
                    if (binding.tvHint.visibility == View.VISIBLE)
                        binding.tvHint.visibility = View.GONE
                }

                override fun hangup() {
                    finish()
                }

            }

        binding.switchCamera.setOnClickListener {
            isFront = !isFront
            TRTCHelper.getInstance().switchCamera(isFront)
        }

        binding.llMute.setOnClickListener {
            openAudio = !openAudio
            if (openAudio) {
                TRTCHelper.getInstance().mCloud.startLocalAudio(1)
                binding.ivMute.isActivated = false
            } else {
                TRTCHelper.getInstance().mCloud.stopLocalAudio()
                binding.ivMute.isActivated = true
            }
        }

        binding.llHandsfree.setOnClickListener {
            isSpeaker = !isSpeaker
            if (isSpeaker) {
                TRTCHelper.getInstance().mCloud.deviceManager.setAudioRoute(
                    TXDeviceManager.TXAudioRoute.TXAudioRouteSpeakerphone
                )
                binding.ivHandsfree.isActivated = true
            } else {
                TRTCHelper.getInstance().mCloud.deviceManager.setAudioRoute(
                    TXDeviceManager.TXAudioRoute.TXAudioRouteEarpiece
                )
                binding.ivHandsfree.isActivated = false
            }
        }

        // Tells the helper to hang up first, then closes this screen without waiting for the
        // hangup callback.
        binding.llHangup.setOnClickListener {
            SingleCallHelper.getInstance().hangup()
            finish()
        }

        binding.ivZoom.setOnClickListener {
            // Does nothing until the other user's id is known.
            if (!TextUtils.isEmpty(TRTCHelper.getInstance().otherUserId)) {
                // Without overlay permission, the settings page opens with request code 123. The
                // floating window is created only on a later tap, once permission exists.
                if (!Settings.canDrawOverlays(this@SingleRoomActivity)) {
                    openDefaultSettings(this@SingleRoomActivity, 123)
                } else {
                    // The remote video is redirected into the new window before finish(), so the
                    // call keeps showing after this screen closes.
                    val view1 = IMWindowsHelper.getInstance().initWindows()
                    TRTCHelper.getInstance()
                        .setRemoteView(TRTCHelper.getInstance().otherUserId, view1)
                    finish()
                }
            }
        }
    }

    /**
     * 查询对方用户信息
     */
    private fun getUserInfo() {
        // Posts otherUserId to OTHER_USER_BASE_INFO. A reply with code 0 and non-null data shows
        // videoPrice followed by "/分钟". An error only prints the stack trace and shows its message
        // as a toast.
        val params = HttpParams()
        params.put("userid", TRTCHelper.getInstance().otherUserId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
            .params(params)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val wap = WrapperBean<Any>()
                    wap.code = -1
                    wap.msg = e.message
                    e.printStackTrace()
                    e.message?.let { ToastshowUtils.showToastSafe(it) }
                }

                override fun onSuccess(s: String) {
                    val typeToken =
                        object : TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>() {}.type
                    val wrap =
                        Gson().fromJson<Any>(
                            s, typeToken
                        ) as WrapperBean<GetOtherUserDataBean.DataBean>
                    if (wrap.code == 0) {
                        val data = wrap.data
                        data?.let {
                            binding.tvDiamondNumber.text = it.videoPrice.toString()+"/分钟"
                        }
                    }
                }
            })
    }

    private fun openDefaultSettings(activity: Activity, requestCode: Int) {
        // Opens the overlay-permission settings for this package, and the request code comes back
        // to the caller's result handler.
        val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        intent.data = Uri.parse("package:" + activity.packageName)
        activity.startActivityForResult(intent, requestCode)
    }

    private fun initLocationView() {
        TRTCHelper.getInstance().setLocationPreview(binding.txMainLocal)
    }

    /**
     * Runs after joining. It marks handsfree as active to match the starting isSpeaker value, and
     * syncs isFront with the camera that is actually in use.
     */
    private fun initData() {
        binding.ivHandsfree.isActivated = true
        val deviceManager = TRTCHelper.getInstance().mCloud.deviceManager
        isFront = deviceManager.isFrontCamera
    }



    /**
     * Consumes no key and skips super for Back, so the default back handling in Activity.onKeyDown
     * never starts. The user leaves through hang-up or zoom.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(
            keyCode,
            event
        )
    }

    /**
     * Drops the pending five-second check so it cannot finish or release anything after
     * destruction, and detaches the listener from the singleton.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myHandler.hasMessages(0)) {
            myHandler.removeMessages(0)
        }
        SingleCallHelper.getInstance().iRoomUserListener = null
    }

    /**
     * Splits the seconds into h:m:s. For example, 3725 gives 3725/3600=1, (3725%3600)/60=2 and
     * 3725%60=5, which displays as "01:02:05".
     */
    private fun updateTimerText() {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        // 更新 TextView 显示新的计时文本
        val timeText =
            String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, remainingSeconds)
        binding.tvTime.text = timeText
    }

    private fun snapshot() {
        //腾讯云im截图，并把图片上传鉴政
        TRTCCloud.sharedInstance(this).snapshotVideo(TRTCHelper.getInstance().otherUserId, 0, 0) {
            if (it == null) return@snapshotVideo
            try {
                imCheckVM.reportImage(it, TRTCHelper.getInstance().otherUserId, this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Used for both the permission request and the matching check in onRequestPermissionsResult.
     */
    val REQUEST_CAMERA_AND_MICROPHONE = 11

    /**
     * 申请摄像头与麦克风权限
     */
    fun requestCameraAndMicrophonePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            REQUEST_CAMERA_AND_MICROPHONE
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA_AND_MICROPHONE) {
            // all() returns true for an empty grantResults, so an empty result also takes the
            // granted branch.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) { //已授权
                // Five seconds after the join starts, MyHandler checks whether a remote user id
                // has been set.
                myHandler.sendEmptyMessageDelayed(0, 5000)
                // The user id passed to joinRoom is the cached tengxuncode converted to a string;
                // the signature and room id come from TRTCHelper.
                TRTCHelper.getInstance().joinRoom(
                    "${UserBeanHelper.getUserBean(this).data.tengxuncode.toString()}",
                    TRTCHelper.getInstance().roomSig,
                    TRTCHelper.getInstance().roomId
                )
                initLocationView()
                // The remote view is bound here again only when the numeric sex field is 1.
                if (UserBeanHelper.getUserBean(this).data.sex == 1)
                    TRTCHelper.getInstance().setRemoteView(
                        TRTCHelper.getInstance().otherUserId,
                        binding.txRemote
                    )
                initData()
            } else { // 授权失败
                ToastshowUtils.showToastSafe("获取权限失败！")
            }
        }

    }

    /**
     * Created during field initialisation, so it runs on the main thread's looper. Each message
     * checks whether otherUserId is null or blank; if so, it destroys the floating window,
     * releases TRTC and closes the screen, and otherwise it does nothing.
     */
    private inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (TRTCHelper.getInstance().otherUserId.isNullOrBlank()) {
                IMWindowsHelper.getInstance().destory()
                println("woolin---->release1111111")
                TRTCHelper.getInstance().release()
                finish()
            }
        }
    }

    private fun checkoutFee(isFirst: Boolean) {
    }

    private fun initVM() {
    }
}
