/*
 * Pages of a vertical video feed, one per VideoWallBean, each showing the nick and two buttons
 * that report the bean to iVideoClick. onBindViewHolder stores each page root's position in its
 * tag, and getUrlByPos returns the bean for a position. setDataList replaces the list, while
 * addDataList appends to whichever list is held.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.VideoWallBean

/**
 * 竖向翻页的视频列表：每页一个 video_view（播放器由 VideoPlayManager 挂进去），根布局 tag 为位置
 */
class VideoViewPagerAdapter(var context: Context, var list: ArrayList<VideoWallBean> = ArrayList()) :
    RecyclerView.Adapter<VideoViewPagerAdapter.ViewHolder>() {

    /**
     * Optional. Clicks check it for null, so without it the buttons do nothing.
     */
    var iVideoClick: IVideoClick? = null

    interface IVideoClick {
        fun clickHi(bean: VideoWallBean)
        fun clickVideo(bean: VideoWallBean)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = ViewCompat.requireViewById(view, R.id.tv_name)
        val llHi: View = ViewCompat.requireViewById(view, R.id.ll_hi)
        val llVideo: View = ViewCompat.requireViewById(view, R.id.ll_video)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_view_pager, parent, false))
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag is reset on every bind, so a recycled page always carries its current position.
        holder.itemView.tag = position
        holder.tvName.text = list[position].nick ?: ""
        // The bean is read from list when the tap happens, using the position captured at bind.
        holder.llHi.setOnClickListener { iVideoClick?.clickHi(list[position]) }
        holder.llVideo.setOnClickListener { iVideoClick?.clickVideo(list[position]) }
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun getUrlByPos(position: Int): VideoWallBean = list[position]

    fun setDataList(list: ArrayList<VideoWallBean>) {
        // The caller's list is kept as is. Later appends through addDataList therefore change the
        // caller's list too.
        this.list = list
        notifyDataSetChanged()
    }

    fun addDataList(list: ArrayList<VideoWallBean>) {
        // This appends to the held list and redraws every page, not just the new ones.
        this.list.addAll(list)
        notifyDataSetChanged()
    }
}
