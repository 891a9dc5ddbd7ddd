/*
 * Keeps a set of page keys, parsed from a comma-separated string, that decides where a
 * first-recharge prompt may appear, and holds the payment objects those pages use. init must run
 * first, because it resets the set and creates the WXPayUtils from the application context. Each
 * isShowX getter both answers the lookup and records that page in currentSelect, so hidePage
 * removes only the page most recently queried, and only if that query returned true. Alipay
 * results arrive as messages on a main-looper handler, which logs them, shows a toast on failure
 * and forwards them to aliPayListener. clear drops all of this state.
 */
package com.torteren.secondmoveliveproject.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

object FirstRechargeUtils {
    const val HOME = "home" //首页
    const val DYNAMIC = "dynamic" //动态
    const val MATCH = "match" //匹配
    const val MESSAGE = "message" //消息
    const val MINE = "mine" //我的
    const val MESSAGE_INNER = "message_inner" //聊天私信

    private var currentSelect = HOME

    fun init(context: Context, showPage: String?) {
        clearPage()
        wxPayUtils = WXPayUtils(context.applicationContext)
        if (showPage.isNullOrBlank()) {
            return
        }
        // Blank entries are dropped, so "home, ,match" yields home and match, and repeated keys
        // collapse into one entry of the set.
        pageSet.addAll(showPage.split(",").map { it.trim() }.filter { it.isNotEmpty() })
    }

    private val pageSet = mutableSetOf<String>()

    fun isShow(page: String): Boolean {
        return pageSet.contains(page)
    }

    val isShowHome: Boolean
        get() = isShow(HOME).apply {
            // A false result resets the selection to empty, so a following hidePage does nothing.
            currentSelect = if (this) HOME else ""
        }

    val isShowDynamic: Boolean
        get() = isShow(DYNAMIC).apply {
            currentSelect = if (this) DYNAMIC else ""
        }

    val isShowMatch: Boolean
        get() = isShow(MATCH).apply {
            currentSelect = if (this) MATCH else ""
        }

    val isShowMessage: Boolean
        get() = isShow(MESSAGE).apply {
            currentSelect = if (this) MESSAGE else ""
        }

    val isShowMine: Boolean
        get() = isShow(MINE).apply {
            currentSelect = if (this) MINE else ""
        }

    val isShowMessageInner: Boolean
        get() = isShow(MESSAGE_INNER).apply {
            currentSelect = if (this) MESSAGE_INNER else ""
        }


    fun hidePage() {
        if (TextUtils.isEmpty(currentSelect)) {
            return
        }
        pageSet.remove(currentSelect)
    }

    const val SDK_PAY_FLAG = 10001

    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        @SuppressLint("SyntheticAccessor")
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The message object must be a string map; any other payload throws here on the
                // main thread.
                val payResult = PayResult(msg.obj as Map<String?, String?>)

                val resultInfo: String? = payResult.getResultStatus()
                // TextUtils.equals treats a null status as a failure.
                val resultStatus = TextUtils.equals(resultInfo, "9000")
                if (resultStatus) {
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("AliPay", "支付成功")
                } else { // 判断resultStatus 为非9000则代表可能支付失败
                    Log.e("AliPay", "支付失败：$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
                aliPayListener?.invoke(resultStatus, payResult)
            }
        }
    }

    // 支付宝支付回调处理
    var aliPayListener: ((Boolean, PayResult) -> Unit)? = null

    fun getAliPayHandler(): Handler {
        return mHandler
    }

    fun getSDK_PAY_FLAG(): Int {
        return SDK_PAY_FLAG
    }

    private var wxPayUtils: WXPayUtils? = null

    fun getWXPayUtils(): WXPayUtils? {
        return wxPayUtils
    }

    private fun clearPage() {
        pageSet.clear()
    }

    fun clear() {
        pageSet.clear()
        aliPayListener = null
        // Drops result messages that were posted but not yet handled.
        mHandler.removeCallbacksAndMessages(null)
        wxPayUtils = null
    }

}
