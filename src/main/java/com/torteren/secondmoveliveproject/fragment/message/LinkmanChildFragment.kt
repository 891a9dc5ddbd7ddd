/*
 * Shows one paged list of LinkmanBean entries, loaded through HomeVM for the type from the
 * arguments, and opens a one-to-one chat when an entry is tapped. The refresh and load-more
 * listeners set page and request it, and the single observer merges each result into the adapter,
 * toggles load-more and the empty view, and rolls page back on failure.
 */
package com.torteren.secondmoveliveproject.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.LinkmanAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.torteren.secondmoveliveproject.databinding.FragmentLinkmanChildBinding
import com.torteren.secondmoveliveproject.presenter.HomeVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils

class LinkmanChildFragment: BaseNewFragment() {
    private lateinit var binding: FragmentLinkmanChildBinding
    private lateinit var vm: HomeVM
    /**
     * Replaced in initView by the "type" argument, which Bundle.getInt reads as 0 when the key is
     * absent; it is sent as a string with each request.
     */
    private var type = 1
    private var page = 1
    private lateinit var adapter: LinkmanAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLinkmanChildBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    fun initVM(){
        vm = HomeVM()
        // The observer reads adapter, so initView must assign it before the first result arrives,
        // or the lateinit access throws.
        vm.messageLinkmanResult.observe(viewLifecycleOwner) {
            binding.srlView.finishRefresh()
            binding.srlView.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) adapter.list.clear()
                // An empty page is taken as the end of the data, so load-more stays off until a
                // later non-empty result, such as a refresh, turns it back on.
                if (it.data.isEmpty()) binding.srlView.setEnableLoadMore(false) else binding.srlView.setEnableLoadMore(true)
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                // Checked after merging, so a load-more that returns nothing keeps the existing
                // rows and hides the empty view.
                if (adapter.list.isEmpty()) {
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                    binding.inNull.stateLayout.showEmptyView()
                } else binding.inNull.stateLayout.visibility = View.GONE
            }else{
                // Undoes the load-more increment: if page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
                if (page > 1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }

        }
    }

    override fun initListener() {
        binding.srlView.setOnLoadMoreListener {
            page++
            vm.getMessageLinkmanList(page,type.toString())
        }
        binding.srlView.setOnRefreshListener {
            // The old rows stay until the page-1 result arrives and the observer clears them.
            page = 1
            vm.getMessageLinkmanList(page, type.toString())
        }
    }

    override fun initData() {
        vm.getMessageLinkmanList(page, type.toString())

    }

    override fun initView() {
        arguments?.apply {
            type = this.getInt("type")
        }
        adapter = LinkmanAdapter()
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireActivity())
        adapter.setIClickListener(object : LinkmanAdapter.IClickListener{
            override fun clickItem(bean: LinkmanBean) {
                // tengxuncode is passed as a string chat id, with nick as the shown name.
                ChatActivity.jumpC2CChatActivity(requireActivity(), bean.tengxuncode.toString(),bean.nick)
            }

        })
    }
}
