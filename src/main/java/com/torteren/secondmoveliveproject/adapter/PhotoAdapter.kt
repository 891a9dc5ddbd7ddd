/*
 * Shows each URL string in list as a photo loaded through GlideUtils, and a tap on any row opens
 * the GPreviewBuilder viewer over all of the photos, starting at the tapped one. The URL list is
 * read once when a row is bound and again when it is tapped. If list is replaced or changed
 * without notifying the adapter, the index a row captured can point at a different photo or past
 * the end.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemPhotoBinding
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.GlideUtils

class PhotoAdapter(var act: Activity, var list: ArrayList<String> = arrayListOf()) : RecyclerView.Adapter<PhotoAdapter.ViewHolder>() {
    var isVip = false

    inner class ViewHolder(var binding: ItemPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtils.loadNormal(list[position], holder.binding.ivPhoto)

        holder.binding.root.setOnClickListener {

            // This local list hides the field, so inside the loop this.list is the URL strings and
            // list is the new ImageViewInfo list built from them in the same order.
            val list: ArrayList<ImageViewInfo> = ArrayList()
            list.clear()
            for (i in this.list.indices) {
                val info = ImageViewInfo()
                info.url = this.list[i].toString()
                list.add(info)
            }
            // The position captured at bind time becomes the viewer's start index: with three URLs
            // and a tap on the second row, the viewer gets three entries and opens at index 1.
            showPhoto(position, list)
        }

    }

    /**
     * 查看大图
     */
    private fun showPhoto(position: Int, list: List<ImageViewInfo>) {
        val type: GPreviewBuilder.IndicatorType = GPreviewBuilder.IndicatorType.Number
        // The viewer is configured and started from act, so act must still be a usable Activity
        // when a row is tapped.
        GPreviewBuilder.from(act)
            .setData(list)
            .setSingleFling(true)
            .setSingleShowType(false)
            .setCurrentIndex(position)
            .setType(type)
            .start()
    }

}
