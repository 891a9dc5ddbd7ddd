/*
 * Runs one circle's detail screen: a header, a banner carousel, a row of label tabs and one paged
 * list that shows posts, chat talents or city talents depending on the selected tab. The circle
 * arrives as an intent extra, as a detail response or as a CircleInfoChangeEvent, and each is
 * stored in data and drawn by loadData, which also starts the first list fetch. getListData reads
 * the selected tab and the shared page counter, and each list observer attaches its own adapter to
 * the one RecyclerView before replacing or appending rows. Each paid unlock sets payClass and
 * isZFB, asks the server for an order, and hands the reply to WeChat (app or H5) or to a worker
 * thread for Alipay. Outcomes come back through mHandler or WxPayEvent, which report the order
 * status and then refresh the circle or mark the post as bought. EventBus is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.ChatTalentAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleDetailTabAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleOnlineUserAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CityTalentAdapter
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleDetailBinding
import com.torteren.secondmoveliveproject.dialog.DialogChatMatch
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.DialogNotice
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleSignIn
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleTopicType
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleUnlockWX
import com.torteren.secondmoveliveproject.presenter.ChatVM
import com.torteren.secondmoveliveproject.presenter.Circle2VM
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.presenter.CityTalentVM
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayHelper
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailActivity : BaseActivityNew() {
    /**
     * Stays true until loadData first sees a non-empty label list; it gates the first getListData
     * call and stops onResume from sending a duplicate detail request before then.
     */
    private var isFirst: Boolean = true
    /**
     * Shared by the post, chat-talent and city-talent requests and their observers: 1 means
     * replace the rows, any higher value means append.
     */
    private var page = 1
    /**
     * Observers compare each reply's size with this to decide whether load-more stays on: 10 rows
     * keeps it enabled, 7 rows disables it.
     */
    private var pageSize = 10

    /**
     * Sent with the online-user request and read by its observer, where 1 replaces the list and
     * anything else appends.
     */
    private var onlinePage = 1
    private var onlinePageSize = 10

    private lateinit var binding: ActivityCircleDetailBinding

    /**
     * Its list and selectIndex decide which of the three lists getListData asks for and which
     * label is sent.
     */
    private var tabAdapter: CircleDetailTabAdapter? = null
    /**
     * The three list adapters share binding.rvCircle; whichever list response arrives last decides
     * which adapter is attached.
     */
    private var adapter: CircleDynamicAdapter? = null
    private var chatTalentAdapter: ChatTalentAdapter? = null
    private var cityTalentAdapter: CityTalentAdapter? = null

    private var onlineUserAdapter: CircleOnlineUserAdapter? = null

    /**
     * The circle being shown; many handlers read it with !!, so they rely on the intent extra or a
     * detail response having set it first.
     */
    private var data: CircleBean? = null

    internal lateinit var vm: CircleVM
    private lateinit var cityTalentVM: CityTalentVM
    private lateinit var circle2VM: Circle2VM

    /**
     * Row of the most recent like tap; the like observers read it only when the reply arrives, so
     * they update whichever row was tapped last.
     */
    private var actionPosition = -1

    /**
     * Set by every payment chooser from the picked item; the three order observers read it to
     * choose the Alipay or the WeChat path.
     */
    private var isZFB = true
    private var wxPayUtils: WXPayUtils? = null
    private lateinit var otherVM: OtherInfoVM
    /**
     * Profile of the circle owner, filled by otherInfoResult and read by actionZone.
     */
    private var otherInfoBean: UserInfoBean.DataBean? = null
    private lateinit var chatVM: ChatVM
    /**
     * Gift offered before revealing the owner's contact; giveGiftMatch and its confirm handler
     * read it with !!.
     */
    private var giftBean: IMGifsListDataBean.DataBean.GiftListBean? = null

    /**
     * Order numbers kept after an order is started so reportCircleMemberOrder can tag the later
     * success or failure report for the same channel.
     */
    private var curOrderNo: String? = null
    private var curWxOrderNo: String? = null
    /**
     * Row index of the post being unlocked; refreshDynamicPayState only trusts it while that row
     * still holds dynamicBean's id.
     */
    private var dynamicPostion = -1
    private var payClass = 0  //1 解锁圈主微信 2 解锁动态 3 解锁城市达人
    /**
     * Post being unlocked; its moneyNum is the amount reported for payClass 2.
     */
    private var dynamicBean: CircleDynamicBean? = null
    /**
     * Once set, later sign-in replies, which come after each loadData with isSignLook 1, no longer
     * open another sign-in dialog.
     */
    private var dialogSignIn: DialogCircleSignIn? = null

    /**
     * The order matters: initListener creates the list adapters and initView the tab adapter
     * before initData, which may call loadData right away with the intent extra and touch both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Registered for the whole lifetime up to onDestroy, so events posted while another screen
        // is on top are still handled.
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

    /**
     * Builds the view models and binds every observer to this activity's lifecycle; the observers
     * hold all the response handling, while the rest of the class only sends requests.
     */
    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        chatVM = ChatVM()
        cityTalentVM = CityTalentVM()
        circle2VM = Circle2VM()
        vm = CircleVM()
        otherVM = OtherInfoVM()

        // On code 0 the new circle replaces data and is redrawn; the notice pops up only when
        // isUpNotice is 1 and the title or the content has text, and this check runs again on
        // every later detail refresh.
        vm.circleDetailResult.observe(this) {
            if (it.code == 0) {
                data = it.data
                loadData()

                val isUpNotice = it.data.isUpNotice

                if (isUpNotice == 1) {
                    if (!it.data.noticeTitle.isNullOrBlank() || !it.data.noticeContent.isNullOrBlank()) {
                        showNotice()
                    }
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Stops both refresh animations and attaches cityTalentAdapter before filling it, since
        // the RecyclerView may still hold another tab's adapter.
        cityTalentVM.cityTalentListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = cityTalentAdapter
            if (it.code == 0) {
                if (page == 1) {
                    cityTalentAdapter!!.setList(it.data as ArrayList<CityTalentBean>)
                } else {
                    cityTalentAdapter!!.list!!.addAll(it.data)
                }
                cityTalentAdapter!!.notifyDataSetChanged()

                if (it.data.size == pageSize) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Besides the paging work shared with the other list observers, this one also reveals the
        // list and hides the shade.
        vm.circleDynamicListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = adapter
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llShade.visibility = View.GONE

            if (it.code == 0) {
                if (page == 1) {
                    adapter!!.setList(it.data as ArrayList<CircleDynamicBean>)
                } else {
                    adapter!!.list!!.addAll(it.data)
                }
                adapter!!.notifyDataSetChanged()

                // A full page means more may follow; a short page or an error turns load-more off
                // until the next refresh.
                if (it.data.size == pageSize) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Same paging flow as the other two list observers, applied to chatTalentAdapter.
        cityTalentVM.chatTalentListResult.observe(this) {
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            binding.rvCircle.adapter = chatTalentAdapter
            if (it.code == 0) {
                if (page == 1) {
                    chatTalentAdapter!!.setList(it.data as ArrayList<ChatTalentBean>)
                } else {
                    chatTalentAdapter!!.list!!.addAll(it.data)
                }
                chatTalentAdapter!!.notifyDataSetChanged()

                if (it.data.size == pageSize) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // On success the row's action takes the reply's data read as an Int, and laudCount is
        // raised by one locally instead of reloading the list.
        vm.circleDynamicLikeResult.observe(this) {
            if (it.code == 0) {
                adapter!!.list[actionPosition].action =
                    it.data.toString().toInt()
                adapter!!.list[actionPosition].laudCount += 1
                adapter!!.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Undoes the like locally: action goes back to 0 and laudCount drops by one.
        vm.circleDynamicLikeCancelResult.observe(this) {
            if (it.code == 0) {
                adapter!!.list[actionPosition].action = 0
                adapter!!.list[actionPosition].laudCount -= 1
                adapter!!.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Deleting a post shifts the rows, so the current tab is reloaded from page 1.
        vm.circleDeleteDynamicResult.observe(this) {
            if (it.code == 0) {
                page = 1
                getListData()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Pinning changes the row order, so the list is reloaded from page 1 as well.
        vm.circleDynamicTopResult.observe(this) {
            if (it.code == 0) {
                page = 1
                getListData()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // isBuyWechat 1 shows the circle's contact with a copy button; any other value shows the
        // price from wechatNumMoney, and confirming opens the payment chooser.
        vm.circleUnlockWXResult.observe(this) {
            if (it.code == 0) {
                if (it.data.isBuyWechat == 1) {
                    val dialog = DialogNormal(this)
                    dialog.binding.tvContent.text = String.format("联系方式：%s", data!!.wechatNum)
                    dialog.binding.tvConfirm.text = "复制"
                    dialog.binding.tvCancel.text = "确定"
                    dialog.dialog.show()

                    dialog.binding.tvConfirm.setOnClickListener {
                        // Copies the contact into the system clipboard before confirming with a
                        // toast.
                        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                        cm!!.text = data!!.wechatNum
                        ToastUtils.showToast(this, "已复制")
                        dialog.dialog.dismiss()
                    }
                } else {
                    val dialog2 = DialogCircleUnlockWX(this)
                    dialog2.binding.tvContent.text =
                        "查看微信需要" + data!!.wechatNumMoney + "元，立刻解锁"
                    dialog2.dialog.show()

                    dialog2.binding.tvConfirm.setOnClickListener {
                        paySelectDialog()
                        dialog2.dialog.dismiss()
                    }
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Starts the payment for the contact unlock ordered by paySelectDialog; the chosen channel
        // comes from isZFB.
        vm.circleUnlockWXPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isZFB) {
                        // When wxPayState is 2 the reply is read as an H5 order and its mwebUrl
                        // opens in a browser; this branch sends no order report.
                        if (userinfo.wxPayState == 2) {
                            // Turning data back into JSON and parsing it again converts the
                            // loosely typed reply into a typed bean.
                            var h5bean: H5WXPayBean = gson.fromJson(Gson().toJson(it.data), H5WXPayBean::class.java);
                            // 使用Intent打开H5链接
                            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(h5bean.mwebUrl));
                            startActivity(intent);
                        } else {
                            val wxbean: WXPayBean.DataBean = gson.fromJson(
                                Gson().toJson(it.data),
                                WXPayBean.DataBean::class.java
                            )
                            // Hands the prepaid order fields to the WeChat app; each is prefixed
                            // with an empty string so a null field becomes text instead of a null
                            // argument.
                            if (wxPayUtils != null) wxPayUtils!!.toWXPayNotSign(
                                this,
                                "" + wxbean.partnerid,
                                "" + wxbean.prepayid,
                                "" + wxbean.packageX,
                                "" + wxbean.noncestr,
                                "" + wxbean.timestamp,
                                "" + wxbean.sign
                            )
                            // Kept so the success or failure report from WxPayEvent carries the
                            // same order number.
                            curWxOrderNo = wxbean.orderno
                            // Reports status 0 with the circle's wechatNumMoney as the amount, or
                            // 0 when amountToInt returns null.
                            val circleWeChatAmount = AdNetworkManager.amountToInt(data?.wechatNumMoney) ?: 0
                            AdNetworkManager.reportMemberOrder(
                                circleWeChatAmount,
                                "wechat",
                                status = 0,
                                partnerOrderNo = curWxOrderNo ?: ""
                            )
                        }
                    } else {
                        if (isZFB) {
                            // The Alipay step runs on a new thread with the activity and the
                            // reply; the order number is then parsed from the reply's text.
                            Thread(CircleDetailPayRunnable10(this, it)).start()
                            curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                            val circleAlipayAmount = AdNetworkManager.amountToInt(data?.wechatNumMoney) ?: 0
                            AdNetworkManager.reportMemberOrder(
                                circleAlipayAmount,
                                "alipay",
                                status = 0,
                                partnerOrderNo = curOrderNo ?: ""
                            )
                        }
                    }

                } catch (e: java.lang.Exception) {
                    // A malformed reply ends here and only prints the stack trace, so no payment
                    // starts.
                    e.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }

        // Same payment flow as the contact unlock, for the post chosen in paySelectDynamicDialog,
        // using the post's moneyNum as the reported amount.
        vm.circleDynamicPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isZFB) {
                        if (userinfo.wxPayState == 2) {
                            var h5bean: H5WXPayBean = gson.fromJson(Gson().toJson(it.data), H5WXPayBean::class.java);
                            // 使用Intent打开H5链接
                            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(h5bean.mwebUrl));
                            startActivity(intent);
                        } else {
                            val wxbean: WXPayBean.DataBean = gson.fromJson(
                                Gson().toJson(it.data),
                                WXPayBean.DataBean::class.java
                            )
                            if (wxPayUtils != null)
                                wxPayUtils!!.toWXPayNotSign(
                                    this,
                                    "" + wxbean.partnerid,
                                    "" + wxbean.prepayid,
                                    "" + wxbean.packageX,
                                    "" + wxbean.noncestr,
                                    "" + wxbean.timestamp,
                                    "" + wxbean.sign
                                )
                            curWxOrderNo = wxbean.orderno
                            val dynamicWeChatAmount =
                                AdNetworkManager.amountToInt(dynamicBean?.moneyNum)
                                    ?: 0
                            AdNetworkManager.reportMemberOrder(
                                dynamicWeChatAmount,
                                "wechat",
                                status = 0,
                                partnerOrderNo = curWxOrderNo ?: ""
                            )
                        }
                    } else {
                        if (isZFB) {
                            // Alipay path for a post unlock, with its own runnable class.
                            Thread(CircleDetailPayRunnable11(this, it)).start()
                            curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                            val dynamicAlipayAmount =
                                AdNetworkManager.amountToInt(dynamicBean?.moneyNum)
                                    ?: 0
                            AdNetworkManager.reportMemberOrder(
                                dynamicAlipayAmount,
                                "alipay",
                                status = 0,
                                partnerOrderNo = curOrderNo ?: ""
                            )
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }


        //他人的资料
        otherVM.otherInfoResult.observe(this) {
            if (it.status == 0) {
                otherInfoBean = it.data
                actionZone()
            }
        }

        // A gift id with status 0 opens the gift confirmation; a reply with no data is ignored.
        chatVM.relationResult.observe(this) {
            if (it.status == 0 && it.data != null) {
                giftBean = it.data
                giveGiftMatch()
            }
        }
        // Status 0 fetches the owner's profile again, which runs actionZone once more; 1002 opens
        // the diamond recharge dialog; any other status shows its message when it is not empty.
        chatVM.giveGiftResult.observe(this) {
            if (it.status == 0) {
                otherVM.getOtherInfo(data!!.userId.toString())
            } else if (it.status == 1002) {
                val dialog = DialogChargeDiamond(this)
                dialog.setIPayListener(CircleDetailPayListener())
                dialog.d.show()
            } else {
                if (!TextUtils.isEmpty(it.msg)) {
                    ToastshowUtils.showToastSafe(it.msg)
                }
            }
        }

        // The sign-in dialog is opened at most once per activity, because dialogSignIn is never
        // reset.
        circle2VM.signInInfoResult.observe(this) {
            if (it.code == 0 && it.data.isSign == 1 && dialogSignIn == null) {
                dialogSignIn = DialogCircleSignIn(this, it.data)
                dialogSignIn!!.dialog.show()
            }
        }

        // Fills the horizontal online-user strip; on failure the strip keeps its old rows.
        circle2VM.onlineUserResult.observe(this) {
            if (it.code == 0) {
                if (onlinePage == 1) {
                    onlineUserAdapter?.setList(it.data)
                } else {
                    onlineUserAdapter?.list!!.addAll(it.data)
                }
                onlineUserAdapter?.notifyDataSetChanged()
            }
        }

        // Same payment flow for the city-talent unlock started from tvClick, with cityChatMoney as
        // the reported amount.
        cityTalentVM.talentListUnlockPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isZFB) {
                        if (userinfo.wxPayState == 2) {
                            var h5bean: H5WXPayBean = gson.fromJson(Gson().toJson(it.data), H5WXPayBean::class.java);
                            // 使用Intent打开H5链接
                            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(h5bean.mwebUrl));
                            startActivity(intent);
                        } else {
                            val wxbean: WXPayBean.DataBean = gson.fromJson(
                                Gson().toJson(it.data),
                                WXPayBean.DataBean::class.java
                            )
                            if (wxPayUtils != null) wxPayUtils!!.toWXPayNotSign(
                                this,
                                "" + wxbean.partnerid,
                                "" + wxbean.prepayid,
                                "" + wxbean.packageX,
                                "" + wxbean.noncestr,
                                "" + wxbean.timestamp,
                                "" + wxbean.sign
                            )
                            curWxOrderNo = wxbean.orderno
                            val talentWeChatAmount =
                                AdNetworkManager.amountToInt(data?.cityChatMoney)
                                    ?: 0
                            AdNetworkManager.reportMemberOrder(
                                talentWeChatAmount,
                                "wechat",
                                status = 0,
                                partnerOrderNo = curWxOrderNo ?: ""
                            )
                        }
                    } else {
                        if (isZFB) {
                            // Alipay path for the talent unlock, with its own runnable class.
                            Thread(CircleDetailPayRunnable17(this, it)).start()
                            curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                            val talentAlipayAmount =
                                AdNetworkManager.amountToInt(data?.cityChatMoney)
                                    ?: 0
                            AdNetworkManager.reportMemberOrder(
                                talentAlipayAmount,
                                "alipay",
                                status = 0,
                                partnerOrderNo = curOrderNo ?: ""
                            )
                        }
                    }

                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    /**
     * Wires clicks, paging and the post-row callbacks; it also creates the three list adapters
     * that initView and initData rely on.
     */
    private fun initListener() {
        // An empty listener still makes the shade clickable, so its taps are consumed instead of
        // reaching the views beneath it.
        binding.llShade.setOnClickListener {

        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivSet.setOnClickListener {
            startActivity(
                Intent(this, CircleDetailSettingActivity::class.java).putExtra(
                    "data",
                    data
                )
            )
        }

        binding.ivFootprint.setOnClickListener {
            startActivity(Intent(this, LookAtMeActivity::class.java).putExtra("data", data))
        }

        binding.ivSend.setOnClickListener {
            dialogRelease()
        }

        // Pull-to-refresh resets to page 1 for whatever tab is selected.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getListData()
        }

        // Load-more advances the shared page before fetching, so the observers append rather than
        // replace.
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            getListData()
        }

        // Only the last layout manager set below stays on rvCircle; the post adapter is attached
        // first, and the others replace it once their lists respond.
        cityTalentAdapter = CityTalentAdapter(this)
        binding.rvCircle.layoutManager = LinearLayoutManager(this)

        chatTalentAdapter = ChatTalentAdapter(this)
        binding.rvCircle.layoutManager = LinearLayoutManager(this)

        adapter = CircleDynamicAdapter(this)
        binding.rvCircle.adapter = adapter
        binding.rvCircle.layoutManager = LinearLayoutManager(this)
        adapter?.setIItemClickListener(object : CircleDynamicAdapter.IItemClickListener {
            // isLike true sends the cancel request and false sends the like; the row is only
            // changed once the server replies.
            override fun clickLike(position: Int, isLike: Boolean) {
                actionPosition = position
                val bean = adapter!!.list[position]
                if (isLike) {
                    vm.circleDynamicLikeCancel(
                        bean.id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                } else {
                    vm.circleDynamicLike(
                        bean.id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                        1
                    )
                }
            }

            // Members with role 2 also get pin and highlight toggles, worded by whether isTop and
            // isEssence are 2; everyone gets delete, and the chosen item is handled by
            // CircleDetailClickMoreListener.
            override fun clickMore(position: Int, bean: CircleDynamicBean) {
                val dialog = DialogStringItemType(this@CircleDetailActivity)
                dialog.binding.tvTitle.text = "更多"
                val list = arrayListOf<String>()
                if (data?.role == 2) {
                    if (bean.isTop == 2) {
                        list.add("取消置顶")
                    } else {
                        list.add("置顶")
                    }
                    if (bean.isEssence == 2) {
                        list.add("取消精华")
                    } else {
                        list.add("精华")
                    }
                }
                list.add("删除")
                dialog.setData(list)
                dialog.setIClickItemListener(CircleDetailClickMoreListener(this@CircleDetailActivity, bean))
            }

            // Remembers the post and its row, then opens the payment chooser for that post's id.
            override fun clickLockVideo(position: Int, bean: CircleDynamicBean) {
                dynamicBean = bean
                dynamicPostion = position
                paySelectDynamicDialog(bean.id)
            }

            // Locked images follow the same unlock path as locked videos.
            override fun clickLockImage(position: Int, bean: CircleDynamicBean) {
                dynamicBean = bean
                dynamicPostion = position
                paySelectDynamicDialog(bean.id)
            }
        })

        // The owner sees their own contact straight away; anyone else asks the server for their
        // unlock status, and circleUnlockWXResult answers.
        binding.llWx.setOnClickListener {
            data?.let { data ->
                if (data.userId == UserBeanHelper.getUserBean(this).data.id) {
                    val dialog = DialogNormal(this)
                    dialog.binding.tvContent.text = String.format("联系方式：%s", data.wechatNum)
                    dialog.binding.tvConfirm.text = "复制"
                    dialog.binding.tvCancel.text = "确定"
                    dialog.dialog.show()

                    dialog.binding.tvConfirm.setOnClickListener {
                        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                        cm!!.text = data.wechatNum
                        ToastUtils.showToast(this, "已复制")
                        dialog.dialog.dismiss()
                    }
                } else {
                    vm.circleUnlockWXStatus(userinfo.id.toString(), data.id.toString())
                }
            }
        }

        binding.llGuard.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleGuardListActivity::class.java
                ).putExtra("data", data)
            )
        }

        // cityChatType 2 leads to the guard purchase screen, 3 to the talent unlock payment, and
        // any other value does nothing; changeShade uses the same two values for its tip.
        binding.tvClick.setOnClickListener {
            if (data!!.cityChatType == 2) {
                startActivity(
                    Intent(
                        this,
                        CircleGuardVipBuyActivity::class.java
                    ).putExtra("data", data)
                )
            } else if (data!!.cityChatType == 3) {
                talentUnlockPayDialog()
            }
        }
    }

    /**
     * Sets up the horizontal online-user strip and the tab row; a tab tap reloads the list from
     * page 1.
     */
    private fun initView() {
        onlineUserAdapter = CircleOnlineUserAdapter(this)
        binding.rlOnlineUser.adapter = onlineUserAdapter
        binding.rlOnlineUser.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        tabAdapter = CircleDetailTabAdapter()
        binding.rvTab.adapter = tabAdapter
        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter?.setITabChangeListener(object : CircleDetailTabAdapter.ITabChangeListener {
            override fun selectTab(position: Int, bean: CircleBean.TrendsLabelNewDTO) {

                // The "签到" tab opens the sign-in list screen instead of loading a list, so the
                // previous list stays on screen.
                if (bean.contentX == "签到")
                    startActivity(Intent(this@CircleDetailActivity, CircleSignInListActivity::class.java).putExtra("data", data))
                else {
                    page = 1
                    getListData()
                }
            }
        })

        binding.tvUpgradeCircle.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    CircleUpdateActivity::class.java
                ).putExtra("data", data)
            )
        }
    }

    /**
     * A CircleBean extra is drawn at once; an id under CIRCLE_ID then requests fresh details and
     * records the visit, and that reply replaces whatever the extra showed.
     */
    private fun initData() {
        var bean = intent.getSerializableExtra("data")
        if (bean != null) {
            data = bean as CircleBean
            loadData()
        }

        val id = intent.getStringExtra(CIRCLE_ID)
        if (id != null) {
            vm.getCircleDetail(UserBeanHelper.getUserBean(this).data.id.toString(), id)
            vm.circleBrowser(id)

        }
    }

    /**
     * The banner resumes every time, but the detail refresh waits until isFirst is cleared, so
     * returning from the settings or purchase screens re-reads the circle.
     */
    override fun onResume() {
        super.onResume()
        binding.xbCoverBg.startAutoPlay()
        if (isFirst) return
        data?.let {
            vm.getCircleDetail(UserBeanHelper.getUserBean(this).data.id.toString(), it.id.toString())
        }
    }


    /**
     * Pauses the banner while the screen is not visible; onResume starts it again.
     */
    override fun onStop() {
        super.onStop()
        binding.xbCoverBg.stopAutoPlay()
    }


    /**
     * Redraws everything from data and can run many times: for the intent extra, each detail reply
     * and each CircleInfoChangeEvent.
     */
    private fun loadData() {
        data?.let {
            cityTalentAdapter?.setCircleData(it)

            GlideUtils.loadReduceAvatar(it.groupHeads, binding.ivCover)
            binding.tvTitle.text = it.minGroupName
            binding.tvCircleId.text = "ID: ${it.shortId}"
            binding.tvCircleDynamic.text = "${it.trendsNum}条帖子"
            binding.tvCircleTime.text = "圈子创建${it.createDay}天"

            // Tabs are replaced only when the label list has entries; with no labels the old tabs,
            // and the first list fetch, stay untouched.
            if (!it.trendsLabelNew.isNullOrEmpty()) {
                tabAdapter?.list?.clear()
                tabAdapter?.list?.addAll(it.trendsLabelNew)
                tabAdapter?.notifyDataSetChanged()

                // Only the first load that has labels starts the list; later loads keep the
                // current page and rows.
                if (isFirst) {
                    isFirst = false
                    getListData()
                }

                changeShade()
            }

            // The owner sees the upgrade entry only while groupState is 0; anyone else loses the
            // footprint icon.
            if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                binding.tvUpgradeCircle.visibility =
                    if (it.groupState == 0) View.VISIBLE else View.GONE
            } else {
                binding.ivFootprint.visibility = View.GONE
            }

            if (it.isLookWechat == 1) {
                binding.llWx.visibility = View.VISIBLE
            } else {
                binding.llWx.visibility = View.GONE
            }

            adapter?.setShare(data!!.isShare == 1)

            binding.llGuard.visibility = if (it.guardState == 1) View.VISIBLE else View.GONE

            // Each redraw asks for sign-in info again; the observer still opens the dialog at most
            // once.
            if (it.isSignLook == 1) {
                val map = HashMap<String, Any>()
                map["userId"] = userinfo.id
                map["groupId"] = it.id
                circle2VM.getSignInInfo(map)
            }

            // Online users are requested as a single page of up to 100 from onlinePage.
            if (it.isOnlineLook == 1) {
                val map = HashMap<String, Any>()
                map["page"] = onlinePage
                map["pageSize"] = 100
                map["groupId"] = it.id
                circle2VM.getOnlineUser(map)
                binding.rlOnlineUser.visibility = View.VISIBLE
            } else {
                binding.rlOnlineUser.visibility = View.GONE
            }
            // Banner sources are rebuilt on every load: comma-separated groupBackground entries
            // with blanks dropped, so "a.jpg,,b.jpg" becomes two images; without a background the
            // cover image is used, then groupHeads.
            bannerBeanList.clear()

            if (!it.groupBackground.isNullOrEmpty()) {
                val ss = it.groupBackground.split(",")
                println("tester----<> $ss")
                bannerBeanList.addAll(ss.filter { item -> !item.isNullOrBlank() })
                for (item in bannerBeanList) {
                    println("tester----<> $item")
                }
            } else {
                if (!it.groupCoverImage.isNullOrBlank()) {
                    bannerBeanList.add(it.groupCoverImage)
                } else {
                    bannerBeanList.add(it.groupHeads)
                }
            }

            // With an empty list, for example a background of only ",", setBannerData is skipped
            // and the banner keeps its previous images.
            if (bannerBeanList.isNotEmpty()) {
                setBannerData()
            }
        }
    }

    /**
     * Backing list for the banner; the image loader reads it by position, so it must hold the same
     * items that were passed to setData.
     */
    private var bannerBeanList = ArrayList<String>()

    /**
     * Picks the selected tab, or a default label when the index is past the end of the list, for
     * example while there are no tabs yet.
     */
    private fun changeShade() {
        val bean = if (tabAdapter!!.list.size > tabAdapter!!.selectIndex) {
            tabAdapter!!.list[tabAdapter!!.selectIndex]
        } else {
            CircleBean.TrendsLabelNewDTO()
        }
        // A masked tab hides the list for anyone whose role is not 2 and explains the lock using
        // cityChatType.
        if (bean.isMask == 1 && data!!.role != 2) {
            binding.refreshLayout.visibility = View.GONE
            binding.llShade.visibility = View.VISIBLE

            if (data!!.cityChatType == 2) {
                binding.tvTip.text = "圈主设置了守护，需要守护才能开启此功能"
            } else if (data!!.cityChatType == 3) {
                binding.tvTip.text = "圈主设置了付费，需要付费才能开启此功能"
            }
        } else if (bean.idX == 3 || bean.idX == 4) {
            binding.refreshLayout.visibility = View.VISIBLE
            binding.llShade.visibility = View.GONE
        }
    }

    /**
     * Sends the fetch for the selected tab at the current page; it needs data to be set, because
     * every request carries the circle id.
     */
    private fun getListData() {
        val bean = if (tabAdapter!!.list.size > tabAdapter!!.selectIndex) {
            tabAdapter!!.list[tabAdapter!!.selectIndex]
        } else {
            CircleBean.TrendsLabelNewDTO()
        }
        changeShade()

        // idX 3 loads chat talents and idX 4 city talents; every other tab loads posts.
        if (bean.idX == 3) {
            getChatList()
        } else if (bean.idX == 4) {
            getCityTalentList()
        } else {
            val map = hashMapOf<String, Any>()
            map["userId"] = UserBeanHelper.getUserBean(this).data.id
            map["groupId"] = data!!.id
            if (tabAdapter!!.list.size > tabAdapter!!.selectIndex) {
                map["trendsLabel"] = tabAdapter!!.list[tabAdapter!!.selectIndex].contentX
                // idX 1 and 6 are both sent as trendstype 1, and any other idX is sent as it is,
                // so a tab with idX 2 sends 2 and one with idX 6 sends 1.
                if (tabAdapter!!.list[tabAdapter!!.selectIndex].idX == 1 || tabAdapter!!.list[tabAdapter!!.selectIndex].idX == 6) {
                    map["trendstype"] = 1
                } else {
                    map["trendstype"] = tabAdapter!!.list[tabAdapter!!.selectIndex].idX
                }
            } else {
                // With no tabs, posts are requested with an empty label and no trendstype.
                map["trendsLabel"] = ""
            }

            map["page"] = page
            map["pageSize"] = pageSize

            vm.getCircleDynamicList(map)
        }

    }

    /**
     * City-talent page request for this circle, paged by the shared page and pageSize.
     */
    private fun getCityTalentList() {
        val map = hashMapOf<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["groupId"] = data!!.id
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentVM.getCircleCityTalentList(map)
    }

    /**
     * Chat-talent page request, built the same way as the city-talent one.
     */
    private fun getChatList() {
        val map = hashMapOf<String, Any>()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["groupId"] = data!!.id
        map["page"] = page
        map["pageSize"] = pageSize
        cityTalentVM.getChatTalentList(map)
    }

    /**
     * Lists what the user may publish here and opens the matching screen; the owner can always
     * post, and other users depend on role and the two posting limits.
     */
    private fun dialogRelease() {
        val mutableList = arrayListOf<String>()
        data?.let {
            if (it.userId == UserBeanHelper.getUserBean(this).data.id) {
                mutableList.add("发布帖子")
            } else if (it.trendsPayLimits == 1 || it.trendsFreeLimits == 1) {
                mutableList.add("发布帖子")
            } else if (it.role == 3 && (it.trendsFreeLimits == 4 || it.trendsPayLimits == 4)) {
                mutableList.add("发布帖子")
            } else if (it.role == 4 && (it.trendsFreeLimits != 2 || it.trendsPayLimits != 2)) {
                mutableList.add("发布帖子")
            }

            // The talent option needs displayCityChat 1 or 2, plus role 2 or the cityExpert flag.
            if (it.displayCityChat == 1 || it.displayCityChat == 2) {
                if (it.role == 2 || it.cityExpert == 1) {
                    mutableList.add("发布城市达人")
                }
            }
        }

        // When no condition matches, the dialog still opens, with an empty list.
        val dialog = DialogCircleTopicType(this)
        dialog.setTitle("")
        dialog.setData(mutableList)
        dialog.setBottomHeight()
        dialog.setIClickItemListener(object : DialogCircleTopicType.IClickItemListener {
            override fun clickItem(bean: String) {
                if (bean == "发布帖子") {
                    startActivity(
                        Intent(
                            this@CircleDetailActivity,
                            CircleReleaseDynamicActivity::class.java
                        ).putExtra("data", data)
                    )
                } else if (bean == "发布城市达人") {
                    // When isSendCityGuideByGroup is 1 this opens the detail of cityGuideIdByGroup
                    // instead of the release form.
                    if (userinfo.isSendCityGuideByGroup == 1) {
                        startActivity(
                            Intent(
                                this@CircleDetailActivity,
                                TravelDetailActivity::class.java
                            ).putExtra("travel_id", userinfo.cityGuideIdByGroup)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this@CircleDetailActivity,
                                CircleReleaseTravelActivity::class.java
                            ).putExtra("data_circle_id", data!!.id).putExtra("release_type", 2)
                        )
                    }
                }
            }
        })
        dialog.d.show()
    }

    /**
     * The read mark is sent only from the confirm button; closing the dialog any other way sends
     * nothing, so the notice can appear again on the next detail refresh.
     */
    private fun showNotice() {
        val dialog = DialogNotice(this)
        dialog.setData(data!!.noticeTitle, data!!.noticeContent)
        dialog.dialog.show()

        dialog.binding.tvConfirm.setOnClickListener {
            vm.readNotice(data!!.id.toString(), userinfo.id.toString())
            dialog.dialog.dismiss()
        }
    }

    /**
     * payClass is set before the chooser opens, so the later success handler knows to refresh the
     * circle; the pay way is sent as 1 for "支付宝" and 2 for any other item.
     */
    private fun paySelectDialog() {
        payClass = 1
        val dialog = DialogStringItemType(this)
        dialog.setData(PayHelper.getPayModelListString())
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = bean == "支付宝"
                vm.circleUnlockWXPay(
                    data!!.id.toString(),
                    userinfo.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        })
    }


    /**
     * Images rotate every 5000 ms; Glide uses the application context, so loads are not bound to
     * this activity's lifecycle.
     */
    private fun setBannerData() {
        binding.xbCoverBg.setData(bannerBeanList as List<String>, null)
        binding.xbCoverBg.setAutoPalyTime(5000)
        binding.xbCoverBg.loadImage { banner, model, view, position ->
            val xBannerImage = view as ImageView
            xBannerImage.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(BaseAppLication.getAppContext())
                .load(bannerBeanList[position])
                .placeholder(R.drawable.bannerr_eoor_iconeee)
                .into(xBannerImage)
        }
    }

    /**
     * With both nanid and nvid empty, the flow goes to a gift offer; otherwise the owner's contact
     * is shown with a copy button.
     */
    private fun actionZone() {
        if (otherInfoBean == null) return

        if (TextUtils.isEmpty(otherInfoBean!!.nanid) && TextUtils.isEmpty(otherInfoBean!!.nvid)) {
            // The reply arrives in relationResult, which opens giveGiftMatch; a successful gift
            // fetches the profile again and comes back here.
            chatVM.getRelationGiftId(
                data!!.userId.toString(),
                UserBeanHelper.getUserBean(this).data.id
            )
        } else {
            val dialog = DialogNormal(this)
            dialog.binding.tvContent.text = String.format("联系方式：%s", otherInfoBean!!.wechatNum)
            dialog.binding.tvConfirm.text = "复制"
            dialog.binding.tvCancel.text = "确定"
            dialog.dialog.show()

            dialog.binding.tvConfirm.setOnClickListener {
                val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                cm!!.text = otherInfoBean!!.wechatNum
                ToastUtils.showToast(this, "已复制")
                dialog.dialog.dismiss()
            }
        }
    }

    /**
     * Needs giftBean to be set by relationResult; confirming sends the gift to the circle owner
     * and closes the dialog.
     */
    private fun giveGiftMatch() {
        val giftMatch = DialogChatMatch(this, giftBean!!)
        giftMatch.dialog.show()

        giftMatch.binding.tvOk.setOnClickListener {
            chatVM.giveGift(
                data!!.userId.toString(),
                UserBeanHelper.getUserBean(this).data.id,
                giftBean!!.id
            )
            giftMatch.dialog.dismiss()
        }
    }

    /**
     * Post-unlock chooser; dynamic is the post id, and payClass 2 makes a later success only mark
     * that row as bought.
     */
    private fun paySelectDynamicDialog(dynamic: Int) {
        payClass = 2
        val dialog = DialogStringItemType(this)
        dialog.setData(PayHelper.getPayModelListString())
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = bean == "支付宝"
                vm.circleDynamicPay(
                    dynamic.toString(),
                    UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        })
    }

    /**
     * Talent-unlock chooser; payClass 3 makes a later success refresh the circle, like the contact
     * unlock.
     */
    private fun talentUnlockPayDialog() {
        payClass = 3
        val dialog = DialogStringItemType(this)
        dialog.setData(PayHelper.getPayModelListString())
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                isZFB = bean == "支付宝"
                cityTalentVM.unlockTalentPay(
                    data!!.id.toString(),
                    userinfo.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        })
    }

    /**
     * The no-argument Handler takes the Looper of the thread that builds the activity, so
     * handleMessage runs on that thread.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // msg.obj must be a String-to-String map; PayResult reads the result status
                    // from it.
                    val resultx = PayResult(msg.obj as Map<String, String>)
                    resultx.getResult()
                    val resultStatus = resultx.getResultStatus()
                    // Only the status "9000" leads to the success report and refresh; every other
                    // status is reported as status 2.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        reportCircleMemberOrder("alipay", payStatus = 1)
                        // Unlocks for payClass 1 and 3 show up in the circle details, so those are
                        // re-fetched; a post unlock only updates its row locally.
                        if (1 == payClass || 3 == payClass) {
                            data?.let {
                                vm.getCircleDetail(
                                    UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                                    it.id.toString()
                                )
                            }
                        } else {
                            refreshDynamicPayState()
                        }
                    } else {
                        Log.e("===支付失败===", "==" + resultx)
                        ToastUtil.toastLongMessage("支付失败")
                        reportCircleMemberOrder("alipay", payStatus = 2)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Marks the unlocked post as bought without reloading; if the list was reloaded and the row
     * now holds another post, isBuy is left alone but the list is still redrawn.
     */
    private fun refreshDynamicPayState() {
        if (adapter == null || dynamicBean == null) return
        if (adapter!!.list.size > dynamicPostion) {
            if (adapter!!.list[dynamicPostion].id == dynamicBean!!.id) {
                adapter!!.list[dynamicPostion].isBuy = 1
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Leaving the circle anywhere closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        finish()
    }

    /**
     * Another screen edited the circle; the new bean replaces data and the page is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        data = event.bean
        loadData()
    }

    /**
     * Tries the reported position first; if it is out of range or holds another id, the first row
     * with the same id is replaced, and when no row matches the event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleDynamicChangeEvent) {
        if (event.position in adapter!!.list.indices && adapter!!.list[event.position].id == event.bean.id) {
            adapter!!.list.set(event.position, event.bean)
            adapter?.notifyItemChanged(event.position)
        } else {
            for (i in 0 until adapter!!.list.size) {
                if (adapter!!.list[i].id == event.bean.id) {
                    adapter!!.list.set(i, event.bean)
                    adapter?.notifyItemChanged(i)
                    return
                }
            }
        }
    }

    /**
     * The status is reported for both outcomes first; only success then triggers the same refresh
     * as the Alipay success branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        reportCircleMemberOrder("wechat", payStatus = if (e.isResult) 1 else 2)
        if (e.isResult) {
            if (1 == payClass || 3 == payClass) {
                data?.let {
                    vm.getCircleDetail(
                        UserBeanHelper.getUserBean(this@CircleDetailActivity).data.id.toString(),
                        it.id.toString()
                    )
                }
            } else {
                refreshDynamicPayState()
            }
        }
    }

    /**
     * payStatus: 0 掉起支付, 1 成功, 2 失败
     * Amount: circle wechatNumMoney, or dynamic moneyNum, or talent cityChatMoney
     */
    private fun reportCircleMemberOrder(payChannel: String, payStatus: Int = 0) {
        val amount: Int = when (payClass) {
            1 -> AdNetworkManager.amountToInt(data?.wechatNumMoney) ?: 0
            2 -> AdNetworkManager.amountToInt(dynamicBean?.moneyNum) ?: 0
            3 -> AdNetworkManager.amountToInt(data?.cityChatMoney) ?: 0
            else -> 0
        }
        // Nothing is reported when the amount is zero or less, for example when payClass is still
        // 0 or the price field is null.
        if (amount <= 0) return
        // Each channel keeps its own order number; when no order was stored the report goes out
        // with an empty partner order number.
        val orderNo = if ("wechat" == payChannel) curWxOrderNo else curOrderNo
        AdNetworkManager.reportMemberOrder(
            amount = amount,
            payChannel = payChannel,
            status = payStatus,
            partnerOrderNo = orderNo ?: ""
        )
    }

    companion object {
        /**
         * Intent key read by initData to fetch the circle by id; the PAY_CLASS constants below
         * match the literal values stored in payClass.
         */
        const val CIRCLE_ID = "circle_id"
        const val PAY_CLASS_CIRCLE = 1
        const val PAY_CLASS_DYNAMIC = 2
        const val PAY_CLASS_TALENT = 3
    }
}
