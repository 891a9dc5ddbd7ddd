/*
 * Builds a reminder dialog from its layout through DialogUtils.showNormalDialog, with false as the
 * third argument, and fills three tip lines; tapping the confirm text dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.text.Html
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.databinding.DialogDestinyPoolRemindBinding

class DestinyPoolRemindDialog(var act: BaseActivity) {
    var binding: DialogDestinyPoolRemindBinding =
        DialogDestinyPoolRemindBinding.inflate(act.layoutInflater)
    var dialog =
        DialogUtils.showNormalDialog(act, binding.root, false)

    init {
        binding.tvYes.setOnClickListener {
            dialog.dismiss()

        }
        // Each tip goes through Html.fromHtml so that the font tag colours the trailing
        // parenthesised part red; the numbering is written inside the strings themselves.
        binding.tvTip1.text =
            Html.fromHtml("<html>1、发布淫秽色情信息<font color='#ff0000'> (封号处理)</font></html>")

        binding.tvTip2.text =
            Html.fromHtml("<html>2、发布裸露色情照片<font color='#ff0000'> (封号处理)</font></html>")

        binding.tvTip3.text =
            Html.fromHtml("<html>3、不正当交友信息等国家明令禁止的内容<font color='#ff0000'> (封号处理)</font></html>")
    }
}
