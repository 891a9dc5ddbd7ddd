/*
 * Lists group chat messages as one-line previews, each made of the sender's nickname and a short
 * summary of the content. Only text messages show their actual text, and other element types get a
 * bracketed placeholder. There is no click handling. The adapter reads list directly, so the owner
 * changes list and notifies the adapter itself.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.GroupItemCustomsMsgBinding
import com.tencent.imsdk.v2.V2TIMMessage

class GroupCustomsAdapter(var list: ArrayList<V2TIMMessage> = ArrayList()) : RecyclerView.Adapter<GroupCustomsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(GroupItemCustomsMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = list[position]
        holder.binding.tvName.text=message.nickName + ": "
        // Image, sound, video, custom and group tips elements each get their own placeholder, and
        // any other type falls through to a generic one.
        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            holder.binding.tvContent.text = message.textElem.text
        } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            holder.binding.tvContent.text = "[图片]"
        }else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            holder.binding.tvContent.text = "[语音]"
        }else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            holder.binding.tvContent.text = "[视频]"
        }else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            holder.binding.tvContent.text = "[自定义消息]"
        } else if (message.elemType==V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS){
            holder.binding.tvContent.text = "[提示]"
        }else{
            holder.binding.tvContent.text = "[其他]"
        }

    }

    inner class ViewHolder(var binding: GroupItemCustomsMsgBinding) : RecyclerView.ViewHolder(binding.root)
}
