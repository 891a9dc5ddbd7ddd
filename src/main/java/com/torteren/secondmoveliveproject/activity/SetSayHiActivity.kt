/*
 * Reuses the screen_page layout and only sets the title to the AI-chat settings label. No data is
 * loaded.
 */
package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * AI聊天设置
 */
class SetSayHiActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "AI聊天设置"
    }

    override fun initData() {
    }
}
