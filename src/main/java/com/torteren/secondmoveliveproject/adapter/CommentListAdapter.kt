/*
 * Shows article comments in a RecyclerView: onCreateViewHolder inflates one
 * ItemArticleCommentBinding per row, and onBindViewHolder fills it from the ArticleCommentBean at
 * that position in list and wires its taps. Like and row taps go to whatever IClickListener was
 * set, while avatar taps open PersonalDetailsActivity directly through act. The adapter works on
 * the caller's own ArrayList: refresh and addData change it in place and then redraw every row.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.databinding.ItemArticleCommentBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import java.util.Locale

class CommentListAdapter(var act: Activity, var list: ArrayList<ArticleCommentBean>) :
    RecyclerView.Adapter<CommentListAdapter.ViewHolder>() {

    /**
     * Stays null until setIClickListener is called, and the safe calls in onBindViewHolder make
     * taps do nothing until then.
     */
    private var iClickListener: IClickListener? = null

    fun setIClickListener(iClickListener: IClickListener) {
        this.iClickListener = iClickListener
    }

    interface IClickListener {
        fun clickLike(position: Int, bean: ArticleCommentBean)
        fun clickItem(position: Int)
    }

    inner class ViewHolder(var binding: ItemArticleCommentBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemArticleCommentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        // A parentId of "0" marks a top-level comment shown as plain text. Any other value is
        // shown as a reply: a coloured prefix, then the reply target's nick and the content, so
        // replyNick "A" and content "hi" show as the prefix followed by "A：hi".
        if (TextUtils.equals(bean!!.parentId, "0")) {
            holder.binding.tvCommentContent.text = bean.content
        } else {
            holder.binding.tvCommentContent.text = Html.fromHtml(
                "<html>"
                        + "<font color='#B952B1'>回复 </font>"
                        + java.lang.String.format("%s：%s", bean.replyNick, bean.content)
                        + "</html>"
            )
        }
        GlideUtils.loadNormal(bean.userheads, holder.binding.civDyHeader)
        holder.binding.tvName.text = bean.nick
        val ivAttr = holder.binding.ivAttr
        val ivSex = holder.binding.ivSex
        val ivArticleLike = holder.binding.ivArticleLike
        // Only action 1 shows the filled like icon; any other value shows the normal one.
        if (bean.action == 1) {
            ivArticleLike!!.setImageResource(R.mipmap.icon_article_like_new)
        } else {
            ivArticleLike!!.setImageResource(R.mipmap.icon_article_like_normal_new)
        }
        // Only sex 2 gets the woman icon; every other value, including 0, falls back to the man
        // icon.
        if (bean.sex == 2) {
            ivSex.setImageResource(R.drawable.ic_article_woman)
        } else {
            ivSex.setImageResource(R.drawable.ic_article_man)
        }
        // An empty or null definition hides the badge. Otherwise both sides are uppercased with
        // the default locale, so "dom", "Dom" or "SADO" all get the dom icon and any other text
        // gets the sub icon.
        if (TextUtils.isEmpty(bean.definition)) {
            ivAttr.visibility = View.GONE
        } else {
            ivAttr.visibility = View.VISIBLE
            if (!TextUtils.equals("Sado".uppercase(Locale.getDefault()), bean.definition.uppercase(
                    Locale.getDefault()))
                && !TextUtils.equals("Dom".uppercase(Locale.getDefault()), bean.definition.uppercase(
                    Locale.getDefault())
                )
            ) {
                ivAttr.setImageResource(R.drawable.ic_type_sub)
            } else {
                ivAttr.setImageResource(R.drawable.ic_type_dom)
            }
        }
        // Both listeners capture the position and bean from this bind, so the row is rebound
        // whenever they must change.
        holder.binding.ivArticleLike.setOnClickListener { iClickListener?.clickLike(position, bean) }
        holder.binding.root.setOnClickListener { iClickListener?.clickItem(position) }
        holder.binding.civDyHeader.setOnClickListener {
            // The extra isSelfOrOther is "self" only when the comment's userId equals the stored
            // current user's id as a string; otherwise it is "other".
            act.startActivity(
                Intent(act, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    bean!!.userId
                )
                    .putExtra(
                        "isSelfOrOther",
                        if (bean.userId != UserBeanHelper.getUserBean(act).data.id.toString()) {
                            "other"
                        } else {
                            "self"
                        }
                    )
            )
        }
    }

    fun refresh(data: ArrayList<ArticleCommentBean>) {
        // Clearing and refilling the same list keeps the adapter's reference unchanged;
        // notifyDataSetChanged then rebinds every visible row.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: ArrayList<ArticleCommentBean>) {
        // New items go after the existing ones, but the whole list is still redrawn.
        list.addAll(data)
        notifyDataSetChanged()
    }
}
