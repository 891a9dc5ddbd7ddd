/*
 * Shows the shared screen-page layout with its title set to "发布动态". It loads no data.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 发布动态
 */
class ReleaseDynamicSMActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text = "发布动态"
    }

    override fun initData() {
    }
}
