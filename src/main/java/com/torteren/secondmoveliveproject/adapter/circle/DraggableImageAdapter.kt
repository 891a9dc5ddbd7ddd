/*
 * Backs an editable image grid in which each non-empty string is a picked image and an empty
 * string is the add slot. Only position 0 shows the cover marker. Touching a filled image starts a
 * drag through the ItemTouchHelper given to setTouchHelper, and onItemMove applies the reordering
 * to list. Taps and deletions are reported through IClickListener.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.ItemCircleBgImgBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class DraggableImageAdapter(
    var list: ArrayList<String>,
) : RecyclerView.Adapter<DraggableImageAdapter.ViewHolder>() {
    /**
     * Null until setTouchHelper is called; until then, drag starts are skipped silently.
     */
    private var touchHelper: ItemTouchHelper? = null

    inner class ViewHolder(var binding: ItemCircleBgImgBinding) :
        RecyclerView.ViewHolder(binding.root)

    @JvmField var iClickListener: IClickListener? = null
    fun setIClickListener(iClickListener: IClickListener?) { this.iClickListener = iClickListener }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCircleBgImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        if (position == 0) {
            binding.ivCover.visibility = View.VISIBLE
        } else {
            binding.ivCover.visibility = View.GONE
        }
        if (list[position].isNullOrEmpty()) {
            binding.ivImage.setImageDrawable(null)
            binding.ivAdd.visibility = View.VISIBLE
            binding.ivDel.visibility = View.GONE
        } else {
            GlideUtils.loadNormal(list[position], binding.ivImage, "")
            binding.ivAdd.visibility = View.GONE
            binding.ivDel.visibility = View.VISIBLE
        }
        // Returning false leaves the touch unconsumed, so the click listener below still fires;
        // empty add slots never start a drag.
        binding.ivImage.setOnTouchListener { _, event ->
            // 按下时开始拖拽
            if (list[position].isNullOrEmpty()) return@setOnTouchListener false
            if (event?.action == MotionEvent.ACTION_DOWN) {
                touchHelper?.startDrag(holder)
            }
            false
        }

        // The image of every cell, filled or empty, reports onClickAdd when tapped.
        binding.ivImage.setOnClickListener {
            iClickListener?.onClickAdd()
        }
        binding.ivDel.setOnClickListener {
            // The holder's current index is read here because the position captured at bind time
            // can be stale after earlier deletions.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            list.removeAt(pos)
            // The add slot is restored only when none is left, e.g. after a delete from a full grid.
            if (list.none { it.isBlank() }) {
                list.add("")
            }
            // A full rebind is used because a removal shifts which item sits at index 0 and can
            // also append the add slot.
            notifyDataSetChanged()
            // The listener receives the index the item held before it was removed.
            iClickListener?.onClickDel(pos)
        }
    }

    // 手势移动时的回调
    fun onItemMove(fromPosition: Int, toPosition: Int) {
        // A move onto the empty add slot is refused, so that slot stays put; for example, with [a,
        // b, ""], moving 0 to 1 gives [b, a, ""], while moving 1 to 2 does nothing.
        if (list[toPosition].isEmpty()) return
        val item = list.removeAt(fromPosition) // 移除原位置的 item
        list.add(toPosition, item) // 添加到目标位置
        notifyItemMoved(fromPosition, toPosition)
    }

    fun setTouchHelper(touchHelper: ItemTouchHelper) { this.touchHelper = touchHelper }

    interface IClickListener {
        fun onClickAdd()
        fun onClickDel(position: Int)
    }
}
