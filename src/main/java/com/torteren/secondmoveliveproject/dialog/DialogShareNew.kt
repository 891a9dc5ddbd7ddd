/*
 * Builds a bottom-sheet share menu for a circle: on construction it inflates the layout, hands it
 * to DialogUtils.showBottomDialog, reads the user's invite code and registers a WeChat API client.
 * Each entry acts on the same circle data. The WeChat and copy-link entries build one invite URL
 * from the mini-program base, circle id and invite code, and the image entry opens
 * CircleCreateImageActivity. setCircleData must receive a non-null circle before a WeChat or
 * copy-link tap, and setTitle/setContent before a WeChat share if the message should carry text.
 * Each action dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateImageActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.DialogShareNewBinding
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.Serializable

class DialogShareNew(act: AppCompatActivity) {
    var dialog: Dialog
    var act: AppCompatActivity
    var bindng: DialogShareNewBinding
    var inviteCode: String
    private var title: String
    private var content: String
    private var wxApi: IWXAPI
    private var circleData: CircleBean? = null

    fun setTitle(title: String) { this.title = title }
    fun setContent(content: String) { this.content = content }
    fun setCircleData(circleData: CircleBean?) { this.circleData = circleData }

    init {
        this.act = act
        bindng = DialogShareNewBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.showBottomDialog(bindng.root)
        inviteCode = ""
        title = ""
        content = ""
        inviteCode = UserBeanHelper.getUserBean(this.act).data.code
        // The client is created and registered with the same app id here, once, so every later
        // sendReq from this dialog goes through one registered instance.
        wxApi = WXAPIFactory.createWXAPI(this@DialogShareNew.act, "YOUR_WECHAT_APP_ID").also {
            it.registerApp("YOUR_WECHAT_APP_ID")
        }

        // The flag becomes req.scene unchanged; in the WeChat SDK 0 is a chat session and 1 is
        // Moments (the timeline).
        bindng.llWx.setOnClickListener { wechatShare(0) }
        bindng.llWxCircle.setOnClickListener { wechatShare(1) }

        bindng.llCopyLink.setOnClickListener {
            val cmb: ClipboardManager = this@DialogShareNew.act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Same URL as the WeChat share, e.g. circle id 12 and invite code "AB3" give base +
            // "?groupId=12&inviteCode=AB3".
            cmb.setText(UserBeanHelper.getMiniCircleInviteCode() + "?groupId=" + circleData!!.id + "&inviteCode=" + inviteCode)
            ToastshowUtils.showToastSafe("邀请码已复制")
            dialog.dismiss()
        }
        bindng.llCreateIamge.setOnClickListener {
            this@DialogShareNew.act.startActivity(
                Intent(this@DialogShareNew.act, CircleCreateImageActivity::class.java)
                    .putExtra("data", circleData as Serializable?)
            )
            dialog.dismiss()
        }
    }

    /**
     * In the shown code only this method makes the create-image entry visible.
     */
    fun showCreateImage(){
        bindng.llCreateIamge.visibility = View.VISIBLE
    }

    private fun wechatShare(flag: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl =
            UserBeanHelper.getMiniCircleInviteCode()+"?groupId=" + circleData!!.id + "&inviteCode=" + inviteCode

        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        val thumb = BitmapFactory.decodeResource(
            act.resources,
            R.mipmap.ic_launcher_app
        )

        msg.setThumbImage(thumb)

        //构造一个Req
        val req = SendMessageToWX.Req()
        // A millisecond timestamp gives each request its own transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = flag
        //调用api接口发送数据到微信
        wxApi.sendReq(req)
        dialog.dismiss()

    }
}
