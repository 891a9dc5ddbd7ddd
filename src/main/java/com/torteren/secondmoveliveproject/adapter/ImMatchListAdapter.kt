/*
 * Lists incoming video match requests, each with avatar, a styled title, the diamond income per
 * minute and a rank badge for the first three rows. Tapping a row's button stores the match's
 * roomId in the TRTCHelper singleton and then hands the row to the IClickJoinRoom callback. This
 * only happens when no single call is active and QyCommon.rejectIncomingCall is false; otherwise a
 * toast is shown.
 */
package com.torteren.secondmoveliveproject.adapter

import android.annotation.SuppressLint
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.by.im.utils.TRTCHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.databinding.ItemImMatchListBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.galsabex.common.QyCommon

class ImMatchListAdapter(
    var list: ArrayList<MatchListBean> = ArrayList()
) : RecyclerView.Adapter<ImMatchListAdapter.ViewHolder>() {

    /**
     * Set through setIClickJoinRoom; while null, a tap still writes roomId but nothing further
     * happens.
     */
    private var iClickJoinRoom: IClickJoinRoom? = null

    fun setIClickJoinRoom(iClickJoinRoom: IClickJoinRoom) {
        this.iClickJoinRoom = iClickJoinRoom
    }

    inner class ViewHolder(var binding: ItemImMatchListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemImMatchListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val binding = holder.binding
        GlideUtils.loadReduceAvatar(list[position].pic, binding.ivAvatar)

        binding.apply {
            tvTitle.text =
                Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
            // Html.fromHtml turns the font tag into colored spans, so only the diamond value and
            // its unit are highlighted.
            tvFee.text =
                Html.fromHtml("<html>收入 <font color='#FFE311'>" + (list[position].diamond) + "钻石/分钟</font></html>")

            // Visibility is reset to VISIBLE first because a recycled row may still be INVISIBLE
            // from an index of 3 or more.
            ivOrder.visibility = View.VISIBLE
            when (position) {
                0 -> {
                    ivOrder.setImageResource(R.drawable.ic_qd_first)
                }
                1 -> {
                    ivOrder.setImageResource(R.drawable.ic_qd_second)
                }
                2 -> {
                    ivOrder.setImageResource(R.drawable.ic_qd_third)
                }
                else -> {
                    // INVISIBLE rather than GONE keeps the badge's space, so rows without a rank
                    // stay aligned with ranked ones.
                    ivOrder.visibility = View.INVISIBLE
                }
            }
            ivBtn.setOnClickListener {
                if (!TRTCHelper.getInstance().isSingleCalling && !QyCommon.rejectIncomingCall) {
                    // roomId must be written before joinRoom runs so the callback can read the
                    // chosen room from TRTCHelper.
                    TRTCHelper.getInstance().roomId = list[position].roomId.toInt()

                    iClickJoinRoom?.joinRoom(position, list[position])
                } else {
                    ToastshowUtils.showToastSafe("通话中不能抢单")
                }
            }
        }
    }


    interface IClickJoinRoom {
        fun joinRoom(position: Int, bean: MatchListBean)
    }

}
