/*
 * Shows a strip of user avatars, one per entry in list, loaded from each entry's pic through
 * GlideUtils. It has no click handling or selection state, and list is read by index on each bind,
 * so callers must notify after changing it.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.torteren.secondmoveliveproject.databinding.ItemOneKeyUserBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class OneKeyUserAdapter(
    var list: ArrayList<OneKeyUserList> = arrayListOf()
) :
    RecyclerView.Adapter<OneKeyUserAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemOneKeyUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOneKeyUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the avatar is bound, so a recycled holder always gets the picture for its new position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            GlideUtils.loadReduceAvatar(list[position].pic, ivAvatar)
        }
    }

}
