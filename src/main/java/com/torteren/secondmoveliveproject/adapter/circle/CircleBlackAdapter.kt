/*
 * Shows circle cards, where each item is either a create tile or a normal circle card, chosen by
 * the bean's isCreate flag. Tapping a normal card opens the detail or join screen. The bean goes
 * in the "data" extra and its id, as a string, in the "circle_id" extra. The listener then hears
 * whether detail (true) or join (false) was opened. The create tile routes on the signed-in user's
 * isSettled status to a wait screen, the create screen or an apply dialog. In update mode every
 * card goes to detail, whatever its join status.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthWaitActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleBlackBinding
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleApply
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleBlackAdapter(
    var act: FragmentActivity,
    var list: ArrayList<CircleBean> = ArrayList()
) : RecyclerView.Adapter<CircleBlackAdapter.ViewHolder>() {

    /**
     * Only onBindViewHolder reads this for the vUpdate overlay, so a new value shows on screen
     * after a rebind. The click handler reads the current value at the moment of the tap.
     */
    @JvmField var isUpdate = false
    fun setUpdate(isUpdate: Boolean) { this.isUpdate = isUpdate }
    /**
     * Called after the activity has been started; when it is null the navigation still happens and
     * nothing is reported.
     */
    var iClickListener: IClickListener? = null

    interface IClickListener {
        /**
         * Receives true when the detail screen was opened and false when the join screen was
         * opened.
         */
        fun iClickItem(isJoin: Boolean)
    }

    inner class ViewHolder(var binding: ItemCircleBlackBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCircleBlackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Both views are set in each branch because holders are recycled; setting only one would
        // let a reused holder keep the other layout visible.
        if (list[position].isCreate) {
            binding.groupMain.visibility = View.GONE
            binding.llCreate.visibility = View.VISIBLE
        } else {
            binding.groupMain.visibility = View.VISIBLE
            binding.llCreate.visibility = View.GONE
        }
        // The overlay follows isUpdate on every bind, for the same recycling reason.
        if (isUpdate) binding.vUpdate.visibility = View.VISIBLE
        else binding.vUpdate.visibility = View.GONE

        val bean = list[position]
        binding.apply {
            tvTitle.text = bean.minGroupName
            GlideUtils.loadReduceAvatar(bean.groupHeads, ivCover)

            root.setOnClickListener {
                // Update mode takes priority over isJoin, so a joined circle still opens the
                // detail screen here.
                if (isUpdate) {
                    act.startActivity(
                        Intent(act, CircleDetailActivity::class.java)
                            .putExtra("data", list[position])
                            .putExtra("circle_id", list[position].id.toString())
                    )
                    iClickListener?.iClickItem(true)
                } else {
                    // Only the exact value 1 leads to the join screen; 0 or any other value falls
                    // through to the detail screen and reports true.
                    if (list[position].isJoin == 1) {
                        act.startActivity(
                            Intent(act, CircleJoinActivity::class.java)
                                .putExtra("data", list[position])
                                .putExtra("circle_id", list[position].id.toString())
                        )
                        iClickListener?.iClickItem(false)
                    } else {
                        act.startActivity(
                            Intent(act, CircleDetailActivity::class.java)
                                .putExtra("data", list[position])
                                .putExtra("circle_id", list[position].id.toString())
                        )
                        iClickListener?.iClickItem(true)
                    }
                }

            }
            // The status is read fresh from UserBeanHelper on each tap, so a change in the
            // settlement state applies without rebinding.
            llCreate.setOnClickListener {
                // 0 认证中 1 通过认证 2 未认证 3 没通过认证
                when (UserBeanHelper.getUserBean(act).data.isSettled) {
                    0 -> {
                        act.startActivity(
                            Intent(
                                act,
                                CircleMasterAuthWaitActivity::class.java
                            )
                        )
                    }
                    1 -> {
                        act.startActivity(
                            Intent(
                                act,
                                CircleCreateActivity::class.java
                            )
                        )
                    }
                    // Statuses 2 and 3 share the apply dialog; any value outside 0 to 3 matches no
                    // branch and the tap does nothing.
                    2, 3 -> {
                        val applyDialog = DialogCircleApply(act)
                        applyDialog.dialog.show()
                        applyDialog.binding.apply {
                            // The dialog is dismissed before the authentication screen starts, so
                            // it is not left open behind the new activity.
                            tvConfirm.setOnClickListener {
                                applyDialog.dialog.dismiss()
                                act.startActivity(
                                    Intent(
                                        act,
                                        CircleMasterAuthenticationActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
