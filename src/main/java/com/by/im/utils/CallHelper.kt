/*
 * Starts outgoing one-to-one video or audio calls through TUICallKit once some checks pass. Both
 * methods take the same path. They refuse while QyCommon.rejectIncomingCall is set and then run
 * the CheckoutWomanInfoUtils checks. Next they record the peer in static fields on MainActivity.
 * Last, they pack the current user's video URL as JSON into the call's userData before dialing.
 */
package com.by.im.utils

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.ConfigHelperCommon
import com.galsabex.common.QyCommon
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType
import io.trtc.tuikit.atomicxcore.api.call.CallParams

import java.util.HashMap

object CallHelper {

    /**
     * 视频通话
     */
    fun callsStartVideo(context: Context, userID: String, txCode: String) {
        // While this flag is set, no outgoing call is placed and the user only sees a toast.
        if (QyCommon.rejectIncomingCall) {
            ToastshowUtils.showToastSafe("在通话中无法拨打")
            return
        }

        // The main build skips the certification check. Other builds stop when
        // checkoutCertification returns true, and they also need checkoutVideo to return true. The
        // context must be a FragmentActivity or null, or the cast throws.
        if (ConfigHelperCommon.isIsMainAPK()) {
            if (!CheckoutWomanInfoUtils.checkoutVideo(context as FragmentActivity?, true)) {
                return
            }
        } else {
            if (CheckoutWomanInfoUtils.checkoutCertification(context as FragmentActivity?)) {
                return
            }
            if (!CheckoutWomanInfoUtils.checkoutVideo(context as FragmentActivity?, true)) {
                return
            }
        }
        // These statics are written before dialing. The callee list below is built from txCode,
        // and userID is only stored here.
        MainActivity.sendUserId = userID
        MainActivity.txCode = txCode
        val params = CallParams()
        val mPusherMap = HashMap<String, String>()
        mPusherMap["videoUrl"] = UserBeanHelper.getUserBean(context).data.video
        // userData carries a single-key JSON object with videoUrl, read from the cached user bean.
        params.userData = Gson().toJson(mPusherMap)

        TUICallKit.createInstance(context).calls(listOf(MainActivity.txCode), CallMediaType.Video, params, null)
    }

    /**
     * 语音通话
     */
    fun callsStartAudio(context: Context, userID: String, txCode: String) {
        if (QyCommon.rejectIncomingCall) {
            ToastshowUtils.showToastSafe("在通话中无法拨打")
            return
        }
        if (ConfigHelperCommon.isIsMainAPK()) {
            if (!CheckoutWomanInfoUtils.checkoutVideo(context as FragmentActivity?, true)) {
                return
            }
        } else {
            if (CheckoutWomanInfoUtils.checkoutCertification(context as FragmentActivity?)) {
                return
            }
            if (!CheckoutWomanInfoUtils.checkoutVideo(context as FragmentActivity?, true)) {
                return
            }
        }
        MainActivity.sendUserId = userID
        MainActivity.txCode = txCode
        val params = CallParams()
        val mPusherMap = HashMap<String, String>()
        mPusherMap["videoUrl"] = UserBeanHelper.getUserBean(context).data.video
        params.userData = Gson().toJson(mPusherMap)

        // The media type is the only difference from the video path, so the videoUrl payload is
        // sent here too.
        TUICallKit.createInstance(context).calls(listOf(MainActivity.txCode), CallMediaType.Audio, params, null)
    }

}
