/*
 * Shows one red packet: the sender's avatar, title and message, the claimed count and amount, and
 * the list of claim records. The packet comes either from a serializable "data" extra, which is
 * drawn at once and then refreshed, or from a "redId" extra, which is only fetched. Every
 * successful reply on redPackInfoResult replaces data and redraws through loadData. initVM and
 * initView run before initData because initData uses both redPackVM and the adapter.
 */
package com.by.im.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.adapter.RedPackUserInfoAdapter
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityRedPackDetailBinding
import com.torteren.secondmoveliveproject.presenter.RedPackVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class RedPackDetailActivity : BaseActivityNew() {

    private lateinit var adapter: RedPackUserInfoAdapter
    private lateinit var binding: ActivityRedPackDetailBinding
    private lateinit var redPackVM: RedPackVM
    /**
     * The latest packet, taken from the extra or from the server reply.
     */
    private var data: RedPackInfoBean? = null
    /**
     * Set only when no "data" extra was given. refresh prefers it over data.id.
     */
    private var redId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedPackDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        redPackVM = RedPackVM()
        redPackVM.redPackInfoResult.observe(this) {
            // Status 0 replaces the packet and redraws it. Any other status shows a toast only
            // when msg is non-empty.
            if (it.status == 0) {
                data = it.data
                loadData()
            } else if (!it.msg.isNullOrEmpty()) {
                ToastUtils.showToast(this, it.msg)

            }
        }
    }

    private fun initListener() {
        binding.apply {
            ivBack.setOnClickListener { finish() }
        }
    }

    private fun initView() {
        adapter = RedPackUserInfoAdapter()
        binding.rvUser.adapter = adapter
        binding.rvUser.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        val data = intent.getSerializableExtra("data")
        // The extra is drawn straight away, then refresh fetches the current claim state.
        if (data != null) {
            this.data = data as RedPackInfoBean
            loadData()
            refresh()
        }
        val redId = intent.getStringExtra("redId")
        if (redId != null) {
            // redId is used only when no packet was passed in.
            if (null == this.data) {
                this.redId = redId
                refresh()
            }
        }
    }

    private fun loadData() {
        this.data?.let {
            // The list is cleared before rows are added, so repeated loads do not duplicate claim
            // records.
            adapter.list.clear()
            GlideUtils.loadReduceAvatar(
                it.userheads,
                binding.ivAvatar
            )
            binding.tvTitle.text = "${it.nick}发出的红包"
            binding.tvDesc.text = it.content.toString()
            if (it.packetsType == 1) {
                // 拼手气红包
                binding.tvTotal.text =
                    "已领取${it.receiveNum}/${it.num},共${it.receivePrice}/${it.price}钻"
                adapter.list.addAll(it.redPacketsDetails)
                adapter.notifyDataSetChanged()
            } else {
                binding.tvTotal.text =
                    "已领取${it.receiveNum}/${it.num},共${it.receivePrice}/${it.price}钻"
                adapter.list.addAll(it.redPacketsDetails)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refresh() {
        // packetsId comes from redId, then from data.id, and falls back to an empty string when
        // neither is set.
        val param = HashMap<String, Any>(
            mapOf(
                "userId" to UserBeanHelper.getUserBean(this).data.id,
                "packetsId" to (redId ?: data?.id ?: "")
            )
        )
        redPackVM.getRedPackStatus(param)
    }
}
