/*
 * Shows a blocking mute notice with an hours:minutes countdown until the mute ends. setData sets
 * the text, turns the end timestamp into a remaining duration, parses the support contact and
 * starts a ShutUpTimeUtils timer. Each timer callback redraws the digits through showTime. The
 * timer is stopped when the countdown reaches zero and again whenever the dialog is dismissed. The
 * cancel button logs the user out, and the service button opens a second dialog with a copy action
 * for the contact.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.databinding.DialogShutupLayoutBinding
import com.torteren.secondmoveliveproject.utils.ShutUpTimeUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

class DialogShutUp(context: FragmentActivity) {
    var context:FragmentActivity
    var dialog:AlertDialog
    var binding: DialogShutupLayoutBinding

    /**
     * Remaining milliseconds, set by setData and lowered by one minute on each timer callback.
     */
    var duration = 0L
    val HOUR = 60 * 60 * 1000L // 小时
    val MINUTE = 60 * 1000L//几分钟
    var qq = ""
    var wchat = ""

    init{
        this.context = context
        binding = DialogShutupLayoutBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context,binding.root,20,false)

        binding.tvCancel.setOnClickListener {
            // Cancelling here logs the user out instead of just closing the notice.
            BaseActivity.logout(this.context)
            dialog.dismiss()
        }
        binding.tvService.setOnClickListener {
            if(qq.isEmpty() && wchat.isEmpty()) return@setOnClickListener
            DialogNormalNew(this.context).apply {
                if(qq.isNotEmpty()){
                    setData("qq",qq)
                }else{
                    setData("微信",wchat)
                }
                binding.tvConfirm.text = "复制"
                binding.tvConfirm.setOnClickListener {
                    if(DoubleUtils.isFastDoubleClick()) return@setOnClickListener
                    val cmb: ClipboardManager = this@DialogShutUp.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the contact that was shown above, preferring QQ when both are set.
                    cmb.text = qq.ifEmpty { wchat }
                    ToastshowUtils.showToastSafe("复制成功")
                }
            }
        }
        // Dismissing the dialog stops the timer, so no callbacks outlive it.
        dialog.setOnDismissListener {
            ShutUpTimeUtils.end()
        }
    }

    /**
     *@param time 结束时间戳
     *@param contact 0-微信 1-QQ
     */
    fun setData(time:Long,content:String,contact:String){
        binding.tvContent.text = content
        // time is an absolute end timestamp, so an end already past gives a negative duration,
        // which the first callback clamps to zero.
        duration = time - System.currentTimeMillis()
        if(contact.isNotEmpty()){
            // Contacts look like "0-abc" for WeChat or "1-123" for QQ; the two-character prefix is
            // stripped, and any other value leaves both empty so the service button does nothing.
            if(contact.startsWith("0-")){
                wchat = contact.substring(2)
            }else if(contact.startsWith("1-")){
                qq = contact.substring(2)
            }
        }
        ShutUpTimeUtils.start(object : ShutUpTimeUtils.ITimer {
            override fun callbackTime() {
                // The display runs before the minute is subtracted, so the first tick shows the
                // full remaining time and a zero duration shows 00:00 once before the timer ends.
                if(duration < 0L) duration = 0L
                showTime()
                if(duration == 0L) ShutUpTimeUtils.end()
                duration -= 60000
            }

        })
    }


    private fun showTime(){
        // Example: 3,720,000 ms gives h = 1 and m = 2, drawn as "01" and "02"; seconds are
        // dropped.
        var h = duration / HOUR //小时
        var m = duration % HOUR / MINUTE//几分钟

        // Caps hours at two digits so the substring split below always has two characters.
        if(h > 99L) {
            h = 99L
        }

        if(h >= 10L) {
            binding.tvH1.text = h.toString().substring(0,1)
            binding.tvH2.text = h.toString().substring(1,2)
        }else{
            binding.tvH1.text = "0"
            binding.tvH2.text = h.toString()
        }

        if(m >= 10L) {
            binding.tvM1.text = m.toString().substring(0,1)
            binding.tvM2.text = m.toString().substring(1,2)
        }else{
            binding.tvM1.text = "0"
            binding.tvM2.text = m.toString()
        }


    }


}
