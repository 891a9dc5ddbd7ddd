/*
 * Builds the home dynamic screen: a tab bar bound to a ViewPager that holds a hot-dynamic page, a
 * short-video page only when the stored user's data.sex is 1, and a discovery page. onCreateView
 * inflates the layout, pads the tab row and creates the CircleVM that initData uses to request the
 * circle recommendation list. The fragment list and the title list are filled under the same
 * condition, so index n of one matches index n of the other. Visibility changes of this fragment
 * are forwarded to the short-video page.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.databinding.FragmentHomeDynamicBinding
import com.torteren.secondmoveliveproject.fragment.video.ShortVideoListFragment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

/**
 * 首页 - 动态
 */
class HomeDynamicFragment : BaseNewFragment() {
    private lateinit var vm: CircleVM

    private lateinit var binding: FragmentHomeDynamicBinding
    private var list: ArrayList<String> = ArrayList()
    private var fragments = ArrayList<Fragment>()
    /**
     * Null until initView runs, which is why onHiddenChanged checks it before use.
     */
    var shortVideoFragment: ShortVideoListFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeDynamicBinding.inflate(inflater, container, false)
        val llTabs = binding.llTab
        setTopPadding(llTabs)
        initVM()
        return binding.root
    }

    fun initVM() {
        vm = CircleVM()
    }

    override fun initListener() {
        binding.ivSearch.setOnClickListener {
            startActivity(Intent(requireActivity(), CircleSearchActivity::class.java))
        }
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        shortVideoFragment = ShortVideoListFragment()

        fragments = ArrayList()
        fragments.add(HotDynamicNewFragment())
        // With data.sex == 1 the pages are 动态, 视频, 发现 at indexes 0 to 2; otherwise only 动态 and 发现
        // at indexes 0 and 1.
        if(UserBeanHelper.getUserBean(requireActivity()).data.sex ==1){
            fragments.add(shortVideoFragment!!)
        }
        fragments.add(HomeFindFragment())
        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = TabVpAdapter(childFragmentManager)
        // A limit equal to the page count keeps every page loaded rather than rebuilt on tab
        // changes.
        binding.vpCircle.offscreenPageLimit = fragments.size
        list.add("动态")
        // Must use the same condition as the fragment list above, or getPageTitle would return the
        // wrong title or run past the end of list.
        if(UserBeanHelper.getUserBean(requireActivity()).data.sex ==1){
            list.add("视频")
        }
        list.add("发现")
        binding.vpCircle.currentItem = 0
        // Tab titles are read from the adapter here, so list has to be filled before this call
        // even though the adapter was set earlier.
        binding.tabLayoutFriend.setupWithViewPager(binding.vpCircle)
    }


    private fun getData() {
        vm.getCircleRecommendList()
    }

    internal inner class TabVpAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return list[position]
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(shortVideoFragment!=null){
            // Passes true when this fragment becomes visible and false when it is hidden.
            shortVideoFragment!!.setParentResume(!hidden)
        }
    }
}
