/*
 * Grid adapter for picking article images. Positions inside the list show a chosen picture with
 * tap and delete callbacks. While fewer than maxNum images are chosen, one extra trailing cell
 * acts as the add button. The host owns the list and hands changes back through setData, and the
 * click callbacks report only positions.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.databinding.ItemImageAddNewBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

/**
 * 文章投稿的配图格子（GridView）：已选图片带删除，未满 maxNum 时最后一格为添加
 */
class ArticleImageAdapter(var context: Context, var list: ArrayList<LocalMedia>?, var type: Int) : BaseAdapter() {
    private var maxNum = 1
    private var addListener: (() -> Unit)? = null
    private var imgListener: ((Int) -> Unit)? = null
    private var deleteListener: ((Int) -> Unit)? = null

    fun setMaxNum(maxNum: Int) {
        this.maxNum = maxNum
    }

    fun setData(list: ArrayList<LocalMedia>?) {
        this.list = list
        notifyDataSetChanged()
    }

    fun setAddListhener(listener: () -> Unit) {
        addListener = listener
    }

    fun setOnImglickListhener(listener: (Int) -> Unit) {
        imgListener = listener
    }

    fun setDeleteListhener(listener: (Int) -> Unit) {
        deleteListener = listener
    }

    private fun size() = list?.size ?: 0

    /**
     * The count is size+1 while there is room, else maxNum. With maxNum 3, sizes 0, 2 and 3 give
     * 1, 3 and 3 cells, and a longer list is cut to 3 cells.
     */
    override fun getCount() = if (size() < maxNum) size() + 1 else maxNum

    override fun getItem(position: Int): Any? = list?.getOrNull(position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is never reused: every call inflates a fresh cell, so no listener from an
        // older cell carries over.
        val binding = ItemImageAddNewBinding.inflate(LayoutInflater.from(context), parent, false)
        val media = list?.getOrNull(position)
        // Any position without a media item, which is the trailing cell, becomes the add cell.
        if (media == null) {
            //添加
            binding.img.visibility = View.GONE
            binding.ivDelete.visibility = View.GONE
            binding.rlTemp.visibility = View.VISIBLE
            binding.rlTemp.setOnClickListener { addListener?.invoke() }
        } else {
            // realPath is used when present; otherwise path is used.
            GlideUtils.loadNormal(media.realPath ?: media.path, binding.img)
            binding.rlTemp.visibility = View.GONE
            binding.img.setOnClickListener { imgListener?.invoke(position) }
            binding.ivDelete.setOnClickListener { deleteListener?.invoke(position) }
        }
        return binding.root
    }
}
