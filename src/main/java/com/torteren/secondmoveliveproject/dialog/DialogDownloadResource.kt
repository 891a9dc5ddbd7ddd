/*
 * Shows a download dialog as soon as it is constructed. Callers then update it through setContent
 * for status text and setProgress for the bar, and both write straight to the bound views.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.databinding.DialogDownloadResourceBinding

/**
 *
 * Description:下载
 */
class DialogDownloadResource(var act: FragmentActivity) {
    var dialog: AlertDialog
    var binding: DialogDownloadResourceBinding

    init {
        binding = DialogDownloadResourceBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showNormalDialog(act, binding.root, false)
    }

    fun setContent(context: String) {
        binding.tvContent.text = context
    }

    /**
     * The value goes to the bar unchanged, so its meaning depends on the max the layout gives
     * downProgressBar.
     */
    fun setProgress(progress: Int) {
        binding.downProgressBar.progress = progress
    }
}
