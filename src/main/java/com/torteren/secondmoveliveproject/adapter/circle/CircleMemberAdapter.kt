/*
 * Shows circle members with an avatar, nickname, role tab and more button, and opens a profile
 * screen when an avatar is tapped. checkPermission compares the viewer's role, stored by
 * setSelfRole, with each member's role to decide whether the more button shows. Taps on that
 * button reach IClickListener with the position and the member. setList and setSelfRole only store
 * values, so their changes appear on the next bind.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.databinding.CircleItemMemberBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleMemberAdapter(var act: AppCompatActivity, @JvmField var list: ArrayList<CircleMember> = ArrayList()) :
    RecyclerView.Adapter<CircleMemberAdapter.ViewHolder>() {
    fun setList(list: ArrayList<CircleMember>) { this.list = list }
    @JvmField var iClickListener: IClickListener? = null
    fun setIClickListener(iClickListener: IClickListener?) { this.iClickListener = iClickListener }

    inner class ViewHolder(var binding: CircleItemMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    interface IClickListener {
        fun onClick(position:Int ,bean: CircleMember)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            CircleItemMemberBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = list.size

    /**
     * Starts at 1, for which checkPermission returns false, so no more button shows until another
     * role is set.
     */
    @JvmField var selfRole = 1
    fun setSelfRole(selfRole: Int) { this.selfRole = selfRole }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val bean = list[position]
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            tvNick.text = bean.nick ?: ""

            // Reset on every bind because a recycled row may still be hidden from an earlier
            // member that fell into the else branch.
            tvTab.visibility = View.VISIBLE
            ivMore.visibility = if (checkPermission(bean.role)) View.VISIBLE else View.GONE
            // Only role codes 2, 3 and 4 get a tab, each with its own background and label.
            when (bean.role) {
                2 -> {
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab1)
                    tvTab.text = "圈主"
                }
                3 -> {
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab2)
                    tvTab.text = "管理员"
                }
                4 -> {
                    tvTab.setBackgroundResource(R.drawable.circle_member_tab3)
                    tvTab.text = "合伙人"
                }
                else -> tvTab.visibility = View.GONE
            }

            // The last row drops its divider, so with five members only position 4 hides the line.
            if (position == list.size - 1) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }

            ivMore.setOnClickListener {
                iClickListener?.onClick(position, list[position])
            }

            // isSelfOrOther is self only when the member's userId equals the stored user's id,
            // which is read at tap time.
            ivAvatar.setOnClickListener {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java).putExtra(
                        "userid",
                        list[position].userId.toString()
                    )
                        .putExtra(
                            "isSelfOrOther",
                            if (list[position].userId == UserBeanHelper.getUserBean(act).data.id)
                                "self"
                            else "other"
                        )
                )
            }
        }
    }

    /**
     * selfRole 2 may act on any role except 2, selfRole 4 on roles 1 and 3, and selfRole 3 on role
     * 1 only. selfRole 1 or any other value acts on none. For example, selfRole 4 shows the button
     * for a role-3 member but not for a role-2 member.
     */
    private fun checkPermission(role: Int): Boolean {
        if (selfRole == 1) {
            return false
        } else if (selfRole == 2) {
            return role != 2
        } else if (selfRole == 4) {
            return role == 1 || role == 3
        } else if (selfRole == 3 && role == 1) {
            return true
        }
        return false
    }
}
