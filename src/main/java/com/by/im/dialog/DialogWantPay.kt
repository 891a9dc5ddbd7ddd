/*
 * Shows a dialog, on construction, telling the user the 钻石 price needed to complete the wish list.
 */
package com.by.im.dialog

import android.app.AlertDialog

import androidx.fragment.app.FragmentActivity

import com.torteren.secondmoveliveproject.databinding.DialogWantPayBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogWantPay(var context: FragmentActivity, price: String) {

    var binding: DialogWantPayBinding = DialogWantPayBinding.inflate(context.layoutInflater)
    var dialog: AlertDialog? =
        DialogUtils.showNormalDialog(context, binding.root, 20, true)

    /**
     * This runs after both property initializers, so the text is set on a dialog that is already
     * showing.
     */
    init {
        binding.tvContent.text = "完成心愿单需支付：" + "$price 钻石"
    }
}
