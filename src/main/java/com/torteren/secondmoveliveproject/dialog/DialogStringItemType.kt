/*
 * Lists strings in a bottom dialog built by DialogUtils.showBottomDialog, and reports a tapped row
 * to an optional IClickItemListener. setData swaps the list the inner adapter reads and refreshes
 * every row. A tap fires all four listener callbacks in a fixed order and then dismisses the
 * dialog. Without a listener, a tap only dismisses.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.databinding.DialogItemArticleTypeBinding
import com.torteren.secondmoveliveproject.databinding.DialogStringItemTypeBinding
import java.util.ArrayList

/**
 * Bottom dialog listing string items to pick from.
 */
class DialogStringItemType(var act: Activity) {
    var binding: DialogStringItemTypeBinding = DialogStringItemTypeBinding.inflate(act.layoutInflater)
    var d: Dialog = DialogUtils.showBottomDialog(binding.root)
    /**
     * The list starts empty, so the list shows no rows until setData is called.
     */
    var list: MutableList<String> = ArrayList()
    private var iClickItemListener: IClickItemListener? = null

    fun setIClickItemListener(listener: IClickItemListener) {
        iClickItemListener = listener
    }

    /**
     * The property initializers and the init block run in source order, so binding and d already
     * exist when the init block wires the views.
     */
    var adapter: ArticleTypeAdapter

    init {
        binding.tvCancel.setOnClickListener { d!!.dismiss() }
        adapter = ArticleTypeAdapter()
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.rv.adapter = adapter
    }

    /**
     * Keeps the caller's list itself rather than a copy; the adapter reads this field on every
     * count and bind.
     */
    fun setData(list: MutableList<String>) {
        this.list = list
        adapter.notifyDataSetChanged()
    }

    inner class ArticleTypeAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DialogItemArticleTypeBinding.inflate(LayoutInflater.from(act), parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            holder.binding.root.setOnClickListener {
                // Each tap calls all four callbacks. The interface gives each one an empty
                // default, so an implementer overrides only the forms it needs.
                iClickItemListener?.clickItem(list[position])
                iClickItemListener?.clickItem(position)
                iClickItemListener?.iClickSure(list[position], position)
                iClickItemListener?.clickStringItem(position, list[position])
                // The dismiss comes after the callbacks, so they run while the dialog is still
                // showing.
                d!!.dismiss()
            }
            holder.binding.tvTitle.text = list[position]
        }
    }

    inner class ViewHolder(var binding: DialogItemArticleTypeBinding) : RecyclerView.ViewHolder(binding.root)
    /** 点选一项：按文字、按位置或两者一起，实现需要的那个 */
    interface IClickItemListener {
        fun clickItem(item: String) {}
        fun clickItem(position: Int) {}
        fun iClickSure(content: String, p: Int) {}
        fun clickStringItem(position: Int, s: String) {}
    }
}
