/*
 * Binds each RedPackUserInfoBean in the list to a row showing its avatar, nick, creation time and
 * price; the adapter keeps no state beyond the list.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.bean.RedPackUserInfoBean
import com.torteren.secondmoveliveproject.databinding.ItemRedPackUserInfoBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class RedPackUserInfoAdapter(var list: ArrayList<RedPackUserInfoBean> = arrayListOf()) :
    RecyclerView.Adapter<RedPackUserInfoAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRedPackUserInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The list is read on every bind, so after the list is replaced or changed the caller must
     * notify the adapter before rows refresh.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            GlideUtils.loadReduceAvatar(item.userheads, ivAvatar)
            tvName.text = item.nick.toString()
            tvTime.text = item.createTime.toString()
            // The price is shown with the 钻石 unit appended, e.g. a price of 50 renders as 50钻石.
            tvTotal.text = "${item.price}钻石"
        }
    }

    inner class ViewHolder(var binding: ItemRedPackUserInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

}
