/*
 * Lists posts on a dark background with avatar, nick, time, text, the first image as a cover and a
 * like count. Clicks go to the OnclickDTDianZan listener by row position. mySelf decides whether
 * the delete and more buttons show. The host supplies the list through refreshData and must notify
 * the adapter itself, because refreshData does not.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.utils.GlideUtils

/**
 * 个人主页的动态列表（深色底）：点赞；自己的动态多出删除和更多（置顶）
 */
class MyDynamicDarkBgAdapter(var context: Context) : RecyclerView.Adapter<MyDynamicDarkBgAdapter.ViewHolder>() {
    /**
     * This is read on every bind, so a change shows only after rows are bound again.
     */
    var mySelf = false
    private var list: List<DyNamicListDataBean.DataBean> = ArrayList()
    /**
     * Optional. Each click checks it for null, so without it taps do nothing.
     */
    private var onclickDZ: OnclickDTDianZan? = null

    interface OnclickDTDianZan {
        fun OnclickDianZan(posstion: Int)
        fun clickShare(posstion: Int)
        fun OnclickRemove(posstion: Int)
        fun clickMore(posstion: Int)
    }

    fun setOnclickDZ(onclickDZ: OnclickDTDianZan) {
        this.onclickDZ = onclickDZ
    }

    fun refreshData(list: List<DyNamicListDataBean.DataBean>) {
        // This keeps the caller's list as given and does not redraw. The caller must call a notify
        // method afterwards.
        this.list = list
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_avatar)!!
        val tvNickname = view.findViewById<TextView>(R.id.tv_nickname)!!
        val tvTime = view.findViewById<TextView>(R.id.tv_time)!!
        val tvContent = view.findViewById<TextView>(R.id.tv_content)!!
        val ivCover = view.findViewById<ImageView>(R.id.iv_cover)!!
        val llLike = view.findViewById<View>(R.id.ll_like)!!
        val ivLike = view.findViewById<ImageView>(R.id.iv_like)!!
        val tvTotal = view.findViewById<TextView>(R.id.tv_total)!!
        val ivDelete = view.findViewById<View>(R.id.iv_delete)!!
        val ivMore = view.findViewById<View>(R.id.iv_more)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_dynamic_dark_bg, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The list is a non-null List, so an empty list simply gives no rows.
        val bean = list[position]
        GlideUtils.loadReduceAvatar(bean.pic, holder.ivAvatar)
        holder.tvNickname.text = bean.nick
        holder.tvTime.text = bean.createtime
        holder.tvContent.text = bean.message
        val image = bean.imageList?.firstOrNull()
        // Only the first image is used. A null or empty imageList, or an empty first url, hides
        // the cover.
        holder.ivCover.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideUtils.loadNormal(image, holder.ivCover)
        // Only dzstate 1 shows the liked icon; every other value shows the normal one.
        holder.ivLike.setImageResource(if (bean.dzstate == 1) R.drawable.dr_ic_like else R.drawable.dr_ic_like_normal)
        holder.tvTotal.text = bean.givenum.toString()
        // Both owner-only buttons are set on every bind, so a recycled row never keeps the other
        // mode.
        holder.ivDelete.visibility = if (mySelf) View.VISIBLE else View.GONE
        holder.ivMore.visibility = if (mySelf) View.VISIBLE else View.GONE
        // Positions are the index into list at bind time; the host looks up the post by that
        // index.
        holder.llLike.setOnClickListener { onclickDZ?.OnclickDianZan(position) }
        holder.ivDelete.setOnClickListener { onclickDZ?.OnclickRemove(position) }
        holder.ivMore.setOnClickListener { onclickDZ?.clickMore(position) }
    }
}
