/*
 * Offers start and cancel calls that both return without doing anything.
 */
package com.torteren.secondmoveliveproject.ad

object IntersTimer {

    fun cancel() {
        // no-op
    }

    fun start() {
        // no-op
    }
}
