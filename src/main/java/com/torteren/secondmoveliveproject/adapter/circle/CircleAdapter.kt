/*
 * Shows circle entries in a RecyclerView, where a row flagged isCreate becomes a tile whose create
 * area opens CircleCreateActivity. Other rows show a title, a cover and a pay badge. A row tap
 * routes by type and isJoin: type 2 opens the group chat or GroupJoinActivity, and other types
 * open CircleJoinActivity or CircleDetailActivity and then notify the optional iClickListener with
 * whether the detail screen was chosen.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.tencent.qcloud.tuicore.TUICore

class CircleAdapter(
    var act: Activity,
    var list: ArrayList<CircleBean> = ArrayList()
) : RecyclerView.Adapter<CircleAdapter.ViewHolder>() {

    /**
     * The listener is optional: with it null, taps still navigate but nothing is reported.
     */
    @JvmField var iClickListener: IClickListener? = null
    fun setIClickListener(iClickListener: IClickListener?) { this.iClickListener = iClickListener }

    interface IClickListener {
        fun iClickItem(isJoin: Boolean)
    }

    inner class ViewHolder(var binding: ItemCircleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCircleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding

        // Both branches set all three views, because recycled holders keep the visibility from
        // earlier rows.
        if (list[position].isCreate) {
            binding.groupMain.visibility = View.GONE
            binding.tvPay.visibility = View.GONE
            binding.llCreate.visibility = View.VISIBLE
        } else {
            binding.groupMain.visibility = View.VISIBLE
            binding.tvPay.visibility = View.VISIBLE
            binding.llCreate.visibility = View.GONE
        }

        var bean = list[position]
        binding.tvTitle.text = bean.minGroupName
        GlideUtils.loadReduceAvatar(bean.groupHeads, binding.ivCover)
        // This overrides the tvPay value set above: the badge is hidden when isMoney is 1 or the
        // row is the create tile. For example, isMoney 0 on a normal row leaves it visible.
        binding.tvPay.visibility=if (bean.isMoney==1 || bean.isCreate) View.GONE else View.VISIBLE

        // The click reads list[position] when tapped, using the position captured at bind time.
        binding.root.setOnClickListener {
            if (list[position].type == 2) {
                // For type 2, isJoin 2 opens TUICore's GroupChatActivity with chatType 2 and the
                // circle id as chatId. Any other isJoin sends shortId, not id, to
                // GroupJoinActivity.
                if (list[position].isJoin == 2) {
                    //直接进入群聊
                    val bundle = Bundle()
                    bundle.putInt("chatType", 2)
                    bundle.putString("chatId", list[position].id.toString())
                    bundle.putString("chatName", list[position].minGroupName)
                    bundle.putString("faceUrl", list[position].groupHeads)
                    TUICore.startActivity("GroupChatActivity", bundle)
                } else {
                    //进入后加入圈子
                    val jumpCircle = Intent(act, GroupJoinActivity::class.java)
                    jumpCircle.putExtra("circle_id", list[position].shortId.toString())
                    act.startActivity(jumpCircle)
                }
            } else {
                // The bean goes in as the "data" extra, so CircleBean has to be a type putExtra
                // accepts. isJoin 1 reports false to the listener; any other value opens the
                // detail screen and reports true.
                if (list[position].isJoin == 1) {
                    act.startActivity(
                        Intent(act, CircleJoinActivity::class.java)
                            .putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )

                    iClickListener?.iClickItem(false)
                } else {
                    act.startActivity(
                        Intent(act, CircleDetailActivity::class.java)
                            .putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )

                    iClickListener?.iClickItem(true)
                }

            }

        }

        binding.llCreate.setOnClickListener {
            act.startActivity(Intent(act, CircleCreateActivity::class.java))
        }
    }

}
