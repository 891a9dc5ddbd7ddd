/*
 * Binds report records into item_informant_center rows. pageType changes only the nick line and
 * the withdraw button.
 */
package com.torteren.secondmoveliveproject.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.InformantCenterBean

/**
 * 举报中心列表。pageType 0 为我的投诉（显示被举报人，可撤销时显示撤销按钮），其他为对我的投诉（显示举报人）
 */
class InformantCenterAdapter(private val pageType: Int) :
    BaseQuickAdapter<InformantCenterBean.DataBean, BaseViewHolder>(R.layout.item_informant_center) {

    override fun convert(holder: BaseViewHolder, item: InformantCenterBean.DataBean) {
        holder.setText(R.id.tvItemType, item.feedbacktypeText)
        holder.setText(R.id.tvItemNick, if (pageType == 0) "被举报人：${item.bjbnick}" else "举报人：${item.nick}")
        holder.setText(R.id.tvItemMessage, item.message)
        holder.setText(R.id.tvItemTime, item.createtime)
        holder.setText(R.id.tvItemState, item.stateText)
        // The withdraw button shows only when pageType is 0 and canWithdraw is true; in every
        // other case it is gone.
        holder.setGone(R.id.tvItemRevocationBtn, pageType != 0 || !item.canWithdraw)
    }
}
