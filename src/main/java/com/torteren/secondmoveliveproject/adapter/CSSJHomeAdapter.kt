/*
 * Binds NearbyPeopleBean.DataBean entries into cards showing an avatar, usernick and an info line
 * from age, tizhong and shengao. When xingxiang holds comma-separated image URLs, a horizontal
 * strip of 60dp thumbnails is built with a fresh anonymous BaseRVAdapter on each bind. Tapping a
 * card only posts a JumpDynamicEvent on the default EventBus; whichever subscriber receives it
 * decides what happens.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRVAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.databinding.CssjItemHomeBinding
import com.torteren.secondmoveliveproject.event.JumpDynamicEvent
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.HelperGlide
import org.greenrobot.eventbus.EventBus

class CSSJHomeAdapter(var dataList: ArrayList<NearbyPeopleBean.DataBean>) :
    RecyclerView.Adapter<CSSJHomeAdapter.ViewHolder>() {

    inner class ViewHolder(var binding: CssjItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(CssjItemHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val avatarUrl = dataList[position].usericon

        GlideUtils.loadReduceAvatar(avatarUrl,binding.ivAvatar)

        binding.tvName.text = dataList[position].usernick.toString()
        // A null tizhong or shengao becomes an empty string, so an age of 25 with both missing
        // shows "25岁  ".
        binding.tvInfo.text =
            dataList[position].age.toString() + "岁 " + (dataList[position].tizhong
                ?: "") + " " + (dataList[position].shengao ?: "")

        val xingxiang = dataList[position].xingxiang

        // Values shorter than two characters count as no images, so a single stray character still
        // hides the strip.
        if (xingxiang.isNullOrBlank() || xingxiang.length < 2) {
            binding.rvImage.visibility = View.GONE
        } else {
            binding.rvImage.visibility = View.VISIBLE
            // Layout manager and adapter are replaced on every bind, so a recycled holder never
            // keeps the previous row's thumbnails.
            binding.rvImage.layoutManager =
                LinearLayoutManager(binding.rvImage.context, LinearLayoutManager.HORIZONTAL, false)
            // "a.jpg,b.jpg" gives two items; a trailing comma adds an empty string that still
            // becomes a thumbnail.
            val imgs: List<String> = xingxiang.split(",")

            val adapter: BaseRVAdapter<Any> =
                object : BaseRVAdapter<Any>(binding.rvImage.context, imgs) {
                    override fun getLayoutId(viewType: Int): Int {
                        return R.layout.image_look_show_item
                    }

                    override fun onBind(holder: BaseViewHolder, pos: Int) {
                        val rlImgLayout: RelativeLayout = holder.getView(R.id.rl_img_layout)
                        val circleImage: ImageFilterView = holder.getView(R.id.circle_image)

                        // Forces each thumbnail container to a 60dp square, whatever size the item
                        // layout declares.
                        val layoutParams = rlImgLayout.layoutParams
                        layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(60f)
                        layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(60f)
                        rlImgLayout.layoutParams = layoutParams

                        // Loads with the strip's context, taking the URL from the captured imgs
                        // list at the same pos.
                        HelperGlide.loadImg(binding.rvImage.context, imgs[pos], circleImage)

                    }
                }
            binding.rvImage.setAdapter(adapter)
        }

        // Every card posts the same event with no data, so the position is not passed on.
        holder.binding.root.setOnClickListener {
            EventBus.getDefault().post(JumpDynamicEvent())
        }
    }
}
