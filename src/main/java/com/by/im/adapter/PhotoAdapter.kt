/*
 * Shows a list of image URLs as photo rows. A tap on any row posts a ChatCardEvent on the default
 * EventBus with the tapped position and the adapter's list, so a subscriber handles the click
 * rather than the adapter.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.by.im.event.ChatCardEvent
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.tencent.qcloudnew.tim.uikit.databinding.MyItemPhotoBinding

import org.greenrobot.eventbus.EventBus

class PhotoAdapter(var list: ArrayList<String> = arrayListOf()) :
    RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MyItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = list[position]
        GlideUtils.loadNormal(url, holder.binding.ivPhoto)
        // The position is captured when the row is bound, so the event reports the index as of the
        // row's last bind.
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(ChatCardEvent(position,list))
        }
    }

    inner class ViewHolder(var binding: MyItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)

}
