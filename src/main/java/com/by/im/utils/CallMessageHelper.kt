/*
 * Prices a finished call by finding a call-summary message in the recent one-to-one history and
 * stamping the server's result onto it. handleCallEnd pulls the history and picks the first custom
 * message, or the first text message that mentions 抢单通话时长. It skips that message when its
 * cloudCustomData is already filled. requestConsumeOrIncome then asks the backend for the amount,
 * and updateMessage writes the result back through modifyMessage. A filled cloudCustomData is the
 * only marker that stops the same message from being priced twice.
 */
package com.by.im.utils

import android.text.TextUtils
import android.util.Log

import com.google.gson.Gson
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

import org.json.JSONObject

import java.util.HashMap

object CallMessageHelper {

    private const val TAG = "消息列表"

    fun handleCallEnd(userCode: String, time: Int, isVideo: Boolean, myCode: String, sexStr: String){
        // Only the latest 10 messages with userCode are fetched, so a summary message older than
        // that is never found and no price request is sent. An empty list ends the work silently.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userCode, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(messages: List<V2TIMMessage>) {
                    if (messages.isNotEmpty()) {
                        for (message in messages) {
                            val userId = message.userID
                            val nickname = message.nickName
                            val sender = message.sender
                            val text = message.textElem?.text
                            val msgId = message.msgID
                            val elemType = message.elemType
                            // elemType 2 is a custom element. Its bytes are decoded as UTF-8 and
                            // logged, and the general log below is skipped for it.
                            if (elemType == 2) {
                                val customMsgId = message.customElem?.data ?: byteArrayOf()
                                val customData = String(customMsgId, Charsets.UTF_8)
                                Log.d(TAG, "customData=$customData")
                                continue
                            }
                            Log.d(TAG, "userCode: $userCode\n" +
                                    "time：$time" +
                                    "MsgID：$msgId" +
                                    "\nuserID：$userId" +
                                    "\nnickName：$nickname" +
                                    "\nsender：$sender" +
                                    "\ntext：$text" +
                                    "\nelemType类型：$elemType" +
                                "\n==================")
                        }
                        // 过滤出含“抢单通话时长”的文本消息及自定义消息
                        val filteredMessages = messages.filter {
                            // Text messages (elemType 1) count only when they contain 抢单通话时长.
                            // Every custom message is kept, so whichever kept message comes first
                            // in the list order is the one that gets priced.
                            when (it.elemType) {
                                1 -> it.textElem?.text?.contains("抢单通话时长") ?: false
                                2 -> true // 保留所有自定义消息类型
                                else -> false
                            }
                        }
                        for (message in filteredMessages) {
                                // Text messages have no customElem, so this logs an empty string
                                // for them.
                                val customData = message.customElem?.data ?: byteArrayOf()
                                val customData1 = String(customData, Charsets.UTF_8)
                                Log.d(TAG, "筛选后的数据customData=$customData1")

                            }
                        val filteredMessage = filteredMessages.firstOrNull() // 获取第一条符合条件的消息

                        if (filteredMessage == null) {
                            Log.d(TAG, "没有消息")
                            return // 如果没有符合条件的消息，提前结束
                        }
                        // Any non-empty cloudCustomData is treated as already priced. This keeps a
                        // repeated call end from requesting and writing again.
                        if (!TextUtils.isEmpty(filteredMessage.cloudCustomData)) {
                            Log.d(TAG, "此消息已计算过价格！！！！")
                            return
                        }
                        requestConsumeOrIncome(userCode, time, isVideo, myCode, filteredMessage, sexStr)
                    }
                }

                override fun onError(code: Int, desc: String) {
                    Log.e(TAG, "拉取消息失败：$code $desc")
                }
            })
    }

    private fun requestConsumeOrIncome(userCode: String, time: Int, isVideo: Boolean, myCode: String, filteredMessage: V2TIMMessage, sexStr: String) {
        // Example: a 65-second video call sends callType "3" and seconds "65", and an audio call
        // of the same length sends callType "2".
        EasyHttp.get(BaseNetWorkAllApi.GET_VIDEO_OR_VOICE_CONSUME_OR_EARNINGS)
            .params("myCode", myCode)
            .params("otherCode", userCode)
            .params("callType", if (isVideo) "3" else "2") //2语音 3视频
            .params("seconds", time.toString()) // 秒数
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String) {
                    try {
                        val jsonObject = JSONObject(t)
                        // optInt reads a missing code field as 0, so only an explicit non-zero
                        // code is treated as a failure.
                        if (jsonObject.optInt("code") != 0) {
                            val error = jsonObject.optString("msg")
                            Log.e(TAG, "接口失败：${error}")
                            return
                        }
                        Log.d(TAG, "获取接口数据成功：${t}")
                        val dataJs = jsonObject.optJSONObject("data")
                        if (dataJs == null) { return }

                        val consume = dataJs.optString("consume")
                        val income = dataJs.optString("income") // 可选
                        val sex = dataJs.optInt("sex")
                        val updateData = HashMap<String, Any>()
                        // Something is written only when sexStr is "1" and consume is non-empty.
                        // Otherwise updateData stays empty and the message is left unmarked, so a
                        // later call end may request again.
                        if (sexStr == "1"){
                            if (!TextUtils.isEmpty(consume)){
                                updateData["consume"] = consume // 更新消耗金额
                                updateData["sex"] = sex // 更新性别
                            }

                        }

                        if (updateData.isEmpty()) return
                        // For example, consume "30" with sex 1 stores a JSON object holding both
                        // keys. This is the string that handleCallEnd later checks.
                        filteredMessage.cloudCustomData = Gson().toJson(updateData)
                        updateMessage(filteredMessage)
                    } catch (e: Exception) {
                        Log.e(TAG, "解析异常", e)
                    }
                }

                override fun onError(e: ApiException) {
                    Log.e(TAG, "接口错误：${e.message}")
                }
            })
    }

    // 更新消息 云存储传入
    private fun updateMessage(message: V2TIMMessage) {

        // The result is only logged. If the modify fails, the message stays unmarked and nothing
        // here retries.
        V2TIMManager.getMessageManager().modifyMessage(message) { code, desc, newMessage ->
            Log.d(TAG, "消息更新：$code $desc")
        }
    }

}
