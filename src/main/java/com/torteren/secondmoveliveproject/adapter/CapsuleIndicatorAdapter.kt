/*
 * Draws a page indicator as a centered row of small translucent dots with a white capsule laid
 * over the dot of the selected page. setCount sets the number of dots and triggers a remeasure and
 * redraw; onPageSelected moves the capsule at once, as scroll offsets and position data are
 * ignored. Height is fixed at 16dp and width takes the parent's size.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

class CapsuleIndicatorAdapter(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), IPagerIndicator {

    private var count = 0
    private var currentIndex = 0

    /**
     * Density turns dp into pixels; at density 2 the dot is 8px, the capsule 32px and the gap
     * 20px.
     */
    private val dpUnit = context.resources.displayMetrics.density
    private val dp4 = 4 * dpUnit   // 普通点大小
    private val dp16 = 16 * dpUnit   // 当前选中点长度
    private val dpSpacing = 10 * dpUnit

    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#45FFFFFF") // 半透明白色
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }
    fun setCount(count: Int) {
        this.count = count
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = dp16.toInt()  // 指示器区域固定高度（包括胶囊最大高度）
        setMeasuredDimension(w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A zero count draws nothing, not even the capsule.
        if (count == 0) return

        val cy = height / 2f

        // With count 3 at density 2 the step is 8+20 = 28px, so totalWidth is 2*28+8 = 64px.
        val totalWidth = (count - 1) * (dp4 + dpSpacing) + dp4
        val startX = (width - totalWidth) / 2f

        // 先画普通点
        for (i in 0 until count) {
            val cx = startX + i * (dp4 + dpSpacing)
            canvas.drawCircle(cx, cy, dp4 / 2f, normalPaint)
        }

        // 再画胶囊（使用 RectF 绘制圆角矩形）
        val capsuleCx = startX + currentIndex * (dp4 + dpSpacing)
        // The capsule is 16dp wide and 4dp tall around the selected dot, so it covers that dot and
        // overhangs it by 6dp on each side.
        val halfWidth = dp16 / 2f
        val halfHeight = dp4 / 2f

        val rectF = RectF(
            capsuleCx - halfWidth,
            cy - halfHeight,
            capsuleCx + halfWidth,
            cy + halfHeight
        )

        // 圆角半径 = dp4 * 6
        canvas.drawRoundRect(rectF, dp4 * 6, dp4 * 6, selectedPaint)
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPx: Int) {}
    override fun onPositionDataProvide(list: MutableList<PositionData>?) {}
    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Only selection triggers a redraw; currentIndex feeds the capsule position directly.
     */
    override fun onPageSelected(position: Int) {
        currentIndex = position
        invalidate()
    }
}
