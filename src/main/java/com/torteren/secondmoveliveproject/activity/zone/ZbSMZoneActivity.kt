/*
 * Shows a companion space for one target user: a paged list of that user's posts, a check-in panel
 * with a progress bar and reward tiers, and a contact line that unlocks at set intimacy and
 * companionship values. onCreate reads the target id and an optional user bean from the intent,
 * then sets up views, LiveData observers, click listeners and the first requests, in that order.
 * Responses from DynamicVM and OtherInfoVM arrive in observers that update mList, otherInfo and
 * otherLazyBean. refreshBaseInfo and refreshLazyInfo turn those into view state and into the
 * unlock flags that the contact click reads. An image picked under request code 257 is handed to
 * the open sign dialog.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.DialogZoneSign
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ZoneDynamicAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.DialogNormalNew
import com.torteren.secondmoveliveproject.databinding.ActivitySmZoneBinding
import com.torteren.secondmoveliveproject.presenter.DynamicVM
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM
import com.torteren.secondmoveliveproject.utils.DateUtil
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.StatusBarUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import java.util.HashMap

//好友空间：动态、陪伴打卡与联系方式
class ZbSMZoneActivity : BaseActivityNew() {

    /**
     * Id of the user whose space is shown. It stays empty if the intent lacks im_target_id and is
     * then sent as-is with every request.
     */
    private var targetId: String = ""
    private lateinit var binding: ActivitySmZoneBinding

    private lateinit var vm: OtherInfoVM
    /**
     * Target's base profile, first taken from the intent and then replaced by each successful
     * base-info response. It supplies the avatar, the contact numbers and the sex and userSetting
     * checks.
     */
    private var otherInfo: UserInfoBean.DataBean? = null
    /**
     * Companionship data (integral, intimacy, tiers) from the lazy-info request. It stays null
     * until the first successful response, so refreshLazyInfo does nothing before then.
     */
    private var otherLazyBean: UserInfoBean.DataBean? = null
    private var mobileNum: String? = null
    private var wechatNum: String? = null

    private lateinit var dynamicVM: DynamicVM
    private lateinit var adapter: ZoneDynamicAdapter
    /**
     * Page sent by getDada. Page 1 makes the observer replace the list; higher pages append to it.
     */
    private var pageNum = 1
    /**
     * Observers change this list in place and then call notifyDataSetChanged.
     */
    private var mList: ArrayList<ZoneDynamicBean> = ArrayList()

    /**
     * Last sign dialog opened from llSign, kept so onActivityResult can pass it a picked image.
     */
    private var dialogSign: DialogZoneSign? = null



    private var tid_index: Int = 0
    /**
     * Set only by refreshLazyInfo, once the target's intimacy threshold is met. The contact click
     * checks it first.
     */
    private var isOpenMobile = false
    /**
     * Intimacy threshold shown in the locked hint. It stays 0 until refreshLazyInfo finds a
     * contact to show.
     */
    private var currentIntimacy: Int = 0
    /**
     * Together with integralLook this forms the second lock: with 30 current and 50 needed, the
     * click shows the "50" hint.
     */
    private var integralCurrent: Int = 0
    private var integralLook: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySmZoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only a non-null extra replaces the empty default.
        intent.getStringExtra("im_target_id")?.let {
            targetId = it
        }
        // A value of any other type in this extra throws ClassCastException here.
        intent.getSerializableExtra("other_info")?.let {
            otherInfo = it as UserInfoBean.DataBean
        }

        // Fullscreen layout with a light status bar and a transparent colour lets content draw
        // behind the status bar while its icons stay dark.
        val newUiOptionsStatus = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = newUiOptionsStatus
        StatusBarUtils.setStatusBarColor(this, R.color.transparentColor)

        // initValue must run before initListener, which sets adapter.iClickListener. initVM must
        // run before initData, which calls both view models.
        initValue()
        initVM()
        initListener()
        initData()
    }


    private fun initValue() {
        adapter = ZoneDynamicAdapter(this)
        adapter.refreshData(mList)
        binding.rvDynamic.adapter = adapter
        binding.rvDynamic.layoutManager = LinearLayoutManager(this)
    }

    private fun initVM() {
        dynamicVM = DynamicVM()
        vm = OtherInfoVM()
        // Both refresh and load-more indicators stop on every response. An empty page 1 clears the
        // list; an empty later page leaves it unchanged.
        dynamicVM.smDynamicListResult.observe(this) { it ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.status == 200) {
                if (it.data != null && it.data.size > 0) {
                    if (pageNum == 1) {
                        mList.clear()
                        mList.addAll(it.data)
                    } else {
                        mList.addAll(it.data)
                    }
                    adapter.notifyDataSetChanged()
                } else if (pageNum == 1) {
                    mList.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The message is toasted either way. On success both user infos are requested again, so
        // the tiers, progress and contact state redraw.
        dynamicVM.getClockInAwardResult.observe(this) {
            if (it.status == 200) {
                ToastshowUtils.showToastSafe(it.msg)
                vm.getUserBaseInfo(targetId)
                vm.getUserLazyInfo(targetId)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // The lazy refresh also runs here because its contact checks read otherInfo, which may
        // have just changed.
        vm.userBaseInfoResult1.observe(this) {
            if (it.code == 0) {
                otherInfo = it.data
                refreshBaseInfo()
                refreshLazyInfo()
            }
        }
        vm.userLazyInfoResult1.observe(this) {
            if (it.code == 0) {
                otherLazyBean = it.data
                refreshLazyInfo()
            }
        }
    }

    private fun initListener() {
        binding.tvSignRule.setOnClickListener {
            //打卡规则
            val dnn = DialogNormalNew(this)
            dnn.hintConfirm()
            // The rule text comes from the logged-in user's bean, not from the target.
            dnn.setData("打卡规则", UserBeanHelper.getUserBean(this).data.relationRule)
            dnn.binding.tvCancel.text = "我明白了"
            dnn.dialog.show()
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load-more increments the page before requesting. Refresh resets it to 1, so the
                // observer replaces the list.
                pageNum += 1
                getDada()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getDada()
            }
        })

        binding.llSign.setOnClickListener {
            dialogSign = DialogZoneSign(this, targetId)
            dialogSign?.dialog?.show()
        }

        // The adapter's callback closes this screen.
        adapter.iClickListener = {
            finish()
        }

        binding.tvGet.setOnClickListener {
            // Ignores a quick second tap so the same reward claim is not sent twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            otherLazyBean?.clockInsByIntegral?.let {
                if (it.isEmpty()) {
                    return@setOnClickListener
                }
                // The claim always uses the last tier. Type 1 tiers are claimed by day count, and
                // every other type by integral value.
                val lastItem = it.last()
                when (lastItem.type) {
                    1 -> {
                        val day = lastItem.day
                        dynamicVM.zoneClockInAward(targetId, UserBeanHelper.getUserBean(this).data.id, day)
                    }
                    else -> {
                        val integral = lastItem.integral
                        dynamicVM.zoneClockInAwardIntegral(targetId, UserBeanHelper.getUserBean(this).data.id, integral)
                    }
                }
            }
        }

        binding.llZoneLine.setOnClickListener {
            // The intimacy lock is checked before the companionship value, and the contact is
            // shown only when both pass. The mobile number is preferred, with WeChat used when
            // mobile is empty.
            if (!isOpenMobile) {
                val hint = String.format("需要亲密度达到%s可解锁", currentIntimacy)
                ToastshowUtils.showToastSafe(hint)
                return@setOnClickListener
            }
            if (integralCurrent < integralLook) {
                val hint1 = String.format("需要陪伴值达到%s可解锁", integralLook)
                ToastshowUtils.showToastSafe(hint1)
                return@setOnClickListener
            }
            val dnConnect = DialogNormal(this)
            dnConnect.binding.tvContent.text = String.format("联系方式：%s", if (TextUtils.isEmpty(mobileNum)) wechatNum else mobileNum)
            dnConnect.binding.tvConfirm.text = "复制"
            dnConnect.binding.tvCancel.text = "确定"
            dnConnect.dialog.show()
            // Copies the same number the dialog shows, chosen by the same empty-mobile rule.
            dnConnect.binding.tvConfirm.setOnClickListener {
                val myClipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                myClipboard.setText(if (TextUtils.isEmpty(mobileNum)) wechatNum else mobileNum)
                ToastUtils.showToast(this, "已复制")
                dnConnect.dialog.dismiss()
            }
        }
    }

    private fun initData() {
        // Uses the intent-supplied otherInfo, so the right avatar can appear before any network
        // response.
        refreshBaseInfo()
        UserBeanHelper.getUserBean(this)?.let {
            // The left avatar is the logged-in user and the right avatar is the target.
            GlideUtils.loadReduceAvatar(it.data.pic, binding.ivAvatarLeft)
        }
        getDada()
        vm.getUserBaseInfo(targetId)
        vm.getUserLazyInfo(targetId)
    }

    private fun refreshLazyInfo() {
        if (otherLazyBean != null) {
            if (!otherLazyBean!!.peibanCreateTime.isNullOrEmpty()) { //刷新陪伴时间
                // Counts days since companionship began, counting the first day. For example, 36
                // hours elapsed gives 1 day by division, plus 1, so 2. A start time more than a
                // day in the future gives -1 + 1 = 0, which is then raised to 1.
                val formatDateStr = DateUtil.formatDateStr(otherLazyBean!!.peibanCreateTime, "yyyy-MM-dd HH:mm:ss")
                val up = System.currentTimeMillis() - formatDateStr.time
                var day = up / (24L * 3600 * 1000)
                day++
                if (day < 1) {
                    day = 1;
                }
                binding.tvIntegral.text = "陪伴时间" + day + "天"

            }
            otherLazyBean!!.clockInsByIntegral?.let { //刷新档位
                if (it.isNotEmpty()) {
                    //设置进度条
                    binding.progressBar.max = it.last().integral
                    val itemInit = it[0]
                    val delay = itemInit.integral - otherLazyBean!!.integral
                    //设置未达下一阶段数值提示
                    binding.tvPrize.text = itemInit.content
                    binding.tvContent.text = String.format("双方陪伴打卡为签到成功还差%s点陪伴值即可获得当前阶段陪伴打卡礼物", if (delay <= 0) {
                        0
                    } else {
                        delay
                    })

                    GlideUtils.loadNormal(itemInit.icon, binding.ivIcon)


                }
            }
            //设置进度条当前值
            binding.progressBar.progress = if (otherLazyBean!!.integral > binding.progressBar.max) {
                binding.progressBar.max
            } else {
                otherLazyBean!!.integral
            }
            binding.tvChaperoneValue.text = "陪伴值: " + otherLazyBean!!.integral
            binding.tvClockIn.text = "连续打卡天数：${otherLazyBean!!.clockInDay}天"




            // These values are stored for the contact click's second lock.
            integralCurrent = otherLazyBean!!.integral
            integralLook = otherLazyBean!!.integralLook
            otherInfo?.let {
                // The contact line is shown only when sex is 2 and either a visible, non-empty
                // mobile or a visible, non-empty WeChat exists. It unlocks when intimacyLook is no
                // more than the current intimacy; for example, 20 against 25 unlocks it.
                if (otherInfo!!.sex == 2 && otherInfo!!.userSetting!!.isLookMobile == 1 && !TextUtils.isEmpty(otherInfo!!.mobileNum)) {
                    currentIntimacy = otherInfo!!.userSetting!!.intimacyLook
                    isOpenMobile = otherInfo!!.userSetting!!.intimacyLook <= otherLazyBean!!.intimacy
                    showMobile(true)
                } else {
                    if (otherInfo!!.sex == 2 && otherInfo!!.userSetting!!.isLookWechat == 1 && !TextUtils.isEmpty(otherInfo!!.wechatNum)) {
                        currentIntimacy = otherInfo!!.userSetting!!.intimacyLook
                        isOpenMobile = otherInfo!!.userSetting!!.intimacyLook <= otherLazyBean!!.intimacy
                        showMobile(true)
                    } else {
                        showMobile(false)
                    }
                }
            }

        }

    }

    private fun refreshBaseInfo() {
        otherInfo?.let {
            GlideUtils.loadReduceAvatar(it.pic, binding.ivAvatarRight)
            // Copies the numbers so the contact click can read them without looking at otherInfo.
            mobileNum = it.mobileNum
            wechatNum = it.wechatNum
        }
    }

    /**
     * 是否显示联系方式
     */
    private fun showMobile(isShow: Boolean) {
        // Showing or hiding the line also swaps the icon between its contact and plain forms.
        if (isShow) {
            binding.llZoneLine.visibility = View.VISIBLE
            binding.ivZoneLine.setImageResource(R.drawable.ic_zone_line_contact)
        } else {
            binding.llZoneLine.visibility = View.GONE
            binding.ivZoneLine.setImageResource(R.drawable.ic_zone_line)
        }
    }

    private fun getDada() {
        val userBean = UserBeanHelper.getUserBean(this)
        val hashMap: HashMap<String, Any> = HashMap()

        // Requests page pageNum of the target's posts on behalf of the logged-in user.
        dynamicVM.getSMDynamicList(pageNum, targetId, userBean.data.id)
    }

    private fun getDesSpan(day: String, totalDay: String, remain: Int): SpannableStringBuilder {
        // Builds the tier hint with only the day count coloured. For example, ("3", "7", 4) gives
        // "双方陪伴打卡3/7天,还差4天即可获得当前阶段陪伴打卡礼物" with "3" in rj_color.
        val spannableStringBuilder = SpannableStringBuilder("双方陪伴打卡")
        val spannableString = SpannableString(day)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.rj_color)), 0, day.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableStringBuilder.append(spannableString)
        spannableStringBuilder.append("/" + totalDay + "天,还差" + remain + "天即可获得当前阶段陪伴打卡礼物")
        return spannableStringBuilder
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 257 with RESULT_OK carries a picked image URI. It is turned into a file path, given
        // to the sign dialog and previewed; nothing happens if no dialog has been opened.
        if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            data?.data?.also {
                val filePath = FileUtil.getPathFromUri(it)
                dialogSign?.apply {
                    setImgPath(filePath)
                    GlideUtils.loadNormal(filePath, binding.ivImage)
                }
            }
        }
    }
}
