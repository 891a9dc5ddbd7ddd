/*
 * Binds CityTalentBean entries into card rows showing avatar, city, content, hobby, idle time,
 * nickname, age and a gender badge. Each card then shows either a video cover with a play icon, or
 * a cover image plus a nested DRImageAdapter strip of up to five images. setList and setCircleData
 * only swap references and do not notify the RecyclerView, so callers must trigger the refresh. A
 * card tap goes to iClickListener when one is set; otherwise it opens TravelDetailActivity.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.TravelDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.databinding.ItemCityTalentBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import java.io.Serializable

class CityTalentAdapter(
    var act: AppCompatActivity,
    @JvmField var list: ArrayList<CityTalentBean> = arrayListOf()
) : RecyclerView.Adapter<CityTalentAdapter.ViewHolder>() {
    fun setList(list: ArrayList<CityTalentBean>) { this.list = list }

    inner class ViewHolder(var binding: ItemCityTalentBinding) :
        RecyclerView.ViewHolder(binding.root)

    var isShare: Boolean = false
    /**
     * Sent as the "data_circle" extra on the default tap path; it may be null, in which case a
     * null extra is sent.
     */
    @JvmField var circleData: CircleBean? = null
    fun setCircleData(circleData: CircleBean?) { this.circleData = circleData }
    var iClickListener: IClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCityTalentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val data = list[position]

        // 加载头像
        GlideUtils.loadNormal(data.headImage, binding.ivAvatar)

        // 设置基本信息
        binding.tvCity.text = data.city
        binding.tvContent.text = data.content
        binding.tvLike.text = data.hobby
        binding.tvTime.text = data.idleTime
        binding.tvNickname.text = data.nick
        binding.tvAge.text = data.age.toString()

        // 设置性别信息
        if (data.sex == 2) {
            // 女
            binding.llGender.setBackgroundResource(R.drawable.home_shape_woman_bg)
            binding.ivGender.setImageResource(R.drawable.ic_home_woman)
        } else {
            // 男
            binding.llGender.setBackgroundResource(R.drawable.home_shape_man_bg)
            binding.ivGender.setImageResource(R.drawable.ic_home_man)
        }

        // 处理多媒体类型（图片或视频）
        when (data.multimediaType) {
            // Only multimediaType 2 is treated as video, and every other value falls to the image
            // branch, just as any sex other than 2 gets the male badge.
            2 -> { // 视频类型
                binding.ivPlay.visibility = View.VISIBLE
                binding.rvImg.visibility = View.GONE
                // A blank cover uses INVISIBLE rather than GONE, so the card keeps the cover's
                // layout space.
                if (data.videoCover.isNullOrBlank()) {
                    binding.ivCover.visibility = View.INVISIBLE
                } else {
                    binding.ivCover.visibility = View.VISIBLE
                    GlideUtils.loadNormal(data.videoCover, binding.ivCover)
                }
            }
            else -> { // 默认图片类型
                val images = data.image
                if (images.isNullOrBlank()) {
                    binding.ivCover.visibility = View.INVISIBLE
                } else {
                    binding.ivCover.visibility = View.VISIBLE
                    val imageList = images.split(",")
                    // The first comma-separated entry becomes the cover; for example,
                    // "a.jpg,b.jpg" shows a.jpg.
                    val cover = imageList[0]
                    GlideUtils.loadNormal(cover, binding.ivCover)
                }
                binding.ivPlay.visibility = View.GONE
                binding.rvImg.visibility = View.VISIBLE
                // Empty entries are dropped before the cap of five is applied; for example,
                // "a,,b,c,d,e,f" gives [a,b,c,d,e], and an empty string gives an empty strip.
                val limitedImages = images.split(",").filter { it.isNotEmpty() }.let {
                    if (it.size > 5) it.subList(0, 5) else it
                }
                // A fresh adapter and layout manager are attached on every bind, so a recycled row
                // never keeps the previous card's images.
                val imageAdapter = DRImageAdapter(ArrayList(limitedImages), limitedImages.size)
                binding.rvImg.adapter = imageAdapter
                binding.rvImg.layoutManager = LinearLayoutManager(act)
            }
        }

        binding.root.setOnClickListener {
            // clickItem returns Unit, which is non-null, so the elvis branch runs only when
            // iClickListener is null; then the bean travels under "data_Travel".
            iClickListener?.clickItem(data) ?: act.startActivity(
                Intent(act, TravelDetailActivity::class.java)
                    .putExtra("data_Travel", data as Serializable)
                    .putExtra("data_circle", circleData as Serializable?)
            )
        }
    }

    interface IClickListener {
        fun clickItem(bean: CityTalentBean)
    }
}
