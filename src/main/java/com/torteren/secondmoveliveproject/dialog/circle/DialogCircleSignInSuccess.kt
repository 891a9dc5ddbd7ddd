/*
 * Dialog that shows the diamond string passed to the constructor in tvDiamondNumber. It wires no
 * buttons of its own.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogCircleSignInSuccessBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 圈子签到成功
 */
class DialogCircleSignInSuccess {

    var context: AppCompatActivity
    var binding: DialogCircleSignInSuccessBinding
    var dialog: AlertDialog
    var diamond: String

    constructor(context: AppCompatActivity, diamond: String) {
        this.context = context
        this.diamond = diamond
        binding = DialogCircleSignInSuccessBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context, binding.root, 20, false)
        // The string is shown exactly as given, with no formatting, and is set after the dialog
        // has been created.
        binding.tvDiamondNumber.text = this.diamond
    }

}
