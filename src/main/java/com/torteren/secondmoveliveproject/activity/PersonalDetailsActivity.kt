package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 个人主页：userid 为空且 isSelfOrOther 为 self 时看自己
 */
class PersonalDetailsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        val userId = intent.getStringExtra("userid")
            ?: if ("self" == intent.getStringExtra("isSelfOrOther")) UserBeanHelper.getUserBean(this).data.id.toString() else ""
        findViewById<TextView>(R.id.tv_title)!!.text = "个人主页"
        findViewById<TextView>(R.id.tvContent)!!.text = "ID：$userId"
    }

    override fun initData() {
    }
}
