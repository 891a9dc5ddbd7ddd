/*
 * Bottom-sheet dialog that collects an email address and submits it through its own InviteVM for
 * binding. Properties initialize in declaration order, so the binding is inflated before
 * DialogUtils builds the dialog from its root. Confirm validates the text and calls bindEmail, and
 * the observed result notifies the optional listener and dismisses on code 0.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogInviteBindEmailBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.presenter.InviteVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogInviteBindEmail(var context: AppCompatActivity) {
    var binding: DialogInviteBindEmailBinding = DialogInviteBindEmailBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var vm: InviteVM = InviteVM()

    init {
        // The result message is toasted for every outcome; only code 0 triggers the callback and
        // closes the dialog.
        vm.inviteBindingEmailResult.observeForever {
            if (it.code == 0) {
                iBindingListener?.bindingSuccess()
                dialog.dismiss()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val email = binding.etEmail.text.toString().trim()
            // Only empty text or text without an '@' is rejected, so "a@" passes this check.
            if (email.isEmpty() || !email.contains("@")) {
                ToastshowUtils.showToastSafe("请输入邮箱")
                return@setOnClickListener
            }
            vm.bindEmail(email)
        }

    }

    fun interface IBindingListener{
        fun bindingSuccess()
    }

    private var iBindingListener:IBindingListener?=null
    fun setIBindingListener(listener: IBindingListener) { iBindingListener = listener }

}
