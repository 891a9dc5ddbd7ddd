/*
 * Chooses one of two list screens from the isFollowerOrFans extra. It sets the matching title and
 * places the chosen fragment in the container.
 */
package com.torteren.secondmoveliveproject.activity

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.mine.fragment.MyFansFragment
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.fragment.homeTwo.AttentionFragment

/**
 * 我的关注（isFollowerOrFans = Follower，列表为 AttentionFragment）/ 我的粉丝（Fans，列表为 MyFansFragment）
 */
class FollowersAndFansActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_followers_and_fans

    override fun initView() {
        // Only the exact text "Fans" picks the fans list. Null or any other value falls back to
        // the following list.
        val fans = "Fans" == intent.getStringExtra("isFollowerOrFans")
        initTitle(if (fans) "我的粉丝" else "我的关注", "", true)
        // replace drops whatever fragment is already in the container. commit applies the change
        // asynchronously, after this method returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, if (fans) MyFansFragment() else AttentionFragment()).commit()
    }

    override fun initData() {
    }
}
