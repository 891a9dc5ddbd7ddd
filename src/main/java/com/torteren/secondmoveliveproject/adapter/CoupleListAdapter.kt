/*
 * Binds CoupleBean entries to couple-list rows. Each row shows two avatars, the gift image, both
 * nicknames, the creation time and the diamond price, all taken from the bean at its position.
 * list defaults to an empty ArrayList and is read directly. Nothing here changes it, so callers
 * that change its contents must notify the adapter themselves.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.databinding.ItemCoupleListBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class CoupleListAdapter(
    var mContext: Context,
    var list: ArrayList<CoupleBean> = arrayListOf()
) : RecyclerView.Adapter<CoupleListAdapter.ViewHolder>() {


    inner class ViewHolder(var binding: ItemCoupleListBinding) : RecyclerView.ViewHolder(binding.root)

    // 加载布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemCoupleListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    // 设置数据
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {

            val couplet = list[position]
            //头像
            GlideUtils.loadNormal(couplet.userPic, ivAvatarLeft)
            GlideUtils.loadNormal(couplet.otherPic, ivAvatarRight)

            //礼物
            GlideUtils.loadNormal(couplet.giftPic, ivGift)

            //名字
            tvNickname.text = couplet.userNick.toString()
            tvNicknameRight.text = couplet.otherNick.toString()

            tvTime.text = couplet.createTime.toString()
            //价格
            tvPrice.text = couplet.diamond.toString()


        }

    }

    // 获取数量
    override fun getItemCount(): Int {
        return list.size
    }


}
