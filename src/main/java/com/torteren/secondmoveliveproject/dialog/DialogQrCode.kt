/*
 * Shows a dialog holding a QR code image; setQRCodeContent encodes the given string into a bitmap
 * and puts it in ivCode, so the code appears only after that call.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.DialogQrCodeBinding
import com.torteren.secondmoveliveproject.utils.zx.QRCodeUtil

@SuppressLint("SetTextI18n")
class DialogQrCode(var act: FragmentActivity) {

    var binding: DialogQrCodeBinding
    var dialog: AlertDialog

    init {
        binding = DialogQrCodeBinding.inflate(act.layoutInflater)

        dialog = DialogUtils.showNormalDialog(act, binding.root, true)

    }

    fun setQRCodeContent(qrCodeUrl: String){
        // The black and white colour resources are passed as the two colours of the encoded
        // bitmap.
        val qrCode = QRCodeUtil.encodeAsBitmap(qrCodeUrl,
            act.resources.getColor(R.color.black),
            act.resources.getColor(R.color.white)
        )

        binding.ivCode.setImageBitmap(qrCode)
    }
}
