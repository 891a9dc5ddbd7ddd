/*
 * Shows a dialog that asks for a verification code before a circle is disbanded. tvGet checks the
 * typed phone number and asks CircleVM for a code. An observer that stays registered on the result
 * shows a toast for success or shows the server message. The dialog appears as soon as the object
 * is built.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog

import androidx.appcompat.app.AppCompatActivity

import com.torteren.secondmoveliveproject.databinding.DialogCircleDisbandBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogCircleDisband(var context: AppCompatActivity) {
    var dialog: AlertDialog
    var binding: DialogCircleDisbandBinding = DialogCircleDisbandBinding.inflate(context.layoutInflater)
    var vm = CircleVM()

    init {
        dialog = DialogUtils.showNormalDialog(context, binding.root, 20, false)

        binding.tvCancel.setOnClickListener {
            dialog?.dismiss()
        }

        binding.tvGet.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            // Only a trimmed input of exactly 11 characters passes. No digit check is made here.
            if (phone.length != 11) {
                ToastshowUtils.showToastSafe("请输入正确的手机号")
                return@setOnClickListener
            }
            vm.disbandCircleGetCode(phone)
        }

        vm.disbandCircleGetCodeResult.observeForever {
            if (it?.code == 0) {
                ToastshowUtils.showToastSafe("验证码已发送")
            } else {
                ToastshowUtils.showToastSafe(it?.msg)
            }
        }
    }
}
