/*
 * Shows a paged article list fetched through ArticleVM, using the "userId" from arguments, the
 * fragment's pageType and a page size of 20, and lets the user like or unlike each item.
 * Pull-to-refresh, load-more, the retry button and becoming visible all lead to getDada. The list
 * observer replaces or appends to mlist depending on pageNum. A like click stores the clicked
 * position before the request so the like observers can patch that row, and EventBus events
 * replace rows whose id matches the event's bean.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.ArticleListAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.databinding.FragmentArticleBinding
import com.torteren.secondmoveliveproject.event.ArticleRefreshEvent
import com.torteren.secondmoveliveproject.presenter.ArticleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ArticleFragment : BaseNewFragment() {
    private lateinit var binding: FragmentArticleBinding
    private lateinit var adapter: ArticleListAdapter
    private lateinit var articleVM: ArticleVM
    /**
     * Sent as the "type" request parameter; only newInstance assigns it.
     */
    var pageType: Int = 0
    private lateinit var mlist : ArrayList<DynamicBean>
    private lateinit var tempBean : DynamicBean
    /**
     * One-based page index: reset to 1 on refresh, incremented on load-more, and stepped back when
     * a request fails.
     */
    private var pageNum = 1
    /**
     * Stays -1 until the first like click; setLikeShow indexes the adapter list with it.
     */
    private var clickPosition = -1
    /**
     * Stays empty unless the arguments carry a "userId" string.
     */
    private var otherId = ""

    companion object {
        fun newInstance(type:Int):ArticleFragment{
            var articleFragment = ArticleFragment()
            articleFragment.pageType = type
            return articleFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        showRefreshData()
    }
    fun showRefreshData(){
        // setUserVisibleHint can run before onCreateView, so the initialized check keeps binding
        // from being read before inflation, which would throw.
        if (userVisibleHint && this::binding.isInitialized && binding.refreshLayout != null){
            pageNum = 1
            getDada()
        }
    }

    override fun initListener() {
        binding.ivRefresh.setOnClickListener{
            binding.refreshLayout.visibility = View.VISIBLE
            binding.inNull.stateLayout.visibility = View.GONE
            // autoRefresh fires the onRefresh listener below, which resets pageNum to 1 and
            // fetches again.
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // between those calls.
        EventBus.getDefault().register(this)
        val intent = arguments
        if (intent != null) {
            intent.getString("userId")?.let { otherId = it }
        }
        getDada()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView() {
        initViewModel()
        initRecycleView()
        // The position and bean are stored before the request because the like observers get only
        // a code and message and must find the row through clickPosition.
        adapter.setIArticleClickListener(object : ArticleListAdapter.IArticleClickListener{
            override fun clickLike(
                position: Int,
                bean: DynamicBean
            ) {
                showLoading()
                tempBean = bean
                clickPosition = position
                // An action of 0 is treated as not yet liked, so it sends an add; any other value
                // sends a remove.
                if (bean.action == 0) {
                    articleVM.articleAddLike(bean.id, 1)
                } else {
                    articleVM.articleRemoveLike(bean.id, 1)
                }
            }
        })
    }

    private fun initRecycleView() {
        // mlist is handed to the adapter; the list observer changes mlist and then calls
        // notifyDataSetChanged to redraw.
        mlist = ArrayList()
        adapter = ArticleListAdapter(requireActivity(), mlist)
        adapter.setData(mlist)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before fetching; on an error the list observer steps it
                // back.
                ++pageNum
                getDada()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getDada()
            }
        })
    }
    private fun initViewModel() {
        articleVM = ViewModelProvider(this).get(ArticleVM::class.java)
        // Uses observeForever, so results are delivered no matter what state the view lifecycle is
        // in, unlike the like observers below.
        articleVM.articleListResult.observeForever {
            if (null == binding.refreshLayout)return@observeForever
            // The empty view is set up on every result; toggling the visibility of stateLayout
            // afterwards decides whether it is actually seen.
            binding.inNull.stateLayout.showEmptyView()
            // Both finish calls run, so whichever indicator, refresh or load-more, is spinning
            // stops.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0){
                val list = it.data
                if (null != list && list.size > 0){
                    if (binding.refreshLayout != null)
                        binding.refreshLayout.visibility = View.VISIBLE
                    if (binding.inNull != null)
                        binding.inNull.stateLayout.visibility = View.GONE
                    // Page 1 replaces the rows and later pages append: a first page of 20 items
                    // followed by a second page of 5 items leaves 25 rows.
                    if (pageNum == 1){
                        mlist.clear()
                        mlist.addAll(list)
                    }else
                        mlist.addAll(list)
                    adapter.notifyDataSetChanged()
                    return@observeForever
                }
                // An empty first page shows the empty state; an empty later page leaves the rows
                // already loaded.
                if (pageNum == 1) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                }
            }else{
                // Rollback example: a load-more that moves pageNum from 2 to 3 and then fails sets
                // it back to 2, so the next load-more asks for page 3 again.
                if (pageNum > 1) pageNum--
                binding.refreshLayout.visibility = View.GONE
                binding.inNull.stateLayout.visibility = View.VISIBLE
            }
        }
        //点赞
        articleVM.articleAddLikeResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0){
                setLikeShow(true)
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        //取消点赞
        articleVM.articleRemoveLikeResult.observe(viewLifecycleOwner){
            hideLoading()
            if (it.code == 0){
                setLikeShow(false)
            }else{
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun getDada() {
        var map = HashMap<String, Any?>()
        // The logged-in user's id goes with every request, and otherId identifies the user whose
        // articles are listed.
        map["userId"] = UserBeanHelper.getUserBean(requireActivity()).data.id
        map["otherId"] = otherId
        map["page"] = pageNum
        map["pageSize"] = 20
        map["type"] = pageType
        articleVM.getArticleListById(map)
    }
    //点赞 or 取消点赞
    private fun setLikeShow(isLike : Boolean){
        // Relies on clickPosition from the latest click still pointing at the same row when the
        // response arrives.
        adapter.getList()[clickPosition].action = if (isLike) 1 else 0
        adapter.getList()[clickPosition].laudCount = if (isLike) adapter.getList()[clickPosition].laudCount + 1 else adapter.getList()[clickPosition].laudCount - 1
        // Clamps at zero: unliking a row whose laudCount is 0 gives -1, which is reset to 0.
        if (adapter.getList()[clickPosition].laudCount < 0) adapter.getList()[clickPosition].laudCount = 0
        adapter.notifyDataSetChanged()
    }
    private fun refreshList(index:Int, dynamicBean: DynamicBean){
        adapter.getList()[index] = dynamicBean
        adapter.notifyDataSetChanged()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(articleRefreshEvent: ArticleRefreshEvent){
        // Fast path: if the event's index is in range and that row has the same id, only that row
        // is replaced; otherwise every row is scanned and each one whose id matches is replaced.
        if (articleRefreshEvent.index in adapter.getList().indices && adapter.getList()[articleRefreshEvent.index].id == articleRefreshEvent.bean.id){
            refreshList(articleRefreshEvent.index, articleRefreshEvent.bean)
            return
        }
        for (i in adapter.getList().indices){
            if (adapter.getList()[i].id == articleRefreshEvent.bean.id){
                refreshList(i, articleRefreshEvent.bean)
            }
        }
    }
}
