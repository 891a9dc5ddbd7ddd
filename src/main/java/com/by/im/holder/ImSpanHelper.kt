/*
 * Builds chat message text in which one substring, the name, is recoloured while the rest keeps
 * its default style. Each function finds the first occurrence of name in content and splits the
 * text into the part before it, the name wrapped in a ForegroundColorSpan, and the part after it.
 * It then appends these to a SpannableStringBuilder in that order. imMessageSH also appends a
 * coloured suffix after them.
 */
package com.by.im.holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.shulu.ntgf.R

object ImSpanHelper {

    /**
     * A call with three arguments resolves to this overload rather than the one with a default
     * txtColor, because Kotlin prefers the candidate that needs no defaults.
     */
    fun imMessage(
        act: Context,
        content: String,
        name: String
    ): SpannableStringBuilder {
        // Only the first match is coloured. For example, content "Hi Bob!" and name "Bob" give
        // index 3, prefix "Hi ", coloured "Bob" and remainder "!".
        val index = content.indexOf(name)
        // When name is absent, the content is returned with no spans.
        if (index == -1) {
            return SpannableStringBuilder(content)
        }
        val spanContent = SpannableStringBuilder(
            content.subSequence(0, index)
        )
        val namePartSpan = SpannableString(name)
        namePartSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    act,
                    R.color.color_tv_wall
                )
            ), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent.append(namePartSpan)
        val appendAfter = content.substring(index + name.length)
        spanContent.append(appendAfter)
        return spanContent
    }

    /**
     * @param content 完整内容
     * @param name 需要特殊显示的文字
     */
    fun imMessage(
        act: Context,
        content: String,
        name: String,
        txtColor: Int = R.color.color_tv_wall
    ): SpannableStringBuilder {
        // txtColor is a colour resource id, resolved to a colour through the context.
        val index = content.indexOf(name)
        if (index == -1) {
            return SpannableStringBuilder(content)
        }
        val spanContent = SpannableStringBuilder(
            content.subSequence(0, index)
        )
        val namePartSpan = SpannableString(name)
        namePartSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    act,
                    txtColor
                )
            ), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent.append(namePartSpan)
        val appendAfter = content.substring(index + name.length)
        spanContent.append(appendAfter)
        return spanContent
    }

    fun imMessageSH(
        act: Context,
        content: String,
        name: String?,
        endStr: String
    ): SpannableStringBuilder {
        var spanContent = SpannableStringBuilder(content)
        // A null or empty name skips highlighting, so only the coloured endStr is added to the
        // plain content.
        if (name.isNullOrEmpty()) {
            spanContent = SpannableStringBuilder(content)
        } else {
            val index = content.indexOf(name)
            // Unlike the null-name path, a name that is not found returns the content without
            // endStr.
            if (index == -1) {
                return SpannableStringBuilder(content)
            }
            spanContent = SpannableStringBuilder(
                content.subSequence(0, index)
            )

            val namePartSpan = SpannableString(name)
            namePartSpan.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        act,
                        R.color.color_tv_wall
                    )
                ), 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spanContent.append(namePartSpan)
            val appendAfter = content.substring(index + name.length)
            spanContent.append(appendAfter)
        }
        // This is reached when name is empty or found; endStr is appended last, coloured with
        // im_color_1.
        val endSpan = SpannableString(endStr)
        endSpan.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    act,
                    R.color.im_color_1
                )
            ), 0, endStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanContent.append(endSpan)
        return spanContent
    }

}
