/*
 * Shows custom images where the first row is always an add tile and the later rows show an image
 * with its review status and an optional selection mark. The host fills list, switches
 * showCheckBox for edit mode, and reads selectMap to learn which images are picked. Tapping a mark
 * toggles that row's selection and calls onChangeSelect. Tapping the first row calls onClickAdd.
 */
package com.by.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.databinding.ItemCustomImageManagerBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.shulu.ntgf.R

class CustomImageAdapter(var act: Activity, var list: ArrayList<CustomImageBean> = ArrayList()) :
    RecyclerView.Adapter<CustomImageAdapter.ViewHolder>() {
    var iClickListener: IClickListener? = null
    /**
     * Setting this does not refresh any rows, so the host must notify the adapter before marks
     * appear or hide.
     */
    var showCheckBox = false //是否显示勾选框
    /**
     * Keyed by adapter position, with the bean at that position as the value.
     */
    var selectMap: HashMap<Int, CustomImageBean> = HashMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCustomImageManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {

            // Row 0 is drawn as the add tile whatever list[0] holds, so the list needs a leading
            // element that is never shown as an image.
            if (position == 0) {
                ivDel.isVisible = false
                ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
                tvStatus.isVisible = false
            } else {
                if (showCheckBox) {
                    ivDel.isVisible = true
                } else {
                    ivDel.isVisible = false
                }
                val url = list[position].url
                GlideUtils.loadNormal(url, ivImg)
                // State 0 shows the label on a green background and state 2 on a red one; any
                // other value hides the label.
                if (list[position].state==0){
                    tvStatus.isVisible=true
                    tvStatus.text="审核中"
                    tvStatus.setBackgroundResource(R.drawable.shape_image_status_green)
                }else if (list[position].state==2){
                    tvStatus.isVisible=true
                    tvStatus.text="驳回"
                    tvStatus.setBackgroundResource(R.drawable.shape_image_status_red)
                }else{
                    tvStatus.isVisible=false
                }

                if (selectMap.containsKey(position)) {
                    ivDel.setImageResource(R.drawable.trtcvoiceroom_ic_select_on)
                } else {
                    ivDel.setImageResource(R.drawable.trtcvoiceroom_ic_select_off)
                }
            }
        }
        // Adds the row to selectMap, or removes it if it is already there, then redraws only that
        // row so its mark updates.
        holder.binding.ivDel.setOnClickListener {
            if (selectMap.containsKey(position)) {
                selectMap.remove(position)
            } else {
                selectMap[position] = list[position]
            }
            iClickListener?.onChangeSelect()
            notifyItemChanged(position)

        }
        holder.binding.root.setOnClickListener {
            // Only the first row responds to a tap on the whole cell; image rows respond only
            // through their mark.
            if (position == 0) {
                iClickListener?.onClickAdd()
            }
        }

    }

    interface IClickListener {
        fun onChangeSelect()
        fun onClickAdd()
    }

    inner class ViewHolder(var binding: ItemCustomImageManagerBinding) : RecyclerView.ViewHolder(binding.root)
}
