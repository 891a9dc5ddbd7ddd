/*
 * One-button notice dialog whose confirm button dismisses it; since dialog is private, callers
 * fill texts with setRechargeableDialogData and use showDialog and dismissDialog.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.databinding.DialogRechargeableBinding

class RechargeableDialog(
    var context: FragmentActivity,
    var content: String
) {
    /**
     * Though lazy, it is inflated during construction, because the dialog initializer below reads
     * binding.root.
     */
    private val binding : DialogRechargeableBinding by lazy { DialogRechargeableBinding.inflate(context.layoutInflater) }
    private val dialog = DialogUtils.showNormalDialog(
        context, binding.root,20,false
    )
    init {
        binding.tvConfirmBtn.setOnClickListener {
            dialog.dismiss()
        }
    }

    fun setRechargeableDialogData(title:String,content: String) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
    }

    fun showDialog(){
        dialog.show()
    }

    fun dismissDialog(){
        dialog.dismiss()
    }
}
