/*
 * Shows a paged list of match rooms and lets the user join one. The view model is created in
 * initListener, and onResume and the join callback both use it, so initListener must run before
 * either of them. Pull-to-refresh, load-more and onResume each request one page through
 * imRoomList, and roomListResult either replaces or extends the adapter list depending on the
 * current page. Tapping join calls imRoomJoin, and joinRoomResult stores the returned signature on
 * the shared TRTCHelper instance before it opens SingleRoomActivity.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.ui.SingleRoomActivity
import com.by.im.utils.TRTCHelper
import com.torteren.secondmoveliveproject.adapter.ImMatchListAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.FragmentImMatchListBinding
import com.torteren.secondmoveliveproject.presenter.IMActVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class ImMatchListFragment : BaseNewFragment() {
    /**
     * 1-based page index that is sent with every list request; page 1 means the result replaces
     * the list instead of being appended to it.
     */
    var page = 1
    var pageSize = 10
    lateinit var binding: FragmentImMatchListBinding
    lateinit var adapter: ImMatchListAdapter
    lateinit var vm: IMActVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImMatchListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        vm = IMActVM()
        vm.joinRoomResult.observe(this) {

            vm.imRoomDisband(TRTCHelper.getInstance().roomId.toString())

            if (it.code == 0) {
                // The signature is stored on the shared TRTCHelper singleton before the activity
                // starts, so SingleRoomActivity can read it from there.
                TRTCHelper.getInstance().roomSig = it.data
                startActivity(
                    Intent(
                        requireActivity(),
                        SingleRoomActivity::class.java
                    ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }


        vm.roomListResult.observe(this) {
            // Both loading indicators are stopped on every response, success or error, so neither
            // spinner is left running.
            binding.srView.finishLoadMore()
            binding.srView.finishRefresh()
            if (it.code == 0) {
                // Only page 1 clears the list, so a refresh or onResume replaces the rows while
                // load-more appends to them.
                if (page == 1) adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
            } else {
                // The rollback stops at 1, so a failed first page never drives the index to 0.
                if (page > 1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // page is incremented before the request and is rolled back when the response has an
        // error code.
        binding.srView.setOnLoadMoreListener { page++;vm.imRoomList(page,pageSize) }
        // Resetting to 1 makes the response clear the old rows, as the result observer does for
        // page 1.
        binding.srView.setOnRefreshListener { page=1;vm.imRoomList(page,pageSize) }
    }

    override fun initView() {
        adapter = ImMatchListAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())


        adapter.setIClickJoinRoom(object : ImMatchListAdapter.IClickJoinRoom {
            override fun joinRoom(position: Int, bean: MatchListBean) {
                val roomId = bean.roomId
                //加入房间
                vm.imRoomJoin(roomId, UserBeanHelper.getUserBean(requireActivity()).data.tengxuncode)
            }

        })
    }


    override fun onResume() {
        super.onResume()
        // Each return to the screen reloads from the first page, which drops any pages loaded
        // earlier.
        page=1;
        vm.imRoomList(page,pageSize)
    }
    override fun initData() {

    }

}
