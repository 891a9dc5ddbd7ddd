/*
 * Details screen that sets a fixed title and prints the dongtaiId extra from the launching intent.
 * initData loads nothing.
 */
package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 动态详情（dongtaiId）
 */
class DynamicDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "动态详情"
        // A missing extra prints "ID：" with nothing after it. The !! throws if the layout lacks
        // the view.
        findViewById<TextView>(R.id.tvContent)!!.text = "ID：${intent.getStringExtra("dongtaiId") ?: ""}"
    }

    override fun initData() {
    }
}
