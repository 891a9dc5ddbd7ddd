/*
 * Permission tip placed through DialogUtils.showTopDialog rather than the normal dialog; it sets
 * no click handlers, and setTitle and setContent return the instance for chaining.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import com.torteren.secondmoveliveproject.databinding.DialogTopPermissionLayoutBinding

class PermissionRequestTipTopDialog(var act:Activity) {
    var binding = DialogTopPermissionLayoutBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showTopDialog(binding.root, true)

    fun setTitle(title: String) = this.apply {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) = this.apply {
        binding.tvContent.text = content
    }
}
