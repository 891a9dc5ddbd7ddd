/*
 * Shows contact rows from a list that the caller passes in and may replace. Each row shows an
 * avatar, a level icon when ismoney is 1, the nickname, the qinmidu value and an online marker
 * when onlinestatus is 1. A tap on a row is passed to the IClickListener registered through
 * setIClickListener.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.torteren.secondmoveliveproject.databinding.ItemLinkmanBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class LinkmanAdapter(
    var list: ArrayList<LinkmanBean> = arrayListOf()
) : RecyclerView.Adapter<LinkmanAdapter.ViewHolder>() {

    /**
     * This stays null until setIClickListener is called. While it is null, the safe call makes a
     * tap on a row do nothing.
     */
    private var iClickListener: IClickListener? = null

    fun setIClickListener(iClickListener: IClickListener) {
        this.iClickListener = iClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLinkmanBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val pic = list[position].pic
            GlideUtils.loadReduceAvatar(pic, ivAvatar)
            // Both visibility checks test for exactly 1. A value of 0 or any other number gives
            // GONE, so the view takes no space.
            ivLevel.visibility = if (list[position].ismoney == 1) View.VISIBLE else View.GONE
            tvNickname.text = list[position].nick.toString()
            tvTotal.text = list[position].qinmidu.toString()
            ivOnline.visibility = if (list[position].onlinestatus == 1) View.VISIBLE else View.GONE
            // The click reads list[position] at tap time, using the position captured when the row
            // was bound.
            root.setOnClickListener {
                iClickListener?.clickItem(list[position])
            }
        }
    }

    interface IClickListener {
        fun clickItem(bean: LinkmanBean)
    }

    inner class ViewHolder(var binding: ItemLinkmanBinding) : RecyclerView.ViewHolder(binding.root)

}
