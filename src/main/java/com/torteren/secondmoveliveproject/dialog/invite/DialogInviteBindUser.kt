/*
 * Bottom-sheet dialog that takes an id and a four-character phone suffix and submits both through
 * its own InviteVM. The binding is inflated before the dialog is built from its root, and close
 * and cancel both just dismiss. A result with code 0 notifies the optional listener and dismisses,
 * and its message is toasted either way.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogInviteBindUserBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.presenter.InviteVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogInviteBindUser(var context: AppCompatActivity) {
    var binding: DialogInviteBindUserBinding = DialogInviteBindUserBinding.inflate(context.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)
    var vm: InviteVM = InviteVM()

    init {
        vm.inviteBindingUserResult.observeForever {
            if (it.code == 0) {
                iBindingListener?.bindingSuccess()
                dialog.dismiss()
            }
            ToastshowUtils.showToastSafe(it.msg)
        }

        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvConfirm.setOnClickListener {
            val id = binding.etId.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            // Rejects an empty id or a trimmed phone value whose length is not exactly 4, such as
            // "123" or "12345"; the characters are not checked for digits.
            if (id.isEmpty() || phone.isEmpty() || (phone.length != 4)) {
                ToastshowUtils.showToastSafe("请输入邮箱和手机号后4位")
                return@setOnClickListener
            }
            vm.bindInviteUser(id, phone)
        }

    }

    fun interface IBindingListener{
        fun bindingSuccess()
    }

    private var iBindingListener:IBindingListener?=null
    fun setIBindingListener(listener: IBindingListener) { iBindingListener = listener }

}
