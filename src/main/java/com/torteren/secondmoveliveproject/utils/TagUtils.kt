/*
 * Shows or hides tag and level views depending on whether there is anything to display. setTag
 * applies one definition to both a text row and an icon, so they appear or disappear together.
 */
package com.torteren.secondmoveliveproject.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * 用户标签（definition）和财富等级的显示：没有内容时隐藏
 */
object TagUtils {

    fun setLevel(imageView: ImageView, level: Int) {
        // setImageLevel selects the matching item of a level-list drawable; a level of 0 or below
        // hides the view.
        imageView.setImageLevel(level)
        imageView.visibility = if (level > 0) View.VISIBLE else View.GONE
    }

    fun setNewTag(imageView: ImageView, definition: String?) {
        imageView.visibility = if (definition.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTagHome(context: Context, llTag: View, tvTag: TextView, definition: String?) {
        tvTag.text = definition ?: ""
        llTag.visibility = if (definition.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setTag(context: Context, llTag: View, ivTag: ImageView, tvType: TextView, definition: String?) {
        setTagHome(context, llTag, tvType, definition)
        setNewTag(ivTag, definition)
    }
}
