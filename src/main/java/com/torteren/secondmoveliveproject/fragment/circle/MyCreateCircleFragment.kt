/*
 * Lists the circles the current user manages, one per row, and keeps a placeholder item flagged
 * isCreate as the last entry. Requests go through CircleVM.getCircleList with userId, page,
 * pageSize and type, and refresh resets page to 1 while load-more increments it. A first-page
 * result replaces the list and appends the placeholder again, and later pages are inserted just
 * before it. A CircleQuitEvent with owner set triggers a refresh.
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
import com.torteren.secondmoveliveproject.databinding.FragmentMyCreateCircleBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
   @Description:我管理的圈子
 **/
class MyCreateCircleFragment : BaseNewFragment() {
    private lateinit var adapter: CircleAdapter
    private var page = 1
    /**
     * Full pages of 20 keep load-more enabled, and a page of 7 items ends paging.
     */
    private var pageSize = 20

    private lateinit var vm: CircleVM
    private lateinit var binding: FragmentMyCreateCircleBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMyCreateCircleBinding.inflate(inflater, container, false)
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
        vm.circleListResult.observe(viewLifecycleOwner) {
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    // The response list becomes the adapter list, then a new placeholder is
                    // appended so it sits last.
                    adapter.list = it.data
                    var bean = CircleBean()
                    bean.isCreate = true
                    adapter.list.add(bean)
                } else {
                    // Inserting at size - 1 keeps the placeholder last: with [a, b, c,
                    // placeholder] and a page [d, e], insertion at index 3 gives [a, b, c, d, e,
                    // placeholder].
                    adapter.list.addAll(adapter.list.size - 1, it.data)
                }
                adapter.notifyDataSetChanged()
                if (it.data.size == pageSize) {
                    binding.rvRefreshLayout.setEnableLoadMore(true)
                } else {
                    binding.rvRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                // A failed response leaves the current list as it is and turns off load-more until
                // a later result returns a full page.
                binding.rvRefreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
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

    /*初始化view*/
    override fun initView() {

        adapter = CircleAdapter(requireActivity())
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapter

        // The placeholder shows before any data arrives, and a first-page result replaces it with
        // a fresh one.
        var bean = CircleBean()
        bean.isCreate = true
        adapter.list.add(bean)
        adapter.notifyDataSetChanged()
    }

    private fun getData() {
        var map = HashMap<String, Any>()
        // Forced non-null, so this throws if no user bean or id is stored.
        map["userId"] = UserBeanHelper.getUserBean(requireActivity())?.data?.id!!
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 2
        vm.getCircleList(map)
    }

    /*退圈子后，刷新应用*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        if (event.owner) {
            // autoRefresh runs the refresh listener, which sets page to 1 and reloads.
            binding.rvRefreshLayout.autoRefresh()
        }
    }


}
