/*
 * Binds guard ranking rows from CircleGuardBean entries, showing each entry's avatar, nickname and
 * intimacy score. The list holds only the entries after the top three, so the displayed rank is
 * offset from the adapter position. Rows are bound straight from list, and the adapter keeps no
 * other state.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleGuardBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class CircleGuardAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<CircleGuardBean> = ArrayList()
) : RecyclerView.Adapter<CircleGuardAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: ItemCircleGuardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemCircleGuardBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // ranking continues after the top three
            tvRanking.text = "${position + 4}"
            GlideUtils.loadReduceAvatar(list[position].pic, ivAvatar)
            tvNick.text = list[position].nick
            // intimacy goes through toString, so the score appears as its raw value with no
            // formatting.
            tvScore.text = list[position].intimacy.toString()
        }
    }
}
