/*
 * Builds a dialog from the unlock layout with DialogUtils.showNormalDialog; cancel dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogCircleUnlockWxBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

/**
 * 解锁微信
 */
class DialogCircleUnlockWX(var context: AppCompatActivity) {
    var binding = DialogCircleUnlockWxBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

    init {
        binding.apply {
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
        }

    }

    /**
     * Hides cancel and its spacer, leaving the dialog without that dismiss button.
     */
    fun hintCancel() {
        binding.apply {
            vSpace.visibility = View.GONE
            tvCancel.visibility = View.GONE

        }

    }

}
