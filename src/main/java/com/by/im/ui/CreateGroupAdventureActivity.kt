/*
 * Collects an adventure red packet's play type, count, diamond amount and text, posts them through
 * RedPackVM and hands the new packet's id back to the caller. onCreate wires the views, then the
 * send button checks the input and calls createAdventureRedPack, whose result arrives on the
 * observed sendAdventureRedPackResult. On status 0 the activity sets RESULT_OK with redId,
 * selectType and content and finishes; other statuses show a recharge dialog or the server
 * message. selectType and content are written by the UI handlers and read again when the result is
 * built.
 */
package com.by.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityGroupCrazyAdventureBinding
import com.torteren.secondmoveliveproject.dialog.DialogCrazyAdventure
import com.torteren.secondmoveliveproject.presenter.RedPackVM
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.shulu.ntgf.R

/**
 * 房间发红包
 */
class CreateGroupAdventureActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupCrazyAdventureBinding
    private lateinit var redPackVM: RedPackVM
    /**
     * Current play type, one of 4, 3 or 2 as set by selectType(); it is sent as playType and
     * returned in the result.
     */
    private var selectType = 4

    /**
     * Group id from the launching intent; it stays empty if the extra is missing.
     */
    private var targetId = ""

    private val minDiamond = 100

    /**
     * Trimmed message text captured on send, so the value returned in the result matches what was
     * posted.
     */
    var content: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupCrazyAdventureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initVM runs in onCreate before any click can fire, so redPackVM is set by the time the
        // send handler uses it.
        initValue()
        initListener()
        initVM()
        initData()
    }

    private fun initValue() {
        binding.inLayout.headerImgBtnBack.setOnClickListener {
            finish()
        }
        binding.inLayout.headerTvTitle.text = "大冒险";
        targetId = intent.getStringExtra("im_target_Id") ?: ""
    }

    private fun initListener() {
        // Each tap builds a new dialog; every option updates selectType and then dismisses the
        // dialog.
        binding.llType.setOnClickListener {
            val dialog = DialogCrazyAdventure(this)
            dialog.binding.tvPhoto.setOnClickListener {
                selectType(4)
                dialog.dialog.dismiss()
            }
            dialog.binding.tvVideo.setOnClickListener {
                selectType(3)
                dialog.dialog.dismiss()
            }
            dialog.binding.tvVoice.setOnClickListener {
                selectType(2)
                dialog.dialog.dismiss()
            }
            dialog.dialog.show()
        }
        binding.tvSend.setOnClickListener {
            content = binding.etContent.text.toString().trim()
            val price = binding.etRpDiamond.text.toString().trim()
            val num = binding.etRpCount.text.toString().trim()
            // Only an empty field or a literal "0" is rejected; the strings are passed to the
            // request without parsing.
            if (num.isEmpty() || num == "0") {
                ToastshowUtils.showToastSafe("请设置红包数")
                return@setOnClickListener
            }
            if (price.isEmpty() || price == "0") {
                ToastshowUtils.showToastSafe("请设置钻石数")
                return@setOnClickListener
            }
            val param = HashMap<String, Any>()
            // Blank text falls back to a default greeting, while content itself stays empty for
            // the result.
            param["content"] = content.ifEmpty { "恭喜发财" }
            param["userId"] = UserBeanHelper.getUserBean(this).data.id
            param["groupId"] = targetId
            param["num"] = num
            param["price"] = price
            param["playType"] = selectType
            param["packetsType"] = 4
            // The loading indicator is cleared in the observer for every result status.
            showLoading()
            redPackVM.createAdventureRedPack(param)
        }
    }

    private fun initVM() {
        redPackVM = RedPackVM()

        redPackVM.sendAdventureRedPackResult.observe(this) {
            hideLoading()
            if (it.status == 0) {
                sendAdventure(it.data.toString())
            } else if (it.status == 1002) {
                val diamond = DialogChargeDiamond(this)
                diamond.setIPayListener {
                }
                diamond.d.show()
            } else {
                if (!it.msg.isNullOrEmpty()) {
                    ToastUtils.showToast(this, it.msg)
                }
            }
        }

    }

    private fun initData() {
        // Applies the default photo type so the label and hint match selectType at start.
        selectType(4)
    }

    /**
     * Stores the type and updates the label and content hint; any other value is stored without
     * changing the views.
     */
    private fun selectType(type: Int) {
        selectType = type
        when (type) {
            4 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_photo)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_photo)
            }
            3 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_video)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_video)
            }
            2 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_voice)
                binding.etContent.hint = getString(R.string.crazy_adventure_tip_voice)
            }
        }
    }

    /**
     * redId is the stringified response data; the caller receives it together with the chosen type
     * and text.
     */
    private fun sendAdventure(redId: String) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("redId", redId)
                .putExtra("selectType", selectType)
                .putExtra("content", content)
        )
        finish()
    }

    override fun isTranslucentBar(): Boolean {
        return false
    }
}
