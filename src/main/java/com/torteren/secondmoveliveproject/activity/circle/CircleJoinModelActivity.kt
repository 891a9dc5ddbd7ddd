/*
 * Chooses whether joining a circle is free or paid, showing the price row only in paid mode.
 * Saving in free mode closes the screen with no request. In paid mode it sets isMoney to 2,
 * cycleNum to 1 and moneyNum to the typed price on the passed-in CircleBean, then sends the whole
 * bean through updateCircleProfile. Before overwriting, it stores an undo closure in restoreData.
 * On success a CircleInfoChangeEvent is posted and the screen closes; on failure the old values
 * are put back, so the bean is not left half changed.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleJoinModelBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class CircleJoinModelActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleJoinModelBinding
    private var data: CircleBean? = null
    private lateinit var vm: CircleVM
    /**
     * Screen-only mode. The bean itself marks paid with isMoney == 2.
     */
    private var currentModel = MODEL_FREE
    /**
     * Undo for the latest paid save. It is set before each request and cleared once used.
     */
    private var restoreData: (() -> Unit)? = null

    companion object {
        const val MODEL_FREE = 0
        const val MODEL_PAY = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleJoinModelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }


    private fun initVM() {
        vm = CircleVM()
        vm.updateCircleResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                finish()
            } else {
                // Example: the bean had isMoney 1 and moneyNum "", and a save tried 2 and "9.9". A
                // rejected update restores 1 and "".
                restoreData?.invoke()
                restoreData = null
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvFree.setOnClickListener {
            // A circle that is already paid cannot switch back to free, so the tap only shows a
            // toast.
            if (data!!.isMoney == 2) {
                ToastshowUtils.showToastSafe("当前为付费圈不可修改圈子类型")
                return@setOnClickListener
            }
            setModel(MODEL_FREE)
        }
        binding.tvPay.setOnClickListener {
            setModel(MODEL_PAY)
        }
        binding.tvSave.setOnClickListener {
            // Free mode is only reachable when the bean is not already paid, so there is nothing
            // to send.
            if (currentModel == MODEL_FREE) {
                finish()
                return@setOnClickListener
            }
            showLoading()
            data?.let {
                // Copies the old values into locals first; a closure that read the bean's fields
                // would see the new values instead.
                val oldIsMoney = it.isMoney
                val oldCycleNum = it.cycleNum
                val oldMoneyNum = it.moneyNum
                restoreData = {
                    it.isMoney = oldIsMoney
                    it.cycleNum = oldCycleNum
                    it.moneyNum = oldMoneyNum
                }
                it.isMoney = 2
                it.cycleNum = 1
                it.moneyNum = binding.etPrice.text.toString().trim()
            }
            // Sends the whole bean, so any other fields it holds go out unchanged.
            vm.updateCircleProfile(data!!)
        }
    }


    private fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            this.data = data as CircleBean
            // A paid circle opens in paid mode with its current price filled in; every other
            // isMoney value opens as free.
            if (data.isMoney == 2) {
                binding.etPrice.setText(data.moneyNum)
                setModel(MODEL_PAY)
            } else {
                setModel(MODEL_FREE)
            }
        }
    }

    /**
     * Any value other than MODEL_FREE is treated as paid. The selected option shows its label in
     * bold, and the other label is cleared.
     */
    private fun setModel(i: Int) {
        this.currentModel = i
        if (currentModel == MODEL_FREE) {
            binding.llPay.visibility = View.GONE
            binding.tvFree.text = "免费加入圈子"
            binding.tvPay.text = ""
            binding.tvFree.setTypeface(null, Typeface.BOLD)
            binding.tvPay.setTypeface(null,  Typeface.NORMAL)
        } else {
            binding.llPay.visibility = View.VISIBLE
            binding.tvPay.text = "付费加入圈子"
            binding.tvFree.text = ""
            binding.tvFree.setTypeface(null, Typeface.NORMAL)
            binding.tvPay.setTypeface(null,  Typeface.BOLD)
        }
    }


    private fun initView() {
    }
}
