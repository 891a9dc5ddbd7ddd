/*
 * Lists one-key groups, showing each group's image, text and voice length, with an edit mode for
 * picking one group. isEdit and selectPosition are plain fields read during binding, so changes
 * made to them from outside appear only on rows bound afterwards. In edit mode a click moves the
 * single selection and calls itemClick; otherwise it hands the tapped bean to itemSelect.
 */
package com.torteren.secondmoveliveproject.adapter.onekeyHi

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.databinding.ItemOneKeyGroupBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class OneKeyGroupAdapter(var list: ArrayList<OneKeyHiGroupBean> = ArrayList()) :
    RecyclerView.Adapter<OneKeyGroupAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemOneKeyGroupBinding) :
        RecyclerView.ViewHolder(binding.root)

    var isEdit = false
    /**
     * Index of the one selected row; -1 marks no selection, since no position equals it.
     */
    var selectPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOneKeyGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return list.size
    }

    interface IClickListener {
        fun itemSelect(bean: OneKeyHiGroupBean)
        fun itemClick()
    }
    
    var iClickListener: IClickListener? = null
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.apply {
            // Each section is both shown and hidden here so a recycled row never keeps a section
            // from the group it showed before.
            if (list[position].image.isNullOrEmpty()) {
                rlImage.visibility = View.GONE
            } else {
                rlImage.visibility = View.VISIBLE
                GlideUtils.loadNormal(list[position].image, ivImage)
                ivType.visibility = if (list[position].imageShoot == 1) View.VISIBLE else View.GONE
            }
            if (list[position].txt.isNullOrEmpty()) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.visibility = View.VISIBLE
                tvContent.text = "${list[position].txt}"
            }
            if (list[position].voice.isNullOrEmpty()) {
                llVoice.visibility = View.GONE
            } else {
                llVoice.visibility = View.VISIBLE
                // voiceSize gets an s suffix, so 12 reads as 12s.
                tvVoiceTime.text = "${list[position].voiceSize}s"
            }
            
            if (isEdit) {
                ivSelect.visibility = View.VISIBLE
            } else {
                ivSelect.visibility = View.GONE
            }
            
            // The icon is set even while ivSelect is hidden, so a rebind after edit mode turns on
            // shows the current selection.
            if (selectPosition == position) {
                ivSelect.setImageResource(R.drawable.ic_one_key_select)
            } else {
                ivSelect.setImageResource(R.drawable.ic_one_key_noselect_stroke)
            }
            root.setOnClickListener {
                if (isEdit) {
                    // position is the index captured at bind time. Rebinding every row then moves
                    // the marker: with row 2 selected, tapping row 5 sets selectPosition to 5 and
                    // row 2 rebinds with the stroke icon.
                    this@OneKeyGroupAdapter.selectPosition = position
                    notifyDataSetChanged()
                    iClickListener?.itemClick()
                } else {
                    iClickListener?.itemSelect(list[position])
                }
            }
        }
    }
}
