/*
 * Edits a circle's guard switch and its month, year and forever prices, prefilled from the
 * CircleBean passed in the "data" extra. The switch only changes the local openGuard value. Saving
 * copies the entered values into that bean and sends them through CircleVM.circleGuardModify. The
 * observer registered in initVM handles the reply: on code 0 it posts a CircleInfoChangeEvent
 * carrying the updated bean and closes the screen, otherwise it shows the server message. initVM
 * runs before initListener, so vm exists before the save button can be tapped.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleGuardModifyBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus

class CircleGuardModifyActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleGuardModifyBinding
    private var data: CircleBean? = null
    private lateinit var vm: CircleVM
    /**
     * Guard state, where 1 shows as on and any other value shows as off. It stays 1 when no bean
     * is passed in.
     */
    private var openGuard = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardModifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        vm = CircleVM()
        // Code 0 means success. The observer is tied to this activity's lifecycle, so no reply is
        // delivered after it is destroyed.
        vm.circleGuardModifyResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                // The event carries the same bean instance the save handler already changed, so
                // receivers see the new guard state and prices.
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                ToastshowUtils.showToastSafe("修改成功")
                finish()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivGuard.setOnClickListener {
            // Toggles 1 to 2 and 2 to 1. Any other stored value, for example 0, becomes 1 on the
            // first tap.
            openGuard = if (openGuard == 1) 2 else 1
            if (openGuard == 1) {
                binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
            }
        }
        binding.tvSave.setOnClickListener {
            val month = binding.etPriceMonth.text.toString().trim()
            val year = binding.etPriceYear.text.toString().trim()
            val forever = binding.etPriceForever.text.toString().trim()
            // Writes the inputs into the bean before the request, so the success event can pass on
            // the edited object.
            data?.let {
                it.guardState = openGuard
                it.vipYear = year
                it.vipMonth = month
                it.vipEternity = forever
            }
            // Prices are sent as trimmed text and may be empty strings.
            vm.circleGuardModify(data!!.id.toString(), userinfo.id.toString(), openGuard, month, year, forever)
        }
    }

    private fun initData() {
        val data = intent.getSerializableExtra("data")
        if (data != null) {
            this.data = data as CircleBean
            // Syncs openGuard with the stored state so the first toggle starts from it rather than
            // from the default 1.
            openGuard = data.guardState
            if (data.guardState == 1) {
                binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
            }
            binding.etPriceMonth.setText(data.vipMonth)
            binding.etPriceYear.setText(data.vipYear)
            binding.etPriceForever.setText(data.vipEternity)
        }
    }


    private fun initView() {
    }


}
