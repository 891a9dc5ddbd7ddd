/*
 * Builds and immediately shows a dialog for one destiny-pool entry, filling the avatar, image,
 * nickname and message text from the given bean. Property initializers run before the init block,
 * so the layout is inflated and the dialog is already showing by the time the listeners are
 * attached. The avatar tap checks the stored VIP flag on each tap. A text watcher keeps the
 * character counter in step with the message field.
 */
package com.torteren.secondmoveliveproject.dialog

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.databinding.DialogDestinyPoolCatchBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class DialogDestinyPoolCatch(
    var act: BaseActivity,
    var bean: DestinyPoolBean,
) {
    /**
     * Must stay above dialog, because the dialog is built from binding.root.
     */
    var binding: DialogDestinyPoolCatchBinding = DialogDestinyPoolCatchBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(act, binding.root, 60, false)

    init {
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        // Non-VIP users are sent to the VIP page instead of the profile
        binding.ivAvatar.setOnClickListener {
            // Read on every tap, so a VIP change made after the dialog opened still applies.
            val mUser = UserBeanHelper.getUserBean(act)
            // TextUtils.equals is null-safe, so a null isVip counts as non-VIP.
            if (!TextUtils.equals(mUser.data.vipMap.isVip, "1")) {
                act.startActivity(Intent(act, VipNewActivity::class.java))
            } else {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("userid", bean.userid.toString())
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }

        binding.ivImage.setOnClickListener {
            ToastshowUtils.showToastSafe("需要回复才能查看")
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Trims spaces and control characters, so "  ab \n" shows 2/200.
                val content = s.toString().trim { it <= ' ' }
                // Blank or cleared text shows 0/200.
                if (content.isNotEmpty()) {
                    binding.tvTotal.text = "${content.length}/200"
                } else {
                    binding.tvTotal.text = "0/200"
                }
            }
        })

        GlideUtils.loadReduceAvatar(bean.pic, binding.ivAvatar)
        GlideUtils.loadNormalGS(bean.image, binding.ivImage, 15)
        binding.tvName.text = bean.nick
        // Runs after the watcher is registered, so the preset message updates the counter.
        binding.etContent.setText(bean.message)
    }

}
