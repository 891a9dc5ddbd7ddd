/*
 * Shows payment options as RecyclerView rows and tracks one selected row by its index, which
 * starts at the first row.
 */
package com.torteren.secondmoveliveproject.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ItemPayModelBinding

class PayModelAdapter(var list: ArrayList<PayModelBean> = ArrayList()) : RecyclerView.Adapter<PayModelAdapter.ViewHolder>() {
    var selectIndex: Int = 0

    inner class ViewHolder(val binding: ItemPayModelBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayModelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The last row hides its divider line.
            vLine.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
            ivCheck.setImageResource(if (position == selectIndex) R.drawable.ic_pay_check else R.drawable.ic_pay_uncheck)
            tvName.text = list[position].name
            tvDesc.text = list[position].description ?: ""
            // A non-empty remote icon URL wins; otherwise the bundled iconRes is loaded.
            Glide.with(ivIcon.context).load(list[position].icon.takeIf {it.isNullOrEmpty().not()} ?: list[position].iconRes).into(ivIcon)
            root.setOnClickListener {
                // The position captured at bind time becomes the selection, and the full refresh
                // redraws every check mark so only that row shows as checked.
                selectIndex = position
                this@PayModelAdapter.notifyDataSetChanged()
            }
        }
    }
}
