/*
 * Builds a sign-in reward dialog from a SignInResultBean and shows it as soon as the object is
 * constructed, through DialogUtils.showNormalDialog. Each of the three reward rows (diamonds,
 * video coupons, chat coupons) is shown only when its value counts as nonzero, and otherwise
 * hidden. The close button posts a ShowRecommendEvent on the default EventBus before it dismisses
 * the dialog.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torteren.secondmoveliveproject.bean.SignInResultBean
import com.torteren.secondmoveliveproject.databinding.DialogSigninResultBinding
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent
import org.greenrobot.eventbus.EventBus

/**
 * Dialog showing the rewards of a sign-in.
 */
class DialogSignInResult(context: FragmentActivity, bean: SignInResultBean) {
    var context: FragmentActivity
    var binding: DialogSigninResultBinding
    var dialog: AlertDialog

    init {
        this.context = context
        binding = DialogSigninResultBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context, binding.root, 20, false)
        binding.ivClose.setOnClickListener {
            // The event is posted before dismissing, and only from this button.
            EventBus.getDefault().post(ShowRecommendEvent())
            dialog!!.dismiss()
        }
        // The diamond value is a string, so null, empty and exactly "0" all hide the row; a value
        // such as "00" still shows it.
        if (bean.diamond.isNullOrEmpty() || TextUtils.equals(bean.diamond, "0")) {
            binding.rlDiamond.visibility = View.GONE
        } else {
            binding.rlDiamond.visibility = View.VISIBLE
            binding.tvDiamond.text = "${bean.diamond}钻石"
        }
        // Only exactly 0 hides the row; any other value, negatives included, is appended to the
        // label.
        if (bean.freetime == 0) {
            binding.rlVideo.visibility = View.GONE
        } else {
            binding.rlVideo.visibility = View.VISIBLE
            binding.tvVideo.text = "视频券*" + bean.freetime
        }
        if (bean.chatCoupons == 0) {
            binding.rlChat.visibility = View.GONE
        } else {
            binding.rlChat.visibility = View.VISIBLE
            binding.tvChat.text = "聊天券*" + bean.chatCoupons
        }
    }

}
