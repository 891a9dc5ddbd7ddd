/*
 * Lists level rows from GoddessLevelHelper and shows each row's content. The single isGoddess flag
 * applies to every row and picks an image badge from levelIcon or a text level, so changing the
 * flag later needs a full notify to redraw.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemGoddessLevelBinding
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper

class GoddessLevelAdapter(
    var mContext: Context,
    var list: ArrayList<GoddessLevelHelper.RelationLevelListData> = ArrayList(),
    var isGoddess: Boolean = false
) : RecyclerView.Adapter<GoddessLevelAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemGoddessLevelBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoddessLevelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (isGoddess) {
            binding.tvLevel.visibility = View.GONE
            binding.ivGd.visibility = View.VISIBLE
            if (list[position].levelIcon == 0) binding.ivGd.visibility =
                View.GONE else {
                binding.ivGd.visibility = View.VISIBLE
                binding.ivGd.setImageResource(list[position].levelIcon)
            }
        } else {
            // In text mode the image is hidden whatever levelIcon holds.
            binding.tvLevel.visibility = View.VISIBLE
            binding.ivGd.visibility = View.GONE
            binding.tvLevel.text = list[position].level
        }
        binding.tvContent.text = list[position].content
    }
}
