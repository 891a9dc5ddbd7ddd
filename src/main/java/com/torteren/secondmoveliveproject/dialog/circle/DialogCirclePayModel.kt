/*
 * Bottom-sheet dialog offering three billing periods. Each row passes its constant from the
 * companion object to the optional listener and then dismisses the dialog, while cancel dismisses
 * without a callback.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import com.torteren.secondmoveliveproject.databinding.DialogCirclePayModelBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class DialogCirclePayModel {

    var act: Activity
    var binding: DialogCirclePayModelBinding
    var d: Dialog
    /**
     * Optional: when it is null, a row tap still closes the dialog but reports nothing.
     */
    var iClickItemListener: IClickItemListener?=null
    /**
     * Values passed to clickItem, one per row: llMonth gives 1, llYear gives 2, llForever gives 3.
     */
    companion object {
        const val MODEL_MONTH = 1
        const val MODEL_YEAR = 2
        const val MODEL_FOREVER = 3
    }
    constructor(act: Activity) {
        this.act = act
        binding = DialogCirclePayModelBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root)
        binding.tvCancel.setOnClickListener {
            d?.dismiss()
        }
        binding.llMonth.setOnClickListener {//月
            if (iClickItemListener != null) {
                iClickItemListener!!.clickItem(MODEL_MONTH)
            }
            d?.dismiss()
        }
        binding.llYear.setOnClickListener {//年
            if (iClickItemListener != null) {
                iClickItemListener!!.clickItem(MODEL_YEAR)
            }
            d?.dismiss()
        }
        binding.llForever.setOnClickListener {//永久
            if (iClickItemListener != null) {
                iClickItemListener!!.clickItem(MODEL_FOREVER)
            }
            d?.dismiss()
        }
    }

    interface IClickItemListener {
        fun clickItem(model: Int)
    }

}
