/*
 * Lists relationship levels as rows of level text and content, with an optional level icon. A
 * connecting line is drawn after every row except the last.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemRelationLevelBinding
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper

class RelationLevelAdapter(
    var mContext: Context,
    var list: ArrayList<GoddessLevelHelper.RelationLevelListData> = arrayListOf()
) : RecyclerView.Adapter<RelationLevelAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemRelationLevelBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemRelationLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Only the last row hides vLine, so with four items rows 0 to 2 show it. Both branches
            // set visibility because a recycled view keeps whatever state its previous row left.
            if (position == list.size - 1) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }
            tvLevel.text = list[position].level
            tvContent.text = list[position].content

            // A levelIcon of 0 means no icon, so the image is hidden rather than given resource 0.
            // Any nonzero value is used directly as a drawable resource id.
            if (list[position].levelIcon == 0) {
                ivGd.visibility = View.GONE
            } else {
                ivGd.visibility = View.VISIBLE
                ivGd.setImageResource(list[position].levelIcon)
            }
        }
    }


}
