/*
 * Binds a list of JoinGroupCheckBean join requests into rows showing avatar, nickname, and either
 * agree/reject buttons or a status label, chosen by each bean's state. The adapter does not act on
 * taps itself. Agree, reject and avatar taps are passed, with the bean and its row index, to
 * whatever IClickListener the owner assigns. Rows show whatever list is in the field when binding
 * runs.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.databinding.GroupItemApplyBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.util.ArrayList

class GroupApplyAdapter(var mContext: Context, var list: ArrayList<JoinGroupCheckBean> = ArrayList()) :
    RecyclerView.Adapter<GroupApplyAdapter.ViewHolder>() {

    /**
     * Optional. While it is null, all three taps do nothing, because each call goes through a safe
     * call.
     */
    var iClickListener: IClickListener? = null

    inner class ViewHolder(var binding: GroupItemApplyBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = GroupItemApplyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list[position]
        holder.binding.run {
            GlideUtils.loadReduceAvatar(bean.pic, ivAvatar)
            tvName.text = bean.nick
            // Only state 1 shows the agree and reject buttons. Every other state hides them and
            // shows the status label instead: state 2 sets the approved text and state 3 the
            // rejected text.
            if (bean.state == 1) {
                tvAgree.visibility = View.VISIBLE
                tvReject.visibility = View.VISIBLE
                tvStatus.visibility = View.GONE
            } else {
                tvAgree.visibility = View.GONE
                tvReject.visibility = View.GONE
                tvStatus.visibility = View.VISIBLE
                if (bean.state == 2) {
                    tvStatus.text = "已通过"
                } else if (bean.state == 3) {
                    tvStatus.text = "已拒绝"
                }
            }
            // The index handed to the listener is the position captured when this row was bound,
            // not looked up again at tap time.
            tvAgree.setOnClickListener {
                iClickListener?.onAgree(bean, position)
            }
            tvReject.setOnClickListener {
                iClickListener?.onReject(bean, position)
            }
            ivAvatar.setOnClickListener {
                iClickListener?.onAvatar(bean, position)
            }
        }
    }

    interface IClickListener {
        fun onAgree(bean: JoinGroupCheckBean, index: Int)

        fun onReject(bean: JoinGroupCheckBean, index: Int)

        fun onAvatar(bean: JoinGroupCheckBean, index: Int)
    }
}
