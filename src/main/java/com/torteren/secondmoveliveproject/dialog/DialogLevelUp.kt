/*
 * Shows a level-up notice from an ImLevelUpMessage: the reached level with its text, plus a
 * preview of the following level when the message carries next-level text. The close icon and the
 * confirm text both dismiss the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.by.im.message.ImLevelUpMessage
import com.torteren.secondmoveliveproject.databinding.DialogLevelUpBinding

@SuppressLint("SetTextI18n")
class DialogLevelUp(act: Activity, levelUpMessage: ImLevelUpMessage) {

    var binding: DialogLevelUpBinding
    var dialog: AlertDialog?

    init {
        binding = DialogLevelUpBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.showNormalDialog(act, binding.root, false)

        binding.ivClose.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.tvKnow.setOnClickListener {
            dialog!!.dismiss()
        }

        binding.tvLevelCurrent.text = "lv" + levelUpMessage.currentLevel
        binding.tvLevelCurrentContent.text = levelUpMessage.currentText.toString()
        // A null, empty or whitespace-only nextText hides the next-level block and its arrow;
        // otherwise the next level is shown as currentLevel + 1, so a message at level 3 shows
        // "lv4".
        if (levelUpMessage.nextText.isNullOrBlank()) {
            binding.llNext.visibility = View.GONE
            binding.ivNextRight.visibility = View.GONE
        } else {
            binding.tvLevelNext.text = "lv" + (levelUpMessage.currentLevel + 1)
            binding.tvLevelNextContent.text = levelUpMessage.nextText.toString()
            binding.llNext.visibility = View.VISIBLE
            binding.ivNextRight.visibility = View.VISIBLE
        }
    }
}
