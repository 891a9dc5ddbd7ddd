/*
 * Bottom-sheet dialog that edits the paid-content settings of a CircleDynamicRequest: a pay
 * switch, a price, and a choice between two mutually exclusive preview options (tvTextImage, or
 * llImage with a preview count in etTotal). The constructor inflates the binding, creates the
 * dialog, wires the click and text listeners, and then calls setData to copy the request's current
 * values into the views. Confirm runs checkOpen, which validates before writing back. Cancel runs
 * checkCancel, which writes back without validating. Both mutate the same data object passed in,
 * hand it to the listener's clickItem, and dismiss only when a listener is set.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.databinding.DialogCircleDynamicPayModelBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogCircleDynamicPayModel {

    var act: Activity
    var binding: DialogCircleDynamicPayModelBinding
    var d: Dialog
    /**
     * Mirrors the switch image. setData seeds it from data.isMoney, and the ivOpenPay click flips
     * it.
     */
    var isOpenPay: Boolean = false
    @JvmField var iClickItemListener: IClickItemListener?=null
    fun setIClickItemListener(iClickItemListener: IClickItemListener?) { this.iClickItemListener = iClickItemListener }
    /**
     * selectImageVideo and selectImage are kept mutually exclusive by the click handlers: turning
     * one on clears the other and resets its background. Tapping the active option again leaves
     * both off.
     */
    var selectImageVideo = false
    var selectImage = false
    var data: CircleDynamicRequest

    constructor(act: Activity, data: CircleDynamicRequest) {
        this.act = act
        this.data = data
        binding = DialogCircleDynamicPayModelBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root)
        binding.tvCancel.setOnClickListener {
            checkCancel()
        }
        binding.tvConfirm.setOnClickListener {
            checkOpen()
        }
        binding.ivOpenPay.setOnClickListener {
            isOpenPay = !isOpenPay
            binding.ivOpenPay.setImageResource(if (isOpenPay) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
        }
        binding.tvTextImage.setOnClickListener {
            selectImageVideo = !selectImageVideo
            if (!selectImageVideo)
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
            else {
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                selectImage = false
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
            }
            // cbImage follows the tapped option. Tapping tvTextImage twice ends with
            // selectImageVideo false and cbImage unchecked, which makes checkOpen reject.
            binding.cbImage.isChecked = selectImageVideo
        }
        binding.llImage.setOnClickListener {
            selectImage = !selectImage
            if (!selectImage)
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
            else {
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                selectImageVideo = false
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
            }
            binding.cbImage.isChecked = selectImage
        }
        binding.etTotal.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Any non-empty count highlights llImage and clears selectImageVideo, but selectImage
            // itself is not changed here, so cbImage takes whatever selectImage already was.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                    selectImageVideo = false
                    binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_bg)
                    binding.cbImage.isChecked = selectImage
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Runs after the watcher is attached, so the etTotal.setText inside setData goes through
        // onTextChanged.
        setData()
    }

    fun setData() {
        if (data.isMoney == 1)
            isOpenPay = true
        else
            isOpenPay = false
        binding.ivOpenPay.setImageResource(if (isOpenPay) R.drawable.mine_switch_open else R.drawable.mine_switch_close)
        binding.etPrice.setText(data.moneyNum)
        // This sets both isSelected and isChecked, which are separate states. checkCancel reads
        // isSelected and checkOpen reads isChecked.
        if (data.isMoneyVideo == 1 || data.isMoneyimage == 1) {
            binding.cbImage.isSelected = true
            binding.cbImage.isChecked = true
        }
        // A count of "0" selects tvTextImage. Any other non-empty value selects llImage and
        // becomes the preview count. Empty or null leaves both options off.
        if (!TextUtils.isEmpty(data.isMoneyimageNum)) {
            if (data.isMoneyimageNum == "0") {
                selectImageVideo = true
                binding.tvTextImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
            } else {
                // selectImage is set before setText so that the watcher fired by setText copies
                // true into cbImage and keeps it checked.
                selectImage = true
                binding.llImage.setBackgroundResource(R.drawable.circle_shape_release_pay_select_bg)
                binding.etTotal.setText(data.isMoneyimageNum ?: "")
            }
        }
    }


    /**
     * Checks in order: pay switch on, price non-blank, cbImage checked, and for the llImage option
     * a count that is neither blank nor "0". Each failure shows a toast and returns before data is
     * touched.
     */
    private fun checkOpen() {
        if (!isOpenPay) {
            ToastshowUtils.showToastSafe("未开启付费")
            return
        }
        val price = binding.etPrice.text.toString().trim()
        if (price.isBlank()) {
            ToastshowUtils.showToastSafe("未设置付费金额")
            return
        }
        if (!binding.cbImage.isChecked) {
            ToastshowUtils.showToastSafe("付费内容未填写完整，请选择付费内容")
            return
        }
        if (selectImage) {
            val total = binding.etTotal.text.toString().trim()
            if (total.isBlank() || total == "0") {
                ToastshowUtils.showToastSafe("请设置大于0预览数量")
                return
            }
        }
        // tvTextImage is stored as "0". Otherwise the trimmed etTotal text is stored, for example
        // "3" for a three-item preview.
        if (selectImageVideo)
            data.isMoneyimageNum = "0"
        else {
            val total = binding.etTotal.text.toString().trim()
            data.isMoneyimageNum = total
        }
        // The early return at the top means isOpenPay is true here, so isMoney is always written
        // as 1.
        data.isMoney = if (isOpenPay) 1 else 0
        data.moneyNum = binding.etPrice.text.toString().trim()
        // All three flags come from the one checkbox, so after confirm they are always equal.
        data.isMoneyVideo = if (binding.cbImage.isChecked) 1 else 0
        data.isMoneyimage = if (binding.cbImage.isChecked) 1 else 0
        data.isMoneyvoice = if (binding.cbImage.isChecked) 1 else 0
        // Without a listener, data is still mutated, but the dialog stays open.
        if (iClickItemListener != null) {
            iClickItemListener!!.clickItem(data)
            d?.dismiss()
        }
    }

    /**
     * Writes the current view state back with no checks. isSelected is set only by setData, so
     * these two flags reflect the loaded request, not taps in this dialog. isMoneyvoice is left
     * unchanged.
     */
    private fun checkCancel() {
        data.isMoney = if (isOpenPay) 1 else 0//打开
        data.moneyNum = binding.etPrice.text.toString().trim()
        data.isMoneyVideo = if (binding.cbImage.isSelected) 1 else 0
        data.isMoneyimage = if (binding.cbImage.isSelected) 1 else 0
        data.isMoneyimageNum = if (selectImageVideo) "0" else binding.etTotal.text.toString().trim()
        if (iClickItemListener != null) {
            iClickItemListener!!.clickItem(data)
            d?.dismiss()
        }
    }

    /**
     * Every method has an empty default body, so implementers override only what they need. This
     * dialog calls only clickItem.
     */
    interface IClickItemListener {
        fun clickItem(bean: CircleDynamicRequest) {}
        fun clickItemByPayModel(type: Int, data: CircleDynamicRequest) {}
        fun clickItemByShowType(showType: Int, data: CircleDynamicRequest) {}
    }

}
