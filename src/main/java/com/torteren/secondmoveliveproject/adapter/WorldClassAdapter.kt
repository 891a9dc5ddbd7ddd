/*
 * Shows a row of selectable title tabs taken from BaseAppLication.definitionList. The select field
 * holds the highlighted index and starts at 0. Tapping a title makes it the selected one, redraws
 * all rows and reports the title and its index to the optional IClassSelect.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.databinding.ItemWorldClassBinding

class WorldClassAdapter(var mContext : Context): RecyclerView.Adapter<WorldClassAdapter.ViewHolder>() {
    interface IClassSelect {
        fun selectType(type : String,postion : Int)
    }

    var select = 0
    var iClassSelect: IClassSelect? = null
    var list = BaseAppLication.definitionList

    inner class ViewHolder(var binding : ItemWorldClassBinding):RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWorldClassBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // INVISIBLE hides the background but keeps its space, so rows do not shift when the
        // selection moves.
        if (select != position){
            holder.binding.ivBg.visibility = View.INVISIBLE
            holder.binding.tvTitle.setTextColor(mContext.resources.getColor(R.color.world_class_normal))
        } else {
            holder.binding.ivBg.visibility = View.VISIBLE
            holder.binding.tvTitle.setTextColor(mContext.resources.getColor(R.color.world_class_select))
        }
        holder.binding.tvTitle.text = list[position]
        holder.binding.tvTitle.setOnClickListener {
            // The whole list is redrawn so the old highlighted row loses its highlight. Because
            // select is updated before the callback, any code the callback runs already sees the
            // new index.
            select = position
            notifyDataSetChanged()
            iClassSelect?.selectType(list[position], position)
        }
    }
}
