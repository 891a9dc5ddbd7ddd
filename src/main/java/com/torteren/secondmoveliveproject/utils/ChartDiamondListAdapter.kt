/*
 * Lists diamond recharge options, each showing a name, a diamond count and a bonus line, and
 * highlights one selected row. A tap passes that row's bean to the registered listener, stores its
 * position in selectIndex and rebinds every row, so the old highlight clears and the new one
 * appears.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.databinding.ItemDiamondDataChartRecyclerviewBinding

class ChartDiamondListAdapter(var mContext: Activity, var list: java.util.ArrayList<JewelListDataBean.DataBean.ListBean>) :
    RecyclerView.Adapter<ChartDiamondListAdapter.ViewHolder>() {
    /**
     * -1 matches no position, so no row is highlighted until the first tap.
     */
    var selectIndex = -1
    interface MyonItemClickListener {
        fun onItemClick(dataBean: JewelListDataBean.DataBean.ListBean)
    }
    private var myonItemClickListener: MyonItemClickListener? = null

    fun setMyonItemClickListener(myonItemClickListener: MyonItemClickListener) {
        this.myonItemClickListener = myonItemClickListener
    }
    inner class ViewHolder(var binding: ItemDiamondDataChartRecyclerviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemDiamondDataChartRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // The pairing is crossed here: name fills tvGiftPrice and diamonds fills tvGiftName.
            tvGiftPrice.text = list[position].name
            tvGiftName.text = list[position].diamonds
            tvGiven.text = "送" + list[position].give +"钻石"
            // Both branches set every colour and the background, because a recycled holder keeps
            // the styling of the row it showed before.
            if(selectIndex == position){
                tvGiftName.setTextColor(mContext.resources.getColor(R.color.white))
                tvGiftPrice.setTextColor(mContext.resources.getColor(R.color.white))
                tvGiven.setTextColor(mContext.resources.getColor(R.color.white))
                llPrice.setBackgroundResource(R.drawable.recharge_item_bg_select)
            }else{
                tvGiftName.setTextColor(mContext.resources.getColor(R.color.textColor))
                tvGiftPrice.setTextColor(mContext.resources.getColor(R.color.textColor))
                tvGiven.setTextColor(mContext.resources.getColor(R.color.textColor))
                llPrice.setBackgroundResource(R.drawable.recharge_item_bg)
            }
        }

        holder.itemView.setOnClickListener {
            // The listener runs before selectIndex changes, so reading selectIndex from inside the
            // callback still gives the previous selection.
            myonItemClickListener?.onItemClick(list[position])
            selectIndex = position
            // A full refresh is used because both the old and the new selected rows must be
            // rebound.
            notifyDataSetChanged()
        }
    }
}
