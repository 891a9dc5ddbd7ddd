/*
 * Backs the media grid of the release screen, where a null or blank string marks the slot used for
 * adding media. Filled slots load through GlideUtils and show a delete button. A single isVideo
 * flag toggles the play overlay on every cell. Adding and deleting are delegated to
 * IClickListener, which changes the list, and the adapter redraws everything after a delete.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemCircleReleaseImgBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class CircleImageAdapter(
    var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<CircleImageAdapter.ViewHolder>() {

    @JvmField var iClickListener: IClickListener? = null
    fun setIClickListener(iClickListener: IClickListener?) { this.iClickListener = iClickListener }

    var isVideo = false

    inner class ViewHolder(var binding: ItemCircleReleaseImgBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCircleReleaseImgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // a blank entry is the "add" slot
        if (list[position].isNullOrBlank()) {
            holder.binding.ivImage.setImageDrawable(null)
            holder.binding.ivDel.visibility = View.GONE
        } else {
            GlideUtils.loadNormal(list[position], holder.binding.ivImage)
            holder.binding.ivDel.visibility = View.VISIBLE
        }

        if (isVideo) {
            holder.binding.ivPlay.visibility = View.VISIBLE
        } else {
            holder.binding.ivPlay.visibility = View.GONE
        }

        holder.binding.apply {
            ivDel.setOnClickListener {
                // notifyDataSetChanged runs only when a listener is set, after del has changed the
                // list. The full refresh rebinds every row, so the positions captured in the other
                // rows' click lambdas are renewed.
                iClickListener?.let {
                    it.del(position)
                    notifyDataSetChanged()
                }
            }
            // A tap on any cell, filled or blank, calls add; the adapter does not check which slot
            // was pressed.
            ivImage.setOnClickListener {
                iClickListener?.add()
            }
        }
    }

    interface IClickListener {
        fun add()
        fun del(index: Int)
    }
}
