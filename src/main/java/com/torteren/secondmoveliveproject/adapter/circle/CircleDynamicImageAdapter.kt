/*
 * Shows a dynamic's images as a grid of square cells, with the cell side computed once per holder
 * from the screen width. Each bind loads the image normally, or blurred with a lock icon, by
 * comparing its position with unlockCount. Taps follow the same split: unlocked images open
 * GPreviewBuilder on the stored activity with just that one image, and locked ones report position
 * and dynamicId to iItemClickListener. dynamicId stays -1 until setDynamicId is called, and the
 * listener receives whatever value is current at tap time.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.databinding.ItemCircleDynamicImgBinding
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

/**
 * Image grid of a dynamic; images at or beyond [unlockCount] are blurred and locked.
 * An [unlockCount] of -1 means every image is unlocked.
 */
class CircleDynamicImageAdapter(
    var act: FragmentActivity,
    var unlockCount: Int = -1,
    @JvmField var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<CircleDynamicImageAdapter.ViewHolder>() {
    fun setList(list: ArrayList<String>) { this.list = list }

    var iItemClickListener: IItemClickListener? = null

    @JvmField var dynamicId = -1
    fun setDynamicId(dynamicId: Int) { this.dynamicId = dynamicId }

    inner class ViewHolder(var binding: ItemCircleDynamicImgBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // three square images per row
            val width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(160f)) / 3

            println("------> width $width")
            binding.ivImage.layoutParams.apply {
                this.width = width
                this.height = width
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCircleDynamicImgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The lock icon is reset on every bind so that a cell recycled from a locked position
            // does not keep it.
            ivLock.visibility = View.GONE
            if (unlockCount != -1) {
                if (position < unlockCount) {
                    GlideUtils.loadNormal(list[position], ivImage)
                } else {
                    ivLock.visibility = View.VISIBLE
                    GlideUtils.loadNormalGS(list[position], ivImage, 0, 25)
                }
            } else {
                GlideUtils.loadNormal(list[position], ivImage)
            }
            ivImage.setOnClickListener {
                // Repeats the unlock test used for loading, but reads unlockCount when the cell is
                // tapped rather than when it is bound.
                if (unlockCount == -1 || position < unlockCount) {
                    // The preview holds only this one image, so current index 0 refers to it
                    // rather than to the grid position.
                    GPreviewBuilder.from(act).setSingleData(ImageViewInfo(list[position]))
                        .setSingleFling(true).setSingleShowType(false).setCurrentIndex(0).start()
                } else {
                    iItemClickListener?.clickLockImage(position, dynamicId)
                }
            }
        }
    }

    interface IItemClickListener {
        fun clickLockImage(position: Int, dynamicId: Int)
    }
}
