/*
 * Shows a paged list of circles for the current user id. Pull-to-refresh reloads page 1, and
 * load-more asks CircleVM for the next page. One observer on getMyLookResult handles every
 * response and uses the shared page counter to decide whether to replace or append.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.adapter.circle.CircleMyLookAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.databinding.FragmentMyLookCircleBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class MeLookCircleFragment : BaseNewFragment() {
    private lateinit var binding: FragmentMyLookCircleBinding
    private var page: Int = 1
    private var pageSize: Int = 20
    private lateinit var adapter: CircleMyLookAdapter
    private lateinit var vm: CircleVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyLookCircleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        adapter = CircleMyLookAdapter(requireActivity())
        binding.rv.layoutManager = LinearLayoutManager(requireActivity())
        binding.rv.adapter = adapter
    }

    override fun initListener() {
        binding.rvRefreshLayout.setOnRefreshListener {
            page = 1
            vm.myLookCircle(page, pageSize, getUserinfo().id.toString())
        }
        binding.rvRefreshLayout.setOnLoadMoreListener {
            page++
            vm.myLookCircle(page, pageSize, getUserinfo().id.toString())
        }

        // vm is only created here, so the first request in initData needs initListener to have run
        // before it.
        vm = CircleVM()
        vm.getMyLookResult().observe(this, Observer {
            // Both spinners are stopped on every response, whichever gesture started it.
            binding.rvRefreshLayout.finishRefresh()
            binding.rvRefreshLayout.finishLoadMore()
            if (it.code == 0) {
                // Page 1 replaces the adapter's list and later pages append to it; for example,
                // two full load-mores after the first load leave 60 items.
                if (page == 1) {
                    adapter.setList(it.data)
                } else {
                    adapter.list.addAll(it.data)
                }

                adapter.notifyDataSetChanged()
            } else {
                // On failure the load-more increment is undone: if page 3 fails, page goes back to
                // 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if (page > 1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }
        })
    }

    override fun initData() {
        vm.myLookCircle(page, pageSize, getUserinfo().id.toString())
    }
}
