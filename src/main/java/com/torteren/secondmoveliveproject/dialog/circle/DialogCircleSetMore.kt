/*
 * Bottom-sheet dialog built from DialogCircleSetMore in the constructor. The only behaviour wired
 * here is the cancel button, which dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.databinding.DialogCircleSetMoreBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogCircleSetMore {

    var context: AppCompatActivity
    var binding: DialogCircleSetMoreBinding
    var d: Dialog

    constructor(context: AppCompatActivity) {
        this.context = context
        binding = DialogCircleSetMoreBinding.inflate(context.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root)
        binding.tvCancel.setOnClickListener {
            d?.dismiss()
        }
    }

}
