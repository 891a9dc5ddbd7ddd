/*
 * Hosts a single circle list chosen by the "select_type" extra inside a ViewPager. initView picks
 * one of three fragments by index and sets the matching title. It then attaches a
 * FragmentStatePagerAdapter that reads the shared fragments list. The title text and the fragment
 * always come from the same branch.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityMainCircleBinding
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleCreateFragment
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleJoinFragment
import com.torteren.secondmoveliveproject.fragment.circle.MsgCircleUpdateFragment

class MainCircleActivity : BaseActivityNew() {


    /**
     * Values callers put in the SELECT_TYPE extra: 0 for created circles, 1 for updated ones, 2
     * for joined ones.
     */
    companion object {
        const val INDEX_JOIN = 2
        const val INDEX_UPDATE = 1
        const val INDEX_CREATE = 0
        const val SELECT_TYPE = "select_type"
    }

    var selectIndex = 0
    lateinit var binding: ActivityMainCircleBinding
    /**
     * Holds at most one fragment, filled by initView. TabVpAdapter reads this list directly, so it
     * has to be filled before the adapter is attached.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()
    inner class TabVpAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainCircleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // A missing extra defaults to 0, which selects INDEX_CREATE.
        selectIndex = intent.getIntExtra(SELECT_TYPE, 0)
        initView()
        initListener()
    }


    private fun initView() {
        // A value outside 0–2, for example 5, matches no branch. The title stays as in the layout,
        // fragments stays empty, and the pager shows zero pages.
        if (selectIndex == INDEX_CREATE) {
            binding.tvTitle.text = "我创建的"
            fragments.add(MsgCircleCreateFragment())
        } else if (selectIndex == INDEX_UPDATE) {
            binding.tvTitle.text = "有更新"
            fragments.add(MsgCircleUpdateFragment())
        } else if (selectIndex == INDEX_JOIN) {
            binding.tvTitle.text = "我加入的"
            fragments.add(MsgCircleJoinFragment())
        }
        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.setAdapter(TabVpAdapter(supportFragmentManager))
        // Equal to the fragment count, 1 in the normal case, so the single page is never
        // discarded.
        binding.vpCircle.setOffscreenPageLimit(fragments.size)

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
    }

}
