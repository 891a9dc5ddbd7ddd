/*
 * Lets the user build a red pack from a gift, a play type and optional text, then returns the
 * server's result to the caller. A bottom dialog sets the gift label and giftId, a chooser dialog
 * sets selectType, and the send button packs these with the text into a map for
 * ChatVM.createRedPack. The sendRedPackResult observer either finishes with RESULT_OK or handles
 * the failure. The lateinit chatVM is assigned in initVM, which onCreate runs before any click can
 * arrive.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.databinding.ActivityCrazyAdventureReleaseBinding
import com.torteren.secondmoveliveproject.dialog.DialogCrazyAdventure
import com.torteren.secondmoveliveproject.presenter.ChatVM
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.torteren.secondmoveliveproject.view.GiftBottomDialog
import com.shulu.ntgf.R

class CreateRedPackActivity : BaseActivityNew() {
    lateinit var binding: ActivityCrazyAdventureReleaseBinding

    private lateinit var chatVM: ChatVM
    // 4 = photo, 3 = video, 2 = voice
    private var selectType = 4
    /**
     * Filled from the "im_target_Id" extra when present, otherwise left empty; the send request
     * does not include it.
     */
    private var targetId: String = ""

    private val minDiamond = 100
    var giftId: String = ""
    var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrazyAdventureReleaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initValue()
        initListener()
        initVM()
        initData()
    }

    private fun initValue() {
        binding.inLayout.headerImgBtnBack.setOnClickListener { finish() }
        binding.inLayout.headerTvTitle.text = "发红包"
        this.intent.getStringExtra("im_target_Id")?.let {
            targetId = it
        }
    }

    private fun initListener() {
        binding.tvDiamond.setOnClickListener {
            val dialog = GiftBottomDialog().apply {
                // This limit belongs to the dialog and is separate from this activity's own
                // minDiamond field.
                this.minDiamond = 50
                iGiftResult = object : GiftBottomDialog.IGiftResult {
                    override fun giftBean(bean: IMGifsListDataBean.DataBean.PublicGiftBean?) {
                        // The gift name becomes the button label, which the send check later reads
                        // to decide whether a gift was chosen.
                        binding.tvDiamond.text = bean?.giftname.toString()
                        giftId = bean?.id?.toString() ?: "null"
                    }
                }
            }
            dialog.show(supportFragmentManager, "adventure")
        }
        binding.llType.setOnClickListener {
            val adventureDialog =
                DialogCrazyAdventure(this)
            // Each option stores its type code and refreshes the labels through selectType(), then
            // closes the chooser.
            adventureDialog.binding.tvPhoto.setOnClickListener {
                selectType(4)
                adventureDialog.dialog.dismiss()
            }
            adventureDialog.binding.tvVideo.setOnClickListener {
                selectType(3)
                adventureDialog.dialog.dismiss()
            }
            adventureDialog.binding.tvVoice.setOnClickListener {
                selectType(2)
                adventureDialog.dialog.dismiss()
            }
            adventureDialog.dialog.show()
        }
        binding.tvSend.setOnClickListener {
            val giftName = binding.tvDiamond.text.toString()
            // The check tests the label text, not giftId, so it relies on the label being empty
            // until a gift is picked.
            if (giftName.isEmpty()) {
                ToastUtils.showToast(this, "请选择礼物")
                return@setOnClickListener
            }
            content = binding.etContent.text.toString()
            // The default greeting is written back into the content field, so the result intent
            // carries the same text that was sent.
            if (content.isEmpty()) {
                content = "恭喜发财"
            }
            showLoading()
            // The server receives content, the current user's id, the numeric play type and the
            // gift id as a string.
            val map = HashMap<String, Any>()
            map["content"] = this.content
            map["userId"] = UserBeanHelper.getUserBean(this).data.id
            map["playType"] = selectType
            map["giftId"] = giftId
            chatVM.createRedPack(map)
        }
    }

    private fun initVM() {
        chatVM = ChatVM()
        chatVM.sendRedPackResult.observe(this) {
            hideLoading()
            // On status 0 the response data, turned into a string, becomes the redId passed back
            // to the caller.
            if (it.status == 0) {
                sendAdventure(it.data.toString())
            } else if (it.status == 1002) {
                // not enough diamonds: offer a recharge
                val payVM = DialogChargeDiamond(this)
                payVM.setIPayListener(object : DialogChargeDiamond.IPayListener {
                    override fun paySuccess() {
                    }
                })
                payVM.d.show()
            } else {
                // For any other status a toast appears only when the server message is non-empty.
                it.msg.let { it ->
                    if (it.isNullOrEmpty()) {
                    } else {
                        ToastUtils.showToast(this, it)
                    }

                }
            }
        }
    }


    private fun initData() {
        // Applies type 4 so the type label and hint match the field's default before the user
        // picks anything.
        selectType(4)
    }

    private fun selectType(selectType: Int) {
        this.selectType = selectType
        // A code other than 4, 3 or 2 would still be stored in the field but leave the label and
        // hint unchanged.
        when (selectType) {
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
     * The caller receives redId, selectType and content as extras together with RESULT_OK.
     */
    private fun sendAdventure(redId: String) {
        val intent = Intent()
        intent.putExtra("redId", redId)
        intent.putExtra("selectType", selectType)
        intent.putExtra("content", content)
        setResult(RESULT_OK, intent)
        finish()
    }

}
