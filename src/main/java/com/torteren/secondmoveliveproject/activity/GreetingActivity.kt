/*
 * Shows the shared screen_page layout with its title set to the auto-greeting label; it loads no
 * data and does nothing else.
 */
package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 自动打招呼
 */
class GreetingActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "自动打招呼"
    }

    override fun initData() {
    }
}
