/*
 * Binds recommended users into rows showing avatar, nickname, age and address, reading each field
 * from list at bind time, with no click handling.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.torteren.secondmoveliveproject.databinding.ItemOneKeyHiBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class OneKeyHiAdapter(var list: ArrayList<RecommendHiUserBean> = ArrayList()) :
    RecyclerView.Adapter<OneKeyHiAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemOneKeyHiBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyHiBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return list.size
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.apply {
            GlideUtils.loadNormal(list[position].pic, ivAvatar)
            tvNickname.text = "${list[position].nick}"
            tvAge.text = "${list[position].age}"
            // A null address falls back to an empty string, leaving the location field blank
            // rather than keeping text from a recycled row.
            tvLoc.text = list[position].address ?: ""
        }
    }
}
