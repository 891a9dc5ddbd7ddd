/*
 * Shows an invite-sharing dialog in which two tabs choose which of the bean's two invite URLs is
 * turned into a QR code. The tab listeners set the highlighted background and indicator view, and
 * record the choice in woman. Tapping the code area reads woman, builds a new DialogQrCode with
 * inviteUrlNv or inviteUrlNan, and shows it.
 */
package com.torteren.secondmoveliveproject.dialog.invite

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.databinding.DialogInviteShareBinding
import com.torteren.secondmoveliveproject.dialog.DialogQrCode
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogInviteShare(var context: AppCompatActivity, var bean: InviteBean) {

    var binding: DialogInviteShareBinding
    var dialog: Dialog
    /**
     * Starts true, so inviteUrlNv is used until the right tab is tapped.
     */
    var woman = true

    init {
        binding = DialogInviteShareBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showBottomDialog(binding.root)


        binding.rlLeft.setOnClickListener {
            // Clearing the other tab's background first leaves only one tab highlighted after each
            // tap.
            binding.rlRight.background = null
            binding.rlLeft.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
            binding.vLeft.visibility = View.VISIBLE
            binding.vRight.visibility = View.GONE
            woman = true
        }
        binding.rlRight.setOnClickListener {
            binding.rlLeft.background = null
            binding.rlRight.setBackgroundResource(R.drawable.shape_invite_topright_tab)
            binding.vRight.visibility = View.VISIBLE
            binding.vLeft.visibility = View.GONE
            woman = false
        }

        binding.llCode.setOnClickListener {
            // AppCompatActivity extends FragmentActivity, so this cast always succeeds; a new QR
            // dialog is built on every tap.
            val code = DialogQrCode(context as FragmentActivity)
            if (woman) {
                code.setQRCodeContent(bean.inviteUrlNv)
            } else {
                code.setQRCodeContent(bean.inviteUrlNan)
            }
            code.dialog.show()
        }

    }
}
