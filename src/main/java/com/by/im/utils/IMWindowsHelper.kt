/*
 * Shows a draggable overlay window holding a TXCloudVideoView for remote video, reached through
 * the single shared instance from getInstance. initWindows builds and adds the window, then
 * returns the video view for the caller to render into. destory removes the window again. Both
 * methods and the inner touch listener share the window manager, view and layout-param fields, and
 * the listener moves the window by rewriting layoutParams. A drag flag set by the listener lets
 * the click handler tell a tap, which opens SingleRoomActivity, apart from a drag.
 */
package com.by.im.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.by.im.ui.SingleRoomActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.shulu.ntgf.R
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlin.math.abs

class IMWindowsHelper {
    companion object {
        /**
         * Created eagerly once, so every caller shares the same view and window state.
         */
        private var imWindowsHelper: IMWindowsHelper = IMWindowsHelper()
        fun getInstance(): IMWindowsHelper {
            return imWindowsHelper
        }
    }

    var floatView //view 实例，是要进行操作的浮动窗口View
            : View? = null
    var customWindowManager //系统窗口管理器
            : WindowManager? = null
    var layoutParams //布局参数
            : WindowManager.LayoutParams? = null

    var mTextureIew: TXCloudVideoView? = null  //定义视频流View
    /**
     * TYPE_APPLICATION_OVERLAY needs Android 8.0 or later and the draw-over-other-apps permission.
     * Without them, addView cannot show the window.
     */
    fun initWindows(): TXCloudVideoView {
        //如果窗口已经重复加载，重新加载
        if (floatView != null) {
            //手动移除view
            customWindowManager?.removeViewImmediate(floatView)
            // Calling initWindows a second time removes the old view first, so only one overlay
            // stays attached.
            floatView = null
        }
        //赋值WindowManager
        customWindowManager =
            BaseAppLication.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        //使用inflater获取悬浮窗布局
        floatView =
            LayoutInflater.from(BaseAppLication.getAppContext()).inflate(R.layout.float_single_layout, null)
        mTextureIew = floatView!!.findViewById<TXCloudVideoView>(R.id.tx_remote)
        //.layoutParams 布局参数
        layoutParams = WindowManager.LayoutParams()
        layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        //设置效果为背景透明
        layoutParams!!.format = PixelFormat.RGBA_8888
        //设置窗口flags（FLAG_NOT_TOUCH_MODAL | FLAG_NOT_FOCUSABLE）
        //悬浮窗口不可聚焦，窗口外的触摸事件交给下层窗口处理
        layoutParams!!.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        //窗口的宽度和高度设置为自适应大小
        layoutParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams!!.screenOrientation =
            ActivityInfo.SCREEN_ORIENTATION_NOSENSOR

        //设置悬浮窗口gravity为左上方对齐 （悬浮窗坐标原点在左上方，右方向为X正方向，下方向为Y正方向）
        layoutParams!!.gravity = Gravity.START or Gravity.TOP
        //设置初始位置（右上方）
        layoutParams!!.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135f)
        // Example: on a 1080 px wide screen at density 3, 135 dp is 405 px, so x = 675 and y =
        // 120, placing the window near the top right.
        layoutParams!!.y = SizeUtils.dp2px(40f)
        //浮动窗口触摸监听
        floatView!!.setOnTouchListener(FloatingOnTouchListener())
        //添加悬浮窗到窗口管理器
        customWindowManager!!.addView(floatView, layoutParams)
        // Clicks still arrive because the touch listener returns false, which lets the view's own
        // handling fire onClick on release. isDragging then decides whether the gesture counts as
        // a tap.
        floatView!!.setOnClickListener{
            if (!isDragging) {
                // 只有在不是拖动状态下点击才跳转
                // 点击了悬浮窗，跳转到去到指定Activity
                BaseAppLication.getTopActivity().startActivity(
                    Intent(
                        BaseAppLication.getTopActivity(),
                        SingleRoomActivity::class.java
                    )
                )
            }
        }
        return mTextureIew!!
    }

    /**
     * The touch listener sets this flag and the click handler reads it. Each ACTION_DOWN resets
     * it.
     */
    private var isDragging = false

    /**
     * 实现浮动窗口的触摸监听
     */
    inner class FloatingOnTouchListener : View.OnTouchListener {
        // 判定拖动的阈值（单位：px）
        private val dragThreshold = 10
        private var mTouchStartX = 0
        private var mTouchStartY = 0
        private var mTouchCurrentX = 0
        private var mTouchCurrentY = 0
        private var mMoveX = 0
        private var mMoveY = 0
        private var mDownX = 0
        private var mDownY = 0
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            //记录按下的坐标
            if (event.action == MotionEvent.ACTION_DOWN) {
                isDragging = false // 新按下重置状态
                mTouchStartX = event.rawX.toInt() //getRawX获取整个屏幕的位置
                mTouchStartY = event.rawY.toInt()
                mDownX = mTouchStartX
                mDownY = mTouchStartY
                mMoveX = 0
                mMoveY = 0
            } else if (event.action == MotionEvent.ACTION_MOVE) { //滑动手指，记录移动的坐标
                mTouchCurrentX = event.rawX.toInt() //getRawX获取整个屏幕的位置
                mTouchCurrentY = event.rawY.toInt()
                // Each move is measured from the previous event, not from the press point. The
                // threshold is measured from the press point.
                mMoveX = mTouchCurrentX - mTouchStartX
                mMoveY = mTouchCurrentY - mTouchStartY
                // 判定是否达到拖动条件
                if (!isDragging && (abs(mTouchCurrentX - mDownX) > dragThreshold || abs(mTouchCurrentY - mDownY) > dragThreshold)) {
                    isDragging = true
                }
                mTouchStartX = mTouchCurrentX
                mTouchStartY = mTouchCurrentY
                //更新浮动窗口的位置参数
                layoutParams!!.x += mMoveX
                layoutParams!!.y += mMoveY
                //手动更新View在窗口中的位置
                customWindowManager?.updateViewLayout(floatView, layoutParams)
            } else if (event.action == MotionEvent.ACTION_UP) {
                customWindowManager?.updateViewLayout(floatView, layoutParams)
            }
            // Returning false leaves the event unconsumed, so the view's click detection still
            // runs alongside the dragging.
            return false
        }
    }

    /**
     * The overlay is removed only when a window manager is held. layoutParams and mTextureIew keep
     * their old values until the next initWindows replaces them.
     */
    fun destory() {
        if (customWindowManager != null) {
            customWindowManager!!.removeViewImmediate(floatView)
        }
        if (floatView != null) {
            floatView = null
        }
        customWindowManager = null
    }

}
