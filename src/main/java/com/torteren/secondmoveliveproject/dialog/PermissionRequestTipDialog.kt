/*
 * Permission explanation dialog built on its own inflated layout, whose cancel button only
 * dismisses it; setTitle and setContent return the instance so callers can chain them.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import com.torteren.secondmoveliveproject.databinding.DialogPermissionLayoutBinding

class PermissionRequestTipDialog(var act:Activity) {
    var binding = DialogPermissionLayoutBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(act, binding.root, 10, false)

    init {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setTitle(title: String) = this.apply {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) = this.apply {
        binding.tvContent.text = content
    }


}
