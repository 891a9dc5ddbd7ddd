/*
 * Shows a three-column grid of circles fetched from CircleVM and keeps it current. initView sets
 * up the grid and adapter, initData calls getData, and the result comes back through the
 * circleListResult observer set in initVM. That observer replaces or appends the list, turns
 * load-more on or off, and shows llSearch when the list is empty. CircleQuitEvent and
 * CircleRefreshListEvent trigger a pull-to-refresh, which resets page and reloads from the start.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleBlackAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.databinding.FragmentMsgCircleJoinBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgCircleJoinFragment : BaseNewFragment() {
    private lateinit var binding: FragmentMsgCircleJoinBinding
    private lateinit var adapterJoin: CircleBlackAdapter
    private lateinit var vm: CircleVM
    /**
     * Reset to 1 on every refresh; the observer replaces the list when page is 1 and appends to it
     * otherwise.
     */
    private var page = 1
    /**
     * Also sets the load-more threshold: a page with exactly 200 items enables load-more, and a
     * shorter page disables it.
     */
    private var pageSize = 200
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsgCircleJoinBinding.inflate(inflater, container, false)
        // Paired with unregister in onDestroyView so the event handlers stop once the view is
        // gone.
        EventBus.getDefault().register(this)
        initVM()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun initVM() {
        vm = CircleVM()
        // Tied to viewLifecycleOwner, so it stops with the view. It reads adapterJoin, so initView
        // must have run before the first result arrives.
        vm.circleListResult.observe(viewLifecycleOwner) {
            // Runs for both success and failure, so the refresh indicator never stays spinning.
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    adapterJoin.list = it.data
                } else {
                    adapterJoin.list.addAll(it.data)
                }
                adapterJoin.notifyDataSetChanged()
                // A full page of 200 items may mean more pages exist, so load-more is enabled; a
                // page of 150 disables it.
                if (it.data.size == pageSize) {
                    binding.rvRefreshLayout.setEnableLoadMore(true)

                } else {
                    binding.rvRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.rvRefreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
            // An empty list, such as after a failed first load, shows llSearch; any other result
            // hides it.
            if (adapterJoin.list.isEmpty()) {
                binding.llSearch.visibility = View.VISIBLE
            } else {
                binding.llSearch.visibility = View.GONE
            }
        }

    }

    override fun initListener() {
        binding.rvRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
        binding.llSearch.setOnClickListener {  //跳转搜索页面
            startActivity(Intent(requireActivity(), CircleSearchActivity::class.java))
        }

    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        adapterJoin = CircleBlackAdapter(requireActivity())
        binding.rvJoin.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvJoin.adapter = adapterJoin
    }

    /**
     * Sends the stored user's id, the current page, pageSize and type 1. The result arrives
     * through circleListResult, not a return value.
     */
    private fun getData() {  //获取圈子列表接口
        val map = HashMap<String, Any>()
        println("==========================? ${UserBeanHelper.getUserBean(requireActivity()).data.id}")
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        map["page"] = page
        map["pageSize"] = pageSize
        map["type"] = 1
        vm.getCircleList(map)

    }

    /**
     * Both event handlers call autoRefresh, which fires the refresh listener, so page resets to 1
     * and the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        binding.rvRefreshLayout.autoRefresh()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        binding.rvRefreshLayout.autoRefresh()

    }
}
