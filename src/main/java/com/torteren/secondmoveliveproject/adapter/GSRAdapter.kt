/*
 * Lists service rules, styling each row as a point increase or a point decrease by its type, and
 * shows the rule's category, index and serviceNum as text. Rows have no click handling, and each
 * bind reads list directly, so changes to it need an adapter notify.
 */
package com.torteren.secondmoveliveproject.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.databinding.ItemGsrBinding

class GSRAdapter(
    var list: ArrayList<GoddessServiceRuleBean.RulesDTO> = ArrayList()
) : RecyclerView.Adapter<GSRAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemGsrBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGsrBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Type 1 picks the increase style ("加分"); every other value, including 0, falls to the
        // decrease style. Both branches set the icon, label, colour and background so a recycled
        // row never keeps the other style.
        if (list[position].type == 1) {
            binding.ivIcon.setImageResource(R.drawable.ic_gsr_increase)
            binding.tvType.text = "加分"
            binding.tvSubtitle.setTextColor(Color.parseColor("#8C58E4"))
            binding.tvSubtitle.setBackgroundResource(R.drawable.shape_gsr_increase_bg)
        } else {
            binding.ivIcon.setImageResource((R.drawable.ic_gsr_decrease))
            binding.tvType.text = "减分"
            binding.tvSubtitle.setTextColor(Color.parseColor("#F957A2"))
            binding.tvSubtitle.setBackgroundResource(R.drawable.shape_gsr_decrease_bg)
        }
        // toString lets non-text fields display. Index goes into the subtitle, the coloured badge
        // styled above.
        binding.tvCategory.text = list[position].category.toString()
        binding.tvSubtitle.text = list[position].index.toString()
        binding.tvContent.text = list[position].serviceNum.toString()

    }
}
