/*
 * Shows image-type one-key greeting entries as a grid of fixed-size cards. Each card has the
 * picture, send count, reply rate, an audit badge and a select or delete control. Rows read list
 * by index on every bind, so code that replaces or changes list must notify the adapter itself.
 * isEdit swaps the select area for ivDel. With isGroupSet, ivDel toggles one choice held in
 * selectPosition; otherwise select and delete taps go to iClickListener with the item and the
 * position it was bound at.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.databinding.ItemOneKeyImageBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class OneKeyImageAdapter(
    var isGroupSet: Boolean = false,
    var list: ArrayList<OneKeyHiBean> = arrayListOf(),
    var isEdit: Boolean = false
) :
    RecyclerView.Adapter<OneKeyImageAdapter.ViewHolder>() {

    /**
     * Placeholder width in pixels; init overwrites it during construction, before any ViewHolder
     * can read it.
     */
    private var layoutWidth = 190

    var iClickListener: IClickListener? = null

    /**
     * Index of the one chosen card in group-set mode, -1 for none; only ivDel taps change it.
     */
    var selectPosition = -1

    init {
        // Three columns share the screen width minus 48dp: a 1080px screen at density 3 loses
        // 144px, giving (1080 - 144) / 3 = 312px per card.
        layoutWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)) / 3
    }

    interface IClickListener {
        fun clickSelect(bean: OneKeyHiBean, position: Int)
        fun clickDel(bean: OneKeyHiBean, position: Int)
    }

    inner class ViewHolder(var binding: ItemOneKeyImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The card is 1.5 times as tall as it is wide, and the image is a square at its top: 312px
         * wide gives a 468px card and a 312px image.
         */
        init {
            binding.clLayout.layoutParams.width = layoutWidth
            binding.clLayout.layoutParams.height = layoutWidth * 3 / 2
            binding.ivImage.layoutParams.height = layoutWidth

            if (isGroupSet) {
                // Starting icon for group-set mode; onBindViewHolder sets it again for each
                // position.
                binding.ivDel.setImageResource(R.drawable.ic_one_key_noselect)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOneKeyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The type marker shows only when imageShoot is exactly 1.
            ivType.visibility = if (list[position].imageShoot == 1) View.VISIBLE else View.GONE

            GlideUtils.loadNormal(list[position].content, ivImage)
            tvSendTotal.text = "发送次数：${list[position].oneChatSendNum}"
            // Reply rate as a truncated whole percent: 3 replies out of 8 sends is 37.5, shown as
            // 37%. With 0 sends and 0 replies the float division is NaN, which toInt turns into 0.
            tvResponseRate.text =
                "回复率：${(list[position].oneChatReplyNum.toFloat() / list[position].oneChatSendNum.toFloat() * 100).toInt()}%"
            //选中状态
            ivSelect.setImageResource(if (list[position].selected) R.drawable.ic_one_key_select else R.drawable.ic_one_key_noselect_stroke)
//编辑状态
            if (isEdit) {
                ivDel.visibility = View.VISIBLE
                llSelect.visibility = View.GONE
            } else {
                ivDel.visibility = View.GONE
                llSelect.visibility = View.VISIBLE
            }
            // The lambda keeps this bind's position. Tapping the selected card again clears
            // selectPosition, and tapping another moves it there. notifyDataSetChanged rebinds
            // every row, so the previously chosen card gets its unselected icon back.
            ivDel.setOnClickListener {
                if (isGroupSet) {
                    if (selectPosition == position) {
                        selectPosition = -1
                    } else {
                        selectPosition = position
                    }
                    notifyDataSetChanged()
                } else {
                    iClickListener?.clickDel(list[position], position)
                }

            }
            if (isGroupSet) {
                if (selectPosition == position) {
                    ivDel.setImageResource(R.drawable.ic_one_key_select)
                } else {
                    ivDel.setImageResource(R.drawable.ic_one_key_noselect)
                }
            }
            // The audit badge is hidden only when oneChatstate is exactly 1; any other value shows
            // it.
            if (list[position].oneChatstate == 1) {
                tvAudit.visibility = View.GONE
            } else {
                tvAudit.visibility = View.VISIBLE
            }
            // Nothing happens on a select tap if no listener is set.
            llSelect.setOnClickListener {
                iClickListener?.clickSelect(list[position], position)
            }
        }
    }

}
