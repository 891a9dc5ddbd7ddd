package com.torteren.secondmoveliveproject.ad

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication

object ToastUtil {

    /**
     * Last toast shown by either path. Each new show cancels it first, so only one toast from this
     * object is on screen at a time.
     */
    private var toast: Toast? = null

    /**
     * Application context, read once when the object is first used. Every toast and string lookup
     * here goes through it.
     */
    private val mContext: Context = BaseAppLication.mContext
    /**
     * 在顶部显示自定义Toast消息
     *
     * @param message 消息
     */
    fun showMessage(message: String?) {
        // Top gravity with zero offsets, so the custom toast sits at the top edge.
        showCustomToast(message, Gravity.TOP, offsetX = 0, offsetY = 0)
    }

    /**
     * 在顶部显示自定义Toast消息
     *
     * @param resId 消息Id
     */
    fun showMessage(resId: Int) {
        showMessage(mContext.getString(resId))
    }

    /**
     * 显示自定义Toast消息
     *
     * @param message 消息
     */
    @SuppressLint("InflateParams")  // 对于Toast而言，这里没有具体的parent
    fun showCustomToast(message: String?, gravity: Int = Gravity.CENTER, offsetX: Int = 0, offsetY: Int = 0) {
        // A null or empty message shows nothing and leaves any current toast on screen.
        if (message.isNullOrEmpty()) return

        // 关闭可能存在的旧 Toast
        toast?.cancel()

        // 加载自定义 Toast 布局
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(R.layout.custom_toast, null)

        // 更新 Toast 布局中的文本内容
        val textView = layout.findViewById<TextView>(R.id.text)
        textView?.text = message

        // 创建新的 Toast 对象
        toast = Toast(mContext).apply {
            // 设置 Toast 显示位置
            setGravity(gravity, offsetX, offsetY)

            // 设置 Toast 显示时长
            duration = Toast.LENGTH_LONG

            // 设置自定义 Toast 视图
            view = layout
        }

        // 显示 Toast
        toast?.show()
    }

    /**
     * 短暂显示Toast消息
     *
     * @param message 消息
     */
    fun showShort(message: String) {
        showSystemToast(message, Duration.SHORT)
    }

    /**
     * 短暂显示Toast消息
     *
     * @param resId 消息Id
     */
    fun showShort(resId: Int) {
        val string = mContext.getString(resId)
        showShort(string)
    }

    /**
     * 长时间显示Toast消息
     *
     * @param message 消息
     */
    fun showLong(message: String) {
        showSystemToast(message, Duration.LONG)
    }

    /**
     * 长时间显示Toast消息
     *
     * @param resId 消息Id
     */
    fun showLong(resId: Int) {
        val string = mContext.getString(resId)
        showLong(string)
    }

    /**
     * 取消当前Toast
     */
    fun cancel() {
        toast?.cancel()
    }

    /**
     * 创建并显示Toast消息
     *
     * @param message  消息
     * @param duration 显示时长, Duration.SHORT或Duration.LONG
     */
    private fun showSystemToast(message: String, duration: Duration) {
        // An empty message returns before the cancel, so the previous toast stays visible.
        if (message.isEmpty()) return

        toast?.cancel()

        // Duration.SHORT maps to LENGTH_SHORT; every other value maps to LENGTH_LONG.
        toast = Toast.makeText(mContext, message, if (duration == Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
        toast?.show()
    }

    /**
     * Toast显示时长
     */
    private enum class Duration {
        SHORT, LONG
    }
}
