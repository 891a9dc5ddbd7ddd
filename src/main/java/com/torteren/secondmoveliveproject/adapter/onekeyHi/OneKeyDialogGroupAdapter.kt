/*
 * Shows saved one-key groups as compact dialog rows, each marking whether the group holds text,
 * voice or an image. Every bind first resets the row to a default state and then applies the
 * bean's fields. Every row click goes to the single iClickListener through clickSet, without
 * saying which row was tapped.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.databinding.ItemOneKeySendGroupBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class OneKeyDialogGroupAdapter(var list: ArrayList<OneKeyHiGroupBean> = ArrayList()) :
    RecyclerView.Adapter<OneKeyDialogGroupAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemOneKeySendGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeySendGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return list.size
    }

    interface IClickListener {
        fun clickSet()
    }
    
    var iClickListener: IClickListener? = null
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The reset comes first because holders are recycled: a row that showed an image, camera
        // mark or type icon for one group must not keep it when rebound to a group without them.
        binding.apply {
            ivSelect.visibility = View.VISIBLE
            ivImage.visibility = View.GONE
            ivCamera.visibility = View.GONE
            ivType.setImageDrawable(null)
            val bean = list[position]
            if (!bean.txt.isNullOrEmpty()) {
                ivType.setImageResource(R.drawable.ic_one_key_item_text)
            }
            // This check runs after the text check, so a group with both text and voice shows the
            // voice icon; with neither, ivType stays empty from the reset above.
            if (!bean.voice.isNullOrEmpty()) {
                ivType.setImageResource(R.drawable.ic_one_key_item_voice)
            }
            if (!bean.image.isNullOrEmpty()) {
                ivImage.visibility = View.VISIBLE
                GlideUtils.loadNormal(bean.image, ivImage)
                ivCamera.visibility = if (bean.imageShoot == 1) View.VISIBLE else View.GONE
            }
            root.setOnClickListener {
                iClickListener?.clickSet()
            }
        }
    }
}
