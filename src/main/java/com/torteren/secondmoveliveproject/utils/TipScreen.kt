/*
 * Builds one marquee line: the message text, with the gift picture appended as an inline image
 * when a readable file path is given.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.bean.MyPPMessage

/**
 * 电视墙跑马灯的一行：消息文字，礼物消息在末尾带上礼物小图
 */
object TipScreen {

    /**
     * giftImgPath 为空时只有文字；图片读不出来时也只有文字
     */
    fun marqueeStyle(act: Activity, dto: MyPPMessage.DataDTO, giftImgPath: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(dto.xiaoxi ?: "")
        if (giftImgPath.isNotEmpty()) {
            val bitmap = BitmapFactory.decodeFile(giftImgPath) ?: return ssb
            val size = SizeUtils.dp2px(20f)
            val drawable = BitmapDrawable(act.resources, bitmap)
            drawable.setBounds(0, 0, size, size)
            val start = ssb.length
            // One space is appended and covered by an ImageSpan, so the 20 dp square picture takes
            // that character's place. For example, text of length 5 gets the span over index 5 to
            // 6.
            ssb.append(" ")
            ssb.setSpan(ImageSpan(drawable), start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }
}
