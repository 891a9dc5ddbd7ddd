/*
 * Shows a dialog for swapping a picture as soon as it is constructed, with a cancel button that
 * dismisses it. Callers reach the views through binding and can hold a chosen path in imagePath.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogExchangePicLayoutBinding

/**
 *
 * Description:换图
 */
class DialogExchangePic(var context: AppCompatActivity) {
    var dialog: AlertDialog
    var binding: DialogExchangePicLayoutBinding
    var imagePath = ""

    init {
        binding = DialogExchangePicLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }


}
