/*
 * Shows a list of users with an avatar, a display name and an online marker. A tap opens
 * PersonalDetailsActivity, marked "self" when the row's userId matches the current user. For
 * another user it is marked "other" and carries the userid extra, unless both users have the same
 * sex, in which case only a toast is shown.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.GuardBean
import com.torteren.secondmoveliveproject.databinding.ItemIntimacyBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class MsgIntiMacyAdapter(
    var list: ArrayList<GuardBean.DataBean> = arrayListOf(),
) : RecyclerView.Adapter<MsgIntiMacyAdapter.ViewHolder>() {

    /**
     * This must be assigned before any row is tapped, because the click handler dereferences it
     * with !! and throws a NullPointerException if it is still null.
     */
    var userDataBean: UserDataBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemIntimacyBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.apply {
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            // The remark bgbeizhu wins when it is non-empty. With bgbeizhu null or "" and nick
            // "Ann", the row shows "Ann".
            tvName.text = (if (bean.bgbeizhu.isNullOrEmpty()) bean.nick else bean.bgbeizhu).toString()
            // Both status values 0 and 1 show the marker. Any other value, for example 2, hides
            // it.
            vOnline.visibility = if (bean.onlinestatus == 0 || bean.onlinestatus == 1) View.VISIBLE else View.GONE
        }
        holder.itemView.setOnClickListener {
            // bean.userId is converted with toInt so it can be compared with the current user's
            // Int id.
            if (bean.userId.toInt() == userDataBean!!.userId) {
                it.context.startActivity(
                    Intent(
                        it.context,
                        PersonalDetailsActivity::class.java
                    ).putExtra("isSelfOrOther", "self")
                )
            } else {
                Log.i("info", "这里性别${userDataBean!!.sex}别人的===${bean.sex}")
                // sex values are compared directly. Equal values block opening the profile.
                if (userDataBean!!.sex == bean.sex) {
                    ToastshowUtils.showToastSafe("同性之间,禁止交流")
                } else {
                    // Both extras are passed as strings; userId becomes one by concatenation.
                    it.context.startActivity(
                        Intent(it.context, PersonalDetailsActivity::class.java)
                            .putExtra("userid", "" + bean.userId)
                            .putExtra("isSelfOrOther", "other")
                    )
                }
            }
        }
    }

    inner class ViewHolder(var binding: ItemIntimacyBinding) : RecyclerView.ViewHolder(binding.root)

}
