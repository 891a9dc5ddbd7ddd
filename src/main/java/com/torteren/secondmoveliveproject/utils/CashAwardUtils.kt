/*
 * Holds a set of page keys parsed from a comma-separated string and answers whether a given page
 * is in it. Call init first; each isShow* check then records its page when present, so a later
 * hidePage removes exactly the page last checked.
 */
package com.torteren.secondmoveliveproject.utils

import android.text.TextUtils

object CashAwardUtils {

    const val HOME = "home"
    const val DYNAMIC = "dynamic"
    const val MATCH = "match"
    const val MESSAGE = "message"
    const val MINE = "mine"

    private val pageSet = LinkedHashSet<String>()

    /**
     * Clears before parsing, so each call replaces the whole set: " home, ,mine" gives {home,
     * mine}, while null or blank leaves it empty and every check returns false.
     */
    fun init(showPage: String?) {
        clearPage()
        showPage ?: return
        if (showPage.isBlank()) return
        val split = showPage.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        pageSet.addAll(split)
    }

    fun isShow(page: String): Boolean {
        return pageSet.contains(page)
    }

    /**
     * Page key of the latest isShow* call that returned true; a miss resets it to empty, which
     * makes hidePage a no-op.
     */
    private var currentSelect: String = HOME

    fun isShowHome(): Boolean {
        val show = isShow(HOME)
        currentSelect = if (show) HOME else ""
        return show
    }

    fun isShowDynamic(): Boolean {
        val show = isShow(DYNAMIC)
        currentSelect = if (show) DYNAMIC else ""
        return show
    }

    fun isShowMatch(): Boolean {
        val show = isShow(MATCH)
        currentSelect = if (show) MATCH else ""
        return show
    }

    fun isShowMessage(): Boolean {
        val show = isShow(MESSAGE)
        currentSelect = if (show) MESSAGE else ""
        return show
    }

    fun isShowMine(): Boolean {
        val show = isShow(MINE)
        currentSelect = if (show) MINE else ""
        return show
    }

    fun hidePage() {
        if (TextUtils.isEmpty(currentSelect)) {
            return
        }
        pageSet.remove(currentSelect)
    }

    private fun clearPage() {
        pageSet.clear()
    }

    fun clear() {
        clearPage()
    }

}
