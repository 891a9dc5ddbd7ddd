/*
 * Binds a list of invited users into rows showing avatar, nickname, code, income figures,
 * last-online text and a verification badge. The list is read at bind time. The flag set through
 * setMan picks which total figure the fourth text field shows. setMan does not notify the adapter,
 * so rows already bound keep their old figure until they are rebound.
 */
package com.torteren.secondmoveliveproject.adapter.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.databinding.ItemNewInviteUserBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class InviteAdapter(var list: ArrayList<InviteBean.InviteUserBean> = ArrayList()) :
    RecyclerView.Adapter<InviteAdapter.ViewHolder>() {
    inner class ViewHolder(var binding: ItemNewInviteUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    private var isMan = false
    fun setMan(man: Boolean) { isMan = man }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemNewInviteUserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ViewHolder(binding)
    }
    
    override fun getItemCount(): Int {
        return list.size
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]
        binding.apply {
            tvNickname.text = bean.nick ?: "无名"
            tvId.text = "${bean.usercode}"
            
            tvReward.text = "+${bean.yesterdayIncome}"
            
            // With isMan true the total shows leijichongzhi with a plus sign, otherwise it shows
            // totalIncome with no sign; for a value of 30 that is "+30" versus "30".
            if (isMan) {
                tvTotalReward.text = "+${bean.leijichongzhi}"
            } else {
                tvTotalReward.text = "${bean.totalIncome}"
            }
            
            tvLastOnline.text = "在线：${bean.endonlinetime}"
            
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            // The badge appears only when isReal equals 2, and any other value hides it.
            tvVerifyStatus.visibility = if (bean.isReal == 2) View.VISIBLE else View.GONE
        }
    }
}
