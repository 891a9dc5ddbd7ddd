/*
 * Shows a bottom dialog that lists caller-supplied strings and hands the tapped one back on
 * confirm. The dialog comes from DialogUtils.showBottomDialog while the object is being
 * constructed, and setData fills the list afterwards. The adapter and the confirm button share one
 * selected index: row taps set it and redraw the list, and confirm reads it to pick the string
 * passed to IClickItemListener.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.DialogCircleTopicTypeBinding
import com.torteren.secondmoveliveproject.databinding.DialogItemTopicTypeBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogCircleTopicType(var act: Activity) {
    interface IClickItemListener {
        fun clickItem(str: String)
    }

    /**
     * Called only from confirm, with the selected string; if it is null, confirm just dismisses.
     */
    @JvmField var iClickItemListener: IClickItemListener? = null
    fun setIClickItemListener(iClickItemListener: IClickItemListener?) { this.iClickItemListener = iClickItemListener }

    var binding = DialogCircleTopicTypeBinding.inflate(act.layoutInflater)
    /**
     * Declared after binding because Kotlin runs property initializers in order, and this one
     * needs binding.root.
     */
    var d = DialogUtils.showBottomDialog(binding.root)

    var list = ArrayList<String>()
    /**
     * -1 means nothing is picked yet; confirm refuses to proceed while it stays -1.
     */
    private var selectIndex = -1

    var adapter = ArticleTypeAdapter()

    init {

        binding.tvCancel.setOnClickListener {
            d.dismiss()
        }
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.rv.adapter = adapter
        binding.tvConfirm.setOnClickListener {
            if (selectIndex == -1) {
                // With no pick, the title text is shown as the toast and the dialog stays open.
                ToastshowUtils.showToastSafe(binding.tvTitle.text.toString())
                return@setOnClickListener
            }
            iClickItemListener?.clickItem(list[selectIndex])
            d.dismiss()
        }

    }

    fun setData(list: ArrayList<String>) {

        // The adapter reads the outer list on every call, so swapping the reference and notifying
        // is enough to redraw.
        this.list = list
        adapter.notifyDataSetChanged()
    }

    fun setTitle(str: String) {
        binding.tvTitle.text = "$str"
    }

    fun setBottomHeight(height: Float = 20f) {
        binding.vBottom.layoutParams.height = SizeUtils.dp2px(height)
    }


    inner class ArticleTypeAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DialogItemTopicTypeBinding.inflate(LayoutInflater.from(act), parent, false)
            return ViewHolder(binding)

        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.root.setOnClickListener {
                // Tapping row 2 after row 0 sets the index to 2, and the full redraw sends row 0
                // through the else branch, which clears its highlight.
                selectIndex = position
                adapter.notifyDataSetChanged()
            }
            holder.binding.tvTitle.text = list[position]
            // Both branches reset colour and background because recycled holders keep their
            // previous styling.
            if (selectIndex == position) {
                holder.binding.tvTitle.setTextColor(act.resources.getColor(R.color.white))
                holder.binding.tvTitle.setBackgroundResource(R.drawable.circle_shape_btn_323754)
            } else {
                holder.binding.tvTitle.setTextColor(act.resources.getColor(R.color.circle_text4))
                holder.binding.tvTitle.setBackgroundDrawable(null)
            }
        }

    }

    inner class ViewHolder(var binding: DialogItemTopicTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
