/*
 * Shows a paged list of couples with pull-to-refresh and load-more. A 1-based page counter is
 * shared by the refresh and load-more listeners and by the LiveData observer. The listeners change
 * the counter and request that page from HomeListVM. The observer uses the counter to either
 * replace or append rows, and steps it back when a request fails.
 */
package com.torteren.secondmoveliveproject.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.torteren.secondmoveliveproject.adapter.CoupleListAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.databinding.ActivityCoupleListBinding
import com.torteren.secondmoveliveproject.presenter.HomeListVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout

class CoupleListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCoupleListBinding
    /**
     * Refresh resets this to 1 and load-more raises it before each request. The observer reads it
     * to choose between clearing and appending rows.
     */
    private var page: Int=1
    private lateinit var adapter: CoupleListAdapter
    private lateinit var vm: HomeListVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityCoupleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initListener()
        // The listeners above use the lateinit vm, but they only run on user gestures, which come
        // after this call has assigned it.
        initVM()
    }

    private fun initListener() {
        adapter=CoupleListAdapter(this)
        binding.rvList.adapter=adapter
        binding.rvList.setLayoutManager(LinearLayoutManager(this))
        binding.ivBack.setOnClickListener(View.OnClickListener { finish() })
        binding.sfLayout.setOnRefreshListener { refreshLayout: RefreshLayout ->
            page = 1
            vm.getDZCoupleList(page)
        }
        binding.sfLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            page++
            vm.getDZCoupleList(page)
        }
    }

    fun initVM() {
        vm = HomeListVM()
        vm.coupleListResult.observe(
            this
        ) { bean: WrapperBean<ArrayList<CoupleBean>> ->
            binding.sfLayout.finishLoadMore()
            binding.sfLayout.finishRefresh()
            if (bean.code == 0) {
                // On page 1 the list is replaced; on later pages, for example page 2 after a
                // load-more, the new rows are appended.
                if (page == 1) adapter.list.clear()
                adapter.list.addAll(bean.data)
                adapter.notifyDataSetChanged()
            } else {
                // 数据加载失败的情况
                if (page > 1) page--
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }
        // First load, with page still at 1.
        vm.getDZCoupleList(page)
    }
}
