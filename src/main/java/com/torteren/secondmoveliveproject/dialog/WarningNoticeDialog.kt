/*
 * Builds, shows and returns a centered notice dialog that back press and outside taps cannot
 * close, so confirm is its only exit. The class keeps the last created Dialog so that dismiss and
 * isShowing act on it later.
 */
package com.torteren.secondmoveliveproject.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import com.torteren.secondmoveliveproject.R

class WarningNoticeDialog {

    private var dialog: Dialog? = null

    @SuppressLint("InflateParams")
    fun createDialog(
        context: Context,
        titleStr: String = "温馨提示",
        hintContent: String
    ): Dialog {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_warning_notice, null)

        dialogView.findViewById<TextView>(R.id.tvTitle)!!.text = titleStr
        dialogView.findViewById<TextView>(R.id.tvContent)!!.text = hintContent
        dialog = Dialog(context, R.style.ReleaseDialog).apply {
            setContentView(dialogView)
        }

        // Here this is the WarningNoticeDialog, so the click goes through its dismiss, which skips
        // a dialog that is no longer showing.
        dialogView.findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            this.dismiss()
        }

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val params = window.attributes
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full window width, height fitted to the
            // content.
            params.width = -1
            params.height = -2
            window.attributes = params
            window.setGravity(Gravity.CENTER)
        }
        dialog?.show()

        return dialog!!
    }


    fun dismiss() {
        // Inside apply, isShowing and dismiss resolve to the Dialog's own members, not to this
        // class's.
        dialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    fun isShowing(): Boolean {
        // Returns false until createDialog has run.
        return null != dialog && dialog!!.isShowing
    }
}
