/*
 * Lets the user fill in and send a red packet, either a single one for one receiver or a group one
 * split into a chosen number of packets. onCreate reads the intent extras first, because initView
 * picks the layout from the packet type and initListener builds the request from the same fields.
 * A tap on release checks the input, fills the shared param map and calls RedPackVM.createRedPack.
 * The observer set up in initVM then handles the reply: on success createSuccess returns the new
 * packet id to the caller, on status 1002 it opens the diamond charge dialog, and otherwise it
 * shows a toast.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ImActivityRedPackBinding
import com.torteren.secondmoveliveproject.presenter.RedPackVM
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 发红包
 */
class RedPackActivity : BaseActivityNew() {
    private lateinit var redPackVM: RedPackVM
    private lateinit var binding: ImActivityRedPackBinding
    /**
     * Request map, rebuilt on each release tap. It is kept as a field so createSuccess can read
     * back the content that was actually sent, including the default greeting.
     */
    private var param = HashMap<String, Any>()

    // 获取传递过来的参数
    private var redType = RED_GROUP_NORMAL // 默认群拼手气红包
    private var receiverID: String = "" // 接收者的ID
    private var receiverChatID: String = "" // 接收者的chatID
    private var receiverNickname: String = "" // 接收者的昵称
    private var groupID: String = "" // 群ID

    // 重写onCreate方法
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImActivityRedPackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // 获取传递过来的参数
        redType = intent.getIntExtra(RED_TYPE, RED_GROUP_NORMAL)
        intent.getStringExtra(GROUP_ID)?.let {
            groupID = it
        }
        // Receiver extras are read only for single packets, so in group mode they stay empty.
        if (redType == RED_SINGLE) {
            intent.getStringExtra(RECEIVER_ID)?.let {
                receiverID = it
            }
            intent.getStringExtra(RECEIVER_CHAT_ID)?.let {
                receiverChatID = it
            }
            intent.getStringExtra(RECEIVER_NICKNAME)?.let {
                receiverNickname = it
            }
        }
        // initView must run after the extras are read, because the title and the rows it shows
        // depend on redType and receiverNickname.
        initView()
        initVM()
        initListener()
    }

    /**
     * initView
     */
    private fun initView() {
        if (redType == RED_SINGLE) {
            // 专属红包
            binding.apply {
                llRpReceiver.visibility = View.VISIBLE
                llRpCount.visibility = View.GONE
                tvTitle.text = "专属红包"
                tvRpReceiver.text = receiverNickname
            }
        } else {
            // 群拼手气红包
            binding.apply {
                llRpReceiver.visibility = View.GONE
                llRpCount.visibility = View.VISIBLE
                tvTitle.text = "群拼手气红包"
            }
        }
    }

    private fun initVM() {
        redPackVM = RedPackVM()
        redPackVM.sendRedPackResult.observe(this) {
            // Every reply clears the loading indicator that the release tap showed.
            hideLoading()
            // Status 0 means the packet was created, and its data is stringified into the packet
            // id. 1002 opens the charge dialog. Any other failure shows a toast only when msg is
            // non-empty.
            if (it.status == 0) {
                createSuccess(it.data.toString())
            } else if (it.status == 1002) {
                val dialogChargeDiamond = DialogChargeDiamond(this@RedPackActivity)
                dialogChargeDiamond.setIPayListener(object :
                    DialogChargeDiamond.IPayListener {
                    override fun paySuccess() {
                    }
                })
                dialogChargeDiamond.d.show()
            } else if (!it.msg.isNullOrEmpty()) {
                ToastUtils.showToast(this, it.msg)

            }
        }
    }

    private fun initListener() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
            tvRelease.setOnClickListener {
                val content = etContent.getText().toString().trim()
                val diamondCount = etRpDiamond.getText().toString().trim()
                val packetsNum = etRpCount.getText().toString().trim()
                // This check works on text: only an empty field or exactly "0" is refused, and the
                // trimmed string is sent unparsed as price.
                if (diamondCount.isEmpty() || diamondCount == "0") {
                    ToastshowUtils.showToastSafe("请设置钻石数")
                    return@setOnClickListener
                }
                // Clearing stops keys from an earlier attempt, such as otherId, from carrying over
                // into this request.
                param.clear()
                param["content"] = if (content.isEmpty()) "恭喜发财" else content
                param["userId"] = UserBeanHelper.getUserBean(this@RedPackActivity).data.id
                param["groupId"] = groupID
                // A single packet always sends num as the Int 1 together with otherId. A group
                // packet sends the entered count as a string.
                if (redType == RED_SINGLE) {
                    param["otherId"] = receiverID
                    param["num"] = 1
                } else {
                    if (packetsNum.isEmpty() || packetsNum == "0") {
                        ToastshowUtils.showToastSafe("请设置红包数")
                        return@setOnClickListener
                    }
                    param["num"] = packetsNum
                }
                param["price"] = diamondCount
                param["packetsType"] = redType
                showLoading()
                // The result arrives asynchronously through sendRedPackResult, which is observed
                // in initVM.
                redPackVM.createRedPack(param)
            }
        }
    }


    /**
     * Returns the packet id, the type as selectType and the sent content with RESULT_OK, then
     * closes the screen.
     */
    private fun createSuccess(redId: String) {
        val result = Intent()
        result.putExtra("redId", redId)
        result.putExtra("selectType", redType)
        result.putExtra("content", param["content"].toString())
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Extra keys and type codes that callers use when starting this screen.
     */
    companion object {
        const val RED_TYPE = "red_type"
        const val GROUP_ID = "group_id"
        const val RECEIVER_ID = "receiver_id"
        const val RECEIVER_CHAT_ID = "receiver_chat_id"
        const val RECEIVER_NICKNAME = "receiver_nickname"
        const val RED_GROUP_RANDOM = 1 // 群拼手气
        const val RED_SINGLE = 2 // 专属红包
        const val RED_GROUP_NORMAL = 3 // 拼手气红包
    }
}
