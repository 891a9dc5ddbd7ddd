/*
 * Shows a bottom dialog offering three fixed opening options and returns the chosen label together
 * with an amount on confirm. A row tap stores its position and redraws every row. Choosing the
 * third option also reveals the dialog's price row. Confirm checks the selection, and for the
 * third option it also checks the amount field, before calling IClickItemListener and dismissing.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.databinding.DialogItemTopicTypeBinding
import com.torteren.secondmoveliveproject.databinding.DialogTalentPayTypeBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class DialogTalentPayType(var act: Activity) {
    interface IClickItemListener {
        fun clickItem(str: String,price:String)

    }

    @JvmField var iClickItemListener: IClickItemListener? = null
    fun setIClickItemListener(iClickItemListener: IClickItemListener?) { this.iClickItemListener = iClickItemListener }

    var binding = DialogTalentPayTypeBinding.inflate(act.layoutInflater)
    var d = DialogUtils.showBottomDialog(binding.root)

    /**
     * Position 2 is checked by number in both confirm and bind, so reordering these labels changes
     * which option needs an amount.
     */
    var list = arrayListOf("免费开启","开通守护开启","付费开启")
    private var selectIndex = -1

    var adapter = ArticleTypeAdapter()

    init {

        binding.tvCancel.setOnClickListener {
            d.dismiss()
        }
        binding.rv.layoutManager = LinearLayoutManager(act)
        binding.rv.adapter = adapter
        binding.tvConfirm.setOnClickListener {
            // Without a selection, the title text is shown as the toast and nothing is returned.
            if (selectIndex == -1) {
                ToastshowUtils.showToastSafe(binding.tvTitle.text.toString())
                return@setOnClickListener
            }else if (selectIndex == 2){
                if (binding.etMoney.text.toString().trim().isBlank()) {
                    ToastshowUtils.showToastSafe("请输入金额")
                    return@setOnClickListener
                }
            }
            // The trimmed amount is sent for every option, so for the first two it is whatever the
            // field holds, often empty.
            iClickItemListener?.clickItem(list[selectIndex],binding.etMoney.text.toString().trim())
            d.dismiss()
        }

    }



    fun setTitle(str: String) {
        binding.tvTitle.text = "$str"
    }

    fun setBottomHeight(height: Float = 20f) {
        // Converts the dp value to pixels in place; the new height applies on the next layout
        // pass.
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
                selectIndex = position
                adapter.notifyDataSetChanged()
            }
            holder.binding.tvTitle.text = list[position]
            // This binding is the dialog's, not the holder's: each row bind hides the price row,
            // and only binding the selected row at position 2 shows it again.
            binding.llPrice.visibility = View.GONE
            if (selectIndex == position) {
                holder.binding.tvTitle.setTextColor(act.resources.getColor(R.color.white))
                holder.binding.tvTitle.setBackgroundResource(R.drawable.circle_shape_btn_323754)
                if (selectIndex == 2){
                    binding.llPrice.visibility = View.VISIBLE
                }
            } else {
                // Recycled holders keep old styling, so the unselected look is set explicitly.
                holder.binding.tvTitle.setTextColor(act.resources.getColor(R.color.circle_text4))
                holder.binding.tvTitle.setBackgroundDrawable(null)
            }
        }

    }

    inner class ViewHolder(var binding: DialogItemTopicTypeBinding) : RecyclerView.ViewHolder(binding.root)
}
