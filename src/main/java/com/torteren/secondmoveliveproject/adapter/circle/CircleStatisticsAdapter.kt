/*
 * Shows a list of title and value text pairs, one row per CircleStatisticsItemBean, in the order
 * they sit in list.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.CircleItemStatisticsBinding

class CircleStatisticsAdapter(
    var list: ArrayList<CircleStatisticsItemBean> = arrayListOf()
) : RecyclerView.Adapter<CircleStatisticsAdapter.ViewHolder>() {

    /**
     * Both fields are non-null Strings, so the row texts are copied from them as they are.
     */
    data class CircleStatisticsItemBean(var title: String, var value: String)

    inner class ViewHolder(var binding: CircleItemStatisticsBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CircleItemStatisticsBinding.inflate(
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
        binding.tvTitle.text = "${list[position].title}"
        binding.tvValue.text = "${list[position].value}"
    }
}
