/*
 * Shows a summary of a circle sign-in task from a CircleSignInInfoBean passed in the fragment
 * arguments under "data". onCreateView inflates the binding and creates a CircleVM. initData reads
 * the bean and hands it to setData, which fills the task label, the counters, the prize pool and
 * the diamond progress bar. setData writes through binding, so it needs onCreateView to have run
 * first.
 */
package com.torteren.secondmoveliveproject.fragment.circle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.databinding.CircleFragmentSignInTwoBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class MiniCircleSignInTwoFragment : BaseNewFragment() {


    private lateinit var binding: CircleFragmentSignInTwoBinding

    private lateinit var vm: CircleVM
    private lateinit var data: CircleSignInInfoBean


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            CircleFragmentSignInTwoBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    fun initVM() {
        vm = CircleVM()
    }

    override fun initView() {

    }

    override fun initData() {
        // The cast is to a non-null type, so a missing or differently typed "data" argument throws
        // here and never reaches setData's null check.
        setData(arguments?.get("data") as CircleSignInInfoBean)
    }

    /**
     * A null bean leaves every view and the data field untouched.
     */
    fun setData(bean: CircleSignInInfoBean?) {

        bean?.apply {
            data = bean

            // taskType 1, 2 and 3 each pick their own label, and any other value falls back to the
            // same label as 2.
            binding.tvModel.text = when (bean.taskType) {

                1 -> {
                    "发布图文帖子"
                }

                2 -> {
                    "发布视频帖子"
                }

                3 -> {
                    "发布语音帖子"
                }


                else -> {
                    "发布视频帖子"
                }
            }
            binding.tvBrowserNum.text = visitNum.toString()
            binding.tvSignInNum.text = signinNum.toString()
            binding.tvOnlienNum.text = onlineNum.toString()
            binding.tvDiamond.text = surplusDia.toString()
            // The signed-in user's sex value decides the pool: 2 shows woManDia, and every other
            // value shows manDia.
            if (UserBeanHelper.getUserBean(requireActivity()).data.sex==2) {
                binding.tvPrizePool.text = woManDia.toString()
            }else{
                binding.tvPrizePool.text = manDia.toString()
            }
            // The bar spans remaining plus received diamonds and fills with the remaining part.
            // For example, surplusDia 30 and receiveDia 70 give max 100 and progress 30, so the
            // bar is 30% full.
            binding.pbDiamond.max = surplusDia + receiveDia
            binding.pbDiamond.progress = surplusDia
        }
    }


    override fun initListener() {

    }


}
