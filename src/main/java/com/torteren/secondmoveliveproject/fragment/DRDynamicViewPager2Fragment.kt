/*
 * Shows three DRDynamicNewFragment pages in a ViewPager2 with swiping turned off, so the three
 * header buttons are the only way to change page. initView builds the pages, giving each a "type"
 * argument of "1", "2" or "3". It stores them in mFrags and attaches ViewPagerAdapter, which hands
 * those same instances back by position. A button click jumps to its index without animation, then
 * setBtnStatus repaints the buttons so only the clicked one is purple.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.databinding.FragmentDrDynamicVpBinding
import com.torteren.secondmoveliveproject.utils.getStatusBarHeight

class DRDynamicViewPager2Fragment : BaseNewFragment() {
    lateinit var binding: FragmentDrDynamicVpBinding
    /**
     * Shared with ViewPagerAdapter; the order here is the page index each header button jumps to
     * (0, 1, 2), so reordering it changes which button opens which page.
     */
    val mFrags = ArrayList<Fragment>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDrDynamicVpBinding.inflate(inflater, container, false)
        // Top padding is the status bar height plus 50 dp converted to pixels; the left, right and
        // bottom paddings keep their layout values.
        binding.llHead.setPadding(binding.llHead.paddingLeft, getStatusBarHeight(requireActivity()) + SizeUtils.dp2px(50f), binding.llHead.paddingRight, binding.llHead.paddingBottom)
        return binding.root
    }

    override fun initListener() {
        binding.tvAll.setOnClickListener {
            // Passing false skips the scroll animation; index 0 is the first entry added to
            // mFrags.
            binding.vPager2.setCurrentItem(0, false)
            setBtnStatus(it)
        }
        binding.tvZl.setOnClickListener {
            binding.vPager2.setCurrentItem(1, false)
            setBtnStatus(it)
        }
        binding.tvDr.setOnClickListener {
            binding.vPager2.setCurrentItem(2, false)
            setBtnStatus(it)
        }
    }

    private fun setBtnStatus(v: View) {
        // All three buttons are reset first, so after any click exactly one button has the
        // highlighted background.
        binding.tvAll.setBackgroundResource(R.drawable.shape_round_white12)
        binding.tvZl.setBackgroundResource(R.drawable.shape_round_white12)
        binding.tvDr.setBackgroundResource(R.drawable.shape_round_white12)
        v.setBackgroundResource(R.drawable.shape_btn_purple)
    }

    override fun initView() {
        // With user input off, pages change only through setCurrentItem in the button listeners.
        binding.vPager2.isUserInputEnabled = false
        //添加fragment
        val frag_dr_all = DRDynamicNewFragment()
        val frag_dr_free = DRDynamicNewFragment()
        val frag_dr_charge = DRDynamicNewFragment()
        //传参
        val bundle1 = Bundle()
        // The three pages are the same class and differ only by this "type" argument.
        bundle1.putString("type", "1")
        frag_dr_all.arguments = bundle1

        val bundle2 = Bundle()
        bundle2.putString("type", "2")
        frag_dr_free.arguments = bundle2

        val bundle3 = Bundle()
        bundle3.putString("type", "3")
        frag_dr_charge.arguments = bundle3

        mFrags.add(frag_dr_all)
        mFrags.add(frag_dr_free)
        mFrags.add(frag_dr_charge)

        binding.vPager2.adapter = ViewPagerAdapter(childFragmentManager, lifecycle)
        // A limit equal to the page count (3) keeps every page alive beside the current one
        // instead of recreating it when the user switches.
        binding.vPager2.offscreenPageLimit = mFrags.size
    }

    override fun initData() {
    }

    inner class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            // The count follows mFrags, so the adapter shows no pages until initView has filled
            // the list.
            return mFrags.size
        }

        override fun createFragment(position: Int): Fragment {
            return mFrags[position]
        }

        override fun getItemId(position: Int): Long {
            // Returns FragmentStateAdapter's default id for the position.
            return super.getItemId(position)
        }
    }

}
