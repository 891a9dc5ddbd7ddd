/*
 * Builds a generic dialog in init with only the cancel text wired, which dismisses it; callers use
 * binding for everything else.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.databinding.DialogNormalLayoutBinding

class DialogNormal(var context: FragmentActivity) {

    var binding: DialogNormalLayoutBinding
    var dialog: AlertDialog

    init {
        binding = DialogNormalLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * 隐藏取消按钮
     */
    fun hintCancel() {
        // The spacer view is hidden along with the cancel text.
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }


}
