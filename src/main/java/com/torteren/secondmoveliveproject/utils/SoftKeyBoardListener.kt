/*
 * Detects the keyboard showing and hiding by checking the window's visible height on every global
 * layout and comparing it with a stored baseline. setListener registers an instance, and the
 * layout listener it adds keeps that instance alive.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

interface OnSoftKeyBoardChangeListener {
    fun keyBoardShow()

    fun keyBoardHide()
}

/**
 * 按根布局可见高度的变化判断软键盘弹出和收起
 */
class SoftKeyBoardListener private constructor(activity: Activity, private val listener: OnSoftKeyBoardChangeListener) {
    private val rootView = activity.window.decorView
    private var rootViewVisibleHeight = 0

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // The first layout only records the baseline, so no callback fires for the initial
            // state.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@OnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return@OnGlobalLayoutListener
            }
            // 高度变化超过 200 像素才算键盘弹出或收起
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow()
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide()
                rootViewVisibleHeight = visibleHeight
            }
        })
    }

    companion object {
        fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity, listener)
        }
    }
}
