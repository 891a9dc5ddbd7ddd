/*
 * Hosts two LinkmanChildFragment pages in a ViewPager2, the first with type 1 and the second with
 * type 2. initView builds the children and the adapter, and the two tab listeners are the only way
 * to change page, since swiping is turned off.
 */
package com.torteren.secondmoveliveproject.fragment.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.databinding.FragmentMessageLinkmanBinding

class MessageLinkmanFragment : BaseNewFragment() {
    private lateinit var binding: FragmentMessageLinkmanBinding

    private val fragments = ArrayList<Fragment>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageLinkmanBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun initListener() {
        // Each tab gives itself the purple background, resets the other to white and moves the
        // pager, so tv1 pairs with page 0 and tv2 with page 1.
        binding.tv1.setOnClickListener{
            binding.tv1.setBackgroundResource(R.drawable.shape_btn_purple)
            binding.tv2.setBackgroundResource(R.drawable.shape_round_white12)
            binding.vp.setCurrentItem(0)
        }
        binding.tv2.setOnClickListener{
            binding.tv2.setBackgroundResource(R.drawable.shape_btn_purple)
            binding.tv1.setBackgroundResource(R.drawable.shape_round_white12)
            binding.vp.setCurrentItem(1)
        }
    }

    override fun initView() {
        var childFragment = LinkmanChildFragment()
        childFragment.arguments = Bundle().apply {
            putInt("type",1)
        }
        var childFragment2 = LinkmanChildFragment()
        childFragment2.arguments = Bundle().apply {
            putInt("type",2)
        }
        // The list holds this view's two children only; a rebuilt view doesn't add two more.
        fragments.clear()
        fragments.add(childFragment)
        fragments.add(childFragment2)
        // With swiping off, the page cannot drift away from the highlighted tab.
        binding.vp.isUserInputEnabled = false
        binding.vp.adapter = VpAdapter(this,fragments)
        // Both pages fall within the limit, so the page not shown is kept rather than destroyed
        // and keeps its loaded rows across tab switches.
        binding.vp.offscreenPageLimit = fragments.size
    }

    override fun initData() {
    }

    // The children live in this fragment's child fragment manager, so they go with it.
    class VpAdapter(fm: Fragment, var list: ArrayList<Fragment>) :
        FragmentStateAdapter(fm) {
        override fun getItemCount(): Int {
            return list.size
        }
        /**
         * Returns the instance built in initView, so each position gets the fragment carrying its
         * type argument.
         */
        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }
}
