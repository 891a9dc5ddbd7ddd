/*
 * Fills each row of a task list with the item's name, its icon loaded through HelperGlide, a
 * status button, a reward count with an icon, and a description. The button's text, text color and
 * background are chosen from isCompleted and isReceived in a single if/else chain. Every branch
 * sets all three, so a recycled row never keeps the state of a previous task.
 */
package com.torteren.secondmoveliveproject.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.utils.HelperGlide

class LimitTaskListAdapter :
    BaseQuickAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(R.layout.item_limit_task) {
    override fun convert(holder: BaseViewHolder, item: MineRenWuDataBean.TaskItemBean) {
        holder.setText(R.id.tv_renwuText, item.taskName)
        val ivRenwuIcon = holder.getView<ImageView>(R.id.iv_renwu_image)
        HelperGlide.loadImg(context, item.taskPic, ivRenwuIcon)
        val tvGotoAccmplish = holder.getView<TextView>(R.id.tv_itemOnclick)
        // isCompleted 0 takes the first branch. Completed with isReceived 1 takes the second. Any
        // other case, such as isCompleted 1 with isReceived 0 or an isCompleted value other than 0
        // and 1, falls through to the claim branch.
        if (item.isCompleted == 0) {
            //去完成
            tvGotoAccmplish.text = "去完成"
            tvGotoAccmplish.setTextColor(context.resources.getColor(R.color.white))
            tvGotoAccmplish.background =
                context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_blue_icon)
        } else if (item.isCompleted == 1 && item.isReceived == 1) {
            //已领取
            tvGotoAccmplish.text = "已完成"
            tvGotoAccmplish.setTextColor(context.resources.getColor(R.color.blue_7e))
            tvGotoAccmplish.background =
                context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_blue_icon)
        } else {
            //去领取
            tvGotoAccmplish.text = "去领取"
            tvGotoAccmplish.setTextColor(context.resources.getColor(R.color.white))
            tvGotoAccmplish.background =
                context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_blue_icon)

        }
        //奖励ICON
        val tvJIBCount = holder.getView<TextView>(R.id.tv_jiangliJIB)
        // A rewardType of 1 puts the diamond icon at the start side. Any other value, including 0,
        // puts the gold icon there. The three zeros leave the top, end and bottom sides without a
        // drawable.
        tvJIBCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (item.rewardType == 1) R.drawable.ic_task_diamond_icon else R.drawable.ic_task_gold_icon,
            0,
            0,
            0
        );
        // The amount is converted to a string before it is assigned as the text.
        tvJIBCount.text = item.rewardAmount.toString()
        //描述
        holder.setText(R.id.tvDesc, item.taskDesc)
    }
}
