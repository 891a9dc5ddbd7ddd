/*
 * Shows a paged list of users who viewed a circle. The circle comes from the "data" extra.
 * initData requests page 1, 20 rows at a time, for the current user and that circle through
 * CircleVM. The visitorResult observer then fills CircleVisitorAdapter.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleVisitorAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleMyLookBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class LookAtMeActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleMyLookBinding
    private lateinit var vm: CircleVM
    private lateinit var adapter: CircleVisitorAdapter
    private var data: CircleBean? = null
    /**
     * Page 1 makes the observer replace the adapter list; any other page appends to it.
     */
    private var page = 1
    private var pageSize = 20
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleMyLookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        // initView must run before initData, because the request can only deliver its result into
        // an adapter that already exists.
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        // On code 0 it redraws the whole list with notifyDataSetChanged. Otherwise it shows msg
        // and keeps the current rows.
        vm.visitorResult.observe(this) {
            if (it.code == 0) {
                if (page == 1) {
                    adapter.list = it.data
                } else {
                    adapter.list.addAll(it.data)
                }
                adapter.notifyDataSetChanged()

            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initData() {
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            data = serializableExtra as CircleBean
        }
        // The query sends the logged-in user's id from the base activity's userinfo and the circle
        // id, both as strings. It depends on the "data" extra being present.
        vm.visitorCircle(page, pageSize, userinfo.id.toString(), data!!.id.toString())
    }

    private fun initView() {
        adapter = CircleVisitorAdapter(this)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

    }
}
