/*
 * Shows a dialog that lists the rules of a GoddessServiceRuleBean in a vertical RecyclerView
 * through GSRAdapter, with the bean's otherStr as a tip text. All wiring happens in init, so the
 * dialog is built as soon as the object is constructed, and getDialog hands it to callers.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.GSRAdapter
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.databinding.DialogGoddessServiceRuleBinding

class DialogGoddessServiceRule(var context: FragmentActivity, var list: GoddessServiceRuleBean) {

    var binding: DialogGoddessServiceRuleBinding
    private var dialog: AlertDialog
    var adapter: GSRAdapter

    fun getDialog(): AlertDialog = dialog

    init {
        binding = DialogGoddessServiceRuleBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(context, binding.root, 32, false)

        // serviceNumRules must be non-null here, or the !! throws during construction.
        adapter = GSRAdapter(list.serviceNumRules!!)
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.tvKnow.setOnClickListener {
            dialog!!.dismiss()
        }
        binding.tvTip.text = list.otherStr
    }
}
