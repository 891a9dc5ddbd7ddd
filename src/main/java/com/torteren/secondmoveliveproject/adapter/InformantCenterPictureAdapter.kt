/*
 * Binds each image string in the list into the item's ImageFilterView through HelperGlide.
 */
package com.torteren.secondmoveliveproject.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.utils.HelperGlide

class InformantCenterPictureAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_informant_center_picture) {
    /**
     * BaseQuickAdapter supplies context and the holder, and each item string is passed unchanged
     * to HelperGlide.loadImg.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        HelperGlide.loadImg(
            context, item,
            holder.getView<ImageFilterView>(R.id.circle_image)
        )
    }
}
