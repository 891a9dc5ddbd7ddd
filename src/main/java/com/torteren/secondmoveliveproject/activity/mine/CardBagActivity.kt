/*
 * Shows the user's card bag: remaining free video-call time and chat coupons, both read from the
 * locally stored user bean, plus a link to the free-time call list.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.Intent
import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityCardBagBinding
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 卡包
 */
class CardBagActivity : BaseActivityNew() {
    lateinit var binding: ActivityCardBagBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardBagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initListener()
        val freetime = UserBeanHelper.getUserBean(this).data.freetime
        val chatCoupons = UserBeanHelper.getUserBean(this).data.chatCoupons
        // Counts above 99 are capped for display, so 150 shows "99+" and 99 shows "99".
        binding.tvVideoCount.text = if (freetime>99) "99+" else freetime.toString()
        binding.tvTextCount.text = if (chatCoupons>99) "99+" else chatCoupons.toString()
    }

    fun initListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Opens FreeTimeCallActivity, which lists the free video-call time.
        binding.tvList.setOnClickListener{
            startActivity(Intent(this, FreeTimeCallActivity::class.java))
        }
    }
}
