/*
 * Binds a list of user cards to item views and starts a paid video call with a chosen user. Each
 * card shows avatar, gender, age, badges, price and a photo strip built from a comma-separated URL
 * string. Tapping a card opens that user's profile. Tapping the video button runs three chained
 * POST requests: chat status, then balance, then match. The call starts only when all three
 * succeed, and the loading indicator shown by the first request is hidden on every path that ends
 * the chain.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.by.im.utils.CallHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseRVAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.databinding.ItemCircleChatTalentBinding
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.HelperGlide
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.TagUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

/**
 * act is the context for image loading, starting screens, showing the loading indicator and
 * reading the logged-in user. list is read directly by getItemCount and onBindViewHolder.
 */
class ChatTalentAdapter(var act: BaseActivityNew, @JvmField var list: ArrayList<ChatTalentBean> = ArrayList()): RecyclerView.Adapter<ChatTalentAdapter.ViewHolder>() {
    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must call a
     * notify method afterwards or the shown rows go stale.
     */
    fun setList(list: ArrayList<ChatTalentBean>) { this.list = list }
    /**
     * Read only in the photo-loading condition inside onBindViewHolder.
     */
    var isShare = false//是否为分享

    inner class ViewHolder(var binding: ItemCircleChatTalentBinding) :RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCircleChatTalentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int =list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Indexes list directly, so list must not shrink between a layout pass and this bind
        // unless the adapter was notified.
        val itemInfo = list[position]

        //头像
        GlideUtils.loadNormal(itemInfo.pic,binding.ivAvatar)

        //性别
        if (itemInfo.sex == 1){
            binding.ivGender.setImageResource(R.drawable.man_icon)
        }else if (itemInfo.sex == 2){
            binding.ivGender.setImageResource(R.drawable.girl_icon)
        }else{
            binding.ivGender.setImageResource(R.drawable.sex_icon_moren)
        }

        //昵称
        binding.tvNickname.text = itemInfo.nick

        binding.tvSign.text = itemInfo.mysign

        //年龄设置
        binding.tvAge.text = "${itemInfo.age}岁"

        // The price row appears only for sex 2 with a non-blank price. A null videoPrice makes the
        // safe call yield null, and `null == true` is false, so the row is hidden. For example,
        // "30" renders as "30钻/分钟".
        if (itemInfo.sex==2 && itemInfo.videoPrice?.isNotBlank() == true){
            //视频价格
            binding.tvSay.text ="${itemInfo.videoPrice}钻/分钟"
            binding.llVideo.visibility = View.VISIBLE
        } else binding.llVideo.visibility = View.GONE

        //标签
        TagUtils.setNewTag(binding.ivTag,itemInfo.definition)

        //在线状态
        when (itemInfo.onlinestatus) {
            1 -> binding.llOnline.visibility = View.VISIBLE
            0 -> binding.llOnline.visibility = View.VISIBLE
            else -> binding.llOnline.visibility = View.GONE
        }

        //点击跳转
        binding.root.setOnClickListener {
            println("-----> ${itemInfo.id} -----> ${UserBeanHelper.getUserBean(act).data.id}")
            // The logged-in user's id is read when the tap happens, not when the row is bound. For
            // the user's own card no userid extra is sent, only "self".
            if (itemInfo.id == UserBeanHelper.getUserBean(act).data.id) {
                act.startActivity(Intent(act, PersonalDetailsActivity::class.java).putExtra("isSelfOrOther", "self"))
            } else {
                val intent = Intent(act, PersonalDetailsActivity::class.java)
                intent.putExtra("userid", itemInfo.id.toString()).putExtra("isSelfOrOther", "other")
                act.startActivity(intent)
            }
        }

        //点击呼叫视频
        binding.llVideo.setOnClickListener {
            // Same-sex pairs are stopped before any request. RepeatClick drops rapid second taps
            // so that only one request chain starts.
            if (itemInfo.sex == UserBeanHelper.getUserBean(act).data.sex){
                ToastshowUtils.showToastSafe("同性之间,禁止交流")
            }else{
                if (!RepeatClick.isFastDoubleClick()){
                    checkoutGroup(itemInfo)
                }
            }
        }


        //实名认证
        if (itemInfo.status==1)binding.llRealName.visibility = View.VISIBLE
        else binding.llRealName.visibility = View.GONE

        //真人认证
        if (itemInfo.isReal == 2)binding.llRealPerson.visibility = View.VISIBLE
        else binding.llRealPerson.visibility = View.GONE

        //相片
        val xingxiang: String = itemInfo.xingxiang ?: ""
        var length = 0
        if (!TextUtils.isEmpty(xingxiang)){
           // Trailing empty pieces are dropped, so "a,b," gives ["a","b"] and length 2. Interior
           // empties stay, so "a,,b" gives three entries, one of them empty.
           val arrPhoto = xingxiang.split(",".toRegex()).dropLastWhile { it.isEmpty() }

            length = arrPhoto.size
        }

        // Rows are recycled, so the photo list is reset on every bind before visibility is
        // decided.
        binding.recycImageView.visibility = View.GONE
        if (length==0) {
            binding.recycImageView.visibility = View.GONE
        } else {
            binding.recycImageView.visibility = View.VISIBLE
            // Three or more photos use a 3-column grid, and so do exactly two, which then fill two
            // cells of one row. A single photo uses a plain vertical list.
            when {
                length>= 3 -> {
                    binding.recycImageView.layoutManager = GridLayoutManager(act, 3)
                }
                length==1 -> {
                    binding.recycImageView.layoutManager = LinearLayoutManager(act)
                }
                else -> {
                    binding.recycImageView.layoutManager = GridLayoutManager(act, 3)
                }
            }

            // The usable width is the screen minus 115dp, split into three square cells below. For
            // example, a 1080px screen at density 3 gives 1080 − 345 = 735, so each cell is 245px.
            val spaceWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(115f)
            // Re-splits the same string the same way, so its size equals length.
            val arrPhoto = xingxiang.split(",".toRegex()).dropLastWhile { it.isEmpty() }

            // A new inner adapter is built on every bind. It captures this row's arrPhoto and
            // spaceWidth, so recycled rows never share photo lists.
            val baseAdapter = object : BaseRVAdapter<Any>(act, arrPhoto) {
                override fun onBind(holder: BaseViewHolder, position: Int) {
                    val rl = holder.getView<RelativeLayout>(R.id.rl_img_layout)
                    val imgDesc = holder.getView<ImageFilterView>(R.id.circle_image)

                    val layoutParams = rl.layoutParams
                    // A single photo is drawn as a fixed 150dp square instead of a third of the
                    // width.
                    if (arrPhoto.size==1){
                        layoutParams.height = SizeUtils.dp2px(150f)
                        layoutParams.width = SizeUtils.dp2px(150f)
                        rl.layoutParams = layoutParams
                    } else {
                        layoutParams.height = spaceWidth / 3
                        layoutParams.width = spaceWidth / 3
                        rl.layoutParams = layoutParams
                    }

                    if (TextUtils.equals(UserBeanHelper.getUserBean(act).data.vipMap.isVip, "1")&&isShare==false) {
                        HelperGlide.loadImg(act, arrPhoto[position],imgDesc)
                    } else {
                        HelperGlide.loadImg(act, arrPhoto[position],imgDesc)
                    }

                    // The preview opens only the tapped URL, not the whole set.
                    imgDesc.setOnClickListener {
                        showPhoto(arrPhoto[position])
                    }
                    println("xl------>${arrPhoto[position].toString()}")
                }

                override fun getLayoutId(viewType: Int): Int {
                    return R.layout.image_look_show_item
                }
            }
            binding.recycImageView.adapter = baseAdapter
        }
    }
    /**
     * 查看图片
     */
    fun showPhoto(url: String){
        // The preview starts at index 0 because it always holds exactly one image.
        val imgInfo = ImageViewInfo()
        imgInfo.url = url
        GPreviewBuilder.from(act)
            .setSingleData(imgInfo)
            .setSingleFling(true)
            .setSingleShowType(false)
            .setCurrentIndex(0)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()//启动
    }


    /**
     * 检查对方是否开通视频通话
     */
    private fun checkoutGroup(bean : ChatTalentBean) {
        // Delegates directly; the status check is the first step of the call chain.
        getUserChatStatus(bean)
    }

    /**
     * 是否开通视频
     */
    private fun getUserChatStatus(bean : ChatTalentBean) {
        // The loading indicator is raised only here. getUserChatStatus, checkHaveBanlance and
        // getVideoOnlineData each hide it on their terminal branches, while a successful step
        // leaves it up for the next request.
        act.showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId", bean.tengxuncode)
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    act.hideLoading()
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            val dataobj = jsonObject.optJSONObject("data")
                            val voiceStatus = dataobj.optString("voiceStatus")
                            val videoStatus = dataobj.optString("videoStatus")

                            // Only the exact string "1" continues to the balance check; any other
                            // value, including an empty one from optString, shows the not-enabled
                            // toast.
                            if ("1" == videoStatus) {
                                checkHaveBanlance(bean)
                            } else {
                                act.hideLoading()
                                ToastUtil.toastShortMessage("对方未开通视频通话")
                            }
                        } else {
                            act.hideLoading()
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        act.hideLoading()
                        e.printStackTrace()
                    }

                }
            })

    }

    /**
     * 余额是否足够视频通话
     */
    private fun checkHaveBanlance(bean : ChatTalentBean) {

        // No showLoading here; it relies on the indicator left up by getUserChatStatus. The type
        // parameter is fixed to "2" for this check.
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
            .params("tengxuncode", bean.tengxuncode)
            .params("type", "2")
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    act.hideLoading()
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            val dataobj = jsonObject.optJSONObject("data")

                            val free = dataobj.optString("free")
                            val isEnoughVideo =
                                dataobj.optString("isEnoughVideo")
                            val isEnoughVoice =
                                dataobj.optString("isEnoughVoice")

                            // Only "0" counts as insufficient balance. It opens the top-up dialog
                            // with a listener that does nothing, so the chain stops there. Any
                            // other value, including a missing key, goes on to matching.
                            if ("0" == isEnoughVideo) {//余额不足

                                val dialogChargeDiamond =
                                    DialogChargeDiamond(act)
                                dialogChargeDiamond.setIPayListener(
                                    DialogChargeDiamond.IPayListener { }
                                )
                                dialogChargeDiamond.d.show()
                                act.hideLoading()
                            } else {
                                getVideoOnlineData(bean)
                            }
                        } else {
                            act.hideLoading()
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        act.hideLoading()
                        e.printStackTrace()
                    }

                }
            })

    }

    /**
     * 视频匹配
     */
    private fun getVideoOnlineData(bean : ChatTalentBean) {
        val httpParams = HttpParams()
        // The match request sends the callee's tengxuncode as txCode and asks the client to attach
        // the access token and a timestamp.
        httpParams.put("txCode", bean.tengxuncode)

        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
            .params(httpParams)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====视频匹配onError==", "==" + e.message)
                }

                override fun onSuccess(t: String?) {
                    // The last request of the chain, so the indicator is dropped before the
                    // response is parsed.
                    act.hideLoading()
                    Log.i("====视频匹配onSuccess==", "==" + t)
                    try {
                        val jsonObject = JSONObject(t)
                        // Unlike the earlier steps, getInt and getString throw on missing keys,
                        // and those throws are caught below. A non-zero code ends the chain with
                        // no message.
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val string = jsonObject.getString("data")
                            val jsonObject1 = JSONObject(string)
                            val jieguo = jsonObject1.getString("jieguo")
                            // On "1" the peer's id and tengxuncode are stored in MainActivity's
                            // static fields before the call starts. Any other result shows a busy
                            // toast.
                            if (jieguo == "1") {
                                MainActivity.sendUserId = bean.id.toString()
                                MainActivity.txCode = bean.tengxuncode
                                CallHelper.callsStartVideo(
                                    act,
                                    bean.id.toString(),
                                    bean.tengxuncode
                                )
                            } else {
                                ToastUtil.toastLongMessage("对方忙！")
                            }
                        }
                    } catch (e: JSONException) {
                        // A parse failure here is only printed, and the user sees nothing.
                        e.printStackTrace()
                    }

                }
            })

    }


}
