/*
 * Shows the details of one report passed in through the Intent and lets the user revoke it.
 * initData must run before initView, because initView reads both dataBean and pageType. pageType 0
 * shows the reported party's name and ID, and any other value shows the reporter's. revokeReport
 * posts the report id and closes the screen when the server answers with code 0.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.InformantCenterPictureAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.torteren.secondmoveliveproject.databinding.ActInformantDetailsBinding
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class InformantDetailsAct : BaseActivityNew() {
    private lateinit var binding: ActInformantDetailsBinding

    private var dataBean: InformantCenterBean.DataBean? = null
    private val pictureAdapter by lazy { InformantCenterPictureAdapter() }
    private var pageType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActInformantDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBar(true)
        initData()
        initView()
    }

    private fun initData() {
        // The cast is to a non-null type, so a missing or null extra throws here instead of
        // leaving dataBean null.
        dataBean = intent.getSerializableExtra("informantDetailsData") as InformantCenterBean.DataBean
        // With no extra, the default of 1 selects the view that shows the reporter.
        pageType = intent.getIntExtra("pageType", 1)
    }

    private fun initView() {
        binding.flBackBtn.setOnClickListener {
            finish()
        }

        dataBean?.let {
            binding.tvTypeName.text = "举报类型：${it.feedbacktypeText}"
            binding.tvCreateTime.text = "创建时间：${it.createtime}"
            // The status badge's colours come from state: 2 gives green, 3 gives red, and any
            // other value, such as 4, gives the white style.
            binding.tvAuditStatus.apply {
                text = it.stateText
                setBackgroundResource(
                    when (it.state) {
                        2 -> R.drawable.shape_round_100_green_26_15
                        3 -> R.drawable.shape_round_100_red_f9_15
                        else -> R.drawable.shape_round_100_white8
                    }
                )
                setTextColor(
                    when (it.state) {
                        2 -> context.resources.getColor(R.color.green_26)
                        3 -> context.resources.getColor(R.color.red_f9)
                        else -> context.resources.getColor(R.color.white45)
                    }
                )
            }

            // The same pageType test drives all four lines below: with 0, the bjb-prefixed fields
            // fill the name and ID, and otherwise nick and userid do.
            binding.tvBeComplainedTitle.text = if (pageType == 0) "被投诉人" else "投诉人"
            binding.tvBeComplainedName.text = if (pageType == 0) it.bjbnick else it.nick
            binding.tvBeComplainedId.text = if (pageType == 0) it.bjbuserid else it.userid
            binding.tvComplainedTitle.text = if (pageType == 0) "被投诉ID" else "投诉ID"
            binding.tvComplaintDescribe.text = it.message

            // TextUtils.isEmpty treats null and "" alike, so both hide the picture grid.
            it.img.let { img ->
                if (!TextUtils.isEmpty(img)) {
                    binding.rvPicture.visibility = View.VISIBLE
                    binding.rvPicture.layoutManager = GridLayoutManager(binding.rvPicture.context, 4)
                    binding.rvPicture.adapter = pictureAdapter
                    val picList = if (img != null) {
                        // Splitting on commas, trimming each part and dropping blanks turns
                        // "a.jpg, ,b.jpg" into ["a.jpg", "b.jpg"], shown four to a row.
                        img.split(",")
                            .map { imgUrl ->
                                imgUrl.trim()
                            }.filter { imgUrl -> imgUrl.isNotEmpty() }.toMutableList()
                    } else {
                        mutableListOf()
                    }
                    pictureAdapter.setNewInstance(picList)
                    pictureAdapter.notifyDataSetChanged()
                    // The preview gets only the tapped image as a single item at index 0, so the
                    // user cannot swipe to the other pictures from there.
                    pictureAdapter.setOnItemClickListener { _, _, position ->
                        // 预览大图
                        val imgUrl = pictureAdapter.data[position]
                        val imageInfo = ImageViewInfo().apply {
                            url = imgUrl
                        }
                        GPreviewBuilder.from(this)
                            .setSingleData(imageInfo)
                            .setSingleFling(true)
                            .setSingleShowType(false)
                            .setCurrentIndex(0)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start()
                    }
                } else {
                    binding.rvPicture.visibility = View.GONE
                }
            }

            // The container is shown only on the pageType 0 view and only while state is neither 3
            // nor 4.
            binding.flItemContactInformationLayout.visibility =
                if (pageType == 0 && it.state != 4 && it.state != 3) View.VISIBLE else View.GONE

            binding.tvContactInformation.run {
                // The text is set even when contact is empty; it is simply hidden in that case.
                visibility = if (!TextUtils.isEmpty(it.contact)) View.VISIBLE else View.GONE
                text = "我的联系方式：${it.contact}"
            }

            // The listener is attached whatever the button's visibility, and it captures this
            // report's id.
            binding.tvRevocationBtn.setOnClickListener { _ ->
                revokeReport(it.id)
            }
        }
    }

    /**
     * Both callbacks hide the loading indicator first, so it clears whether the request succeeds
     * or fails. A network or API error shows a generic failure toast. A reply with code 0 closes
     * the screen, and any other code shows the server's msg. A reply that cannot be parsed as JSON
     * is only printed, so the user sees no toast and the screen stays open.
     */
    private fun revokeReport(reportId: Int) {
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.REVKE_REPORT)
            .params("id", reportId.toString())
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====撤销举报onError==", "==" + e.message)
                    ToastshowUtils.showToastSafe("撤销失败")
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("====撤销举报onSuccess==", "==$s")
                    try {
                        val jsonObject = JSONObject(s)
                        if (jsonObject.getInt("code") == 0) {
                            // finish is called before the toast; showToastSafe still shows the
                            // message after the activity has started closing.
                            finish()
                            ToastshowUtils.showToastSafe("撤销成功")
                        } else {
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
