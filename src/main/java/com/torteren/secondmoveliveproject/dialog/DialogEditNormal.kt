/*
 * Shows a text-input dialog on construction with a cancel button that dismisses it. Callers can
 * switch the field's input type before the user types.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogEditNormalLayoutBinding

class DialogEditNormal(var context: AppCompatActivity) {

    var dialog: AlertDialog
    var binding: DialogEditNormalLayoutBinding

    init {
        binding = DialogEditNormalLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * The raw int goes to setInputType; in Android's InputType, 1 is the text class and 2, used by
     * setTypeNumber, is the number class.
     */
    fun setType(inputType: Int = 1) {
        binding.etIntimacy.setInputType(inputType)
    }

    fun setTypeNumber() {
        setType(2)
    }

}
