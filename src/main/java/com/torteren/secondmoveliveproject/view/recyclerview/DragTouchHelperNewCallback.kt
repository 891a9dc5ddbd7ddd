/*
 * An ItemTouchHelper callback that lets grid items be dragged in all four directions and reports
 * each step to the adapter's onItemMove. Swiping is off and a long press does not start a drag, so
 * dragging begins only through an explicit startDrag.
 */
package com.torteren.secondmoveliveproject.view.recyclerview

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.adapter.circle.DraggableImageAdapter

/**
 * 网格图片拖拽排序：上下左右都能拖，不能侧滑删除；拖拽由 adapter 按下时自己发起，长按不触发
 */
class DragTouchHelperNewCallback(private val adapter: DraggableImageAdapter) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        // A swipe flag of 0 means onSwiped is never reached.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called for each swap as the dragged item crosses another; true tells the helper the move
        // happened.
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // 拖完刷新全部，让封面角标跟着第一张走
        adapter.notifyDataSetChanged()
    }
}
