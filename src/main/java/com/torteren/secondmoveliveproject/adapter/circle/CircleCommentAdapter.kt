/*
 * Lists comments and hides their contents unless checkLevel passes, meaning the viewer is the
 * comment's author or roleLevel is 2. For hidden comments the avatar becomes a plain colour and
 * the nickname and text become fixed placeholders. The image is hidden and tapping the avatar does
 * nothing. Like taps and reply taps go to ICommentListener with the position and bean, and the
 * adapter changes no state itself. Top-level comments, with a blank replyNick, show the like
 * button and accept reply taps; replies do neither.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.databinding.CircleItemCommentBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleCommentAdapter(
    var act: AppCompatActivity,
    var userId: String,
    @JvmField var list: ArrayList<CircleCommentBean> = ArrayList()
) : RecyclerView.Adapter<CircleCommentAdapter.ViewHolder>() {
    /**
     * Only the reference is replaced with no notify call, so the caller must refresh the adapter
     * afterwards.
     */
    fun setList(list: ArrayList<CircleCommentBean>) { this.list = list }

    /**
     * With the default -1 only the author check in checkLevel can pass, until setRoleLevel(2)
     * unlocks every comment.
     */
    @JvmField var roleLevel = -1
    fun setRoleLevel(roleLevel: Int) { this.roleLevel = roleLevel }
    @JvmField var iCommentListener: ICommentListener? = null
    fun setICommentListener(iCommentListener: ICommentListener?) { this.iCommentListener = iCommentListener }

    interface ICommentListener {
        fun clickLike(position: Int, bean: CircleCommentBean)
        fun commentReply(position: Int, bean: CircleCommentBean)
    }

    inner class ViewHolder(var binding: CircleItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CircleItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]
        binding.apply {
            when {
                // The comparison is on strings; with userId "15" a bean whose userId is 15 becomes
                // "15" and matches.
                checkLevel(bean.userId.toString()) -> GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
                else -> ivAvatar.setImageResource(R.color.circle_color)
            }
            when {
                checkLevel(bean.userId.toString()) -> tvNick.text = bean.nick.toString()
                else -> tvNick.text = "匿名用户"
            }

            tvTime.text = bean.createTime.toString()
            // 点赞和点踩
            if (bean.action == 1) ivLike.setImageResource(R.drawable.ic_circle_like)
            else if (bean.action == 0) ivLike.setImageResource(R.drawable.ic_circle_no_like)
            // The adapter does not flip bean.action, so the listener must update the bean and
            // rebind to change the icon.
            ivLike.setOnClickListener {
                iCommentListener?.clickLike(position, bean)
            }
            when {
                // A blank or null replyNick marks a top-level comment; anything else is a reply to
                // that nickname.
                bean.replyNick.isNullOrBlank() -> {
                    when {
                        checkLevel(bean.userId.toString()) -> tvContent.text = bean.content.toString()
                        else -> tvContent.text = "[私密评论]"
                    }
                    ivLike.visibility = View.VISIBLE
                }
                else -> {
                    when {
                        // For example, replyNick "Ann" with content "hi" renders as 回复Ann：hi.
                        checkLevel(bean.userId.toString()) -> tvContent.text = "回复${bean.replyNick}：${bean.content}"
                        else -> tvContent.text = "[私密评论]"
                    }
                    ivLike.visibility = View.GONE
                }
            }
            when {
                checkLevel(bean.userId.toString()) -> {
                    GlideUtils.loadNormal(bean.image, ivImage)
                    ivImage.visibility = View.VISIBLE
                }
                else -> ivImage.visibility = View.GONE
            }

            // isSelfOrOther is "self" only when the comment's userId equals the signed-in user's
            // id, otherwise "other".
            ivAvatar.setOnClickListener {
                when {
                    checkLevel(bean.userId.toString()) -> {
                        act.startActivity(
                            Intent(act, PersonalDetailsActivity::class.java)
                                .putExtra("userid", list[position].userId.toString())
                                .putExtra("isSelfOrOther",
                                    if (list[position].userId == UserBeanHelper.getUserBean(act).data.id) "self" else "other")
                        )
                    }
                }
            }

            // Only top-level comments raise commentReply; taps on replies are ignored.
            root.setOnClickListener {
                when {
                    list[position].replyNick.isNullOrBlank() -> {
                        iCommentListener?.commentReply(position, list[position])
                    }
                }
            }
        }
    }

    /**
     * Either condition alone grants full visibility: the viewer being the author, or roleLevel
     * being exactly 2.
     */
    private fun checkLevel(id: String) = id == userId || roleLevel == 2
}
