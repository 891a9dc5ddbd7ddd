/*
 * Shows a circle's sign-in screen: a pager at the top with a sign-in summary fragment, and a
 * paged, refreshable list of the circle's sign-in posts below. The CircleBean passed as the "data"
 * intent extra drives everything; without it, neither the summary nor the list is requested.
 * Circle2VM returns the sign-in summary, which builds or refreshes the pager fragment. CircleVM
 * returns list pages, like and unlike results and deletions, each handled by an observer
 * registered in initVM. Row like taps are recorded in actionPosition so the like observers know
 * which row to update.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSignInListBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.fragment.circle.MiniCircleSignInOneFragment
import com.torteren.secondmoveliveproject.fragment.circle.MiniCircleSignInTwoFragment
import com.torteren.secondmoveliveproject.presenter.Circle2VM
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CircleSignInListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleSignInListBinding;
    private var data :CircleBean? = null
    private var signInOne :MiniCircleSignInOneFragment? = null
    private var signInTwo :MiniCircleSignInTwoFragment? = null
    private var adapter :CircleDynamicAdapter? = null
    /**
     * page starts at 1. Refresh resets it to 1 and load-more increments it before each list
     * request.
     */
    private var page = 1
    /**
     * Also the full-page threshold: a response with exactly pageSize items, e.g. 10, leaves
     * load-more enabled, while 7 items disables it.
     */
    private var pageSize = 10
    /**
     * Row index of the most recent like or unlike tap; a response is applied to whichever row was
     * tapped last.
     */
    private var actionPosition = -1
    /**
     * Pages for the ViewPager, read live by TabVpAdapter and filled by setFragmentData.
     */
    private val fragments = ArrayList<Fragment>()

    lateinit var vm :CircleVM
    private lateinit var circle2VM :Circle2VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSignInListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // initVM runs first so every observer is in place before initData sends requests.
        // initListener creates the adapter that the list and like observers dereference with !!.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM(){
        vm = CircleVM()
        circle2VM = Circle2VM()
        vm.circleDynamicListResult.observe(this@CircleSignInListActivity, Observer {bean ->
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // Any non-zero code disables load-more and shows the server message, leaving the
            // current rows as they are.
            when(bean.code){
                0 -> {
                   // Page 1 comes from refresh, deletion or initData, so the rows are replaced;
                   // higher pages come from load-more and are appended.
                   if (page == 1){
                       adapter!!.setList(bean.data)
                   }else{
                       adapter!!.list.addAll(bean.data)
                   }
                    adapter!!.notifyDataSetChanged()
                    if (bean.data.size == pageSize){
                        binding.refreshLayout.setEnableLoadMore(true)
                    }else{
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
                else -> {
                    binding.refreshLayout.setEnableLoadMore(false)
                    ToastshowUtils.showToastSafe(bean.msg)
                }
            }
        })

        vm.circleDynamicLikeResult.observe(this@CircleSignInListActivity, Observer { bean ->
            when(bean.code){
                0 -> {
                    // bean.data is turned into an Int through its string form and stored as the
                    // row's action state, while the like count goes up by one.
                    adapter!!.list[actionPosition].action = bean.data.toString().toInt()
                    adapter!!.list[actionPosition].laudCount++
                    adapter!!.notifyItemChanged(actionPosition)
                }
                else -> {
                    ToastshowUtils.showToastSafe(bean.msg)
                }
            }
        })

        vm.circleDynamicLikeCancelResult.observe(this@CircleSignInListActivity, Observer { bean ->
            when(bean.code){
                0 -> {
                    // Cancelling resets action to 0 and lowers the count by one.
                    adapter!!.list[actionPosition].action = 0
                    adapter!!.list[actionPosition].laudCount--
                    adapter!!.notifyItemChanged(actionPosition)
                }
                else -> {
                    ToastshowUtils.showToastSafe(bean.msg)
                }
            }
        })

        vm.circleDeleteDynamicResult.observe(this@CircleSignInListActivity, Observer {bean ->
            when(bean.code){
                0 -> {
                    // After a deletion the list is reloaded from the first page instead of
                    // removing the row locally.
                    page = 1
                    getListData()
                }
                else -> {
                    ToastshowUtils.showToastSafe(bean.msg)
                }
            }
        })

        circle2VM.signInInfoResult.observe(this@CircleSignInListActivity, Observer {bean ->
            when(bean.code){
                0 -> {
                    // Only a success code builds or refreshes the pager; other codes are ignored
                    // without a message.
                    setFragmentData(bean.data)
                }
            }
        })
    }

    private fun initListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getListData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page+=1
            getListData()
        }
        binding.vpSignIn.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Two indicator dots: page 0 highlights the left dot, and any other page highlights
            // the right one.
            override fun onPageSelected(p0: Int) {
                if (p0 == 0){
                    binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator_select)
                    binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator)
                }else{
                    binding.pointerLeft.setImageResource(R.drawable.circle_shape_indicator)
                    binding.pointerRight.setImageResource(R.drawable.circle_shape_indicator_select)
                }
            }

            override fun onPageScrollStateChanged(p0: Int) {
            }

        })
        // The adapter is created here, before initData requests the first page.
        adapter = CircleDynamicAdapter(this)
        binding.rvCircleSignIn.adapter = adapter
        binding.rvCircleSignIn.layoutManager =  LinearLayoutManager(this)
        adapter?.iItemClickListener = object :CircleDynamicAdapter.IItemClickListener{
            override fun clickLockImage(position: Int, bean: CircleDynamicBean) {

            }

            override fun clickLockVideo(position: Int, bean: CircleDynamicBean) {

            }

            override fun clickMore(position: Int, bean: CircleDynamicBean) {
                // Shows a one-item menu titled with the "更多" string; choosing its item deletes the
                // post whose menu was opened.
                val dialog = DialogStringItemType(this@CircleSignInListActivity)
                dialog.binding.tvTitle.text = "更多"
                val list = ArrayList<String>()
                list.add("删除")
                dialog.setData(list)
                dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
                    override fun clickItem(position: Int) {
                        // the only item is "delete"
                        vm.circleDeleteDynamic(bean.id.toString())
                    }
                })
            }

            override fun clickLike(position: Int, isLike: Boolean) {
                actionPosition = position
                // isLike is the row's current state, so a liked row sends a cancel and an unliked
                // row sends a like. Both send the post id, the current user's id and the fixed
                // value 1.
                if (isLike){
                    vm.circleDynamicLikeCancel(adapter!!.list[position].id.toString(),UserBeanHelper.getUserBean(this@CircleSignInListActivity).data.id.toString(),1)
                }else{
                    vm.circleDynamicLike(adapter!!.list[position].id.toString(),UserBeanHelper.getUserBean(this@CircleSignInListActivity).data.id.toString(),1)
                }
            }
        }

    }

    private fun initData(){
        // The extra is cast to CircleBean when present. When absent, the sign-in summary is not
        // requested and getListData returns early.
        val data = intent.getSerializableExtra("data")
        if (data != null){
            this.data = data as CircleBean
            val params = HashMap<String,Any?>()
            // userId comes from userinfo here, but from UserBeanHelper in getListData and
            // clickLike.
            params["userId"] = userinfo.id
            params["groupId"] = this.data!!.id
            circle2VM.getSignInInfo(params)
        }
        getListData()
    }

    private fun getListData(){
        val params = HashMap<String,Any?>()
        params["userId"] = UserBeanHelper.getUserBean(this@CircleSignInListActivity).data.id
        // The list is only requested when data was set from the intent extra in initData.
        val circle = data
        if (circle == null){
            // Ending both the refresh and load-more animations keeps a pull gesture from spinning
            // on when no circle is set.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            return
        }
        params["groupId"] = circle.id
        // The list is filtered by a fixed trendsLabel value along with the circle id and the
        // paging values.
        params["trendsLabel"] = "签到"
        params["page"] = page
        params["pageSize"] = pageSize
        vm.getCircleDynamicList(params)
    }

    private fun initView() {

    }


    private fun setFragmentData(signIn: CircleSignInInfoBean){
        // When both fragment fields are set, the new summary is pushed into them with setData
        // instead of rebuilding the pager.
        if (signInOne != null && signInTwo != null){
            signInOne!!.setData(signIn)
            signInTwo!!.setData(signIn)
        }else{
            //设置初始fragment
            val bundle = Bundle()
            bundle.putSerializable("data",signIn)
            // Role 2 gets the second fragment type; every other role, or a missing circle, gets
            // the first. The chosen fragment receives the summary through its arguments under
            // "data".
            if (data != null && data!!.role == 2){
                signInTwo = MiniCircleSignInTwoFragment()
                signInTwo!!.arguments = bundle
                fragments.add(signInTwo!!)
            }else{
                signInOne = MiniCircleSignInOneFragment()
                signInOne!!.arguments = bundle
                fragments.add(signInOne!!)
            }
            binding.vpSignIn.adapter = TabVpAdapter(supportFragmentManager)
            // Setting the offscreen limit to the fragment count keeps every page alive instead of
            // recreating it on swipe.
            binding.vpSignIn.offscreenPageLimit = fragments.size
        }
    }

    //tab适配器
    inner class TabVpAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        // 获取每一个Fragment
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        // 返回可用选项卡的计数
        override fun getCount(): Int {
            return fragments.size
        }

    }


}
