/*
 * Shows the screen_page layout with the title set to the user's own dynamics. initData is empty,
 * so no list is loaded.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 我的动态
 */
class MyDynamicListActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "我的动态"
    }

    override fun initData() {
    }
}
