/*
 * Shows a strip of online users' avatars and opens PersonalDetailsActivity for the tapped user.
 * Rows hold only an image. The click handler builds the intent from the bean's id and marks
 * whether that id belongs to the stored current user.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.databinding.CircleItemOnlineUserBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleOnlineUserAdapter(var act: AppCompatActivity, @JvmField var list: ArrayList<CircleOnlineUserBean> = ArrayList()) :
    RecyclerView.Adapter<CircleOnlineUserAdapter.ViewHolder>() {
    /**
     * Replaces the list reference without any refresh call, so new items show once the
     * RecyclerView rebinds.
     */
    fun setList(list: ArrayList<CircleOnlineUserBean>) { this.list = list }

    inner class ViewHolder(var binding: CircleItemOnlineUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CircleItemOnlineUserBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.run {
            GlideUtils.loadReduceAvatar(list[position].pic, ivAvatar)
            // userid is sent as a string. isSelfOrOther is self only when the bean id equals the
            // id from UserBeanHelper at click time, and other in every other case. The member list
            // adapter builds the same pair of extras.
            ivAvatar.setOnClickListener{
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java).putExtra(
                        "userid",
                        list[position].id.toString()
                    )
                        .putExtra(
                            "isSelfOrOther",
                            if (list[position].id == UserBeanHelper.getUserBean(act).data.id)
                                "self"
                            else "other"
                        )
                )
            }
        }
    }
}
