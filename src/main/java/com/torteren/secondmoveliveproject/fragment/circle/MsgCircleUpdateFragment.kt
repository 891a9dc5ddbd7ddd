/*
 * Shows the followed circles in a three-column grid, loaded from CircleVM as one page of up to 200
 * entries. onCreateView registers this fragment on EventBus and attaches the observer to
 * circleUpdateListResult. Pull-to-refresh, a quit event for a circle the user does not own, and a
 * refresh event all reset page to 1 and request again. Each result stops the spinners, replaces or
 * extends the adapter list, and shows the search row only while the list is empty.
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
import com.torteren.secondmoveliveproject.databinding.FragmentMsgCircleUpdateBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
    @Description: 关注的圈子
 **/
class MsgCircleUpdateFragment : BaseNewFragment() {
    /**
     * Built in initView but read by the observer in initVM, so initView has to run before the
     * first result arrives.
     */
    private lateinit var adapterJoin: CircleBlackAdapter
    /**
     * Only refresh sets this, back to 1, so a result normally replaces the list rather than
     * extending it.
     */
    private var page = 1
    /**
     * A response with exactly this many items, such as 200, enables load-more, while 150 items
     * disables it.
     */
    private var pageSize = 200
    private lateinit var vm: CircleVM
    private lateinit var binding: FragmentMsgCircleUpdateBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentMsgCircleUpdateBinding.inflate(inflater, container, false)
        // The check keeps a recreated view from registering this fragment on EventBus a second
        // time.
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


    fun initVM(){
        vm = CircleVM()
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // binding is not touched after that.
        vm!!.circleUpdateListResult.observe(viewLifecycleOwner) {
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    adapterJoin.list = it.data
                } else {
                    adapterJoin.list.addAll(it.data)
                }
                adapterJoin.notifyDataSetChanged()
                if (it.data.size == pageSize) {
                    binding.rvRefreshLayout.setEnableLoadMore(true)
                } else {
                    binding.rvRefreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.rvRefreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
            // This runs after failures too, and a failure keeps the previous list, so the search
            // row appears only if nothing was loaded before.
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
        // The search row is the empty-state entry and opens CircleSearchActivity.
        binding.llSearch.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    CircleSearchActivity::class.java
                )
            )
        }

    }

    override fun initData() {
        getData()
    }

    /*初始化view*/
    override fun initView() {
        /*关注*/
        adapterJoin = CircleBlackAdapter(requireActivity())
        adapterJoin.setUpdate(true)
        binding.rvJoin.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvJoin.adapter = adapterJoin
    }

    private fun getData() {
        vm!!.getCircleUpdateList(page,pageSize)
    }

    /*退圈子后，刷新应用*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        // Only quits with owner false refresh this list, and MyCreateCircleFragment refreshes on
        // the owner case.
        if (!event.owner) {
            // autoRefresh runs the listener set in initListener, which resets page to 1 and
            // reloads.
            binding.rvRefreshLayout.autoRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleRefreshListEvent) {
        binding.rvRefreshLayout.autoRefresh()
    }


}
