/*
 * Inflates the contact-way layout and hands its root to DialogUtils.showBottomDialog as soon as
 * the object is constructed; tapping the cancel text dismisses that dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.databinding.DialogContackWayBinding

class ContactWayDialog(var act: FragmentActivity) {
    var binding: DialogContackWayBinding = DialogContackWayBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showBottomDialog(binding.root)

    init {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
    }
}
