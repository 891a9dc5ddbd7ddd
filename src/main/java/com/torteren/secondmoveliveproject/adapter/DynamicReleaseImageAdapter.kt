/*
 * Shows picked image paths as square thumbnails, three per row, for a dynamic post. A null or
 * blank entry in list is drawn as the add placeholder, and a non-blank entry is loaded as an image
 * with a delete button. Deletes and adds are reported to an IClickListener set by the caller,
 * which is expected to change list and refresh the adapter.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.databinding.ItemImageAddNewBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

/**
 * 发布动态添加图片、图片缩略图
 */
class DynamicReleaseImageAdapter(
    var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<DynamicReleaseImageAdapter.ViewHolder>() {

    private var iClickListener: IClickListener? = null

    fun setIClickListener(iClickListener: IClickListener) {
        this.iClickListener = iClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemImageAddNewBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // The placeholder appears wherever the entry is null, empty or whitespace, not only at a
        // fixed position.
        if (list[position].isNullOrBlank()) {
            binding.ivDelete.visibility = View.GONE
            binding.img.visibility = View.GONE
            binding.rlTemp.visibility = View.VISIBLE
        } else {
            GlideUtils.loadNormal(list[position], binding.img)
            binding.ivDelete.visibility = View.VISIBLE
            binding.img.visibility = View.VISIBLE
            binding.rlTemp.visibility = View.GONE
        }

        //删除图片
        binding.ivDelete.setOnClickListener {
            // Reports only the bound position; removing the entry from list is left to the
            // listener.
            iClickListener?.clickDel(position)
        }

        //添加图片
        binding.rlTemp.setOnClickListener {
            // Re-checks the entry so that a tap calls clickAdd only while this slot still holds no
            // path.
            if (list[position].isNullOrBlank()) {
                iClickListener?.clickAdd()
            }
        }
    }

    inner class ViewHolder(var binding: ItemImageAddNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Width and height are both set, so each cell is square; e.g. a 1080px screen at density 3
         * gives (1080 - 150) / 3 = 310px per side.
         */
        init {
            //图片宽度，一行三张
            val imageWith =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) / 3
            binding.rlLayout.layoutParams.width = imageWith
            binding.rlLayout.layoutParams.height = imageWith
        }
    }

    interface IClickListener {
        fun clickDel(position: Int)
        fun clickAdd()
    }
}
