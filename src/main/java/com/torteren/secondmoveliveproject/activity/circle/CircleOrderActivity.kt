/*
 * Shows a circle's order list in a RecyclerView. The list is fetched through CircleVM using the
 * current user id and the circle id taken from the "data" intent extra. The activity keeps a page
 * counter and a page size of 20 and sends both with the request. The observer replaces the list
 * when page is 1, appends it for any other page, and shows the returned message when the code is
 * non-zero.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleOrderAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleOrderBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class CircleOrderActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleOrderBinding
    private lateinit var vm: CircleVM
    private lateinit var adapter: CircleOrderAdapter
    private var data: CircleBean? = null
    private var page =  1
    private var pageSize = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        // initView creates the adapter before initData sends the request, so the adapter exists by
        // the time the observer can receive a result.
        initView()
        initData()
    }

    private fun initVM() {
        vm = CircleVM()
        vm.circleOrderResult.observe(this) {
            if (it.code == 0) {
                // The first page replaces the adapter's list with the response list; later pages
                // are added to the end of the existing list. Either way the whole list is then
                // redrawn.
                if (page == 1) {
                    adapter.list=it.data
                } else {
                    adapter.list.addAll(it.data)
                }
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        adapter = CircleOrderAdapter()
        binding.rv.adapter=adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
    }

    private fun initData() {
        val any = intent.getSerializableExtra("data")
        if (any != null) {
            data = any as CircleBean
        }
        // data!! requires the extra to be present, because the request needs the circle id.
        vm.circleOrder(page, pageSize, userinfo.id.toString(), data!!.id.toString())
    }
}
