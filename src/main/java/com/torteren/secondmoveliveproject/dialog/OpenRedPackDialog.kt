/*
 * Shows a red-packet card for one RedPackInfoBean and drives claiming it. The open button asks
 * RedPackVM to claim the packet. A successful claim writes a state flag into the linked chat
 * message and then requests the packet's current status. That status reply replaces bean and opens
 * RedPackDetailActivity. Both replies arrive through LiveData observers tied to the host
 * activity's lifecycle, and initVM registers them before any click can fire.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.by.im.message.ImGroupRedPackMessage
import com.by.im.ui.RedPackDetailActivity
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.databinding.DialogOpenRedPackBinding
import com.torteren.secondmoveliveproject.presenter.RedPackVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

class OpenRedPackDialog(
    var mContext: AppCompatActivity,
    var bean: RedPackInfoBean,
) {
    var binding = DialogOpenRedPackBinding.inflate(mContext.layoutInflater)
    /**
     * Built after binding because it hosts binding.root, and every close path dismisses this
     * instance.
     */
    var dialog = DialogUtils.showNormalDialog(mContext, binding.root, 10, false)
    var redPackMessage: ImGroupRedPackMessage? = null//转化的消息
    var redPackVM = RedPackVM()
    init{
        initVM()
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        GlideUtils.loadReduceAvatar(bean.userheads,binding.ivAvatar)
        binding.tvTitle.text = "${bean.nick}发出的红包"
        binding.tvDesc.text = "${bean.content}"
       // Only a packet with isGet 2, already claimed, offers the detail link; every other value
       // hides it.
       if (bean.isGet==2){
           binding.tvDetail.visibility = View.VISIBLE
       }else{
           binding.tvDetail.visibility = View.GONE
       }
        binding.tvOpen.setOnClickListener {
            // isGet 1 sends the claim with the current user's id; 2 and 3 only show a toast, and
            // any other value does nothing.
            if (bean.isGet==1){//领取红包
                redPackVM.openRedPack("${UserBeanHelper.getUserBean(mContext).data.id}",bean.id)
            }else if (bean.isGet==2) {
               ToastshowUtils.showToastSafe("已领取")
           }else if (bean.isGet==3){
                ToastshowUtils.showToastSafe("等待确认中")
           }
        }//打开红包
        binding.tvDetail.setOnClickListener { jumpRedPackDetail()
        dialog.dismiss()}

    }

   /**
    * Assigned by the caller; a successful claim modifies its V2TIMMessage through a non-null
    * assertion, so it must be set before the claim reply arrives.
    */
   var tuiMessage:TUIMessageBean?=null

    private fun initVM(){
        redPackVM.openRedPackResult.observe(mContext){
            if (it.code==0){
                // packetsType 2 stores {"state":2} in the message's cloud custom data, while every
                // other type stores {"state":3} in local custom data only.
                if (bean.packetsType==2){
                    ToastshowUtils.showToastSafe("获取${it.data.price}钻石")
                    val customMap=HashMap<String,Any>()
                    customMap["state"]=2
                    val gson = Gson().toJson(customMap)
                    tuiMessage?.v2TIMMessage?.setCloudCustomData(gson)
                    V2TIMManager.getMessageManager().modifyMessage(tuiMessage?.v2TIMMessage!!) { code, desc, _ ->
                        println("------> $code $desc")
                    }
                }else{
                    ToastshowUtils.showToastSafe("获取${it.data.price}钻石")
                    val customMap=HashMap<String,Any>()
                    customMap["state"]=3
                    val gson = Gson().toJson(customMap)
                    tuiMessage?.v2TIMMessage?.setLocalCustomData(gson)
                    V2TIMManager.getMessageManager().modifyMessage(tuiMessage?.v2TIMMessage!!) { code, desc, _ ->
                        println("------> $code $desc")
                    }
                }
                // After any successful claim, the status is fetched again so the detail screen
                // receives server data rather than the bean passed in.
                val params=HashMap<String,Any>()
                params["userId"]=UserBeanHelper.getUserBean(mContext).data.id
                params["packetsId"]=bean.id
                redPackVM.getRedPackStatus(params)
            }else{
               ToastshowUtils.showToastSafe(it.msg)
            }
        }
        redPackVM.redPackInfoResult.observe(mContext) {
            if (it.status==0){
                // Replacing bean before the jump makes the detail screen show the refreshed
                // packet.
                bean=it.data
                jumpRedPackDetail()
                dialog.dismiss()
            }else{
                if (!TextUtils.isEmpty(it.msg)){
                    ToastUtils.showToast(mContext,it.msg)
                }
            }
        }
    }


    private fun jumpRedPackDetail(){
        mContext.startActivity(
            Intent(
                mContext,
                RedPackDetailActivity::class.java
            ).putExtra("data", bean)
        )
    }

}
