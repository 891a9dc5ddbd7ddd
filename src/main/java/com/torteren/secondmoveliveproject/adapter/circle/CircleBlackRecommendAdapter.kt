/*
 * Shows recommended circles with a single-selection marker that appears only on circles whose
 * isJoin is 1. selectIndex holds the one selected position. Tapping a marker stores that position
 * and rebinds every item, so only that row draws the selected image. Tapping a card opens the join
 * screen for joined circles. Otherwise it clears the selection and opens the detail screen,
 * passing the bean and its id as in the other circle adapters.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleBlackRecommendBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class CircleBlackRecommendAdapter(
    var act: Activity,
    var list: ArrayList<CircleBean> = ArrayList()
) : RecyclerView.Adapter<CircleBlackRecommendAdapter.ViewHolder>() {

    /**
     * -1 means nothing is selected; otherwise it is an adapter position compared against each
     * bound position.
     */
    var selectIndex = -1

    inner class ViewHolder(var binding: ItemCircleBlackRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCircleBlackRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]
        binding.apply {
            tvTitle.text = bean.minGroupName
            GlideUtils.loadReduceAvatar(bean.groupHeads, ivCover)

            // For example, isMoney 0 on a non-create item shows the pay label; isMoney 1, or any
            // create tile, hides it.
            if (bean.isMoney == 1 || bean.isCreate) tvPay.visibility = View.GONE
            else tvPay.visibility = View.VISIBLE
            if (bean.isJoin == 1) ivSelect.visibility = View.VISIBLE
            else ivSelect.visibility = View.GONE
            // The image is set even when the marker is hidden, so a recycled holder never keeps a
            // stale selected drawable.
            if (selectIndex == position) ivSelect.setImageResource(R.drawable.circle_tab_select)
            else ivSelect.setImageResource(R.drawable.circle_tab_normal)
            ivSelect.setOnClickListener {
                selectIndex = position
                // A full refresh is needed so the previously selected row is redrawn with the
                // normal image.
                notifyDataSetChanged()
            }
            root.setOnClickListener {
                if (list[position].isJoin == 1) {
                    act.startActivity(
                        Intent(act, CircleJoinActivity::class.java)
                            .putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )
                } else {
                    // The selection is cleared before leaving for the detail screen, so the list
                    // shows no marker on return.
                    selectIndex = -1
                    notifyDataSetChanged()
                    act.startActivity(
                        Intent(act, CircleDetailActivity::class.java)
                            .putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )
                }
            }
        }
    }
}
