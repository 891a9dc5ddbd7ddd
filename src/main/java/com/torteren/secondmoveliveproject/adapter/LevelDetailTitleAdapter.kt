/*
 * Draws a horizontal-style row of level titles where one entry is highlighted as selected and one
 * may carry a "current level" marker. selectPosition and nowLevel are plain public indexes into
 * list that the owner can set before binding. A tap first reports the index to ISelectListener,
 * then moves the selection and rebinds every row so the old highlight is cleared.
 */
package com.torteren.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.ItemLevelDetailTitleBinding

class LevelDetailTitleAdapter(
    var act: Activity,
    var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<LevelDetailTitleAdapter.ViewHolder>() {
    /**
     * Starts at 0, so the first title is highlighted before any tap.
     */
    var selectPosition = 0
    /**
     * -1 matches no index, so no row shows the ivNow marker until the owner sets a real position.
     */
    var nowLevel = -1
    private var iSelectListener: ISelectListener? = null

    fun setISelectListener(iSelectListener: ISelectListener) {
        this.iSelectListener = iSelectListener
    }

    inner class ViewHolder(var binding: ItemLevelDetailTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemLevelDetailTitleBinding.inflate(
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
        val binding = holder.binding
        binding.apply {
            if (nowLevel == position) {
                ivNow.visibility = View.VISIBLE
            } else {
                ivNow.visibility = View.GONE
            }

            tvTitle.text = list[position]
            // The selected row gets the underline, the black75 color and bold type, while every
            // other row is reset to black45 and normal type because holders are recycled.
            if (position == selectPosition) {
                ivLine.visibility = View.VISIBLE
                tvTitle.setTextColor(act.resources.getColor(R.color.black75))
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                ivLine.visibility = View.GONE
                tvTitle.setTextColor(act.resources.getColor(R.color.black45))
                tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }

        binding.root.setOnClickListener {
            // The listener runs before selectPosition changes, so during the callback
            // selectPosition still holds the previous index.
            iSelectListener?.clickPosition(position)
            selectPosition = position
            // Rebinding the whole list is what clears the old row's highlight; updating only the
            // tapped row would leave two rows highlighted.
            notifyDataSetChanged()
        }

    }

    interface ISelectListener {
        fun clickPosition(position: Int)
    }
}
