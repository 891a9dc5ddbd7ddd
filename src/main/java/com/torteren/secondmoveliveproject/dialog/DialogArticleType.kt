/*
 * Shows a bottom dialog that lists article types in a vertical RecyclerView and reports the tapped
 * type to an optional listener. Callers pass the types to setData, which replaces the list that
 * the inner adapter reads and then refreshes the adapter. Tapping a row calls
 * IClickItemListener.clickItem with that row's bean and then closes the dialog; the cancel text
 * only closes it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.databinding.DialogArticleTypeBinding
import com.torteren.secondmoveliveproject.databinding.DialogItemArticleTypeBinding

class DialogArticleType(var act: Activity) {
    var binding = DialogArticleTypeBinding.inflate(act.layoutInflater)
    var d = DialogUtils.showBottomDialog(binding.root)
    var list = ArrayList<ArticleTypeBean>()
    private var iClickItemListener: IClickItemListener? = null

    fun setIClickItemListener(listener: IClickItemListener) {
        iClickItemListener = listener
    }

    init {
        binding.tvCancel.setOnClickListener {
            d.dismiss()
        }
    }

    fun setData(list: ArrayList<ArticleTypeBean>) {
        this.list = list
        adapter.notifyDataSetChanged()
    }

    interface IClickItemListener {
        fun clickItem(bean: ArticleTypeBean)
    }

    var adapter = ArticleTypeAdapter()


    /**
     * Kotlin runs initializers in declaration order, so this block must stay below the adapter
     * property; placed above it, the RecyclerView would be given an adapter that is not yet set.
     */
    init {
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.rv.adapter = adapter
    }

    inner class ArticleTypeAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                DialogItemArticleTypeBinding.inflate(
                    LayoutInflater.from(
                        act
                    ), parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The listener looks up the bean by the position captured at bind time; the dialog
            // closes whether or not a listener was registered.
            holder.binding.root.setOnClickListener {
                if (iClickItemListener != null) {
                    iClickItemListener!!.clickItem(list[position])
                }
                d.dismiss()
            }

            holder.binding.tvTitle.apply {
                text = list[position].articleType

            }

        }

    }

    inner class ViewHolder(var binding: DialogItemArticleTypeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
