/*
 * Shows a circle's progress counts and a day/hour/minute countdown to its destroyTime, taken from
 * the CircleBean in the "data" extra. initListener creates the Handler, and initData draws the
 * first values and posts the first delayed message. Each message subtracts a minute and posts the
 * next one. onDestroy clears the queue so the loop ends with the activity.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleUpdateBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM

class CircleUpdateActivity : BaseActivityNew() {
    private var data: CircleBean? = null
    private lateinit var binding: ActivityCircleUpdateBinding
    private var vm: CircleVM? = null
    var mHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // initListener must come before initData, because initData posts through mHandler; in the
        // other order the null-safe call does nothing and the countdown never starts.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Counts the remaining time down by one minute per tick
        mHandler = object : Handler() {
            // Each tick changes the shared CircleBean in place, so destroyTime in data always
            // holds the current remaining seconds.
            override fun handleMessage(msg: Message) {
                data?.let {
                    it.destroyTime -= 60
                    // With destroyTime of 90061 seconds, this shows 1 day, then 90061 % 86400 =
                    // 3661 gives 1 hour, and 3661 % 3600 = 61 gives 1 minute.
                    binding.tvDay.text = ("${it.destroyTime / 86400L}")
                    binding.tvHour.text = ("${it.destroyTime % 86400L / 3600L}")
                    binding.tvMin.text = ("${it.destroyTime % 3600L / 60L}")
                    println("-----> " + "${it.destroyTime}")
                }
                // The handler schedules its own next message, so the loop keeps running until
                // onDestroy removes the pending messages.
                mHandler?.sendEmptyMessageDelayed(0, 1000 * 60)
            }
        }

    }

    private fun initData() {
        intent.getSerializableExtra("data")?.let {
            data = it as CircleBean
            binding.tvT1.text = ("${it.trendsNum}/")
            binding.tvT2.text = ("${it.complianceTrends}")
            binding.tvT3.text = ("${it.userNum}/")
            binding.tvT4.text = ("${it.complianceUser}")
            binding.tvTip1.text = ("1.数量提示" + " 突破${it.countNum}人限制")

            binding.tvDay.text = ("${it.destroyTime / 86400L}")
            binding.tvHour.text = ("${it.destroyTime % 86400L / 3600L}")
            binding.tvMin.text = ("${it.destroyTime % 3600L / 60L}")

            mHandler?.sendEmptyMessageDelayed(0, 1000 * 60)
        }
    }

    private fun initVM() {

    }

    private fun initView() {

    }

    override fun onDestroy() {
        // Removes the pending self-rescheduling message, which would otherwise keep firing and
        // updating views after the activity is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
