/*
 * Shows RecommendDZBean entries as rows with an avatar, a nickname and an online badge, and opens
 * PersonalDetailsActivity for an entry when its row is tapped. Each bind reads the public list
 * directly, so a caller that replaces or edits list must notify the adapter before rows change.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.RecommendDZBean
import com.torteren.secondmoveliveproject.databinding.ItemFindCoupleBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * mContext is used to start the details activity, and the intent sets no new-task flag, so it
 * needs to be an Activity context.
 */
class FindCoupleAdapter(
    var mContext: Context,
    var list: ArrayList<RecommendDZBean> = ArrayList()
) : RecyclerView.Adapter<FindCoupleAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemFindCoupleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFindCoupleBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        GlideUtils.loadNormal(list[position].pic, binding.ivAvatar)
        binding.tvNickname.text = list[position].nick.toString()

        // Only onlinestatus 1 shows the badge; 0 or any other value hides it. Both branches set
        // visibility because a recycled holder keeps the previous row's state.
        if (list[position].onlinestatus == 1) {
            binding.llOnlineStatus.setVisibility(View.VISIBLE)
        } else {
            binding.llOnlineStatus.setVisibility(View.GONE)
        }

        // The listener keeps the position from bind time and reads list[position] again when
        // tapped, so the list must be rebound after it changes. Ids are compared as strings.
        binding.root.setOnClickListener {
            // Opens the user's details page, marked "self" when it is the logged-in user
            mContext.startActivity(
                Intent(
                    mContext, PersonalDetailsActivity::class.java
                ).putExtra(
                    "userid", list[position].id.toString()
                ).putExtra(
                    "isSelfOrOther",
                    if (list[position].id.toString() != UserBeanHelper.getUserBean(mContext).data.id.toString()) "other" else "self"
                )
            )
        }
    }
}
