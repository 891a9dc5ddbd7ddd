/*
 * Shows a row of text labels and highlights the one at index select, which is the first label by
 * default. Tapping a label stores its position in select and redraws the whole list. Code that
 * holds the adapter reads the current choice from select.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ItemMsgTypeBinding

class MsgTypeAdapter(
    var list: ArrayList<String> = arrayListOf(),
) : RecyclerView.Adapter<MsgTypeAdapter.ViewHolder>() {

    var select: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMsgTypeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvType.text = list[position]
        // If select is outside the list's range, no label is highlighted.
        if (select == position) {
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_dom)
        } else {
            holder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_sm_normal)
        }
        holder.binding.tvType.setOnClickListener {
            // The full refresh is needed because the previously selected label must be rebound to
            // lose its highlighted background, not just the tapped one.
            select = position
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(var binding: ItemMsgTypeBinding) : RecyclerView.ViewHolder(binding.root)

}
