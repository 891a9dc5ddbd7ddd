/*
 * Builds a dialog through DialogUtils.showBottomDialog from the inflated layout; the cancel text
 * dismisses it, and setTitle sets its heading after construction.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import com.torteren.secondmoveliveproject.databinding.DialogMatchVoiceVideoBinding

class DialogMatchVoiceVideo(act: Activity) {

    var binding: DialogMatchVoiceVideoBinding
    var dialog: Dialog?

    init {
        binding = DialogMatchVoiceVideoBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.showBottomDialog(binding.root)

        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
