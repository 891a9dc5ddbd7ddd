/*
 * Shows a list of actions, each as an icon and a title taken from an ItemVipAction.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemCircleVipActionBinding

class CircleVipActionAdapter(
    var act: AppCompatActivity,
    @JvmField var list: ArrayList<ItemVipAction> = arrayListOf(),
) : RecyclerView.Adapter<CircleVipActionAdapter.ViewHolder>() {
    fun getList() = list

    /**
     * icon is a drawable resource id, since it goes straight to setImageResource.
     */
    data class ItemVipAction(
        var title: String,
        var icon: Int
    )

    inner class ViewHolder(var binding: ItemCircleVipActionBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleVipActionBinding.inflate(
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
        val binding = holder.binding
        binding.ivIcon.setImageResource(list[position].icon)
        binding.tvTitle.text = list[position].title
    }

}
