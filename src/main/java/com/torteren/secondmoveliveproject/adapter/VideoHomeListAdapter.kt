/*
 * Mixes two row kinds in one list: user cards and an invite banner. BaseMultiItemQuickAdapter
 * picks a layout from each item's type, and convert then branches on the holder's view type to
 * fill it. User cards show avatar, online indicator, nickname and per-minute video price.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.utils.GlideUtils

class VideoHomeListAdapter : BaseMultiItemQuickAdapter<NearbyPeopleBean.DataBean, BaseViewHolder>() {

    /**
     * Only these two types have layouts registered, so every item in the data must report one of
     * them.
     */
    init {
        addItemType(NearbyPeopleBean.TYPE_USER, R.layout.item_video_home_list)
        addItemType(NearbyPeopleBean.TYPE_BANNER, R.layout.item_video_home_banner)
    }

    override fun convert(helper: BaseViewHolder, item: NearbyPeopleBean.DataBean) {
        when (helper.itemViewType) {
            NearbyPeopleBean.TYPE_USER -> {
                val ifvheader: ImageFilterView = helper.getView(R.id.ifv_heard_image)
                GlideUtils.loadNormal(item.usericon, ifvheader)
                val onlineLayout: LinearLayout = helper.getView(R.id.ll_on_line_layout)
                // onlinestatus 1 shows the online indicator, and any other value hides it. Both
                // branches are needed so a recycled card does not keep the previous user's state.
                if (item.onlinestatus == 1) {
                    onlineLayout.visibility = View.VISIBLE
                } else {
                    onlineLayout.visibility = View.GONE
                }
                helper.setText(R.id.tv_user_name, item.usernick)
                // The price is shown per minute, so videoPrice 30 reads "30/分钟".
                helper.setText(R.id.tv_diamond_number, "${item.videoPrice}/分钟")
            }

            NearbyPeopleBean.TYPE_BANNER -> {
                // Banner rows ignore the item's fields and always show the same invite-friends
                // drawable.
                helper.setImageResource(R.id.iv_item_square_banner, R.drawable.ic_video_home_invite_friends_icon)
            }
        }
    }
}
