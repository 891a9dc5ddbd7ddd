/*
 * Shows each CustomMoreBean as an icon with a title. Taps are reported by the bean's tag rather
 * than by its row, so the listener's handling does not depend on the order of the entries.
 */
package com.by.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import com.torteren.secondmoveliveproject.databinding.ItemCustomMoreBinding

class CustomMoreAdapter(var act: Activity, var list: ArrayList<CustomMoreBean> = ArrayList()) :
    RecyclerView.Adapter<CustomMoreAdapter.ViewHolder>() {
    var iClickListener: IClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCustomMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            ivImg.setImageResource(list[position].icon)
            tvTitle.text = list[position].title
        }
        // Sends list[position].tag to the listener; while no listener is set, taps do nothing.
        holder.binding.root.setOnClickListener {
            iClickListener?.onClickPosition(list[position].tag)
        }
    }

    interface IClickListener {
        fun onClickPosition(tag: Int)
    }

    inner class ViewHolder(var binding: ItemCustomMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
