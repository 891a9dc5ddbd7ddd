/*
 * Binds GroupMember items into member rows with avatar, nickname, role tab, divider and a more
 * button whose visibility depends on the viewer's own role. The owner sets selfRole (default 2)
 * before binding, because checkPermission compares it against each member's role. Taps on the more
 * button go to the IClickListener with position and member. Avatar taps open
 * PersonalDetailsActivity directly with the member id and a self/other flag.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.databinding.CircleItemMemberBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import java.util.ArrayList

class GroupMemberAdapter(var act: AppCompatActivity, var list: ArrayList<GroupMember> = ArrayList()) :
    RecyclerView.Adapter<GroupMemberAdapter.ViewHolder>() {

    /**
     * Optional. When it is null, the more button does nothing when tapped.
     */
    var iClickListener: IClickListener? = null

    inner class ViewHolder(var binding: CircleItemMemberBinding) : RecyclerView.ViewHolder(binding.root)

    // Role values: 2 圈主, 3 管理员, 4 合伙人, others are shown without a tab
    var selfRole: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CircleItemMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val bean = list[position]
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            // A null nickname is shown as empty text.
            tvNick.text = if (bean.nick == null) "" else bean.nick
            // Reset to visible first, because the else branch below hides it and a recycled row
            // would otherwise stay hidden.
            tvTab.visibility = View.VISIBLE
            ivMore.visibility = if (checkPermission(bean.role)) View.VISIBLE else View.GONE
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
                else -> {
                    tvTab.visibility = View.GONE
                }
            }
            // The divider is hidden only under the last row, so a list with one member shows no
            // divider at all.
            if (position == list.size - 1) {
                vLine.visibility = View.GONE
            } else {
                vLine.visibility = View.VISIBLE
            }
            ivMore.setOnClickListener {
                // Reads the member at this position when tapped and passes the bind-time position
                // along with it.
                iClickListener?.onClick(position, list[position])
            }
            ivAvatar.setOnClickListener {
                // 点击头像进个人资料
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java).putExtra("userid", list[position].userId.toString())
                        .putExtra(
                            "isSelfOrOther",
                            if (list[position].userId == UserBeanHelper.getUserBean(act).data.id) "self" else "other"
                        )
                )
            }
        }
    }

    /**
     * Decides whether the viewer holding selfRole may act on a member with the given role. With
     * selfRole 2, every role except 2 qualifies. With 4, only roles 1 and 3 qualify. With 3, only
     * role 1 qualifies. selfRole 1 and any unlisted value give false. For example, selfRole 3
     * viewing a role 4 member returns false, so ivMore is gone.
     */
    private fun checkPermission(role: Int): Boolean {
        if (selfRole == 1) {
            return false
        } else if (selfRole == 2) {
            return role != 2
        } else if (selfRole == 4) {
            return role == 1 || role == 3
        } else if (selfRole == 3) {
            return role == 1
        }
        return false
    }

    interface IClickListener {
        fun onClick(position: Int, bean: GroupMember)
    }
}
