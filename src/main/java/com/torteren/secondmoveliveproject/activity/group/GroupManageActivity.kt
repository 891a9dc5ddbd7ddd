/*
 * Group management screen. It takes a GroupInfoBean from the "data" intent extra and passes the
 * same bean on when the notice screen is opened. It is registered on the default EventBus from
 * onCreate to onDestroy and receives CircleInfoChangeEvent through messageEvent.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.content.Intent
import android.os.Bundle
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityGroupManageBinding
import com.torteren.secondmoveliveproject.presenter.GroupVM
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 社群管理
 */
class GroupManageActivity : BaseActivityNew() {
    /**
     * These are integer codes for kinds of switches; switchType starts at -1, outside their 1–4
     * range.
     */
    companion object {
        const val switch_share = 1
        const val switch_show = 2
        const val switch_online = 3
        const val switch_sign_in = 4
    }

    private lateinit var binding: ActivityGroupManageBinding
    private lateinit var vm: GroupVM
    private var data: GroupInfoBean? = null
    private var switchType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // This must pair with the unregister call in onDestroy. EventBus refuses to register a
        // class that has no @Subscribe method, and messageEvent satisfies that requirement.
        EventBus.getDefault().register(this)
        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        vm = GroupVM()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llNotice.setOnClickListener {
            // The current bean is forwarded as-is; it is null if this screen was opened without a
            // "data" extra.
            startActivity(Intent(this, GroupNoticeActivity::class.java).putExtra("data", data))
        }
    }

    private fun initData() {
        (intent.getSerializableExtra("data") as GroupInfoBean?)?.let {
            data = it
            // This call runs only when a bean was supplied.
            hideOwnerView()
        }
    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so the handler may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
    }

    override fun isTranslucentBar(): Boolean = false

    private fun initView() {
    }

    private fun hideOwnerView() {
    }
}
