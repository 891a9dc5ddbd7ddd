/*
 * Shows a list of tag strings with one highlighted entry, whose index is held in selectIndex
 * (starting at 0). A tap stores that row's position and redraws every row so only it is
 * highlighted. Callers read the choice through the field or getSelectIndex.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ItemCircleApplyMasterTagBinding

class CircleApplyMasterAdapter(
    var act: Context,
    var list: List<String>
) : RecyclerView.Adapter<CircleApplyMasterAdapter.ViewHolder>() {

    @JvmField var selectIndex=0
    fun getSelectIndex() = selectIndex

    inner class ViewHolder(var binding: ItemCircleApplyMasterTagBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleApplyMasterTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.tvTag.text = list[position]

        // The selected row gets the purple shape with white text; the others get the white8 shape
        // with white75 text.
        if (position == selectIndex){
            holder.binding.llRoot.setBackgroundResource(R.drawable.shape_btn_purple)
            holder.binding.tvTag.setTextColor(act.resources.getColor(R.color.white))
        } else{
            holder.binding.llRoot.setBackgroundResource(R.drawable.shape_round_white8)
            holder.binding.tvTag.setTextColor(act.resources.getColor(R.color.white75))
        }

        holder.binding.root.setOnClickListener {
            // notifyDataSetChanged rebinds all rows, which clears the old highlight. With an empty
            // list, selectIndex stays 0 and matches no row.
            selectIndex=position
            notifyDataSetChanged()
        }

    }

}
