/*
 * Puts a caller-built view into a dialog and shows it at once. The dialog is either pinned to the
 * top or bottom edge at full width, or centred through AlertDialog with optional side margins.
 * Each path first detaches the view from any old parent, then shows the dialog, makes the window
 * background transparent and resizes the window.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.app.AlertDialog

/**
 * 弹窗：把布局放进底部、顶部或居中的弹窗并立即显示
 */
object DialogUtils {

    /**
     * 底部弹窗，宽度铺满
     */
    fun showBottomDialog(view: View): Dialog {
        // The bottom dialog is always cancelable, by back press and by outside taps.
        return showEdgeDialog(view, Gravity.BOTTOM, true)
    }

    /**
     * 顶部弹窗，宽度铺满
     */
    fun showTopDialog(view: View, cancelable: Boolean): Dialog {
        return showEdgeDialog(view, Gravity.TOP, cancelable)
    }

    fun showNormalDialog(context: Context, view: View, cancelable: Boolean): AlertDialog {
        // A margin of 0 means no side padding, so the dialog spans the full width.
        return showNormalDialog(context, view, 0, cancelable)
    }

    /**
     * 居中弹窗，左右各留 margin dp
     */
    fun showNormalDialog(context: Context, view: View, margin: Int, cancelable: Boolean): AlertDialog {
        (view.parent as? ViewGroup)?.removeView(view)
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(cancelable).create()
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Converts dp to pixels. For example, a margin of 16 at density 2.0 gives 32 px on
            // each side.
            val px = (margin * context.resources.displayMetrics.density).toInt()
            it.decorView.setPadding(px, 0, px, 0)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    private fun showEdgeDialog(view: View, gravity: Int, cancelable: Boolean): Dialog {
        (view.parent as? ViewGroup)?.removeView(view)
        val dialog = Dialog(view.context)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        dialog.show()
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Zero decor padding lets the content reach the screen edges.
            it.decorView.setPadding(0, 0, 0, 0)
            it.setGravity(gravity)
            it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
