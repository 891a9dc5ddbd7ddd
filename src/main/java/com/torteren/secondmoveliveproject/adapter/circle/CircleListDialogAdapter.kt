/*
 * Binds CircleBean items into rows that show the name, post count and cover image, and passes a
 * row tap to the IClickCircleListener if one is set. RecyclerView reads getItemCount, inflates
 * rows in onCreateViewHolder and refills them in onBindViewHolder each time a row is reused.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleListBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class CircleListDialogAdapter(var act: Context, var list: ArrayList<CircleBean> = ArrayList()) :
    RecyclerView.Adapter<CircleListDialogAdapter.ViewHolder>() {
    /**
     * Null until setIClickCircleListener is called. While it is null, the safe call ignores row
     * taps.
     */
    @JvmField var iClickCircleListener: IClickCircleListener? = null
    fun setIClickCircleListener(iClickCircleListener: IClickCircleListener?) { this.iClickCircleListener = iClickCircleListener }

    inner class ViewHolder(var binding: ItemCircleListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    interface IClickCircleListener {
        fun onClickCircle(circle: CircleBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemCircleListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            tvCircleNick.text = list[position].minGroupName.toString()
            // The count becomes text followed by a fixed suffix, so a trendsNum of 12 shows as 12
            // plus that suffix.
            tvCircleDynamic.text = "${list[position].trendsNum.toString()}条帖子"
            GlideUtils.loadNormal(list[position].groupHeads, ivCircleCover)
            root.setOnClickListener {
                // Passes on the item at the position captured when this row was bound.
                iClickCircleListener?.onClickCircle(list[position])
            }
        }
    }
}
