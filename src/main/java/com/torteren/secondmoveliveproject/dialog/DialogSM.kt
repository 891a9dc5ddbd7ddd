/*
 * Builds a bottom dialog from an inflated layout during construction and fills two text views from
 * the first two entries of the shared BaseAppLication.definitionList.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.databinding.DialogSmBinding

class DialogSM(act: Activity) {
    var binding: DialogSmBinding = DialogSmBinding.inflate(act.layoutInflater)
    var dialog: Dialog? = DialogUtils.showBottomDialog(binding.root)

    init {
        binding.tvCancel.setOnClickListener { dialog!!.dismiss() }
        // The size checks skip entries the list lacks, so an empty or one-item list leaves the
        // layout's own text in place.
        if (BaseAppLication.definitionList.size > 0) {
            binding.tvDom.text = BaseAppLication.definitionList[0]
        }
        if (BaseAppLication.definitionList.size > 1) {
            binding.tvSub.text = BaseAppLication.definitionList[1]
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
