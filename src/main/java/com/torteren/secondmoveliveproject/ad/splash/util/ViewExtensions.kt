/*
 * Wraps a click listener so onClick runs at most once per cooldownTime milliseconds; an early
 * click instead passes true and the remaining milliseconds to onCooldownChange.
 */
package com.torteren.secondmoveliveproject.ad.splash.util

import android.view.View

fun View.onClickWithCooldown(
    cooldownTime: Long = 1000L,
    onCooldownChange: ((Boolean, Long) -> Unit)? = null,
    onClick: () -> Unit
) {
    // Starting at 0 lets the first click through.
    var lastClickTime = 0L
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        val timeSinceLastClick = currentTime - lastClickTime
        
        if (timeSinceLastClick >= cooldownTime) {
            lastClickTime = currentTime
            onClick()
        } else {
            val remainingCooldown = cooldownTime - timeSinceLastClick
            onCooldownChange?.invoke(true, remainingCooldown)
        }
    }
}
