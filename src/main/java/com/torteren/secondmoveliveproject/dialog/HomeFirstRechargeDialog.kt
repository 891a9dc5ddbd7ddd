/*
 * Builds a first-recharge offer dialog for a FragmentActivity. It fills the reward rows from the
 * cached first-recharge data in UserBeanHelper, lets the user pick WeChat or Alipay, and passes
 * that choice to an OnDialogListener. All setup runs in init, so the data and the offered payment
 * rows are read once per instance. payPlace is the shared state: the row click handlers write it,
 * switchPayPlase repaints both rows from it, and the recharge button sends it out with the
 * agreement checkbox state. Callers must register a listener with setOnDialogListener before the
 * recharge button is tapped.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.databinding.DialogHomeFirstRechargeBinding
import com.torteren.secondmoveliveproject.utils.PayHelper
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class HomeFirstRechargeDialog(var act: FragmentActivity) {
    /**
     * Inflated on first access, which happens in the init block while the dialog is being created.
     */
    private val binding by lazy { DialogHomeFirstRechargeBinding.inflate(act.layoutInflater) }
    private val dialog: AlertDialog
    private var listener: OnDialogListener? = null
    private var payPlace = 0 // 1微信支付，2支付宝支付
    init {
        dialog = DialogUtils.showNormalDialog(act, binding.root, false)
        // Alipay is the default before the available payment types are checked.
        payPlace = 2
        binding.ivDialogCloseBtn.setOnClickListener { dialog.dismiss() }
        // Opens the recharge agreement page in WebViewActivity, passing the page address and a
        // title as extras.
        binding.tvRechargeAgreement.setOnClickListener {
            val intent = Intent(act, WebViewActivity::class.java)
            intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER)
            intent.putExtra("title", "充值协议")
            act.startActivity(intent)
        }
        binding.llWeChatPayBtn.setOnClickListener {
            payPlace = 1
            switchPayPlase()
        }
        binding.llAlipayPayBtn.setOnClickListener {
            payPlace = 2
            switchPayPlase()
        }
        binding.tvRechargeBtn.setOnClickListener {
            // The listener must already be set through setOnDialogListener; the agreement checkbox
            // state is handed over as is for the listener to act on.
            listener!!.onRecharge(payPlace, binding.cbRechargeCheck.isChecked)
        }
        setDialogData()
        val payInfoList = PayHelper.payModelList
        // PayHelper encodes types differently from payPlace: typeId 1 reveals the Alipay row and
        // typeId 2 the WeChat row. This loop only ever makes rows visible and never hides one.
        for (i in payInfoList.indices) {
            if (payInfoList[i].typeId.equals("1")) {// 支付宝
                binding.llAlipayPayBtn.visibility =View.VISIBLE
            } else if (payInfoList[i].typeId.equals("2")) {// 微信
                binding.llWeChatPayBtn.visibility =View.VISIBLE
            }
        }
        // Alipay wins when both rows are visible, so typeIds 2 and 1 together still give payPlace
        // 2. With neither row visible, payPlace keeps the default 2.
        if (binding.llAlipayPayBtn.visibility == View.VISIBLE) {
            payPlace = 2
        }else if (binding.llWeChatPayBtn.visibility == View.VISIBLE) {
            payPlace = 1
        }
        // Paints the initial selection so the highlight matches payPlace before the dialog is
        // shown.
        switchPayPlase()
    }

    /**
     * Reads the first-recharge data and fills the reward rows and the button label. A null at any
     * level (the result, its data or its reward) shows a toast and returns early, leaving the rows
     * and button as they were inflated.
     */
    private fun setDialogData() {
        val firstRechargeData = UserBeanHelper.getFirstRechargeData(act!!)
        if (firstRechargeData == null) {
            ToastshowUtils.showToastSafe("数据异常")
            return
        }
        val firstRechargeDataBean = firstRechargeData.data ?: run{
            ToastshowUtils.showToastSafe("数据异常")
            return
        }
        val rewardBean = firstRechargeDataBean.reward ?: run {
            ToastshowUtils.showToastSafe("数据异常")
            return
        }
        val vedioCard = rewardBean.freetime + 0
        // Each reward row is shown with its count only when the count is positive: a freetime of 3
        // shows the video row with 3, while 0 hides it. The chat, diamond and VIP rows below
        // follow the same rule.
        if (vedioCard > 0) {
            binding.llVideoLayout.visibility = View.VISIBLE
            binding.tvVideoNumber.text = "视频卡*$vedioCard"
        } else {
            binding.llVideoLayout.visibility = View.GONE
        }
        val chatCard = rewardBean.chat + 0
        if (chatCard > 0) {
            binding.llChatLayout.visibility =View.VISIBLE
            binding.tvChatNumber.text = "聊天卡*$chatCard"
        } else {
            binding.llChatLayout.visibility =View.GONE
        }
        val zuanshi = rewardBean.diamond + 0
        if (zuanshi > 0) {
            binding.llDiamondLayout.visibility =View.VISIBLE
            binding.tvDiamondNumber.text = "钻石*$zuanshi"
        } else {
            binding.llDiamondLayout.visibility =View.GONE
        }
        val vip = rewardBean.vip + 0
        if (vip > 0) {
            binding.llVipLayout.visibility =View.VISIBLE
            binding.tvVipNumber.text = "VIP*$vip"
        } else {
            binding.llVipLayout.visibility =View.GONE
        }
        // The button label is the Android price followed by a fixed suffix.
        binding.tvRechargeBtn.text = firstRechargeDataBean.androidMoney + "元获取"
    }

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setOnDialogListener(listener: OnDialogListener): HomeFirstRechargeDialog {
        // Returns this so the setter can be chained after the constructor.
        this.listener = listener
        return this
    }

    interface OnDialogListener {
        fun onRecharge(payPlace: Int, checked: Boolean)
    }

    /**
     * payPlace 1 highlights the WeChat row and greys Alipay. Any other value, including the
     * default 2, does the opposite, so exactly one row always looks selected.
     */
    private fun switchPayPlase() {
        if (payPlace == 1) {
            binding.llWeChatPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.tvWeChatName.setTextColor(
                act!!.resources
                    .getColor(R.color.release_dynamic_menu)
            )
            binding.llAlipayPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.tvAlipayName.setTextColor(
                act!!.resources
                    .getColor(R.color.black45)
            )
        } else {
            binding.llWeChatPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_unselected_icon)
            binding.tvWeChatName.setTextColor(
                act!!.resources
                    .getColor(R.color.black45)
            )
            binding.llAlipayPayBtn.setBackgroundResource(R.drawable.ic_first_recharge_dialog_selected_icon)
            binding.tvAlipayName.setTextColor(
                act!!.resources
                    .getColor(R.color.release_dynamic_menu)
            )
        }
    }
}
