/*
 * Binds group sign-in entries into the shared dynamic-post item layout, showing avatar, nick,
 * optional title and content, and the date part of createTime. Each bind first hides the pay, top
 * and recommend widgets that this layout carries, then shows one media section chosen by taskType:
 * 1 shows an image grid, 2 a video cover and 3 a voice duration. Rows are read from list by
 * position, so a caller that replaces or changes the list must notify the adapter itself. A
 * private unlock check and a click-listener interface typed on CircleDynamicBean are declared
 * beside the binding code.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicImageAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleDynamicBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 动态列表适配器
 */
class PreviewSignAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<GroupPreviewBean.SignInListDTO> = arrayListOf(),
) : RecyclerView.Adapter<PreviewSignAdapter.ViewHolder>() {


    inner class ViewHolder(var binding: ItemCircleDynamicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCircleDynamicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = holder.binding
        val item = list[position]

        val apiLanguagePic = item.pic
        GlideUtils.loadReduceAvatar(apiLanguagePic, b.ivAvatar)
        // 隐藏多余按钮
        b.clPayUnlockTip.visibility = View.GONE
        b.clPayUnlockTipPhoto.visibility = View.GONE
        b.tvTop.visibility = View.GONE
        b.tvRecommend.visibility = View.GONE
        b.tvPay.visibility = View.GONE
        b.llPayInfo.visibility = View.GONE

        // taskType 3 shows the voice row with the duration followed by "s", so a sourceTime of 12
        // displays as "12s"; every other type hides the row.
        if (item.taskType == 3) {
            b.llVoice.visibility = View.VISIBLE
            b.tvVoiceTime.text = "${item.sourceTime}s"
        } else {
            b.llVoice.visibility = View.GONE
        }

        b.tvNick.text = item.nick

        //  动态标题
        b.tvTitle.visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
        b.tvTitle.text = item.title ?: ""

        //  内容
        b.tvContent.visibility = if (item.content.isNullOrBlank()) View.GONE else View.VISIBLE
        b.tvContent.text = item.content ?: ""

        //  图片列表
        if (item.taskType == 1) {
            b.rvPhoto.visibility = View.VISIBLE
            // A new image adapter and a three-column grid are built on every bind, so a recycled
            // holder does not keep the previous item's pictures.
            val pictureAdapter = CircleDynamicImageAdapter(act, -1)
            b.rvPhoto.adapter = pictureAdapter
            b.rvPhoto.layoutManager = GridLayoutManager(act, 3)
            val sourceAddr = item.sourceAddr
            // sourceAddr holds comma-separated URLs, and blank pieces are dropped, so
            // "a.jpg,,b.jpg," gives two images.
            val split = sourceAddr.split(",").filter { it.isNotBlank() }
            val data = ArrayList(split)
            pictureAdapter.list = data
        } else {
            b.rvPhoto.visibility = View.GONE
        }

        //  视频
        if (item.taskType == 2) {
            b.rlVideo.visibility = View.VISIBLE

            // 获取视频第一帧 url
            val video1Img = if (
                item.sourceAddr.isNullOrBlank()
            ) {
                item.sourceAddr.toString()
            } else {
                "${item.sourceAddr}?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            }

            // For a non-blank address, the cover is the video URL with an OSS video snapshot query
            // appended, which asks for a JPG frame at t_1.
            GlideUtils.loadNormal(video1Img, b.ivVideoCover, "")
        } else {
            b.rlVideo.visibility = View.GONE
        }



        //  时间

        b.tvTime.text = item.createTime.split(" ")[0]
    }

    /**
     * 检查解锁状态
     * @return true-已解锁或免费  false-需要解锁
     */
    private fun checkUnlockStatus(bean: CircleDynamicBean): Boolean {
        // 自己的动态
        if (bean.userId == UserBeanHelper.getUserBean(act).data.id) return true

        //  免费动态
        if (bean.isMoney == 0) return true

        //  已解锁
        if (bean.isBuy == 1) return true

        // Role 2 also counts as unlocked; the checks run in order (own post, free, bought, role),
        // and the first match returns true.
        if (bean.role == 2) return true

        // Any other case needs unlocking.
        return false
    }

    var isShare = false
    var iItemClickListener: IItemClickListener? = null

    /**
     * Each callback receives a row position, plus a CircleDynamicBean or a like flag; an owner
     * registers its implementation through iItemClickListener.
     */
    interface IItemClickListener {
        fun clickMore(position: Int, bean: CircleDynamicBean)
        fun clickLockImage(position: Int, bean: CircleDynamicBean)
        fun clickLockVideo(position: Int, bean: CircleDynamicBean)
        fun clickLike(position: Int, isLike: Boolean)
    }
}
