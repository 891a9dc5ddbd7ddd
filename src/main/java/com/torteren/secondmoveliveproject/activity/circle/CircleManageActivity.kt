/*
 * Shows the management screen for one circle and pushes each setting change to the server through
 * CircleVM. It reads a CircleBean from the "data" intent extra, fills in the switch icons and
 * labels, and shows or hides rows by the bean's role. Each toggle or dialog choice changes the
 * shared bean in place, shows loading and calls updateCircleProfile. One LiveData observer handles
 * every result: on success it posts CircleInfoChangeEvent, and on failure it undoes the toggled
 * field that switchType names. It then redraws the four switches from the bean.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleManageBinding
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.torteren.secondmoveliveproject.dialog.circle.DialogTalentPayType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * description ：圈子管理
 */
class CircleManageActivity : BaseActivityNew() {
    /**
     * The values switchType can take, one per toggle, so the result observer knows which field was
     * flipped before the request and must be flipped back if the request fails.
     */
    companion object {
        const val switch_share = 1  //是否允许圈友分享
        const val switch_show = 2  //是否展示
        const val switch_online = 3  //圈友是否可见我在线状态
        const val switch_sign_in = 4  //圈友是否可见我的签到信息
    }

    private lateinit var binding: ActivityCircleManageBinding
    private lateinit var vm: CircleVM
    /**
     * Stays null until initData finds the intent extra; every listener and the observer
     * dereference it with !!, so they rely on that extra having been passed.
     */
    private var data: CircleBean? = null
    /**
     * -1 while no switch update is pending, so no rollback branch matches.
     */
    private var switchType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Registered before initData and unregistered in onDestroy, so messageEvent can fire while
        // the screen is alive, including for the event this screen posts itself.
        EventBus.getDefault().register(this)
        // initVM must run before any click can reach a listener, because every listener and dialog
        // callback calls vm.updateCircleProfile.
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
        // This single observer receives the result of every updateCircleProfile call made here,
        // both the four switches and the three dialogs.
        vm.updateCircleResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(data))
                ToastshowUtils.showToastSafe("修改成功")
            } else {
                // Reverts only the field named by switchType, using the same mapping as the click.
                // Example: isShare was 1, the click set it to 2, the request fails, and this sets
                // it back to 1. Online and sign-in toggle between 0 and 1 instead of 1 and 2.
                if (switchType == switch_share) data!!.isShare = if (data!!.isShare == 1) 2 else 1
                else if (switchType == switch_show) data!!.isExplicit =
                    if (data!!.isExplicit == 1) 2 else 1
                else if (switchType == switch_online) data!!.isOnlineLook =
                    if (data!!.isOnlineLook == 1) 0 else 1
                else if (switchType == switch_sign_in) data!!.isSignLook =
                    if (data!!.isSignLook == 1) 0 else 1
                ToastshowUtils.showToastSafe(it.msg)
            }
            // Cleared after each result, so a later dialog-driven update, which leaves switchType
            // alone, cannot trigger a rollback of a switch.
            switchType = -1
            // The icons are redrawn in both outcomes, so after a rollback the switch shows the
            // restored value again.
            if (data!!.isShare == 1) {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.llNotice.setOnClickListener {
            // The same bean object is passed to each child screen as a Serializable extra.
            startActivity(Intent(this, CircleNoticeActivity::class.java).putExtra("data", data))
        }
        binding.ivShareDynamic.setOnClickListener {
            switchType = switch_share
            // The bean is changed before the request is sent, so the observer's rollback can
            // restore the old value if the update fails.
            data!!.isShare = if (data!!.isShare == 1) 2 else 1
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivShow.setOnClickListener {
            switchType = switch_show
            // Maps 1 to 2 and any other value to 1. For the values 1 and 2 this matches the
            // rollback branch in the observer.
            data!!.isExplicit = if (data!!.isExplicit != 1) 1 else 2
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivOnline.setOnClickListener {
            switchType = switch_online
            // Online visibility uses 0 and 1, not 1 and 2; the icon shows open only for 1.
            data!!.isOnlineLook = if (data!!.isOnlineLook == 1) 0 else 1
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.ivSignIn.setOnClickListener {
            switchType = switch_sign_in
            data!!.isSignLook = if (data!!.isSignLook == 1) 0 else 1
            showLoading()
            vm.updateCircleProfile(data!!)
        }
        binding.llJoinModel.setOnClickListener {
            startActivity(Intent(this, CircleJoinModelActivity::class.java).putExtra("data", data))
        }
        binding.llPermission.setOnClickListener {
            startActivity(Intent(this, CircleReleasePermissionsActivity::class.java).putExtra("data", data))
        }
        binding.llGuard.setOnClickListener {
            startActivity(Intent(this, CircleGuardModifyActivity::class.java).putExtra("data", data))
        }
        binding.clPriceTalent.setOnClickListener {
            talentPriceDialog()
        }
        binding.clCityTalent.setOnClickListener {
            setCityTalent()
        }
        binding.clChatTalent.setOnClickListener {
            setChatTalent()
        }
        binding.clHi.setOnClickListener {
            startActivity(Intent(this, CircleGreetingActivity::class.java).putExtra("data", data))
        }
    }

    private fun initData() {
        // Without the extra nothing is rendered and data stays null.
        if (intent.getSerializableExtra("data") != null) {
            data = intent.getSerializableExtra("data") as CircleBean

            // isMoney 2 means paid joining; any other value is shown as free.
            binding.tvJoinModel.text = if (data!!.isMoney == 2) "付费加入" else "免费加入"
            if (data!!.isShare == 1) {
                binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivShareDynamic.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isExplicit == 1) {
                binding.ivShow.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivShow.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isOnlineLook == 1) {
                binding.ivOnline.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivOnline.setImageResource(R.drawable.mine_switch_close)
            if (data!!.isSignLook == 1) {
                binding.ivSignIn.setImageResource(R.drawable.mine_switch_open)
            } else binding.ivSignIn.setImageResource(R.drawable.mine_switch_close)
            // Only 1 and 2 get their own labels. The 3 written by setCityTalent, and any other
            // value, shows as "不展示".
            when(data!!.displayCityChat) {//1自营达人，2自营达人和平台达人
                1 -> binding.tvCityTalentStatus.text = "自营达人"
                2 -> binding.tvCityTalentStatus.text = "自营达人和平台达人"
                else -> binding.tvCityTalentStatus.text = "不展示"
            }
            when(data!!.chatLugSend) {
                1 -> binding.tvChatTalent.text = "自营聊搭子"
                2 -> binding.tvChatTalent.text = "自营聊搭子和平台聊搭子"
                else -> binding.tvChatTalent.text = "不展示"
            }
            // Rows start out in the layout's default visibility. Here anything other than role 3
            // reveals the join and show rows, and role 2 additionally reveals the online, sign-in,
            // greeting, price and chat rows.
            if (data!!.role != 3) {
                binding.llJoinModel.visibility = View.VISIBLE
                binding.vJoinModel.visibility = View.VISIBLE
                binding.llShow.visibility = View.VISIBLE
                binding.vShow.visibility = View.VISIBLE
            }
            if (data!!.role == 2) {
                binding.vOnline.visibility = View.VISIBLE
                binding.llOnline.visibility = View.VISIBLE
                binding.vSignIn.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
                binding.clHi.visibility = View.VISIBLE
                binding.clPriceTalent.visibility = View.VISIBLE//聊天价格
                binding.clChatTalent.visibility = View.VISIBLE//聊搭子开关
            }
            // Runs after the role checks above and only hides rows, so for role 3 the notice and
            // share rows end up gone.
            hideOwnerView()
        }
    }

    /**
     * Runs on the main thread because it touches views. Only the join-mode label is refreshed
     * here; the switches and talent labels keep their current drawing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        // Replaces data with the event's bean, which can be null, in which case the label is left
        // as is.
        data = event.bean
        if (data != null) binding.tvJoinModel.text = if (data!!.isMoney == 2) "付费加入" else "免费加入"
    }

    private fun hideOwnerView() {
        if (data!!.role == 3) {
            binding.llNotice.visibility = View.GONE
            binding.vNotice.visibility = View.GONE
            binding.llShareDynamic.visibility = View.GONE
            binding.vShare.visibility = View.GONE
        }
    }

    private fun initView() {

    }

    /** 城市达人价格 */
    private fun talentPriceDialog() {
        // Each clickItem label maps to a cityChatType: 3 for paid, 1 for free, 2 for guardian.
        // Only the paid branch stores the price string.
        val dialog = DialogTalentPayType(this)
        dialog.setTitle("")
        dialog.setBottomHeight()
        dialog.setIClickItemListener(object : DialogTalentPayType.IClickItemListener {
            override fun clickItem(bean: String, price: String) {
                // A label that matches none of the three branches sends no request and shows no
                // loading.
                when(bean) {
                    "付费开启" -> {
                        showLoading()
                        data!!.cityChatType = 3
                        data!!.cityChatMoney = price
                        vm.updateCircleProfile(data!!)
                    }
                    "免费开启" -> {
                        showLoading()
                        data!!.cityChatType = 1
                        vm.updateCircleProfile(data!!)
                    }
                    "开通守护开启" -> {
                        showLoading()
                        data!!.cityChatType = 2
                        vm.updateCircleProfile(data!!)
                    }
                }
            }
        })
        dialog.d.show()
    }

    /** 城市达人 */
    private fun setCityTalent() {
        // The list order is the order the dialog's choices appear in. The texts must match the
        // when branches below exactly, or the choice falls into else.
        val list: ArrayList<String> = ArrayList<String>()
        list.add("自营达人")
        list.add("自营达人和平台达人")
        list.add("不展示")
        val dialog = DialogCircleTopicType(this)
        dialog.setTitle("城市达人")
        dialog.setData(list)
        dialog.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                // The label is updated from the chosen text before the request is sent.
                binding.tvCityTalentStatus.text = bean
                when(bean) {
                    "自营达人" -> data!!.displayCityChat = 1
                    "自营达人和平台达人" -> data!!.displayCityChat = 2
                    else -> data!!.displayCityChat = 3//不展示
                }
                showLoading()
                vm.updateCircleProfile(data!!)
            }
        })
        dialog.d.show()
    }

    /** 聊搭子 */
    private fun setChatTalent() {
        // This follows the same pattern as setCityTalent but writes chatLugSend. Here too, the
        // third choice and any unmatched text store 3, which initData's else branch displays as
        // "不展示".
        val list: ArrayList<String> = ArrayList<String>()
        list.add("自营聊搭子")
        list.add("自营聊搭子和平台聊搭子")
        list.add("不展示")
        val dialog = DialogCircleTopicType(this)
        dialog.setTitle("聊搭子")
        dialog.setData(list)
        dialog.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                binding.tvChatTalent.text = bean
                when(bean) {
                    "自营聊搭子" -> data!!.chatLugSend = 1
                    "自营聊搭子和平台聊搭子" -> data!!.chatLugSend = 2
                    else -> data!!.chatLugSend = 3//不展示
                }
                // switchType is not set on this path, so the observer only redraws the switches
                // and does not revert chatLugSend.
                showLoading()
                vm.updateCircleProfile(data!!)
            }
        })
        dialog.d.show()
    }
}
