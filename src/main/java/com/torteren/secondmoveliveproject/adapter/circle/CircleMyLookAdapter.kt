/*
 * Lists CircleVisitorBean entries as an avatar plus the circle name, and opens
 * CircleDetailActivity for the tapped entry. The list comes from the constructor or from setList.
 * Each bind reads the item at its position for the name, the image and the click target.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleVisitorBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class CircleMyLookAdapter(var act: Activity, @JvmField var list: ArrayList<CircleVisitorBean> = ArrayList()) :
    RecyclerView.Adapter<CircleMyLookAdapter.ViewHolder>() {
    /**
     * Only swaps the list reference. Nothing here asks the RecyclerView to redraw.
     */
    fun setList(list: ArrayList<CircleVisitorBean>) { this.list = list }

    inner class ViewHolder(var binding: ItemCircleVisitorBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleVisitorBinding.inflate(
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
        holder.binding.run {
            // A null name shows as empty text instead of the word null.
            tvNick.text = list[position].minGroupName ?: ""
            GlideUtils.loadReduceAvatar(list[position].groupHeads, ivAvatar)
            // Passes groupId as a string under the circle_id extra, taken from the position this
            // row was bound at.
            ivAvatar.setOnClickListener {
                act.startActivity(
                    Intent(act, CircleDetailActivity::class.java).putExtra(
                        "circle_id",
                        list[position].groupId.toString()
                    )
                )
            }
        }
    }
}
