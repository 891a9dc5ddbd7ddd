/*
 * Card that shows a circle's sign-in state, filled from a CircleSignInInfoBean taken from the
 * "data" argument or passed later to setData. setData keeps the bean in data, switches between the
 * pre-sign-in and signed layouts, and picks the prize pool by the user's sex. Tapping the
 * background hands the stored bean to CircleSignInActivity.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torteren.secondmoveliveproject.activity.circle.CircleSignInActivity
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.CircleFragmentSignInOneBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

import java.io.Serializable

class MiniCircleSignInOneFragment : BaseNewFragment() {
    private lateinit var binding: CircleFragmentSignInOneBinding
    private var data: CircleSignInInfoBean? = null
    private lateinit var vm: CircleVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CircleFragmentSignInOneBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    fun initVM() {
        vm = CircleVM()
    }

    override fun initView() {

    }

    override fun initListener() {
        binding.ivBg.setOnClickListener {
            // data stays null until setData gets a non-null bean; until then the extra is put as
            // null.
            startActivity(Intent(requireActivity(), CircleSignInActivity::class.java)
                .putExtra("signInData", data as Serializable?))
        }
    }

    override fun initData() {
        val bean =
            arguments?.get("data") as CircleSignInInfoBean
        setData(bean)
    }

    /**
     * A null bean is ignored, and the current views and data stay as they are.
     */
    fun setData(bean: CircleSignInInfoBean?) {
        bean?.let {
            data = it
            // isSign == 1 shows the pre-sign-in layout with the task label; any other value shows
            // the signed layout with its time.
            if (bean.isSign == 1) {
                binding.clSignInBefore.visibility = View.VISIBLE
                binding.clSignIn.visibility = View.GONE

                // taskType 1 and 3 have their own labels, and every other value falls to the last
                // label.
                binding.tvModel.text = when (bean.taskType) {
                    1 -> {
                        "发布图文帖子"
                    }
                    3 -> {
                        "发布语音帖子"
                    }
                    else -> {
                        "发布视频帖子"
                    }
                }

            } else {
                binding.clSignInBefore.visibility = View.GONE
                binding.clSignIn.visibility = View.VISIBLE

                val strTime = it.updateTime
                // If updateTime has exactly one space, only the part after it is shown; with no
                // space or several, the whole string is shown.
                val timeList = strTime.split(" ")
                if (timeList.size == 2) {
                    binding.tvSignInTime.text = timeList[1]
                } else {
                    binding.tvSignInTime.text = it.updateTime
                }

            }

            // sex 2 shows woManDia, and any other value shows manDia.
            if (UserBeanHelper.getUserBean(requireActivity()).data.sex == 2) {
                binding.tvPrizePool.text = it.woManDia.toString()
            } else {
                binding.tvPrizePool.text = it.manDia.toString()
            }
        }
    }
}
