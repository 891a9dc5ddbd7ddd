/*
 * Lists incoming match requests in a popup. Each row shows an avatar, a fixed highlighted title,
 * the diamond income per minute from the bean, and a rank badge for the first three rows. When the
 * button is tapped, the join is refused with a toast if TRTCHelper reports a single call or
 * QyCommon.rejectIncomingCall is set. Otherwise the row's roomId is stored in the shared
 * TRTCHelper instance before iClickJoinRoom is told, so the listener sees the id already set.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.by.im.utils.TRTCHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.databinding.ItemMatchListPopBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.galsabex.common.QyCommon

class MatchListPopAdapter(
    var act: Activity,
    var list: ArrayList<MatchListBean> = arrayListOf(),
) : RecyclerView.Adapter<MatchListPopAdapter.ViewHolder>() {

    var iClickJoinRoom: IClickJoinRoom? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMatchListPopBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            val pic = list[position].pic
            GlideUtils.loadReduceAvatar(pic, ivAvatar)
            tvTitle.text =
                Html.fromHtml("<html>用户发起<font color='#FFE311'>视频</font>匹配</html>")
            // The diamond value is concatenated into the highlighted span. For example, 5 renders
            // as the income line with "5" in yellow, followed by the per-minute unit.
            tvFee.text =
                Html.fromHtml("<html>收入 <font color='#FFE311'>" + list[position].diamond + "钻石/分钟</font></html>")

            // The badge is made visible again first, because a recycled holder may have been
            // hidden by the else branch. Positions 0, 1 and 2 get the first, second and third
            // badges, and position 3 onward stays hidden.
            ivOrder.visibility = View.VISIBLE

            when (position) {
                0 -> ivOrder.setImageResource(R.drawable.ic_qd_first)
                1 -> ivOrder.setImageResource(R.drawable.ic_qd_second)
                2 -> ivOrder.setImageResource(R.drawable.ic_qd_third)
                else -> ivOrder.visibility = View.GONE
            }
            ivBtn.setOnClickListener {
                // This check runs before any state is changed, so a refused tap leaves the room id
                // and the listener untouched.
                if (TRTCHelper.getInstance().isSingleCalling || QyCommon.rejectIncomingCall) {
                    ToastshowUtils.showToastSafe("通话中不能抢单")
                    return@setOnClickListener
                }
                // roomId is converted with toInt and written to the shared helper. The callback
                // below runs after this assignment.
                TRTCHelper.getInstance().roomId = list[position].roomId.toInt()
                iClickJoinRoom?.joinRoom(position, list[position])
            }
        }
    }

    interface IClickJoinRoom {
        fun joinRoom(position: Int, bean: MatchListBean)
    }

    inner class ViewHolder(var binding: ItemMatchListPopBinding) :
        RecyclerView.ViewHolder(binding.root)

}
