/*
 * Lists check-in posts with nick, text, time and an optional image. An empty list still yields one
 * placeholder row that invites the user to chat and calls iClickListener when tapped. The list is
 * the caller's own, so later edits appear once the caller notifies.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean

/**
 * 专属空间的打卡动态。列表为空时显示一行“去聊天”，点它走 iClickListener
 */
class ZoneDynamicAdapter(private val act: Activity) : RecyclerView.Adapter<ZoneDynamicAdapter.Holder>() {
    private var list: ArrayList<ZoneDynamicBean> = ArrayList()
    var iClickListener: (() -> Unit)? = null

    /**
     * 持有调用方的列表，之后调用方改了列表再 notifyDataSetChanged
     */
    fun refreshData(list: ArrayList<ZoneDynamicBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * An empty list gives one row for the placeholder: 0 items give 1 row, and 3 items give 3
     * rows.
     */
    override fun getItemCount() = if (list.isEmpty()) 1 else list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(act).inflate(R.layout.item_zone_dynamic, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The placeholder sets every field, clearing the time and hiding the image, because the
        // holder may have shown a real post before.
        if (list.isEmpty()) {
            holder.tvNick.text = "还没有打卡动态"
            holder.tvContent.text = "去聊天"
            holder.tvTime.text = ""
            holder.ivImage.visibility = View.GONE
            holder.itemView.setOnClickListener { iClickListener?.invoke() }
            return
        }
        val bean = list[position]
        holder.tvNick.text = bean.nick
        holder.tvContent.text = bean.message
        holder.tvTime.text = bean.createTime
        // A null or empty image url hides the view and skips Glide.
        if (bean.image.isNullOrEmpty()) {
            holder.ivImage.visibility = View.GONE
        } else {
            holder.ivImage.visibility = View.VISIBLE
            Glide.with(act).load(bean.image).into(holder.ivImage)
        }
        // Clears the placeholder's click listener, since this holder may have shown the
        // placeholder earlier.
        holder.itemView.setOnClickListener(null)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNick: TextView = view.findViewById(R.id.tv_nick)!!
        val tvContent: TextView = view.findViewById(R.id.tv_content)!!
        val ivImage: ImageView = view.findViewById(R.id.iv_image)!!
        val tvTime: TextView = view.findViewById(R.id.tv_time)!!
    }
}
