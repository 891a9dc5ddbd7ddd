/*
 * Binds feed entries from list to two-column cards showing nickname, like count, text, avatar, an
 * optional circle label, and a media area chosen by imageType: a first image, a video first frame
 * with a play icon, or a voice duration row. The media pixel sizes live in adapter fields that
 * each ViewHolder's init fills from the screen width, so they are set before onBindViewHolder
 * reads them. Every bind also attaches click listeners that start detail, profile or circle
 * activities through act, passing string extras built from the bean.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.utils.DoubleUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.DynamicDetailsActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.HotDynamicBean
import com.torteren.secondmoveliveproject.databinding.ItemDrDynamicNewBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 动态适配器
 */
class DRDynamicNewAdapter(
    var act: Activity,//activity对象
    var list: ArrayList<HotDynamicBean.DataBean> = ArrayList(),//列表数据
) : RecyclerView.Adapter<DRDynamicNewAdapter.ViewHolder>() {

    //以下尺寸在创建ViewHolder时计算
    var baseInfoHeight = 0 //基础信息高度
    /**
     * Half of the screen width minus 48dp, e.g. a 1080px screen at density 3 gives (1080 - 144) /
     * 2 = 468px.
     */
    var itemWidth = 0 //每个item的宽度
    var imageHeight = 0 //item图片高度
    /**
     * 1.3 times itemWidth, truncated, e.g. 468 * 1.3 = 608.4 becomes 608px.
     */
    var videoHeight: Int = 0 //item视频高度
    var voiceHeight = 0 //item语音高度

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Constructing the holder runs its init, which refreshes the shared size fields before any
        // bind uses them.
        return ViewHolder(
            ItemDrDynamicNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * 数据个数
     */
    override fun getItemCount() = list.size

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        //item数据
        val bean = list[position]

        //设置基础信息
        holder.binding.run {
            //昵称
            tvNickname.text = "${bean.nick}"

            //点赞数量
            tvTotal.text = "${bean.givenum}"

            //动态内容
            tvContent.text = "${bean.message}"

        }

        //头像
        GlideUtils.loadReduceAvatar(bean.pic, holder.binding.ivAvatar)


        //点赞状态
        if (bean.dzstate == 1) {
            // dzstate 1 shows the filled like icon; any other value, including absent, shows the
            // normal icon.
            holder.binding.ivLike.setImageResource(R.drawable.dr_ic_like)
        } else {
            holder.binding.ivLike.setImageResource(R.drawable.dr_ic_like_normal)
        }


        //显示或隐藏小圈字段
        if (bean.lat.isNullOrBlank()) {
            // Hidden when lat is null, empty or whitespace; otherwise lat is shown as the circle
            // label.
            holder.binding.tvCircle.visibility = View.GONE
        } else {
            holder.binding.tvCircle.visibility = View.VISIBLE
            holder.binding.tvCircle.text = "小圈：${bean.lat}"
        }

        //图片或视频布局
        holder.binding.ivCover.visibility = View.VISIBLE
        // Reset the media views before the branches because a recycled holder keeps the visibility
        // from its last bind, e.g. a voice row leaves ivCover GONE.
        holder.binding.llVoice.visibility = View.GONE
        holder.binding.ivPlay.visibility = View.GONE
        // Type 1 makes the media area square (imageHeight equals itemWidth), type 2 makes it
        // taller (videoHeight), and type 3 shrinks it to the voice row height.
        if (bean.imageType == 1) {
            //设置高度
            holder.binding.clMedia.layoutParams.height = imageHeight
            //隐藏播放图标
            holder.binding.ivPlay.visibility = View.GONE
            //设置首图
            if (bean.imageList.size > 0) {
                // Only the first image is shown as the card cover; an empty list falls back to the
                // default drawable.
                GlideUtils.loadNormal(bean.imageList[0], holder.binding.ivCover, "")
            } else {
                holder.binding.ivCover.setImageResource(R.drawable.ic_default_image)
            }
        } else if (bean.imageType == 2) {
            //设置高度
            holder.binding.clMedia.layoutParams.height = videoHeight
            //显示播放图标
            holder.binding.ivPlay.visibility = View.VISIBLE
            //设置视频首帧
            val cover = bean.imageList.firstOrNull()
            // Only loads when the first list entry is non-empty. A missing cover falls back to
            // the default image.
            if (!cover.isNullOrEmpty()) {
                GlideUtils.loadVideoCover(cover, holder.binding.ivCover)
            } else {
                holder.binding.ivCover.setImageResource(R.drawable.ic_default_image)
            }
        } else if (bean.imageType == 3) {
            //设置高度
            holder.binding.clMedia.layoutParams.height = voiceHeight
            //设置语音数据
            holder.binding.tvDuration.text = "${bean.seconds}s"
            //显示语音布局
            holder.binding.llVoice.visibility = View.VISIBLE
            //隐藏图片布局
            holder.binding.ivCover.visibility = View.GONE
        }

        //item点击事件
        holder.binding.root.setOnClickListener {
            //频率限制
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener

            //启动动态详情页
            act.startActivity(
                Intent(act, DynamicDetailsActivity::class.java)
                    .putExtra("dongtaiId", "${bean.id}")
            )

        }

        //头像点击事件
        holder.binding.ivAvatar.setOnClickListener {
            //频率限制
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener

            // isSelfOrOther is "self" only when the string form of bean.userid equals the
            // logged-in user's id from UserBeanHelper, and "other" otherwise; the nickname
            // listener below builds the same intent.
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java)
                    .putExtra("userid", "${bean.userid}")
                    .putExtra(
                        "isSelfOrOther",
                        if ("${bean.userid}" != "${UserBeanHelper.getUserBean(act).data.id}") "other" else "self"
                    )
            )
        }

        //昵称点击事件
        holder.binding.tvNickname.setOnClickListener {
            //频率限制
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener

            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java)
                    .putExtra("userid", "${bean.userid}")
                    .putExtra(
                        "isSelfOrOther",
                        if ("${bean.userid}" != "${UserBeanHelper.getUserBean(act).data.id}") "other" else "self"
                    )
            )
        }

        //小圈字段点击事件
        holder.binding.tvCircle.setOnClickListener {
            // isJoin 2 opens the circle detail page; any other value opens the join page. Both
            // pass bean.lon as "circle_id".
            if (bean.isJoin == 2) {
                act.startActivity(
                    Intent(
                        act, CircleDetailActivity::class.java
                    ).putExtra("circle_id", bean.lon)
                )
            } else {
                act.startActivity(
                    Intent(
                        act, CircleJoinActivity::class.java
                    ).putExtra("circle_id", bean.lon)
                )
            }
        }
    }


    /**
     * 继承自RecyclerView.ViewHolder的ViewHolder
     */
    inner class ViewHolder(var binding: ItemDrDynamicNewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per created holder and writes to the outer adapter's fields; with density 3,
         * baseInfoHeight is 106dp = 318px and voiceHeight is 52dp = 156px.
         */
        init {
            binding.run {
                //基础信息高度
                baseInfoHeight = SizeUtils.dp2px(106f)

                //每个item的宽度
                itemWidth =
                    (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 2
                //item图片高度
                imageHeight = itemWidth
                //item视频高度
                videoHeight = (itemWidth * 1.3).toInt()

                //item语音高度
                voiceHeight = SizeUtils.dp2px(52f)

            }
        }
    }
}
