/*
 * Shows one row per level function entry with its title, description and an icon chosen from the
 * title, filled from the public list that callers replace or fill before notifying.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.LevelDetailBean.FunctionInfosDTO
import com.torteren.secondmoveliveproject.databinding.ItemLevelDetailBinding
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper

class LevelDetailAdapter(
    var list: ArrayList<FunctionInfosDTO> = ArrayList()
) : RecyclerView.Adapter<LevelDetailAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemLevelDetailBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemLevelDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.apply {
            tvTitle.text = list[position].title
            tvContent.text = list[position].description
            // The icon is looked up by title text through GoddessLevelHelper, so rows with the
            // same title always share an icon.
            ivIcon.setImageResource(
                GoddessLevelHelper.getLevelDetailIcon(
                    list[position].title
                )
            )
        }
    }
}
