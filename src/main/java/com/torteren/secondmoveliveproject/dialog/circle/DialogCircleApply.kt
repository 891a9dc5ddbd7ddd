/*
 * Builds a dialog with only a cancel action from the DialogCircleApply layout. The layout is
 * inflated and DialogUtils.showNormalDialog shows it as soon as the object is created, and
 * tvCancel dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog

import androidx.fragment.app.FragmentActivity

import com.torteren.secondmoveliveproject.databinding.DialogCircleApplyBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogCircleApply(var context: FragmentActivity) {
    var dialog: AlertDialog
    var binding: DialogCircleApplyBinding = DialogCircleApplyBinding.inflate(context.layoutInflater)

    init {
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)
        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
