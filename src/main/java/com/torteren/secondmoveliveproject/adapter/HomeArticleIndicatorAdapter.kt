/*
 * Draws one indicator dot per list item; only the item count is used, never the items. The dot at
 * selectIndex gets the selected shape and all others the normal one, and the default of -1 leaves
 * every dot normal.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ItemIndicatorBinding

class HomeArticleIndicatorAdapter(var list:ArrayList<Any> = ArrayList()) :
    RecyclerView.Adapter<HomeArticleIndicatorAdapter.ViewHolder>() {

    private var selectIndex:Int = -1

    /**
     * Only stores the index; dots redraw after the caller notifies the adapter. An out-of-range
     * index leaves all dots normal.
     */
    fun setSelectIndex(selectIndex: Int) {
        this.selectIndex = selectIndex
    }

    inner class ViewHolder(var binding: ItemIndicatorBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemIndicatorBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set a background because recycled holders keep the old one.
        if (selectIndex == position) {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator)
        } else {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator_normal)
        }
    }

}
