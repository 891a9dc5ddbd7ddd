/*
 * Shows visitors as avatar and nickname rows taken from CircleVisitorBean. Tapping an avatar opens
 * PersonalDetailsActivity for that visitor and tells it whether the visitor is the logged-in user.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleVisitorBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleVisitorAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<CircleVisitorBean> = arrayListOf(),
) : RecyclerView.Adapter<CircleVisitorAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCircleVisitorBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleVisitorBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null gustname is shown as empty text.
        holder.binding.tvNick.text = "${list[position].gustname ?: ""}"
        GlideUtils.loadReduceAvatar(list[position].gustpic, holder.binding.ivAvatar)
        // The listener reads list[position] when it runs, using the position captured at bind
        // time.
        holder.binding.ivAvatar.setOnClickListener {
            // userid is passed as a string, and isSelfOrOther is "self" only when gustid equals
            // the id of the user that UserBeanHelper returns at click time; otherwise it is
            // "other".
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java)
                    .putExtra("userid", "${list[position].gustid}")
                    .putExtra("isSelfOrOther",
                        if (list[position].gustid == UserBeanHelper.getUserBean(act).data.id) "self" else "other"
                    )
            )
        }

    }
}
