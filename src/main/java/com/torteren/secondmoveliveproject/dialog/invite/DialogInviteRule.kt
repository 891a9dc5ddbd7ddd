/*
 * Centered dialog that shows invite rule text supplied through setData, with a single button that
 * dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.text.method.ScrollingMovementMethod
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogInviteRuleBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogInviteRule(var context: AppCompatActivity) {
    var binding: DialogInviteRuleBinding = DialogInviteRuleBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(context, binding.root, 16, false)

    init {
        binding.tvOk.setOnClickListener {
            dialog.dismiss()
        }
        // Lets the content TextView scroll its own text when the text is taller than the view.
        binding.tvContent.movementMethod = ScrollingMovementMethod()
    }

    fun setData(content: String) {
        binding.tvContent.text = content
    }

}
