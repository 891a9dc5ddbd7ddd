/*
 * Builds a notice dialog in init with the cancel text wired to dismiss it; setData fills title and
 * content, and hintCancel hides cancel together with its spacer.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogNoticeLayoutBinding

@SuppressLint("SetTextI18n")
class DialogNotice(var context: AppCompatActivity) {

    var binding: DialogNoticeLayoutBinding
    var dialog: AlertDialog

    init {
        binding = DialogNoticeLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * 隐藏取消按钮
     */
    fun hintCancel() {
        // Only visibility changes here; unlike DialogNormalNew, the remaining button's layout
        // parameters are left as they are.
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
    }

    fun setData(title: String, content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }


}
