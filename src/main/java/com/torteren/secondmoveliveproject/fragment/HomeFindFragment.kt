package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.CoupleListActivity
import com.torteren.secondmoveliveproject.adapter.FindCoupleAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.databinding.FragmentHomeFindBinding
import com.torteren.secondmoveliveproject.presenter.HomeListVM
import com.torteren.secondmoveliveproject.utils.GlideUtils

/**
 * Combines three parts: a two-page pager of HomeOnlineVideoFragment pages that share the
 * fragment's refresh layout, a three-column grid of recommended couples, and a banner that shows
 * one couple pair at a time from a list refreshed by the view model.
 */
class HomeFindFragment : BaseNewFragment() {
    private lateinit var binding: FragmentHomeFindBinding
    private lateinit var vm: HomeListVM
    /**
     * The index in this list is the pager position. The refresh and load-more listeners look up
     * the page by currentItem, and the icon clicks set 0 for the "6" page and 1 for the "7" page,
     * so the order of adds must stay the same.
     */
    private var fragments = arrayListOf<HomeOnlineVideoFragment>()
    private var coupleList = arrayListOf<CoupleBean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeFindBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    /**
     * Both observers are attached before the two requests are sent, so neither result can arrive
     * without a listener.
     */
    fun initVM() {
        vm = HomeListVM()

        vm.recommendDZListResult.observe(requireActivity()) {
            hideLoading()

            // A code of 0 means success. The grid's contents are then replaced in full rather than
            // appended. Any other code hides the grid but keeps its old items. The adapter is only
            // assigned in initView, so this block depends on that having run first.
            if (it.code == 0) {
                adapter.list.clear()
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                binding.rvCouple.visibility = View.VISIBLE
            } else {
                binding.rvCouple.visibility = View.GONE
            }
        }

        vm.coupleListResult.observe(requireActivity()) {
            // A failed or empty result leaves the current banner rotation running. Any pending
            // tick is removed before a new one is queued, so only one chain of delayed messages
            // ever advances coupleIndex.
            if (it.code == 0 && !it.data.isNullOrEmpty()) {
                if (handler.hasMessages(0)) {
                    handler.removeMessages(0)
                }

                // The index is reset along with the list. If the old list had 5 entries and the
                // index was 4, a new list of 2 would otherwise be read past its end.
                coupleIndex = 0
                coupleList.clear()
                coupleList.addAll(it.data)
                handler.sendEmptyMessage(0)
            }
        }

        vm.getTodayList(1)
        vm.getDZCoupleList(1)
    }

    override fun initListener() {
        binding.ivVideo.setOnClickListener {
            binding.ivVideo.setImageResource(R.drawable.ic_find_video_select)
            binding.ivVoice.setImageResource(R.drawable.ic_find_voice)
            binding.vpCircle.currentItem = 0
        }

        binding.ivVoice.setOnClickListener {
            binding.ivVideo.setImageResource(R.drawable.ic_find_video)
            binding.ivVoice.setImageResource(R.drawable.ic_find_voice_select)
            binding.vpCircle.currentItem = 1
        }

        // Refresh and load-more go to whichever page is visible. Each page gets sfLayout through
        // mRefreshLayout, presumably so it can end these gestures itself.
        binding.sfLayout.setOnRefreshListener {
            fragments[binding.vpCircle.currentItem].refresh()
        }

        binding. sfLayout.setOnLoadMoreListener {
            fragments[binding.vpCircle.currentItem].loadMore()
        }

        binding.ivRefresh.setOnClickListener {
            showLoading()
            vm.getTodayList(1)
        }

        binding.llCouple.setOnClickListener {
            startActivity(Intent(requireContext(), CoupleListActivity::class.java))
        }
    }

    override fun initData() {
        getData()
    }

    override fun initView() {
        // The list is rebuilt on every view creation. Any restored page gets its type argument and
        // refresh layout reassigned.
        fragments = arrayListOf()
        // After a rebuild the pager restores its own pages, so those are held instead of new ones.
        val restored = childFragmentManager.fragments.filterIsInstance<HomeOnlineVideoFragment>()
        val livingFragment = restored.firstOrNull { it.arguments?.getString("type") == "6" } ?: HomeOnlineVideoFragment()
        livingFragment.mRefreshLayout = binding.sfLayout
        var livingFragmentBundle = Bundle()
        livingFragmentBundle.putString("type", "6")
        livingFragment.arguments = livingFragmentBundle

        val onlineFragment = restored.firstOrNull { it.arguments?.getString("type") == "7" } ?: HomeOnlineVideoFragment()
        onlineFragment.mRefreshLayout = binding.sfLayout
        var onlineFragmentBundle = Bundle()
        onlineFragmentBundle.putString("type", "7")
        onlineFragment.arguments = onlineFragmentBundle

        fragments.add(livingFragment)
        fragments.add(onlineFragment)

        binding.vpCircle.setNoScroll(true)
        binding.vpCircle.adapter = TabVpAdapter(childFragmentManager)
        // The limit equals the page count, so both pages stay alive while the other one is shown.
        binding.vpCircle.offscreenPageLimit = fragments.size
        binding.vpCircle.currentItem = 0

        binding.rvCouple.layoutManager = GridLayoutManager(requireActivity(), 3)
        adapter = FindCoupleAdapter(requireContext())
        binding.rvCouple.adapter = adapter
    }

    private fun getData() {

    }

    override fun onDestroyView() {
        // Pending banner ticks are dropped here so that handleMessage does not write to the
        // binding after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    inner class TabVpAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the held instance rather than building a new page, so the pager shows the
            // same objects the listeners call.
            return fragments[position]
        }
    }

    //    ---------------------CouplePK------------------------

    private var coupleIndex = 0
    private lateinit var adapter: FindCoupleAdapter
    private var handler: Handler = TimeHandler()

    // Cycles through the couple list, showing one entry every 3 seconds
    private inner class TimeHandler : Handler() {
        // Each tick shows the entry at coupleIndex, moves the index forward with wrap-around, and
        // schedules the next tick 3000 ms later. For example, with 3 entries the order shown is 0,
        // 1, 2, 0. Ticks are only started from the couple-list observer, and only after it has
        // filled coupleList.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            val bean = coupleList[coupleIndex]

            GlideUtils.loadNormal(bean.userPic, binding.ivAvatarLeft)
            GlideUtils.loadNormal(bean.otherPic, binding.ivAvatarRight)
            GlideUtils.loadNormal(bean.giftPic, binding.ivGift)
            binding.tvNickname.text = bean.userNick.toString()
            binding.tvNicknameRight.text = bean.otherNick.toString()

            coupleIndex++
            if (coupleIndex >= coupleList.size) coupleIndex = 0

            handler.sendEmptyMessageDelayed(0, 3000)
        }
    }

}
