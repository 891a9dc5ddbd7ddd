package com.torteren.secondmoveliveproject.activity

import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity

/**
 * 我的关注（isFollowerOrFans = Follower）/ 我的粉丝（Fans）
 */
class FollowersAndFansActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_screen_page

    override fun initView() {
        findViewById<TextView>(R.id.tv_title)!!.text =
            if ("Fans" == intent.getStringExtra("isFollowerOrFans")) "我的粉丝" else "我的关注"
    }

    override fun initData() {
    }
}
