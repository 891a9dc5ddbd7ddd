/*
 * Binds GroupMember items into a compact row of avatars, each with an online indicator. Tapping an
 * avatar starts PersonalDetailsActivity from the given activity. It passes the member's user id as
 * a string and a flag saying whether that id is the logged-in user's own.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.databinding.GroupItemMemberTopBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import java.util.ArrayList

class GroupChatTopMemberAdapter(var act: AppCompatActivity, var list: ArrayList<GroupMember> = ArrayList()) :
    RecyclerView.Adapter<GroupChatTopMemberAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: GroupItemMemberTopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupItemMemberTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            val bean = list[position]
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            // Only online == 1 shows the dot. Visibility is set in both branches because a
            // recycled view keeps the previous row's value.
            if (bean.online == 1) {
                vOnline.visibility = View.VISIBLE
            } else {
                vOnline.visibility = View.GONE
            }
            // This reads list[position] when tapped rather than using the bound bean, so the id
            // comes from whatever item is at that index then. The isSelfOrOther extra is "self"
            // only when the ids match (for example own id 10 and member id 10), otherwise "other".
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
}
