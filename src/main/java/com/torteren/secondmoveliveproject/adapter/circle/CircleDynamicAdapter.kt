/*
 * Renders circle dynamics (posts) as RecyclerView rows, one CircleDynamicBean per row. Each bind
 * reads the bean's numeric flags to show or hide row sections and to fill text, images, video
 * cover and voice length. Each bind also wires click handlers: navigation clicks start activities
 * directly or open a TUICore group chat, while like, more and locked-media clicks go to the host's
 * IItemClickListener. Locked or unlocked state comes from checkUnlockStatus, which compares
 * against the signed-in user's id from UserBeanHelper every time it runs.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleDynamicBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloud.tuicore.TUICore
import java.io.Serializable

/**
 * act is the context for every intent, dialog, Glide target and user lookup, and list is kept by
 * reference, so the host's list and the rows stay the same object.
 */
class CircleDynamicAdapter(
    var act: AppCompatActivity,
    @JvmField var list: ArrayList<CircleDynamicBean> = ArrayList()
) : RecyclerView.Adapter<CircleDynamicAdapter.ViewHolder>() {
    /**
     * Only swaps the reference and triggers no notify call, so the host must notify the adapter
     * itself before rows show the new data.
     */
    fun setList(list: ArrayList<CircleDynamicBean>) { this.list = list }

    /**
     * Every call goes through a safe call, so with no listener set, like, more and locked-media
     * clicks do nothing.
     */
    @JvmField var iItemClickListener: IItemClickListener? = null
    fun setIItemClickListener(iItemClickListener: IItemClickListener?) { this.iItemClickListener = iItemClickListener }
    /**
     * Read when a row is clicked, not when it is bound, so changing it takes effect on rows
     * already on screen without rebinding.
     */
    @JvmField var isShare: Boolean = false
    fun setShare(isShare: Boolean) { this.isShare = isShare }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCircleDynamicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holders are recycled, so most sections set their visibility in both branches; a GONE left by
     * an earlier row would otherwise carry over. Click lambdas capture this bind's bean and
     * position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]
        binding.tvBrowserNum.text = bean.browseCount.toString()
        // role 1 hides the browse count; any other role shows it.
        if (bean.role == 1) {
            binding.llBrowser.visibility = View.GONE
        } else {
            binding.llBrowser.visibility = View.VISIBLE
        }
        GlideUtils.loadReduceAvatar(bean.headImage, binding.ivAvatar)
        // Both unlock tips start hidden; only the branch for another user's paid dynamic turns one
        // back on.
        binding.clPayUnlockTip.visibility = View.GONE
        binding.clPayUnlockTipPhoto.visibility = View.GONE
        // The city/circle row shows when either position or lon is non-blank; for example,
        // position "" and lon "12" still make it visible.
        if (bean.position.isNullOrBlank()) {
            if (bean.lon.isNullOrBlank()) {
                binding.llCityCircle.visibility = View.GONE
            } else {
                binding.llCityCircle.visibility = View.VISIBLE
            }
        } else {
            binding.llCityCircle.visibility = View.VISIBLE
        }
        if (bean.position.isNullOrBlank()) {
            binding.tvLoc.visibility = View.GONE
        } else {
            binding.tvLoc.visibility = View.VISIBLE
            binding.tvLoc.text = bean.position.toString()
        }
        // A non-empty lon shows the chip, and lat is its label text; trendstype 2 gets the shop
        // prefix and every other type gets the circle prefix.
        if (TextUtils.isEmpty(bean.lon)) {
            binding.llCircle.visibility = View.GONE
        } else {
            binding.llCircle.visibility = View.VISIBLE
            if (bean.trendstype == 2) {
                binding.tvCircleName.text = "店铺：" + bean.lat
            } else {
                binding.tvCircleName.text = "小圈：" + bean.lat
            }
        }
        // Routing is by isJoin, then trendstype: joined with type 2 opens the TUICore group chat
        // with lon as chatId, joined otherwise opens CircleDetailActivity, and not joined opens
        // GroupJoinActivity for type 2 or CircleJoinActivity for the rest, each receiving lon as
        // circle_id.
        binding.llCircle.setOnClickListener {
            if (bean.isJoin == 2) {
                //已加入
                if (bean.trendstype == 2) {
                    //聊天
                    val bundle = Bundle()
                    bundle.putInt("chatType", 2)
                    bundle.putString("chatId", bean.lon)
                    bundle.putString("chatName", bean.lat)
                    TUICore.startActivity("GroupChatActivity", bundle)
                } else {
                    //去小圈
                    act.startActivity(
                        Intent(
                            act,
                            CircleDetailActivity::class.java
                        ).putExtra("circle_id", bean.lon.toString())
                    )
                }
            } else {
                //未加入
                if (bean.trendstype == 2) {
                    //进店铺
                    val intent = Intent(act, GroupJoinActivity::class.java)
                    intent.putExtra("circle_id", bean.lon)
                    act.startActivity(intent)
                } else {
                    //进小圈
                    act.startActivity(
                        Intent(
                            act,
                            CircleJoinActivity::class.java
                        ).putExtra("circle_id", bean.lon.toString())
                    )
                }
            }
        }
        // The more button shows for the viewer's own dynamics or when role is 2; otherwise it
        // stays hidden.
        if (bean.userId != UserBeanHelper.getUserBean(act).data.id && bean.role != 2) {
            binding.ivMore.visibility = View.GONE
        } else {
            binding.ivMore.visibility = View.VISIBLE
        }
        // index passed to the image adapter; -1 unless a paid dynamic of another user is still locked
        var dataIndex = -1
        // The owner sees the pay info block and pay tag whenever isMoney is 1 and never sees the
        // unlock tips.
        if (bean.userId == UserBeanHelper.getUserBean(act).data.id) {
            if (bean.isMoney == 1) {
                binding.llPayInfo.visibility = View.VISIBLE
            } else {
                binding.llPayInfo.visibility = View.GONE
            }
            if (bean.isMoney == 1) {
                binding.tvPay.visibility = View.VISIBLE
            } else {
                binding.tvPay.visibility = View.GONE
            }
        } else {
            binding.llPayInfo.visibility = View.GONE
            if (bean.isMoney == 1) {
                // When a paid dynamic has both images and a video, only the photo tip appears
                // because image is checked first.
                if (!bean.image.isNullOrBlank()) {
                    binding.clPayUnlockTipPhoto.visibility = View.VISIBLE
                } else if (!bean.video.isNullOrBlank()) {
                    binding.clPayUnlockTip.visibility = View.VISIBLE
                }
                binding.tvPay.visibility = View.VISIBLE
                binding.tvPayPersonalCount.text = ""
                binding.tvPayTotalAmount.text = ""

                // dataIndex changes only while checkUnlockStatus is false; it is then handed to
                // the image adapter below.
                if (!checkUnlockStatus(bean)) {
                    dataIndex = bean.isMoneyimageNum
                }

                binding.tvPayAmount.text = "￥ " + bean.moneyNum
                binding.tvPayAmountPhoto.text = "￥ " + bean.moneyNum
                binding.tvPayPersonalCount.text = bean.buyUserNum.toString()
                binding.tvPayTotalAmount.text = bean.buyMoneyNum ?: ""
            } else {
                binding.tvPay.visibility = View.GONE
            }
        }
        // For isTop and isEssence, 2 means set; any other value hides the tag.
        binding.tvTop.visibility = if (bean.isTop == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvRecommend.visibility = if (bean.isEssence == 2) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (!bean.voice.isNullOrBlank()) {
            binding.llVoice.visibility = View.VISIBLE
            // The duration gets an "s" suffix, so a voiceTime of 15 shows as "15s".
            binding.tvVoiceTime.text = bean.voiceTime.toString() + "s"
        } else {
            binding.llVoice.visibility = View.GONE
        }
        binding.tvNick.text = bean.nick
        binding.tvTitle.visibility = if (bean.title.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvTitle.text = bean.title ?: ""
        binding.tvContent.visibility = if (bean.content.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.tvContent.text = bean.content ?: ""
        // A new image adapter is built on every bind so it carries this row's dataIndex and
        // dynamic id.
        if (!bean.image.isNullOrBlank()) {
            binding.rvPhoto.visibility = View.VISIBLE
            val adapter = CircleDynamicImageAdapter(act, dataIndex)
            adapter.setDynamicId(bean.id)
            adapter.iItemClickListener = object : CircleDynamicImageAdapter.IItemClickListener {
                // The tap is forwarded only when the image adapter reports this row's dynamic id;
                // it goes to clickLockVideo with the bind-time position, and any other id shows a
                // toast instead.
                override fun clickLockImage(imgPosition: Int, dynamicId: Int) {
                    if (dynamicId == bean.id) {
                        iItemClickListener?.clickLockVideo(position, bean)
                    } else {
                        ToastshowUtils.showToastSafe("点击无效")
                    }
                }
            }
            binding.rvPhoto.adapter = adapter
            binding.rvPhoto.layoutManager = GridLayoutManager(act, 3)
            // Empty entries from stray commas are dropped, so "a.jpg,,b.jpg," yields two images
            // laid out in the three-column grid.
            adapter.setList(
                ArrayList(bean.image.split(",").filter { it.isNotBlank() }.toMutableList())
            )
        } else {
            binding.rvPhoto.visibility = View.GONE
        }
        if (!bean.video.isNullOrBlank()) {
            binding.rlVideo.visibility = View.VISIBLE
            // A stored videoCover takes priority; only a blank one falls back to a frame taken
            // from the video URL.
            val cover = if (bean.videoCover.isNullOrBlank()) {
                //使用视频URL截帧
                bean.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            } else {
                bean.videoCover.toString()
            }
            if (checkUnlockStatus(bean)) {
                //使用清晰图
                GlideUtils.loadNormal(cover, binding.ivVideoCover, "")
            } else {
                //给图片加高斯模糊
                GlideUtils.loadNormalGS(cover, binding.ivVideoCover, 0, 25)
            }
        } else {
            binding.rlVideo.visibility = View.GONE
        }
        // Only the text before the first space is kept, and a value without a space is shown
        // whole.
        binding.tvTime.text = bean.createTime.split(" ")[0]
        binding.tvLikeNum.text = bean.laudCount.toString()
        // Only action values 1 and 0 set an icon; any other value leaves the icon unchanged.
        if (bean.action == 1) {
            binding.ivLike.setImageResource(R.drawable.ic_circle_like)
        } else if (bean.action == 0) {
            binding.ivLike.setImageResource(R.drawable.ic_circle_no_like)
        }
        // trendsState 2 shows the reject row, whose click below opens a dialog with rejectReason.
        if (bean.trendsState == 2) {
            binding.llReject.visibility = View.VISIBLE
        } else {
            binding.llReject.visibility = View.GONE
        }
        // The whole bean travels to the detail screen as a Serializable extra, along with the
        // bind-time position and the current isShare value.
        binding.root.setOnClickListener {
            act.startActivity(
                Intent(
                    act,
                    CircleDynamicDetailActivity::class.java
                ).putExtra("dynamic_share", isShare)
                    .putExtra("dynamic_data", bean as Serializable)
                    .putExtra("dynamic_position", position)
            )
        }
        binding.llLike.setOnClickListener {
            // Passes the current like state (action == 1) so the host can decide whether to like
            // or unlike.
            iItemClickListener?.clickLike(position, bean.action == 1)
        }
        binding.ivMore.setOnClickListener {
            iItemClickListener?.clickMore(position, bean)
        }
        binding.llReject.setOnClickListener {
            // The cancel button is hidden, so confirm is the only action and it just dismisses.
            val dialog = DialogNormal(act)
            dialog.binding.tvContent.text = bean.rejectReason ?: ""
            dialog.hintCancel()
            dialog.binding.tvConfirm.setOnClickListener {
                dialog.dialog.dismiss()
            }
            dialog.dialog.show()
        }
        // The profile screen receives the user id as a string and "self" or "other", depending on
        // whether the poster is the signed-in user.
        binding.ivAvatar.setOnClickListener {
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    bean.userId.toString()
                ).putExtra(
                    "isSelfOrOther", if (bean.userId == UserBeanHelper.getUserBean(
                            act
                        ).data.id
                    ) {
                        "self"
                    } else {
                        "other"
                    }
                )
            )
        }
        binding.rlVideo.setOnClickListener {
            // An unlocked video plays in VideoActivity; a locked one goes to the host through
            // clickLockVideo.
            if (checkUnlockStatus(bean)) {
                act.startActivity(
                    Intent(act, VideoActivity::class.java)
                        .putExtra("video_url", bean.video)
                )
            } else {
                iItemClickListener?.clickLockVideo(position, bean)
            }
        }
    }

    /**
     * True if any condition holds: the viewer wrote the dynamic, isMoney is 0, isBuy is 1, or role
     * is 2. For example, isMoney 1, isBuy 0, role 1 from another user gives false, so the cover is
     * blurred and the images get a real dataIndex.
     */
    private fun checkUnlockStatus(bean: CircleDynamicBean): Boolean {
        return bean.userId == UserBeanHelper.getUserBean(act).data.id
                ||
                //免费的
                bean.isMoney == 0
                ||
                //已经解锁
                bean.isBuy == 1
                || bean.role == 2
    }

    /**
     * The holder only keeps the generated binding; all data is set in onBindViewHolder.
     */
    inner class ViewHolder(var binding: ItemCircleDynamicBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The host implements this to handle row actions; every position it receives is the one
     * captured when the row was bound.
     */
    interface IItemClickListener {
        fun clickLike(position: Int, isLike: Boolean)
        fun clickMore(position: Int, bean: CircleDynamicBean)
        fun clickLockImage(position: Int, bean: CircleDynamicBean)
        fun clickLockVideo(position: Int, bean: CircleDynamicBean)
    }
}
