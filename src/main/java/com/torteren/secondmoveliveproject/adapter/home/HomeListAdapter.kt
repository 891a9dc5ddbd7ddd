/*
 * Binds nearby-user rows with avatar, nickname, address ("暂无" when null), an online dot and a
 * wealth-level badge, then shows extra widgets according to the type fixed at construction. Every
 * optional widget is hidden before the type switch, so a recycled row starts from a known state.
 * Taps on the row, video icon, chat button and greeting animation go to iClickListener. While that
 * listener is null, the taps do nothing.
 */
package com.torteren.secondmoveliveproject.adapter.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.databinding.ItemHomeListBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.TagUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

/**
 * desc  :  用户列表 Adapter
 *
 */
class HomeListAdapter(
    var type: Int,
    var list: ArrayList<NearbyPeopleBean.DataBean> = arrayListOf()
) :
    RecyclerView.Adapter<HomeListAdapter.ViewHolder>() {


    inner class ViewHolder(var binding: ItemHomeListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = holder.binding
        val usericon = list[position].usericon
        GlideUtils.loadReduceAvatar(usericon, b.ivAvatar)
        b.tvNickname.text = "${list[position].usernick}"
        b.tvLocation.text = "${list[position].address ?: "暂无"}"
        // The online dot shows only for onlinestatus 0 or 1; any other value hides it.
        b.ivOnline.visibility =
            if (list[position].onlinestatus == 0 || list[position].onlinestatus == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        TagUtils.setLevel(b.ivLevelDiamond, list[position].wealthLevel)
        // These resets come before the type switch, because a holder last bound for another item
        // may still have these views visible.
        b.ivLevel.visibility = View.GONE
        b.animationView.visibility = View.GONE
        b.llHi.visibility = View.GONE
        b.ivVideo.visibility = View.GONE

        when (type) {
            1 -> {
                // When getIsBeckoning returns 1, the chat button shows; otherwise the greeting
                // animation shows, so exactly one of the two is visible for type 1.
                if (list[position].getIsBeckoning() == 1){
                    b.llHi.visibility = View.VISIBLE
                }else{
                    b.animationView.visibility = View.VISIBLE
                }
            }
            // Type 4 and any unlisted type keep llHi hidden and show none of the optional widgets.
            4 -> {
                b.llHi.visibility = View.GONE
            }
            5 -> {
                // Type 5 behaves like type 1 and also shows the level icon.
                b.ivLevel.visibility = View.VISIBLE
                if (list[position].getIsBeckoning() == 1){
                    b.llHi.visibility = View.VISIBLE
                }else{
                    b.animationView.visibility = View.VISIBLE
                }
            }
            8 -> {
                // Type 8 shows only the video icon, and its drawable depends on videoIcon: the
                // normal icon when true, the failed icon when false.
                b.ivVideo.visibility = View.VISIBLE
                if (list[position].videoIcon){
                    b.ivVideo.setImageResource(R.drawable.ic_home_video)
                }else{
                    b.ivVideo.setImageResource(R.drawable.ic_home_video_fail)
                }
            }
            else -> {
                b.llHi.visibility = View.GONE
            }
        }

        // Listeners are set again on every bind and look up the item at the position captured
        // during this bind.
        b.root.setOnClickListener {
            iClickListener?.clickItem(list[position])
        }
        b.ivVideo.setOnClickListener {
            // When videoIcon is false, the tap never reaches the listener; a toast says the daily
            // call limit has been reached.
            if (list[position].videoIcon){
                iClickListener?.clickVideo(list[position],position)
            }else{
                ToastshowUtils.showToastSafe("当日拨打次数已上限")
            }
        }
        b.llHi.setOnClickListener {
            iClickListener?.clickChat(list[position])
        }
        b.animationView.setOnClickListener {
            // A tap on the greeting animation passes the bean and its row position to clickHi.
            iClickListener?.clickHi(list[position], position)
        }
    }

    interface IClickListener {
        fun clickItem(bean: NearbyPeopleBean.DataBean)
        fun clickVideo(bean: NearbyPeopleBean.DataBean,position: Int)
        fun clickHi(bean: NearbyPeopleBean.DataBean, position: Int)
        fun clickChat(bean: NearbyPeopleBean.DataBean)
    }

    var iClickListener:IClickListener?=null

}
