/*
 * Shows DynamicBean articles as cards: each bind loads the cover, caps counters, splits createTime
 * into day and month-time labels and picks the like icon from action. Tapping a card opens
 * ArticleDetailActivity with the position, id and bean; tapping the like icon goes to the optional
 * IArticleClickListener.
 */
package com.torteren.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.article.ArticleDetailActivity
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.databinding.ItemArticleBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.io.Serializable

//CSSJ 文章列表适配器
class ArticleListAdapter(var act: Activity, @JvmField var list: ArrayList<DynamicBean> = ArrayList()) :
    RecyclerView.Adapter<ArticleListAdapter.ViewHolder>() {
    /**
     * Returns the backing list itself, not a copy, so changes made through it need a notify call
     * to appear.
     */
    fun getList() = list


    private var iArticleClickListener: IArticleClickListener? = null

    fun setIArticleClickListener(iArticleClickListener: IArticleClickListener) {
        this.iArticleClickListener = iArticleClickListener
    }
    interface IArticleClickListener{
        fun clickLike(position: Int, bean: DynamicBean);
    }

    inner class ViewHolder(var binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }


    override fun getItemCount(): Int {
        return list.size;
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]
        // The query suffix asks the image host for a resized copy of height 900 before loading.
        GlideUtils.loadNormal(bean.image1,binding.ivArticleCover,"?x-oss-process=image/resize,m_lfit,h_900")
        binding.tvArticleTitle.text = bean.headline
        binding.tvArticleDesc.text = bean.content
        // Counts above 999 show as "999+"; replies and views follow the same rule.
        binding.tvLikeNum.text = if (bean.laudCount > 999) "999+" else bean.laudCount.toString()
        binding.tvReplyNum.text = if (bean.commentNum > 999) "999+" else bean.commentNum.toString()
        binding.tvScanNum.text =(if (bean.browseCount>999) "999+" else bean.browseCount.toString())+"浏览"
        try {
            binding.tvArticleDay.visibility = View.VISIBLE
            // For createTime shaped "yyyy-MM-dd HH:mm", the day label gets dd and the time label
            // "MM月 HH:mm"; split("-")[1] yields MM because the time part has no dash.
            binding.tvArticleDay.text = bean.createTime.split(" ")[0].split("-")[2]
            binding.tvArticleTime.text = bean.createTime.split("-")[1]+"月 "+bean.createTime.split(" ")[1]
        }catch (e:Exception){
            // Any parsing failure, such as a missing space or dash, hides the day label and shows
            // the raw string.
            binding.tvArticleDay.visibility = View.GONE
            binding.tvArticleTime.text = bean.createTime
        }

        // Only action 1 selects icon_article_like_new; every other value shows the normal icon.
        if (bean.action == 1){
            binding.ivArticleLike.setImageResource(R.mipmap.icon_article_like_new)
        }else{
            binding.ivArticleLike.setImageResource(R.mipmap.icon_article_like_normal_new)
        }

        // The bean travels as a Serializable extra, so the cast throws if DynamicBean does not
        // implement Serializable.
        binding.clArticleItemRoot.setOnClickListener {
            act.startActivity(Intent(act,ArticleDetailActivity::class.java)
                .putExtra("article_index",position)
                .putExtra("article_id",bean.id)
                .putExtra("article_data",bean as Serializable))
        }

        // The listener is read at click time, so setting it after binding still works; while it is
        // null, taps do nothing.
        binding.ivArticleLike.setOnClickListener {
            iArticleClickListener?.clickLike(position,bean);
        }
    }

    /**
     * Refills the same list instance and redraws every row.
     */
    fun setData(datas:ArrayList<DynamicBean>){
        list.clear()
        list.addAll(datas)
        notifyDataSetChanged()
    }
}
