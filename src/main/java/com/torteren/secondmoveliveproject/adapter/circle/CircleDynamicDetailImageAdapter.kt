/*
 * Shows a dynamic's detail-page images, loading each one normally or blurred by comparing its
 * position with unlockCount. Locked rows also show a pay button and a tip, and tapping the button
 * passes the row position to the registered IClickListener. The owner sets list, unlockCount and
 * the listener, then refreshes the adapter itself, because none of the setters notify
 * RecyclerView.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemCircleDynamicDetailImgBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

/**
 * Images of a dynamic's detail page; images at or beyond [unlockCount] are blurred and need paying.
 * An [unlockCount] of -1 means every image is unlocked.
 */
class CircleDynamicDetailImageAdapter(
    @JvmField var unlockCount: Int = -1,
    @JvmField var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<CircleDynamicDetailImageAdapter.ViewHolder>() {
    /**
     * Swaps the backing list reference only; no notify call is made here, so the owner must
     * trigger the redraw.
     */
    fun setList(list: ArrayList<String>) { this.list = list }
    fun setUnlockCount(unlockCount: Int) { this.unlockCount = unlockCount }


    @JvmField var iClickListener: IClickListener? = null
    fun setIClickListener(iClickListener: IClickListener?) { this.iClickListener = iClickListener }

    inner class ViewHolder(var binding: ItemCircleDynamicDetailImgBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCircleDynamicDetailImgBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // Both pay views are hidden first because a recycled holder may still show them from a
            // locked row.
            tvPay.visibility = View.GONE
            tvPayShowTip.visibility = View.GONE

            // Example: with five images and unlockCount 2, positions 0 and 1 load normally, while
            // 2 to 4 are blurred and each tip shows the locked count, 5 - 2 = 3.
            if (unlockCount != -1) {
                if (position < unlockCount) {
                    GlideUtils.loadNormal(list[position], ivImage)
                } else {
                    GlideUtils.loadNormalGS(list[position], ivImage, 0, 25)
                    tvPay.visibility = View.VISIBLE
                    tvPayShowTip.visibility = View.VISIBLE
                    tvPayShowTip.text = "付费查看${list.size - unlockCount}张图片"
                }
            } else {
                GlideUtils.loadNormal(list[position], ivImage)
            }

            // Every row gets the listener, though the button is only visible on locked rows. The
            // listener is read at click time, so one set after binding still receives the
            // callback.
            tvPay.setOnClickListener {
                iClickListener?.pay(position)
            }
        }
    }

    interface IClickListener {
        fun pay(index: Int)
    }
}
