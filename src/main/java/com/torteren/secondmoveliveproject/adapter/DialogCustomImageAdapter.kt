/*
 * Shows a grid of custom images where position 0 is always an add tile and every later entry is a
 * loaded image with a review-status badge. Taps and deletes are passed to an IClickListener
 * supplied by the caller, which then decides what to do with the CustomImageBean. Because position
 * 0 is treated as the add tile, whatever bean sits at index 0 is counted but never drawn.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.databinding.ItemCustomImageBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class DialogCustomImageAdapter(
    var act: Activity,
    var list: ArrayList<CustomImageBean> = arrayListOf()
) : RecyclerView.Adapter<DialogCustomImageAdapter.ViewHolder>() {

    @JvmField var iClickListener: IClickListener? = null

    fun setIClickListener(iClickListener: IClickListener) {
        this.iClickListener = iClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCustomImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // The first slot shows the add-image drawable and no badge, whatever list[0] holds.
        if (position == 0) {
            binding.ivImg.setImageResource(R.drawable.haoyou_dongtai_addimage)
            binding.tvStatus.visibility = View.GONE
        } else {
            //图片地址
            GlideUtils.loadNormal(list[position].url, binding.ivImg)

            // state 0 shows a green "审核中" badge, 2 shows a red "驳回" badge, and any other value
            // hides the badge.
            if (list[position].state == 0) { //审核中
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "审核中"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_image_status_green)
            } else if (list[position].state == 2) { //驳回
                //显示
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = "驳回"
                binding.tvStatus.setBackgroundResource(R.drawable.shape_image_status_red)
            } else {
                binding.tvStatus.visibility = View.GONE
            }
        }

        //删除item
        binding.ivDel.setOnClickListener {
            // The listener is attached on every row, including position 0, and hands back the bean
            // together with its bound position.
            iClickListener?.delImage(list[position], position)
        }

        holder.binding.root.setOnClickListener {
            // Tapping the first slot asks the listener to add, while tapping any other slot passes
            // that image's bean to sendImage.
            if (position == 0) {
                iClickListener?.onClickAdd()
            } else {
                iClickListener?.sendImage(list[position])
            }
        }

    }

    inner class ViewHolder(var binding: ItemCustomImageBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface IClickListener {
        fun delImage(bean: CustomImageBean, position: Int)
        /**
         * 发送照片
         */
        fun sendImage(bean: CustomImageBean)

        fun onClickAdd()
    }
}
