/*
 * Binds a list of VideoWallBean entries to item views for a paged video feed. Each bound item with
 * a non-empty video is queued with PreloadManager under its position. Each row shows an online
 * badge, the nickname, the age and a per-minute price, and the video button gets a looping pulse.
 * Taps on the Hi and video buttons go to the IVideoClick set through setIVideoClick. setDataList
 * and addDataList change the list and then redraw every row.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.databinding.ItemVideoTtShortInfoBinding
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager

class VideoTTVP2InfoAdapter(
    var context: Context,
    var list: ArrayList<VideoWallBean> = ArrayList()
) : RecyclerView.Adapter<VideoTTVP2InfoAdapter.ViewHolder>() {
    private var iVideoClick: IVideoClick? = null

    fun setIVideoClick(iVideoClick: IVideoClick) {
        this.iVideoClick = iVideoClick
    }
    interface IVideoClick {
        fun clickHi(bean: VideoWallBean)
        fun clickVideo(bean: VideoWallBean)
    }
    inner class ViewHolder(var binding: ItemVideoTtShortInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bindView = ItemVideoTtShortInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(bindView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The preload task is queued on every bind, so a row that scrolls back into view queues its
     * video again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!TextUtils.isEmpty(list[position].video)){
            PreloadManager.getInstance(context).addPreloadTask(list[position].video, position)
        }
        if (list[position].onlinestatus == 1){
            holder.binding.llOnline.visibility = View.VISIBLE
        } else {
            holder.binding.llOnline.visibility = View.GONE
        }
        holder.binding.tvName.text = "${list[position].nick}"
        // An age of 0 is shown as blank rather than as "0".
        if (list[position].age == 0){
            holder.binding.tvAge.text = ""
        } else {
            holder.binding.tvAge.text = "${list[position].age}"
        }
        holder.binding.tvPrice.text = "${list[position].videoPrice}/分钟"
        // The root's tag keeps the adapter position this holder was last bound to.
        holder.binding.root.tag = position
        animScaleIn(holder.binding.llVideo)
        // Each listener captures the position from bind time and reads the list at that index when
        // tapped. If no IVideoClick has been set, a tap does nothing.
        holder.binding.llHi.setOnClickListener { iVideoClick?.clickHi(list[position]) }
        holder.binding.llVideo.setOnClickListener { iVideoClick?.clickVideo(list[position]) }
    }

    /**
     * This stores the caller's list object itself, so a later addDataList also appends into that
     * caller-owned list.
     */
    fun setDataList(list: ArrayList<VideoWallBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun addDataList(list: ArrayList<VideoWallBean>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * The scale runs from 0.8 to 0.9 around the view's center over 500 ms. It reverses and repeats
     * forever, so the view keeps pulsing between those sizes. A null view is skipped.
     */
    fun animScaleIn(view: View?) {
        val animation: Animation = ScaleAnimation(
            0.8f,
            0.9f,
            0.8f,
            0.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        animation.duration = 500
        //动画停在动画结束后的状态
        animation.fillAfter = true
        animation.repeatMode = Animation.REVERSE
        //动画播放的次数 (Animation.INFINITE)
        animation.repeatCount = Animation.INFINITE
        val set = AnimationSet(true)
        set.addAnimation(animation)
        view?.startAnimation(set)
    }

}
