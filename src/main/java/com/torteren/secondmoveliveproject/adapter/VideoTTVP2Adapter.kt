/*
 * Feeds a list of short-video cards. Each bind queues the item's video URL with PreloadManager
 * under its position, toggles the online indicator, and tags the root view with the position. It
 * also restarts a pulsing scale animation on the video button and routes hi and video taps to an
 * optional IVideoClick listener. setDataList replaces the data and addDataList appends to it, and
 * both rebind every row.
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
import com.torteren.secondmoveliveproject.databinding.ItemVideoTtShortBinding
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager

class VideoTTVP2Adapter(var context: Context, var list: ArrayList<VideoWallBean> = arrayListOf()) : RecyclerView.Adapter<VideoTTVP2Adapter.ViewHolder>() {

    /**
     * Nullable so taps made before setIVideoClick is called are dropped by the safe calls.
     */
    private var iVideoClick: IVideoClick? = null

    fun setIVideoClick(iVideoClick: IVideoClick) {
        this.iVideoClick = iVideoClick
    }

    inner class ViewHolder(var binding: ItemVideoTtShortBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemVideoTtShortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Items whose video is null or empty are not queued for preloading. Others are queued with
        // their adapter position.
        if (!TextUtils.isEmpty(list[position].video)) {
            PreloadManager.getInstance(context).addPreloadTask(list[position].video, position)
        }
        holder.binding.llOnline.visibility = if (list[position].onlinestatus == 1) View.VISIBLE else View.GONE

        /**
         * 设置position，取出索引
         */
        holder.binding.root.tag = position
        //播放动画
        animScaleIn(holder.binding. llVideo)

        // Each handler reads list[position] at tap time using the position captured at bind. Both
        // list mutators call notifyDataSetChanged, so rows are rebound and captured positions
        // match the current list.
        holder.binding.llHi.setOnClickListener {
            iVideoClick?.clickHi(list[position])
        }

        holder.binding.llVideo.setOnClickListener {
            iVideoClick?.clickVideo(list[position])
        }

    }

    fun setDataList(list: ArrayList<VideoWallBean>) {
        // Keeps a reference to the caller's list rather than a copy. Later changes the caller
        // makes to that list show up here without any notification.
        this.list = list
        notifyDataSetChanged()
    }

    fun addDataList(list: ArrayList<VideoWallBean>) {
        // Appends to the current list, which is the caller's own object if it came from
        // setDataList, so that list grows too.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * 动画
     */
    fun animScaleIn(view: View?) {
        // Scales from 0.8 to 0.9 on both axes, pivoting at the view's center (0.5 of its own width
        // and height).
        val animation = ScaleAnimation(
            0.8f, 0.9f, 0.8f, 0.9f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        animation.duration = 500 //设置动画持续时间
        animation.fillAfter = true //动画执行完后是否停留在执行完的状态
        // With REVERSE and INFINITE repeats, the view grows for 500 ms, shrinks for 500 ms and
        // keeps pulsing until cleared. Because animScaleIn runs on every bind, the pulse restarts
        // whenever a row is rebound.
        animation.repeatMode = Animation.REVERSE
        animation.repeatCount = Animation.INFINITE
        // true makes the set's child animations share the set's interpolator.
        val set = AnimationSet(true)
        //AnimationSet添加动画
        set.addAnimation(animation)
        view?.startAnimation(set)
    }

    /**
     * Callbacks receive the bound VideoWallBean itself, so listeners never deal with adapter
     * positions.
     */
    interface IVideoClick {
        fun clickHi(bean: VideoWallBean)
        fun clickVideo(bean: VideoWallBean)
    }

}
