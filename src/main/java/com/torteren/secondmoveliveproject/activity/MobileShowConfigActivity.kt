/*
 * Reuses the screen_page layout and only sets the title to the contact-settings label. initData is
 * empty, so nothing is fetched.
 */
package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 联系方式设置
 */
class MobileShowConfigActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "联系方式设置"
    }

    override fun initData() {
    }
}
