/*
 * Builds a generic dialog in init with cancel wired to dismiss; setData fills title and content,
 * and hintCancel or hintConfirm leave a single button. Each hide method removes the spacer and one
 * button, then sets weight to zero on the other so it takes a fixed width instead of stretching.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.DialogNormalNewLayoutBinding

class DialogNormalNew(var context: FragmentActivity) {

    var binding: DialogNormalNewLayoutBinding
    var dialog: AlertDialog

    init {
        binding = DialogNormalNewLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

        binding.tvCancel.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    /**
     * 隐藏取消按钮
     */
    fun hintCancel() {
        binding.vSpace.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        // The cast requires the button to sit in a LinearLayout; weight 0 lets the fixed width set
        // below take effect.
        val layoutParams = binding.tvConfirm.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0f
        binding.tvConfirm.layoutParams.width =
            binding.tvConfirm.context.resources.getDimension(R.dimen.dp_130).toInt()
    }

    /**
     * 隐藏确认按钮
     */
    fun hintConfirm() {
        binding.vSpace.visibility = View.GONE
        binding.tvConfirm.visibility = View.GONE
        val layoutParams = binding.tvCancel.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 0f
        binding.tvCancel.layoutParams.width =
            binding.tvCancel.context.resources.getDimension(R.dimen.dp_130).toInt()
    }

    fun setData(title: String, content: String?) {
        binding.tvTitle.text = title
        // A null content becomes an empty string, clearing any earlier text.
        binding.tvContent.text = content ?: ""
    }

}
