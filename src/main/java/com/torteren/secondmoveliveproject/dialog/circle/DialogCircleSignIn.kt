/*
 * Dialog holding a CircleSignInInfoBean. Its confirm button opens CircleSignInActivity with the
 * bean attached as a Serializable extra, then dismisses the dialog, so the activity starts from
 * whatever the bean held when the dialog was built.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.DialogCircleSignInBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import java.io.Serializable

/**
 * 圈子签到弹框
 */
class DialogCircleSignIn {

    var context: AppCompatActivity
    var binding: DialogCircleSignInBinding
    var dialog: AlertDialog
    var bean: CircleSignInInfoBean

    constructor(context: AppCompatActivity, bean: CircleSignInInfoBean) {
        this.context = context
        this.bean = bean
        binding = DialogCircleSignInBinding.inflate(context.layoutInflater)
        dialog = DialogUtils.showNormalDialog(this.context, binding.root, 20, true)
        binding.tvConfirm.setOnClickListener {
            // The cast throws ClassCastException if the bean does not implement Serializable. The
            // receiving activity must read the extra under the same key, "signInData".
            this.context.startActivity(Intent(this.context, CircleSignInActivity::class.java).putExtra("signInData", this.bean as Serializable))
            dialog?.dismiss()
        }
    }

}
