/*
 * Lists the current user's circles in a three-column grid that always ends with a placeholder bean
 * whose isCreate is true. getData sends userId, page, pageSize and a fixed type of 2 to CircleVM.
 * The observer from initVM puts each response into the adapter and switches load-more on or off.
 * Pull-to-refresh, a CircleRefreshListEvent and an owner CircleQuitEvent all go through the same
 * refresh path. The fragment registers with EventBus in onCreateView and unregisters in onDestroy.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.secondmoveliveproject.adapter.circle.CircleBlackAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.databinding.FragmentMsgCircleCreateBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MsgCircleCreateFragment : BaseNewFragment() {

    private lateinit var binding: FragmentMsgCircleCreateBinding
    private lateinit var vm: CircleVM
    /**
     * Within this class, page is only ever set to 1, so every response takes the page-1 branch and
     * replaces the list.
     */
    private var page = 1
    private var pageSize = 200
    private lateinit var adapter: CircleBlackAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMsgCircleCreateBinding.inflate(inflater, container, false)
        // EventBus throws if the same subscriber registers twice. The check keeps a recreated view
        // from registering again while the fragment instance lives on.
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
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. A
        // new view gets a fresh CircleVM and observer.
        vm.circleListResult.observe(viewLifecycleOwner) {
            // Both finish calls run on every response, so whichever indicator started the load is
            // closed.
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (it.code == 0) {
                // The adapter takes the response list itself, then a new placeholder is appended
                // so the create cell stays last.
                if (page == 1) {
                    adapter.list = it.data
                    val bean = CircleBean()
                    bean.isCreate = true
                    adapter.list.add(bean)
                } else {
                    adapter.list.addAll(it.data)
                }
                adapter.notifyDataSetChanged()

                // A full page may mean more data exists. For example, 200 returned items enable
                // load-more, while 150 disable it.
                if (it.data.size==pageSize) {
                    binding.rvRefreshLayout.setEnableLoadMore(true)
                }else{
                    binding.rvRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                // On failure, the current list is kept, load-more is turned off, and the server
                // message is shown.
                binding.rvRefreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    override fun initView() {
        adapter = CircleBlackAdapter(requireActivity())
        // Adding the placeholder before any data shows the create cell while the first request
        // runs. A successful page-1 response replaces it with a new one.
        val bean = CircleBean()
        bean.isCreate = true
        adapter.list.add(bean)
        binding.rvCreate.layoutManager =
            GridLayoutManager(requireActivity(), 3)
        binding.rvCreate.adapter = adapter
    }

    override fun initData() {
        getData()
    }

    override fun initListener() {
        binding.rvRefreshLayout.setOnRefreshListener {
            page = 1
            getData()
        }
    }


    private fun getData() {
        var params = HashMap<String, Any>()
        params["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        params["page"] = page
        params["pageSize"] = pageSize
        params["type"] = 2
        vm.getCircleList(params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Owner quits (a circle left or disbanded from its settings) reload the created circles.
        if (event.owner) {
            binding.rvRefreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        // autoRefresh runs the refresh listener set in initListener, so page goes back to 1 and
        // getData reloads the list.
        binding.rvRefreshLayout.autoRefresh()
    }

}
