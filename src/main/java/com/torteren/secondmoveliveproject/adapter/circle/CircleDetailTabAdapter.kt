/*
 * Shows a row of labelled icon tabs and underlines the one at selectIndex. A click moves the
 * underline, rebinds every row and reports the tapped position and its bean to the registered
 * ITabChangeListener. The caller supplies the list through the constructor or setList.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleTabBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class CircleDetailTabAdapter(@JvmField var list: ArrayList<CircleBean.TrendsLabelNewDTO> = ArrayList()) :
    RecyclerView.Adapter<CircleDetailTabAdapter.ViewHolder>() {

    @JvmField var iTabChangeListener: ITabChangeListener? = null
    fun setITabChangeListener(iTabChangeListener: ITabChangeListener?) { this.iTabChangeListener = iTabChangeListener }
    /**
     * Starts at 0, so the first tab is underlined on the first bind; only clicks in this adapter
     * change it.
     */
    var selectIndex = 0

    interface ITabChangeListener {
        fun selectTab(position: Int, bean: CircleBean.TrendsLabelNewDTO)
    }

    inner class ViewHolder(var binding: ItemCircleTabBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCircleTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            if (position == selectIndex) {
                vLine.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the line's space, so rows keep their height
                // when selection moves.
                vLine.visibility = View.INVISIBLE
            }
            tvTab.text = list[position].contentX
            GlideUtils.loadNormal(list[position].url, ivIcon)

            root.setOnClickListener {
                // The check-in tab never becomes the selected tab
                if (list[position].contentX != "签到") {
                    selectIndex = position
                    // A full rebind is needed so the previously selected row hides its line.
                    notifyDataSetChanged()
                }
                // This runs for every click, including the check-in tab, which keeps the old
                // highlight.
                iTabChangeListener?.selectTab(position, list[position])
            }
        }
    }

    fun getList(): ArrayList<CircleBean.TrendsLabelNewDTO> {
        return list
    }

    fun setList(list: ArrayList<CircleBean.TrendsLabelNewDTO>) {
        // This swaps the reference without notifying, so the caller must refresh the adapter.
        this.list = list
    }
}
