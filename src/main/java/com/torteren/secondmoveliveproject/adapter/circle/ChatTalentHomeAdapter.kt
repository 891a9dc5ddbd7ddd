/*
 * Fills RecyclerView rows with chat-talent profiles (avatar, gender badge, nickname, signature,
 * age, tags, online indicator) and wires two taps. A row tap opens PersonalDetailsActivity in self
 * or other mode by comparing the row's id with the logged-in user's id. The video button runs
 * three POST requests in a fixed order: the target's call settings, then the user's balance, then
 * the video match check. Each step starts the next only from its success branch, when the response
 * code is 0 and the step's flag allows it. The loading indicator shown in the first step stays up
 * while the later steps run, and it is hidden where the chain stops.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.by.im.utils.CallHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.databinding.ItemHomeChatTalentBinding
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.GlideUtils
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
 * act is typed as BaseActivity so the request chain can call showLoading and hideLoading on it.
 * list is read by index on every bind, so a caller that changes its contents has to notify the
 * adapter.
 */
class ChatTalentHomeAdapter(
    var act: BaseActivity,
    var list: ArrayList<ChatTalentBean> = ArrayList()
) : RecyclerView.Adapter<ChatTalentHomeAdapter.ViewHolder>() {

    var isShare = false

    inner class ViewHolder(var binding: ItemHomeChatTalentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeChatTalentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Views are recycled, so each bind sets the gender and online visibility explicitly rather
     * than relying on the holder's previous state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val bean = list[position]


        GlideUtils.loadNormal(bean.pic, binding.ivAvatar)

        // This resets the badge to visible first, because a recycled holder may still be GONE from
        // an earlier row whose sex was neither 1 nor 2.
        binding.llGender.visibility = View.VISIBLE
        //性别 1男 2女
        if (bean.sex == 1) {
            binding.ivGender.setImageResource(R.drawable.ic_home_man)
            binding.llGender.setBackgroundResource(R.drawable.home_shape_man_bg)
        } else if (bean.sex == 2) {
            binding.ivGender.setImageResource(R.drawable.ic_home_woman)
            binding.llGender.setBackgroundResource(R.drawable.home_shape_woman_bg)
        } else {
            binding.llGender.visibility = View.GONE
        }


        binding.tvNickname.text = bean.nick

        binding.tvSign.text = bean.mysign

        // The age is shown with a unit suffix; for example, age 23 renders as "23" followed by
        // that suffix.
        binding.tvAge.text=bean.age.toString()+"岁"

        //标签
        TagUtils.setTagHome(act, binding.llTag, binding.tvTag,bean.definition)


        // The online indicator shows for status 0 or 1 and is hidden for any other value.
        if (bean.onlinestatus == 0) {
            binding.llOnline.visibility = View.VISIBLE

        } else if (bean.onlinestatus == 1) {
            binding.llOnline.visibility = View.VISIBLE
        } else {
            //离线
            binding.llOnline.visibility = View.GONE
        }


        //点击跳转
        binding.root.setOnClickListener {

            // This prints both ids to standard output before they are compared.
            println("-----> "+bean.id+" -----> "+UserBeanHelper.getUserBean(act).data.id)

            // When the ids match, the self mode is sent with no userid extra; otherwise the row's
            // id is passed as a string.
            if (bean.id==UserBeanHelper.getUserBean(act).data.id){
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("isSelfOrOther", "self")
                )
            }else {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("userid", bean.id.toString())
                        .putExtra("isSelfOrOther", "other")
                )
            }


        }

        //发起视频通话
        binding.llVideo.setOnClickListener {

            // If the talent's sex equals the current user's, only a toast is shown and no request
            // is made. Otherwise RepeatClick drops fast repeat taps before the request chain
            // starts.
            if (bean.sex==UserBeanHelper.getUserBean(act).data.sex){
                ToastshowUtils.showToastSafe("同性之间,禁止交流")
            }else{
                if (!RepeatClick.isFastDoubleClick()){
                    checkoutGroup(bean)
                }
            }
        }




    }

    /**
     * This only forwards to getUserChatStatus, which is the first step of the chain.
     */
    private fun checkoutGroup(bean: ChatTalentBean) {
        getUserChatStatus(bean)
    }

    /**
     * First step: fetches the target's call settings by tengxuncode. The indicator shown here is
     * not hidden on the path that continues to checkHaveBanlance.
     */
    private fun getUserChatStatus(bean: ChatTalentBean) {
        act.showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId", bean.tengxuncode)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                }

                override fun onSuccess(s: String?) {
                    try {
                        val `object` = JSONObject(s)
                        val code = `object`.optInt("code")
                        if (code == 0) {
                            val jsonObject = `object`.optJSONObject("data")
                            val voiceStatus = jsonObject.optString("voiceStatus") //语音通话状态
                            val videoStatus = jsonObject.optString("videoStatus") //视频通话状态 1开启


                            // Only the exact string "1" continues. "0", or a missing key (which
                            // optString turns into ""), hides loading and shows a toast instead.
                            if ("1" == videoStatus) {
                                checkHaveBanlance(bean)
                            } else {
                                act.hideLoading()
                                ToastUtil.toastShortMessage("对方未开通视频通话")
                            }
                        } else {
                            act.hideLoading()
                            // For a nonzero code, the server's msg text is shown as the toast.
                            ToastUtil.toastShortMessage(`object`.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        act.hideLoading()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Second step: asks whether the user's balance covers a video call (type "2") to this target.
     * It either opens the recharge dialog and stops, or moves on to the match check.
     */
    private fun checkHaveBanlance(bean: ChatTalentBean) {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
            .params("tengxuncode", bean.tengxuncode)  //腾讯code
            .params("type", "2")  //2是视频
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                }

                override fun onSuccess(s: String?) {
                    try {
                        val `object` = JSONObject(s)
                        val code = `object`.optInt("code")
                        if (code == 0) {
                            val data = `object`.optJSONObject("data")
                            val free = data.optString("free")
                            val isEnoughVideo = data.optString("isEnoughVideo") //余额是否够发起视频 0不够
                            val isEnoughVoice = data.optString("isEnoughVoice") //余额是否够发起语音

                            // Only the exact string "0" counts as insufficient. An absent field
                            // reads as "" and goes on to getVideoOnlineData.
                            if (isEnoughVideo == "0") {
                                val dialogChargeDiamond =
                                    DialogChargeDiamond(act as Activity)
                                dialogChargeDiamond.setIPayListener(object : DialogChargeDiamond.IPayListener {
                                    override fun paySuccess() {

                                    }
                                })
                                // The dialog is shown through its d field, and loading is hidden
                                // afterwards; the chain ends here.
                                dialogChargeDiamond.d.show()
                                act.hideLoading()
                            } else {
                                getVideoOnlineData(bean)
                            }
                        } else {
                            act.hideLoading()
                            ToastUtil.toastShortMessage(`object`.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        act.hideLoading()
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * Third step: sends txCode with access token and timestamp enabled. Both callbacks hide
     * loading first, so the indicator ends here whatever the result.
     */
    private fun getVideoOnlineData(bean: ChatTalentBean) {
        val params = HttpParams()
        params.put("txCode", bean.tengxuncode)
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String?>() {
                override fun onError(e: ApiException) {
                    act.hideLoading()
                    Log.i("====视频匹配onError==", "==" + e.message)
                }

                override fun onSuccess(s: String?) {
                    act.hideLoading()
                    Log.i("====视频匹配onSuccess==", "==" + s)

                    try {
                        val `object` = JSONObject(s)
                        // getInt and getString throw JSONException on a missing key; the catch
                        // below only prints it.
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            val data = `object`.getString("data")
                            val `object1` = JSONObject(data)
                            val jieguo = `object1`.getString("jieguo")
                            // A jieguo of "1" starts the video call through CallHelper with the
                            // talent's id and tengxuncode; any other value shows a long busy
                            // toast.
                            if (jieguo == "1") {
                                CallHelper.callsStartVideo(
                                    act as Context,
                                    bean.id.toString(),
                                    bean.tengxuncode
                                )
                            } else {
                                ToastUtil.toastLongMessage("对方忙！")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }
}
