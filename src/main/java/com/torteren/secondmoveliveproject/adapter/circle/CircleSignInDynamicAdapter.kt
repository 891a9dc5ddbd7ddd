/*
 * Binds each circle sign-in entry into a card with avatar, nickname, optional title and content,
 * one media block chosen by taskType, and the first part of createTime. Each bind sets every
 * optional view's visibility in both branches, because RecyclerView reuses holders and a row would
 * otherwise keep the previous entry's state. The caller fills list and supplies the host activity;
 * the adapter does not notify changes on its own.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInListBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleSignInDynamicBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleSignInDynamicAdapter(
    var act: AppCompatActivity,
    var list: ArrayList<CircleSignInListBean> = arrayListOf(),
) : RecyclerView.Adapter<CircleSignInDynamicAdapter.ViewHolder>() {

    var iItemClickListener: IItemClickListener? = null
    var isShare = false

    /**
     * Callbacks for like, more, locked image and locked video actions; each gets the adapter
     * position, and all but clickLike also get a CircleDynamicBean.
     */
    interface IItemClickListener {
        fun clickLike(position: Int, isLike: Boolean)
        fun clickMore(position: Int, bean: CircleDynamicBean)
        fun clickLockImage(position: Int, bean: CircleDynamicBean)
        fun clickLockVideo(position: Int, bean: CircleDynamicBean)
    }

    inner class ViewHolder(var binding: ItemCircleSignInDynamicBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleSignInDynamicBinding.inflate(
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
        val binding = holder.binding
        val bean = list[position]

        // Header
        GlideUtils.loadReduceAvatar(bean.pic, binding.ivAvatar)
        // Both pay-unlock tips are hidden on every bind, so a recycled holder never shows a tip
        // left over from an earlier row.
        binding.clPayUnlockTip.visibility = View.GONE
        binding.clPayUnlockTipPhoto.visibility = View.GONE

        // taskType 2 shows the voice bar, with sourceTime followed by "s", so 15 is shown as 15s.
        if (bean.taskType == 2) {
            binding.llVoice.visibility = View.VISIBLE
            binding.tvVoiceTime.text = "${bean.sourceTime}s"
        } else {
            binding.llVoice.visibility = View.GONE
        }
        binding.tvNick.text = bean.nick

        // Title
        binding.tvTitle.visibility = if (bean.title.isNullOrBlank()) View.GONE else View.VISIBLE
        // A null title becomes empty text, so a hidden view never keeps an older row's title.
        binding.tvTitle.text = bean.title ?: ""

        // Content
        binding.tvContent.visibility = if (bean.content.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvContent.text = bean.content ?: ""

        // Image
        if (bean.taskType == 1) {
            binding.rvPhoto.visibility = View.VISIBLE
            val imageAdapter = CircleDynamicImageAdapter(act, 1)
            binding.rvPhoto.adapter = imageAdapter
            binding.rvPhoto.layoutManager = GridLayoutManager(act, 3)
            imageAdapter.list.add(bean.sourceAddr)
        } else {
            binding.rvPhoto.visibility = View.GONE
        }

        // Video
        if (bean.taskType == 3) {
            binding.rlVideo.visibility = View.VISIBLE
            // The cover is built by adding a video snapshot processing query to the source
            // address, which asks for a JPEG frame instead of the video itself.
            val coverUrl = bean.sourceAddr + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            GlideUtils.loadNormal(coverUrl, binding.ivVideoCover, "")
        } else {
            binding.rlVideo.visibility = View.GONE
        }
        // Only the text before the first space is shown, so "day time" becomes "day"; with no
        // space the whole string is shown.
        binding.tvTime.text = bean.createTime.split(" ")[0]

        binding.ivAvatar.setOnClickListener {
        }
    }

    /**
     * The author check runs first and reads the logged-in user through UserBeanHelper on each
     * call; the three flags are checked only when that check fails.
     */
    private fun checkUnlockStatus(bean: CircleDynamicBean): Boolean {
        // Unlocked for the author, free content, bought content or role 2
        return bean.userId == UserBeanHelper.getUserBean(act).data.id || 
               bean.isMoney == 0 || 
               bean.isBuy == 1 || 
               bean.role == 2
    }
}
