/*
 * Renders sign-in reward days. Each row shows its day number and a reward chosen by giveType, is
 * dimmed when isSign is 1, and gets the selected background when its position equals onDay. onDay
 * is set from outside, and rows only repaint with a new value after they are rebound.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.SignBean
import com.torteren.secondmoveliveproject.databinding.ItemSignInNewBinding

class SignInAdapter(
    var list: ArrayList<SignBean.DataBean.ListBean> = arrayListOf()
) :
    RecyclerView.Adapter<SignInAdapter.ViewHolder>() {
    /**
     * onDay is compared with adapter positions, not with day values, so it is zero-based. The
     * default of 0 highlights the first row.
     */
    var onDay = 0

    inner class ViewHolder(var binding: ItemSignInNewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemSignInNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            tvDay.text = list[position].day.toString() + "天"

            // The diamond icon is set first as the default, so a recycled row that last showed a
            // giveType 2 gift is reset. Only type 2 replaces it.
            ivGift.setImageResource(R.drawable.ic_sign_in_diamond)
            // giveType 1 shows the diamond count with the diamond label, and 2 shows a fixed
            // surprise-gift label and the gift icon. Any other value shows the bare count.
            when (list[position].giveType) {
                1 -> {
                    tvMoney.text = list[position].giveDiamonds.toString() + "钻石"
                }

                2 -> {
                    ivGift.setImageResource(R.drawable.ic_sign_in_gift)
                    tvMoney.text = "惊喜礼包"
                }

                else -> {
                    tvMoney.text = list[position].giveDiamonds.toString()
                }
            }

            // A signed day (isSign 1) is drawn at half opacity, and every other value restores
            // full opacity for recycled rows.
            if (list[position].isSign == 1) {
                rlBg.transitionAlpha = 0.5f
            } else {
                rlBg.transitionAlpha = 1F
            }

            // With onDay 2, only the third row gets the selected background and all others get the
            // plain one.
            if (onDay == position) {
                rlBg.setBackgroundResource(R.drawable.shape_sign_in_item_bg_select)
            } else {
                rlBg.setBackgroundResource(R.drawable.shape_sign_in_item_bg)
            }
        }
    }

}
