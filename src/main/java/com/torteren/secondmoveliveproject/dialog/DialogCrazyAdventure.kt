/*
 * Inflates its layout into a bottom dialog, lets callers replace the title text, and dismisses the
 * dialog when the cancel view is tapped.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import com.torteren.secondmoveliveproject.databinding.DialogCrazyAdventureBinding

class DialogCrazyAdventure(act: Activity) {
    var binding: DialogCrazyAdventureBinding = DialogCrazyAdventureBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    init {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
}
