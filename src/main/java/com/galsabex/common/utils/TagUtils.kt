/*
 * Puts a level icon on an ImageView and hides the view whenever the level has no icon.
 */
package com.galsabex.common.utils

import android.view.View
import android.widget.ImageView
import com.torteren.secondmoveliveproject.R

/**
 * 等级图标：女神等级 2-5 有图标，其余隐藏；财富等级用图片 level 区分，0 隐藏
 */
object TagUtils {
    private val goddessIcons = mapOf(
        2 to R.drawable.ic_grl_level_2,
        3 to R.drawable.ic_grl_level_3,
        4 to R.drawable.ic_grl_level_4,
        5 to R.drawable.ic_grl_level_5
    )

    fun setGoddessLevel(imageView: ImageView, level: Int) {
        // Any level outside 2 to 5, such as 0, 1 or 6, finds no entry and hides the view.
        val icon = goddessIcons[level]
        if (icon == null) {
            imageView.visibility = View.GONE
        } else {
            imageView.setImageResource(icon)
            imageView.visibility = View.VISIBLE
        }
    }

    fun setLevel(imageView: ImageView, level: Int) {
        // For example, 3 sets image level 3 and shows the view, while 0 or any negative level
        // hides it.
        imageView.setImageLevel(level)
        imageView.visibility = if (level > 0) View.VISIBLE else View.GONE
    }
}
