/*
 * Shows a dialog that offers a gift as the way to become the other user's companion, filling in
 * the gift's diamond price, name and picture.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.databinding.DialogChatMatchBinding
import com.torteren.secondmoveliveproject.utils.GlideUtils

class DialogChatMatch(act: Activity, giftBean: IMGifsListDataBean.DataBean.GiftListBean) {
    var binding: DialogChatMatchBinding = DialogChatMatchBinding.inflate(act.layoutInflater)
    var dialog = DialogUtils.showNormalDialog(act, binding.root, true)

    init {
        binding.tvPrice.text="${giftBean.goldmoney}钻石"
        binding.tvContent.text="送${giftBean.giftname}，成为TA的陪伴对象"
        GlideUtils.loadNormal(giftBean.picture,binding.ivLogo)
    }

}
