/*
 * Shows the circles the current user has joined as a paged, pull-to-refresh list that always ends
 * with a "create circle" entry. The pull and load-more listeners set the page and call getData,
 * which sends the user id, page, page size and type 1 to CircleVM. The list result is observed in
 * initVM: page 1 replaces the adapter list, and later pages are inserted before the trailing
 * entry. A CircleQuitEvent received through EventBus starts a new refresh from page 1.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.databinding.FragmentMyJoinCircleBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyJoinCircleFragment : BaseNewFragment() {

    private lateinit var binding: FragmentMyJoinCircleBinding
    private lateinit var vm: CircleVM
    private lateinit var adapter: CircleAdapter

    /**
     * One-based page number. Page 1 means a full reload, and every higher page is appended.
     */
    private var page: Int = 1
    private var pageSize: Int = 20

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyJoinCircleBinding.inflate(inflater, container, false)
        // This guard avoids registering twice if the view is created again, because unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initVM()
        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun initVM() {
        vm = CircleVM()
        vm.circleListResult.observe(viewLifecycleOwner) { bean ->
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (bean.code == 0) {
                // Page 1 replaces the whole list with the response data, so the "create" entry has
                // to be added again at the end.
                if (page == 1) {
                    adapter.list = bean.data
                    // trailing entry used for creating a new circle
                    val createGroupBean = CircleBean()
                    createGroupBean.isCreate = true
                    adapter.list.add(createGroupBean)
                } else {
                    // insert before the trailing "create" entry
                    adapter.list.addAll(adapter.list.size-1,bean.data)
                }
                adapter.notifyDataSetChanged()
                // A full page of 20 items means more may follow. For example, 13 items turns
                // load-more off. A final page of exactly 20 turns it on once more, and the next
                // call returns nothing.
                if (bean.data.size == pageSize) {
                    binding.rvRefreshLayout.setEnableLoadMore(true)
                } else {
                    binding.rvRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                // Any non-zero code stops further paging and shows the server message.
                binding.rvRefreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
    }

    override fun initListener() {
        binding.rvRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.rvRefreshLayout.setOnLoadMoreListener {
            page++
            getData()
        }
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        adapter = CircleAdapter(requireActivity())
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapter
        // This "create" entry makes the list show it before the first response comes in.
        val createGroupBean = CircleBean()
        createGroupBean.isCreate = true
        adapter.list.add(createGroupBean)
        adapter.notifyDataSetChanged()
    }

    private fun getData() {
        val map = HashMap<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 1
        vm.getCircleList(map)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only events whose owner flag is false trigger a reload of the list.
        if (!event.owner) {
            binding.rvRefreshLayout.autoRefresh()
        }
    }
}
