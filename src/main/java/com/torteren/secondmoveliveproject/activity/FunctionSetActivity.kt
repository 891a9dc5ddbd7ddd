/*
 * Shows a settings hub whose rows open other settings screens, plus a do-not-disturb switch
 * toggled through UserInfoVM. onCreate registers with EventBus and sets up the VM observer before
 * the click listeners. It then sets row visibility from the user's sex and seeds the switch and
 * the real-name status from userinfo. The field isDisturb holds the switch state shared by the
 * seed in loadData, the click handler and the VM result: 0 means not yet known and blocks
 * toggling, 1 is off and 2 is on. Unregistering in onDestroy pairs with the registration in
 * onCreate.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.databinding.ActivityFunctionSetBinding
import com.torteren.secondmoveliveproject.dialog.DialogDownloadResource
import com.torteren.secondmoveliveproject.presenter.UserInfoVM
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能设置
 */
class FunctionSetActivity : BaseActivityNew() {

    private lateinit var binding: ActivityFunctionSetBinding
    private lateinit var userInfoVM: UserInfoVM

    /**
     * Stays 0 until loadData copies userinfo.isdisturb; after that it is 1 (off) or 2 (on), the
     * same codes sent to updateDisturb.
     */
    private var isDisturb = 0
    private var downResourceDialog: DialogDownloadResource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFunctionSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        EventBus.getDefault().register(this)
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
        userInfoVM = UserInfoVM()
        // Runs for each update result: a true data value means the switch is now on, so the state
        // becomes 2 and the open icon is shown, while false gives 1 and the closed icon.
        userInfoVM.updateDisturbResult.observe(this) {

            isDisturb = if (it.data as Boolean) 2 else 1
            if (it.data) {
                binding.ivDisturb.setImageResource(R.drawable.mine_switch_open)
            } else {
                binding.ivDisturb.setImageResource(R.drawable.mine_switch_close)
            }
        }

    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llChargeSettings.setOnClickListener {
            startActivity(Intent(this, ChargeSettingsActivity::class.java))
        }
        binding.llPrivateSetting.setOnClickListener {
            startActivity(Intent(this, PrivateSettingActivity::class.java))
        }
        binding.llCircle.setOnClickListener {
            startActivity(Intent(this, CircleActivity::class.java))
        }
        binding.llAiChatSetting.setOnClickListener {
            startActivity(Intent(this, SetSayHiActivity::class.java))
        }
        binding.llAutoMatch.setOnClickListener {
            startActivity(Intent(this, GreetingActivity::class.java))
        }
        binding.llMeiyan.setOnClickListener {
            llMeiYan()
        }
        binding.llYaoqing.setOnClickListener {
            startActivity(Intent(this, NewInviteActivity::class.java))
        }
        binding.llYaoqingNew.setOnClickListener {
            startActivity(Intent(this, InviteFriendsNewActivity::class.java))
        }
        binding.llSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        binding.llAutonyShiming.setOnClickListener {
            startActivity(Intent(this, MyAuthenticationActivity::class.java))
        }
        binding.llShowMobile.setOnClickListener {
            startActivity(Intent(this, MobileShowConfigActivity::class.java))
        }
        binding.llXieyi.setOnClickListener {
            startActivity(Intent(this, AgreementSetActivity::class.java))
        }
        binding.ivDisturb.setOnClickListener {
            // Ignores taps while the state is still 0, for example when userinfo.isdisturb was 0,
            // so a request is only sent once a known state exists.
            if (isDisturb == 0) return@setOnClickListener
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // Sends the opposite code: from 1 (off) it asks for "2", and from 2 it asks for "1".
            // The icon and state change only when the VM result reaches the observer in initVM.
            userInfoVM.updateDisturb(if (isDisturb == 1) "2" else "1")

        }
    }

    private fun initView() {
        // Sex 1 hides every optional row including do-not-disturb, and sex 2 shows the private,
        // charge and mobile-display rows. Any other value hides the same five rows as sex 1 but
        // leaves llDisturb as the layout defines it.
        if (userinfo.sex == 1) {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.GONE
            binding.llChargeSettings.visibility = View.GONE
            binding.llShowMobile.visibility = View.GONE
            binding.llDisturb.visibility = View.GONE
        } else if (userinfo.sex == 2) {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.VISIBLE
            binding.llChargeSettings.visibility = View.VISIBLE
            binding.llShowMobile.visibility = View.VISIBLE
            binding.llDisturb.visibility = View.GONE
        } else {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.GONE
            binding.llChargeSettings.visibility = View.GONE
            binding.llShowMobile.visibility = View.GONE
        }
    }

    private fun initData() {
        loadData()
    }

    private fun loadData() {
        // Only code 2 shows the switch as on; 1, 0 or any other value shows it off.
        if (userinfo.isdisturb == 2) {
            binding.ivDisturb.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivDisturb.setImageResource(R.drawable.mine_switch_close)
        }
        isDisturb = userinfo.isdisturb
        // Maps 0, 1 and 2 to unverified, verifying and verified labels; any other value leaves the
        // layout's text unchanged.
        if (userinfo.isReal == 0) {
            binding.tvShimingrenrz.text = "未认证"
        } else if (userinfo.isReal == 1) {
            binding.tvShimingrenrz.text = "认证中"
        } else if (userinfo.isReal == 2) {
            binding.tvShimingrenrz.text = "已认证"
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(paySuccessBean: WxPayEvent) {
    }

    fun llMeiYan() {
    }

}
