/*
 * Builds a tabbed screen of report lists, choosing from a system config value whether to show one
 * or both of two list fragments. onCreate inflates the binding first because initData and initView
 * both use it. initData fills tabData and fragments in the same order, so each title sits at the
 * index of its fragment, and then hands both lists to the pager. initView only attaches the back
 * and customer-service click handlers.
 */
package com.torteren.secondmoveliveproject.activity.dongtai

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActInformantCenterTabBinding
import com.torteren.secondmoveliveproject.fragment.dynamic.InformantCenterListFrag
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper
import com.torteren.secondmoveliveproject.utils.helper.ServiceHelper

class InformantCenterTabAct : BaseActivityNew() {
    private lateinit var binding: ActInformantCenterTabBinding

    private val tabData: MutableList<String> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()

    private lateinit var informantCenterListFrag1: InformantCenterListFrag
    private lateinit var informantCenterListFrag2: InformantCenterListFrag
    private var informantCenterIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActInformantCenterTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBar(true)
        initData()
        initView()
    }

    private fun initData() {
        // 0: both tabs, 1: only "my reports", 2: only "reports about me"
        informantCenterIndex = ConfigHelper.getSystemConfig().reportListShow.toInt()
        // A config value other than 0, 1 or 2 matches no branch, so both lists stay empty and the
        // pager shows no pages.
        when (informantCenterIndex) {
            0 -> {
                tabData.add("我举报的")
                tabData.add("举报我的")
                // The two fragments differ only in pageType: 0 for the first list and 1 for the
                // second.
                informantCenterListFrag1 = InformantCenterListFrag().apply { pageType = 0 }
                fragments.add(informantCenterListFrag1)
                informantCenterListFrag2 = InformantCenterListFrag().apply { pageType = 1 }
                fragments.add(informantCenterListFrag2)
            }

            1 -> {
                tabData.add("我举报的")
                informantCenterListFrag1 = InformantCenterListFrag().apply { pageType = 0 }
                fragments.add(informantCenterListFrag1)
            }

            2 -> {
                tabData.add("举报我的")
                informantCenterListFrag2 = InformantCenterListFrag().apply { pageType = 1 }
                fragments.add(informantCenterListFrag2)
            }
        }

        // This must run after the when block, because the adapter's page count comes from
        // tabData's size at this moment.
        setFragPage()
    }

    private fun initView() {
        binding.flBackBtn.setOnClickListener {
            finish()
        }

        binding.ivServiceBtn.setOnClickListener {
            val context = this@InformantCenterTabAct
            // The service URL is read on each click, so the page opened is the one current at that
            // moment.
            val url = ServiceHelper(context).serviceUrl.value
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", "客服")
            startActivity(intent)
        }
    }

    private fun setFragPage() {
        binding.vpPage.adapter = TabVpAdapter(supportFragmentManager, tabData, fragments)
        // Setting the limit to the page count (1 or 2) keeps every page attached, so switching
        // tabs does not rebuild a list.
        binding.vpPage.offscreenPageLimit = fragments.size
        binding.tabView.setupWithViewPager(binding.vpPage)
    }

    /**
     * Returns pre-built fragment instances by position, with the count taken from titles, so
     * titles and fragments must have the same length or getItem goes out of bounds.
     */
    class TabVpAdapter(
        fm: FragmentManager,
        private val titles: List<String>,
        private val fragments: List<Fragment>
    ) :
        FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return titles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }
}
