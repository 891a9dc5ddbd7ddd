/*
 * Lists voice-type one-key greetings, showing each clip's length in seconds, send count, reply
 * rate and audit badge. Binding follows isEdit and isGroupSet. Edit mode shows ivDel and a divider
 * instead of the select area. Group-set mode makes ivDel a single choice recorded in
 * selectPosition and redrawn by rebinding all rows. Otherwise taps reach iClickListener along with
 * the item and its bound position. list is read by index, so callers notify after changing it.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.databinding.ItemOneKeyVoiceBinding
import java.util.ArrayList

class OneKeyVoiceAdapter(
    var isGroupSet: Boolean = false,
    var list: ArrayList<OneKeyHiBean> = arrayListOf(),
    var isEdit: Boolean = false
) :
    RecyclerView.Adapter<OneKeyVoiceAdapter.ViewHolder>() {

    var iClickListener: IClickListener? = null

    /**
     * Stays -1 until an ivDel tap in group-set mode picks a row.
     */
    var selectPosition = -1

    interface IClickListener {
        fun clickSelect(bean: OneKeyHiBean, position: Int)
        fun clickDel(bean: OneKeyHiBean, position: Int)
    }

    inner class ViewHolder(var binding: ItemOneKeyVoiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Group-set holders start with the unselected icon before their first bind.
            if (isGroupSet) {
                binding.ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemOneKeyVoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // voiceSize is shown as is, with an s suffix, so 12 becomes 12s.
            tvVoiceTime.text = "${list[position].voiceSize}s"
            tvSendTotal.text = "发送次数：${list[position].oneChatSendNum}"
            // 1 reply out of 3 sends is 33.33, truncated to 33%. With 0 sends and 0 replies the
            // quotient is NaN, which toInt turns into 0.
            tvResponseRate.text =
                "回复率：${(list[position].oneChatReplyNum.toFloat() / list[position].oneChatSendNum.toFloat() * 100).toInt()}%"
            //选中状态
            ivSelect.setImageResource(if (list[position].selected) R.drawable.ic_one_key_select else R.drawable.ic_one_key_noselect_stroke)
            //编辑状态
            if (isEdit) {
                ivDel.visibility = View.VISIBLE
                vDivide.visibility = View.VISIBLE
                llSelect.visibility = View.GONE
            } else {
                ivDel.visibility = View.GONE
                vDivide.visibility = View.GONE
                llSelect.visibility = View.VISIBLE
            }
            // The captured position decides both cases. Tapping the chosen row again sets
            // selectPosition to -1, and tapping another row moves it there, followed by a full
            // rebind. Without group-set mode the tap is forwarded as a delete.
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

            // Keeps the icon in step with selectPosition, since holders are reused across
            // positions.
            if (isGroupSet) {
                if (selectPosition == position) {
                    ivDel.setImageResource(R.drawable.ic_one_key_group_set_select)
                } else {
                    ivDel.setImageResource(R.drawable.ic_one_key_group_set_noselect)
                }
            }
            // The audit badge stays hidden only when oneChatstate equals 1.
            if (list[position].oneChatstate == 1) {
                tvAudit.visibility = View.GONE
            } else {
                tvAudit.visibility = View.VISIBLE
            }
            // Select taps are forwarded only; the selected flag is changed by whoever handles
            // them.
            llSelect.setOnClickListener {
                iClickListener?.clickSelect(list[position], position)
            }
        }
    }

}
