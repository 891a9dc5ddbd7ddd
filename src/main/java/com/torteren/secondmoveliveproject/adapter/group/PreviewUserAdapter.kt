/*
 * Shows a group's members as avatars only. Each bound row loads the member's pic through
 * GlideUtils into its avatar view. No text is set and no clicks are handled. Rows are read from
 * list by position, so a caller that changes the list must notify the adapter.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.databinding.ItemPreviewUserBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

/**
 * desc  : 预览群成员
 *
 */
class PreviewUserAdapter (
    var list: ArrayList<GroupPreviewBean.AllGroupUserDTO> = arrayListOf(),
    ) : RecyclerView.Adapter<PreviewUserAdapter.ViewHolder>() {

        inner class ViewHolder(var binding : ItemPreviewUserBinding): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemPreviewUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // The row count follows the list directly, so an empty list shows no avatars.
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val b = holder.binding
            val item = list[position]
            val apiLanguagePic = item.pic
            GlideUtils.loadReduceAvatar(apiLanguagePic, b.ivAvatar)
        }
}
