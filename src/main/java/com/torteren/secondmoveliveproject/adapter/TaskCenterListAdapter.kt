/*
 * Binds task-center rows through BaseQuickAdapter, which calls convert once per visible item. A
 * row shows the task name, with progress added for some condition types, and the task picture. It
 * also shows an action button styled by completion and receipt state, a reward icon picked by
 * reward type, the reward amount and the description. context is supplied by the base adapter.
 */
package com.torteren.secondmoveliveproject.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean
import com.torteren.secondmoveliveproject.utils.HelperGlide

class TaskCenterListAdapter : BaseQuickAdapter<MineRenWuDataBean.TaskItemBean, BaseViewHolder>(R.layout.recy_renwulist_item) {

    override fun convert(helper: BaseViewHolder, data: MineRenWuDataBean.TaskItemBean) {
        // The four listed condition types append progress: currentValue 3 and targetValue 10 give
        // "name（3/10）". Every other type, including null, shows only taskName.
        when (data.conditionType) {
            "voice_duration_minutes",
            "paid_video_count",
            "video_duration_minutes",
            "paid_voice_count"
            -> {
                helper.setText(R.id.tv_renwuText, "${data.taskName}（${data.currentValue}/${data.targetValue}）")
            }

            else -> {
                helper.setText(R.id.tv_renwuText, data.taskName)
            }
        }
        val iwdv = helper.getView<ImageView>(R.id.iv_renwu_image)
        HelperGlide.loadImg(context, data.taskPic, iwdv)

        val tvJIn = helper.getView<TextView>(R.id.tv_itemOnclick)
        // isCompleted 0 gives the go-complete button. A task both completed and received gives the
        // finished button in red. Every other combination falls to the claim button, for example
        // isCompleted 1 with isReceived 0, or an isCompleted value other than 0 or 1.
        if (data.isCompleted == 0) {
            tvJIn.text = "去完成"
            tvJIn.setTextColor(context.resources.getColor(R.color.white))
            tvJIn.background = context.resources.getDrawable(R.drawable.ic_task_go_accomplish_btn_bg_icon)
        } else if (data.isCompleted == 1 && data.isReceived == 1) {
            tvJIn.text = "已完成"
            tvJIn.setTextColor(context.resources.getColor(R.color.red_ff))
            tvJIn.background = context.resources.getDrawable(R.drawable.ic_task_accomplish_btn_bg_icon)
        } else {
            tvJIn.text = "去领取"
            tvJIn.setTextColor(context.resources.getColor(R.color.white))
            tvJIn.background = context.resources.getDrawable(R.drawable.ic_task_receive_btn_bg_icon)
        }

        val tvJiangliJIB = helper.getView<TextView>(R.id.tv_jiangliJIB)
        // rewardType 1 puts the diamond icon at the start of the text, and any other value uses
        // the gold icon. The zeros leave the other three sides without drawables.
        tvJiangliJIB.setCompoundDrawablesRelativeWithIntrinsicBounds(if (data.rewardType == 1) R.drawable.ic_task_diamond_icon else R.drawable.ic_task_gold_icon, 0, 0, 0)
        tvJiangliJIB.text = data.rewardAmount.toString()
        helper.setText(R.id.tvDesc, data.taskDesc)
    }

}
