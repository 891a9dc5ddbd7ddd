/*
 * Runs an Alipay payV2 call with bean.data as the order string on whichever thread executes it,
 * and posts the result map as message 10001 to CircleDetailActivity.mHandler. payV2 blocks until
 * the payment finishes, so this should not run on the main thread.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.torteren.secondmoveliveproject.bean.WrapperBean

class CircleDetailPayRunnable11(private val activity: CircleDetailActivity, private val bean: WrapperBean<Any>) : Runnable{
    /**
     * 支付宝支付业务
     */
    override fun run() {
        // 构造PayTask 对象
        val alipay = PayTask(activity)
        // 调用支付接口，获取支付结果
        val result: Map<String, String> = alipay.payV2(bean.data.toString(), true)
        // Message 10001 is the same code the other payment runnables use, so the handler treats
        // all of their results the same way.
        val msg = Message()
        msg.what = 10001
        msg.obj = result
        activity.mHandler.sendMessage(msg)
    }
}
