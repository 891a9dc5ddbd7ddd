/*
 * Shows online users as cards with avatar, nickname, online label, a per-minute price and a
 * category icon, and routes taps to a profile screen or to a call callback. Each ViewHolder works
 * out the card size from the screen width, stores it in adapter fields and sets the media area
 * height. The isVideo flag, set by the owner before binding, picks the price, the call icon and
 * which IClickListener method a call tap reaches. Card taps open PersonalDetailsActivity directly,
 * while call taps must first pass the CheckoutWomanInfoUtils checks.
 */
package com.torteren.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.utils.DoubleUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean.DataBean
import com.torteren.secondmoveliveproject.databinding.ItemHomeOnlineUserBinding
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.ConfigHelperCommon

class HomeOnlineUserAdapter(
    var act: FragmentActivity,
    var list: ArrayList<DataBean> = ArrayList()
) : RecyclerView.Adapter<HomeOnlineUserAdapter.ViewHolder>() {
    /**
     * These sizes are rewritten in every ViewHolder init, so they stay 0 until the first holder is
     * created and then hold the same values for all holders.
     */
    var baseInfoHeight = 0
    var imageHeight = 0
    var itemWidth = 0

    //true 视频  false语音
    var isVideo = true

    /**
     * When left null, a call tap still runs the checks below but then reaches no callback.
     */
    var iClickListener: IClickListener? = null

    inner class ViewHolder(var binding: ItemHomeOnlineUserBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            baseInfoHeight = SizeUtils.dp2px(106f)
            // For example, a 1080px-wide screen at density 3 gives (1080 - 144) / 2 = 468px per
            // card.
            itemWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 2
            // Dividing before multiplying truncates first: 468 / 4 = 117, and 117 * 5 = 585px, a
            // 4:5 width-to-height ratio.
            imageHeight = itemWidth / 4 * 5
            binding.apply {
                // Inflating with a parent has already set layoutParams, so the height is changed
                // on that object without calling setLayoutParams again.
                clMedia.layoutParams.height = imageHeight
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate =
            ItemHomeOnlineUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val bean = list[position]
        val userIcon: String? = bean.usericon
        GlideUtils.loadNormal(userIcon, holder.binding.ivAvatar, "")

        holder.binding.tvNickname.text = bean.usernick.toString()

        // Status 0 or 1 shows the label and any other value hides it, so every branch sets
        // visibility and a recycled card never keeps a stale state.
        if (bean.onlinestatus == 0) {
            holder.binding.tvOnlineStatus.visibility = View.VISIBLE
        } else if (bean.onlinestatus == 1) {
            holder.binding.tvOnlineStatus.visibility = View.VISIBLE
        } else {
            //离线
            holder.binding.tvOnlineStatus.visibility = View.GONE
        }

        // Both branches set the icon and the fee text, so switching isVideo and rebinding updates
        // each card fully.
        if (isVideo) {
            holder.binding.apply {
                ivVideo.setImageResource(R.drawable.ic_home_online_video)
                tvFee.text = bean.videoPrice.toString() + "/分钟"
            }
        } else {
            holder.binding.apply {
                ivVideo.setImageResource(R.drawable.ic_home_online_voice)
                tvFee.text = bean.voicePrice.toString() + "/分钟"
            }
        }

        // Each "definition" value picks a category icon, and any other value, null included, falls
        // back to the same ic_find_dz1 icon as "小众搭子".
        var icon = when (bean.definition) {
            "聊搭子" -> {
                R.drawable.ic_find_dz3
            }
            "饭搭子" -> {
                R.drawable.ic_find_dz2
            }
            "玩搭子" -> {
                R.drawable.ic_find_dz4
            }
            "小众搭子" -> {
                R.drawable.ic_find_dz1
            }
            else -> {
                R.drawable.ic_find_dz1
            }
        }
        holder.binding.ivType.setImageResource(icon)

        holder.binding.root.setOnClickListener {
            // Ignores repeated taps that DoubleUtils counts as a fast double click, so the profile
            // screen is not opened twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }

            // "self" is sent only when the card's userid string equals the logged-in user's id
            // string from UserBeanHelper; otherwise "other".
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    bean.userid.toString()
                ).putExtra(
                    "isSelfOrOther",
                    if (bean.userid.toString() != UserBeanHelper.getUserBean(act).data.id.toString()) "other" else "self"
                )
            )
        }

        holder.binding.llVideo.setOnClickListener {
            // In the main package only checkoutVideo has to pass; in other packages a true result
            // from checkoutCertification stops the tap before checkoutVideo runs.
            if (ConfigHelperCommon.isIsMainAPK()) {
                //主包
                if (!CheckoutWomanInfoUtils.checkoutVideo(act, true)) {
                    return@setOnClickListener
                }
            } else {
                if (CheckoutWomanInfoUtils.checkoutCertification(act)) {
                    return@setOnClickListener
                }
                if (!CheckoutWomanInfoUtils.checkoutVideo(act, true)) {
                    return@setOnClickListener
                }
            }

            // position is the index captured at this bind, so the callback gets the index as it
            // stood when the card was last bound.
            if (isVideo) {
                iClickListener?.clickVideo(position, bean)
            } else {
                iClickListener?.clickVoice(position, bean)
            }
        }
    }

    interface IClickListener {
        fun clickVideo(position: Int, bean: DataBean)
        fun clickVoice(position: Int, bean: DataBean)
        fun clickVoiceSign(position: Int, bean: DataBean, iv: ImageView)
    }

}
