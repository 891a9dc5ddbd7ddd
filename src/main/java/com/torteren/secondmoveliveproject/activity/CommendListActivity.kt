/*
 * Shows a single-tab pager holding one HotDynamicNewFragment under a tab titled "动态", with a back
 * button that closes the screen and a release button that opens ReleaseDynamicNewActivity.
 * onCreate inflates the binding and sets the content view before the listener and view setup
 * steps, since those steps read views from the binding.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityCommendListBinding
import com.torteren.secondmoveliveproject.fragment.CustomPagerAdapter
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragment

class CommendListActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCommendListBinding
    /**
     * The same list instance is handed to the pager adapter, and its size also sets the offscreen
     * page limit, so fragments must be added before the adapter is built.
     */
    var listFragments: ArrayList<Fragment> = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommendListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvRelease.setOnClickListener { startActivity(Intent(this@CommendListActivity, ReleaseDynamicNewActivity::class.java)) }
    }

    private fun initView() {
        var fragment: HotDynamicNewFragment = HotDynamicNewFragment()
        listFragments.add(fragment)

        var listStrs: ArrayList<String> = ArrayList<String>()
        // The title list has one entry to match the single fragment added above.
        listStrs.add("动态")

        binding.viewPager.adapter = CustomPagerAdapter(
            supportFragmentManager, listFragments, listStrs
        )
        // With one fragment this evaluates to 1, so the limit grows with the fragment count.
        binding.viewPager.setOffscreenPageLimit(listFragments.size)
    }

    private fun initData() {

    }

    private fun initVM() {

    }
}
