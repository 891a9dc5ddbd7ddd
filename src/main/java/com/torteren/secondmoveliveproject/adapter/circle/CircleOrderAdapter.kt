/*
 * Renders CircleOrderBean records as rows with a title, creation time and amount, and has no click
 * handling.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleOrderBinding

class CircleOrderAdapter(var list: ArrayList<CircleOrderBean> = ArrayList()) :
    RecyclerView.Adapter<CircleOrderAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCircleOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCircleOrderBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            // Type 1 and type 2 each get a fixed title. Any other type leaves the title blank.
            tvTitle.text =
                if (list[position].type == 1) "付费加入小圈" else if (list[position].type == 2) "查看帖子" else ""
            // createtime is shown exactly as stored, with no date formatting here.
            tvTime.text = list[position].createtime
            // Formats the amount to two decimals using the default locale, so 3.5 becomes 3.50.
            tvAccountRight.text = String.format("%.2f", list[position].money)
        }
    }
}
