/*
 * Shows one image per string in list, loading each into ivImg through GlideUtils at bind time.
 * CityTalentAdapter builds one of these per card with at most five non-empty entries, and the row
 * count comes from list.size alone.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemDrImageBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class DRImageAdapter(
    var list: ArrayList<String> = arrayListOf(),
    total: Int
) : RecyclerView.Adapter<DRImageAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemDrImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemDrImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        GlideUtils.loadNormal(list[position], binding.ivImg)
    }
}
