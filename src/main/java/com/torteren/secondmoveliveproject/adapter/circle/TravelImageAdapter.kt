/*
 * Displays each string in list as one image, loaded into ivImage through GlideUtils at bind time.
 * The row count is list.size, and since list is a public var, a caller that swaps or edits it must
 * notify the adapter itself.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemTravelImageBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class TravelImageAdapter(
    var list: ArrayList<String> = arrayListOf()
) : RecyclerView.Adapter<TravelImageAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemTravelImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTravelImageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        GlideUtils.loadNormal(list[position],binding.ivImage)
    }
}
