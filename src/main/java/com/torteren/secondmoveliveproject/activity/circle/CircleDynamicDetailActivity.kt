/*
 * Shows one circle post in full (text, paged images, video, voice, likes and a paged comment list)
 * and lets the viewer pay to unlock its locked media through Alipay or WeChat. onCreate must run
 * initVM, initListener, initView and then initData, because initData calls showData, and showData
 * uses the adapters that initView creates. The post arrives as a serialized bean and is drawn at
 * once, then replaced by the server copy delivered through a CircleVM LiveData observer. Every
 * observer writes into the shared `data` field and calls showData to redraw; like and browse
 * changes are re-posted as CircleDynamicChangeEvent with the list position. Alipay results come
 * back through mHandler from a worker thread, and WeChat results arrive as a WxPayEvent on the
 * EventBus.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.GiftBottomDialog
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.adapter.HomeArticleIndicatorAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleCommentAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleDynamicDetailImageAdapter
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleDynamicDetailBinding
import com.torteren.secondmoveliveproject.dialog.DialogShareNew
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleDynamicComment
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayHelper
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.torteren.secondmoveliveproject.utils.cache.PreloadManager
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.QyCommon
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The activity keeps a single current post in `data`, and every view is redrawn from it by
 * showData. Most handlers dereference it with `!!`, so they rely on a post having been passed in.
 */
class CircleDynamicDetailActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleDynamicDetailBinding

    private lateinit var imgAdapter: CircleDynamicDetailImageAdapter
    lateinit var indicatorAdapter: HomeArticleIndicatorAdapter
    lateinit var vm: CircleVM
    /**
     * Stays null until initData reads the DYNAMIC_DATA extra; afterwards it is replaced by each
     * successful detail response.
     */
    internal var data: CircleDynamicBean? = null
    companion object {
        const val DYNAMIC_DATA = "dynamic_data"
        const val DYNAMIC_ID = "dynamic_id"
        const val DYNAMIC_POSITION = "dynamic_position"
        const val DYNAMIC_SHARE = "dynamic_share"
    }

    /**
     * Read from the DYNAMIC_POSITION extra and -1 when absent; it is sent back unchanged in every
     * CircleDynamicChangeEvent so the sender can find the item.
     */
    private var dataPosition = -1
    /**
     * Recomputed in showData from isMoneyimageNum whenever the post is locked; the -1 start value
     * is what the image adapter is constructed with.
     */
    private var unLockCount = -1// 解锁状态 -1：解锁，其它为需要付费的序列 例如：0后面为收费的

    /**
     * Set by initVideoView so the player is built once; onStop and onDestroy only touch the player
     * when it is true.
     */
    private var isVideoInit = false

    private var voicePlayer: VoicePlayer? = null
    private var wxPayUtils: WXPayUtils? = null
    /**
     * Chosen in the pay dialog before the pay request; it decides how the circleDynamicPayResult
     * payload is parsed.
     */
    private var isZFB: Boolean = true
    /**
     * Order numbers kept from order creation so the later success or failure report carries the
     * same number.
     */
    private var curOrderNo: String? = null
    private var curWxOrderNo: String? = null
    /**
     * Set only on the H5 WeChat path, which leaves the app; onResume consumes it to refetch the
     * post.
     */
    private var isPay = false

    private lateinit var commentAdapter: CircleCommentAdapter
    /**
     * One-based comment page; reset to 1 on pull-to-refresh and after a new comment is posted.
     */
    private var page = 1
    /**
     * Index of the comment whose like request is pending; the like observers read it, so a second
     * tap before the first result arrives retargets it.
     */
    private var actionPosition = -1

    private var STOP = 0
    private var voicePlayStatus = STOP
    private val PLAY = 4
    var mPreloadManager: PreloadManager? = null
    private val isResume = true

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        binding = ActivityCircleDynamicDetailBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // Registration is paired with the unregister in onDestroy and is what lets WxPayEvent
        // receive payment results.
        EventBus.getDefault().register(this)
        initVM()
        initListener()
        initView()
        initData()

    }


    override fun onStop() {
        super.onStop()
        if (isVideoInit) {
            binding.videoView!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (isVideoInit) {
            binding.videoView!!.release()
        }
    }

    private fun initVM() {
        mPreloadManager = PreloadManager.getInstance(this)
        wxPayUtils = WXPayUtils(this)
        vm = CircleVM()
        // Payment order result: on code 0 the payload is handed to Alipay or WeChat depending on
        // isZFB, otherwise the server message is shown.
        vm.circleDynamicPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isZFB) {//微信支付
                        var wxPayBean: WXPayBean.DataBean?
                        var h5WXPayBean: H5WXPayBean?
                        if (userinfo.wxPayState == 2) {
                            //H5微信支付
                            isPay = true
                            h5WXPayBean =
                                gson.fromJson(
                                    Gson().toJson(it.data),
                                    H5WXPayBean::class.java
                                )
                            val intent = Intent()
                            intent.action = Intent.ACTION_VIEW
                            val content_url = Uri.parse(h5WXPayBean.mwebUrl)
                            intent.data = content_url
                            startActivity(intent)
                        } else {
                            // Any other wxPayState uses the in-app WeChat SDK, with each bean
                            // field passed as a string.
                            wxPayBean = gson.fromJson(
                                Gson().toJson(it.data),
                                WXPayBean.DataBean::class.java
                            )
                            //APP微信支付
                            wxPayUtils?.toWXPayNotSign(
                                this,
                                "" + wxPayBean!!.partnerid,
                                "" + wxPayBean.prepayid,
                                "" + wxPayBean.packageX,
                                "" + wxPayBean.noncestr,
                                "" + wxPayBean.timestamp,
                                "" + wxPayBean.sign
                            )

                            curWxOrderNo = wxPayBean.orderno
                            // Status 0 records the order as created; the WxPayEvent handler later
                            // reports 1 or 2 for the same order number. The amount falls back to 0
                            // when amountToInt yields null.
                            AdNetworkManager.reportMemberOrder(
                                AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                                "wechat",
                                0,
                                curWxOrderNo ?: ""
                            )
                        }
                    } else if (isZFB) {
                        // payV2 blocks until the Alipay flow ends, so it runs on a worker thread
                        // and posts the result map to mHandler as message 10001.
                        Thread {
                            val payResult = PayTask(this)
                            val result = payResult.payV2(it.data.toString(), true)
                            val msg = Message()
                            msg.what = 10001
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }.start()

                        // The order number is parsed from the order string right away, while the
                        // worker thread is still paying, so it is ready before mHandler reports
                        // the outcome.
                        curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                            "alipay",
                            0,
                            curOrderNo ?: ""
                        )
                    }
                } catch (e: Exception) {
                    // Parse or launch errors are only printed; the user sees no message.
                    e.printStackTrace()
                }

            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // After a comment or reply succeeds, the list reloads from page 1 so the new entry
        // appears.
        vm.circleDynamicCommentResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                page = 1
                getCommentList()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.circleDynamicCommentListResult.observe(this) {
            // Both indicators are stopped whatever the result, because this observer serves both
            // refresh and load-more.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    commentAdapter.setList(it.data)
                } else {
                    // For later pages the new items are appended in place before the full notify
                    // below.
                    commentAdapter.list.addAll(it.data)
                }
                commentAdapter.notifyDataSetChanged()

                // Example: a full page of 10 keeps load-more enabled even if the next page turns
                // out empty; a page of 7 turns it off.
                if (it.data.size < 10) {//一页十条，没有更多
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                // A failed page turns load-more off but leaves `page` already incremented.
                binding.refreshLayout.setEnableLoadMore(false)
            }
        }
        vm.circleDynamicCommentLikeResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                // The comment is marked liked locally instead of reloading the list; this observer
                // does not change any like count.
                commentAdapter.list.get(actionPosition).action = 1
                commentAdapter.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.circleDynamicCommentLikeCancelResult.observe(this) {
            hideLoading()
            if (it.code == 0) {
                commentAdapter.list.get(actionPosition).action = 0
                commentAdapter.notifyItemChanged(actionPosition)
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Post like result: the flag and count are updated locally, the view is redrawn and the
        // change is broadcast for the list screen.
        vm.circleDynamicLikeResult.observe(this) {
            if (it.code == 0) {
                data?.action = 1
                data?.laudCount++
                showData()
                EventBus.getDefault().post(CircleDynamicChangeEvent(dataPosition, data!!))
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.circleDynamicLikeCancelResult.observe(this) {
            if (it.code == 0) {
                data?.action = 0
                data?.laudCount--
                showData()
                EventBus.getDefault().post(CircleDynamicChangeEvent(dataPosition, data!!))
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        // Browse result: this is requested once per open from initData, so each open can add one
        // to the local browse count.
        vm.circleBrowseResult.observe(this) {
            if (it.code == 0) {
                data?.browseCount++
                showData()
                EventBus.getDefault().post(CircleDynamicChangeEvent(dataPosition, data!!))
            }
        }
        // The server copy replaces `data` wholesale, which also refreshes isBuy after a payment.
        vm.circleDynamicDetailResult.observe(this) {
            if (it.code == 0) {
                this.data = it.data
                showData()
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }


    private fun initListener() {

        binding.ivBack.setOnClickListener { finish() }
        binding.llVoice.setOnClickListener {
            // Voice plays only for viewers who pass checkUnlockStatus; everyone else gets the
            // payment choice.
            if (checkUnlockStatus(data!!)) {
                playVoice()
            } else {
                paySelectDialog()
            }
        }
        binding.tvPay.setOnClickListener {
            paySelectDialog()
        }
        // Pull-to-refresh reloads only the comments, not the post itself.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            getCommentList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            getCommentList()
        }
        binding.ivPlayVideo.setOnClickListener {
        }
        // In both send branches the text goes in the fourth argument when type is 1 and in the
        // third otherwise; the dialog closes at once and the loading view stays until
        // circleDynamicCommentResult arrives.
        binding.tvComment.setOnClickListener {
            val dialog = DialogCircleDynamicComment(this)
            dialog.setISendListener(object : DialogCircleDynamicComment.ISendListener {
                override fun sendComment(content: String, type: Int) {
                    showLoading()
                    if (type == 1) {
                        vm.circleDynamicComment(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                            "",
                            content
                        )
                    } else {
                        vm.circleDynamicComment(
                            data!!.id.toString(),
                            UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                            content,
                            ""
                        )
                    }
                    dialog.d.dismiss()
                }
            })
            dialog.d.show()
        }
        binding.llLike.setOnClickListener {
            // The current action flag picks like or cancel; the request leaves `data` unchanged
            // until the like observers apply the result.
            if (data!!.action == 1) {
                vm.circleDynamicLikeCancel(
                    data!!.id.toString(),
                    UserBeanHelper.getUserBean(this).data.id.toString(), 1
                )
            } else {
                vm.circleDynamicLike(
                    data!!.id.toString(),
                    UserBeanHelper.getUserBean(this).data.id.toString(), 1
                )
            }
        }
        // The profile screen gets "self" when the author's id equals the logged-in user's id and
        // "other" in all other cases.
        binding.ivAvatar.setOnClickListener {
            startActivity(Intent(this, PersonalDetailsActivity::class.java)
                .putExtra("userid", data!!.userId.toString())
                .putExtra("isSelfOrOther", if (data!!.userId == userinfo.id) "self" else "other")
            )
        }
        binding.ivMore.setOnClickListener {
            val dialog = DialogShareNew(this)
            dialog.setTitle("${data!!.nick}邀请你加入圈子")
            // Blank or missing post content falls back to a fixed invitation text in the share
            // dialog.
            if (data == null || data!!.content.isNullOrBlank()) {
                dialog.setContent("圈主太心急，忘了介绍圈子~")
            } else {
                dialog.setContent("${data!!.content}")
            }
            dialog.dialog.show()

        }
        binding.tvSendLW.setOnClickListener {
            // The fast-double-click check keeps a quick double tap from opening two gift dialogs.
            if (!DoubleUtils.isFastDoubleClick()) {
                val dialog = GiftBottomDialog()
                dialog.setUserid("${data!!.userId}", data!!.tengxuncode, "Chat")
                dialog.show(supportFragmentManager, "chat")
            }
        }
    }

    private fun initView() {
        //检测商店版本与显示评论
        if (QyCommon.CS_SJ_MODE && !QyCommon.isShowComment) {
            binding.clBottom.visibility = View.GONE
        } else {
            binding.clBottom.visibility = View.VISIBLE
        }

        binding.rlPhoto.visibility = View.VISIBLE
        // The adapter starts with the initial unlock value; showData passes the real one through
        // setUnlockCount once the post is known.
        imgAdapter = CircleDynamicDetailImageAdapter(unLockCount)
        imgAdapter.setIClickListener(object : CircleDynamicDetailImageAdapter.IClickListener {
            override fun pay(position: Int) {
                paySelectDialog()
            }
        })
        binding.rvPhoto.adapter = imgAdapter
        binding.rvPhoto.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val snapHelper = PagerSnapHelper()
        // The snap helper pages the photos one at a time, and the indicator follows whichever view
        // is snapped.
        snapHelper.attachToRecyclerView(binding.rvPhoto)
        indicatorAdapter = HomeArticleIndicatorAdapter()
        indicatorAdapter.setSelectIndex(0)
        binding.rvIndicator.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvIndicator.adapter = indicatorAdapter


        binding.rvPhoto.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only scrolls with positive dx update the indicator in this listener.
                if (dx > 0) {
                    val snapView: View = snapHelper.findSnapView(binding.rvPhoto.layoutManager!!)!!
                    val pos: Int = binding.rvPhoto.layoutManager!!.getPosition(
                        snapView
                    )
                    indicatorAdapter.setSelectIndex(pos)
                    indicatorAdapter.notifyDataSetChanged()
                }
            }
        })
        // The comment adapter receives the logged-in user's id as a string.
        commentAdapter = CircleCommentAdapter(this, "${UserBeanHelper.getUserBean(this).data.id}")
        binding.rvComment.adapter = commentAdapter
        binding.rvComment.layoutManager = LinearLayoutManager(this)

        commentAdapter.setICommentListener(object : CircleCommentAdapter.ICommentListener {
            // A reply sends the same two content slots as a top-level comment, plus the target
            // comment's userId and id.
            override fun commentReply(position: Int, bean: CircleCommentBean) {
                val dialog = DialogCircleDynamicComment(this@CircleDynamicDetailActivity)

                dialog.setISendListener(object : DialogCircleDynamicComment.ISendListener {
                    override fun sendComment(content: String, type: Int) {
                        showLoading()
                        if (type == 1) {
                            vm.circleDynamicComment(
                                data!!.id.toString(),
                                UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                                "",
                                content,
                                bean.userId,
                                bean.id
                            )
                        } else {
                            vm.circleDynamicComment(
                                data!!.id.toString(),
                                UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                                content,
                                "",
                                bean.userId,
                                bean.id
                            )
                        }
                        dialog.d.dismiss()
                    }
                })
                dialog.d.show()
            }

            // The pending row is recorded first, then a comment with action 0 is liked and any
            // other value is un-liked; the result is applied through actionPosition.
            override fun clickLike(position: Int, bean: CircleCommentBean) {
                showLoading()
                actionPosition = position
                if (bean.action == 0) {
                    vm.circleDynamicCommentLike(
                        bean.id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                        1
                    )
                } else {
                    vm.circleDynamicCommentLikeCancel(
                        bean.id.toString(),
                        UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                        1
                    )
                }
            }

        })
    }

    private fun initData() {
        // The extra is cast directly to CircleDynamicBean, so anything else passed under
        // DYNAMIC_DATA throws here.
        val data = intent.getSerializableExtra(DYNAMIC_DATA)
        if (data != null) {//传递动态实体bean
            this.data = (data as CircleDynamicBean)
            this.data?.let {
                showData()//先给些数据，快速显示，然后再刷新
                // In order: fetch the full post, load the first comment page and record one browse
                // for this post.
                refreshData()
                getCommentList()
                vm.circleBrowse(it.id)
            }
        }
        intent.getIntExtra(DYNAMIC_ID, -1)//传递动态id
        dataPosition = intent.getIntExtra(DYNAMIC_POSITION, -1)

        // The share button shows only when the caller passes DYNAMIC_SHARE as true.
        val share = intent.getBooleanExtra(DYNAMIC_SHARE, false)
        if (share) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before refetching, so later resumes do not fetch again until another
        // H5 payment.
        if (isPay) {
            isPay = false
            if (data != null) {
                refreshData()
            }
        }

    }

    /**
     * Detail request keyed by the viewer's id, the post's groupId and the post id;
     * circleDynamicDetailResult receives the answer.
     */
    private fun refreshData() {
        val map = HashMap<String, Any?>()
        map["userId"] = UserBeanHelper.getUserBean(this).data.id
        map["groupId"] = data!!.groupId
        map["trendsId"] = data!!.id
        vm.getCircleDynamicDetail(map)
    }

    /**
     * Redraws every view from `data` and recomputes unLockCount; it is called after each local
     * change, so repeated calls only rewrite the same views.
     */
    private fun showData() {
        data?.let {
            commentAdapter.setRoleLevel(it.role)
            // Role 1 hides the browse counter and any other role shows it; the role is also passed
            // to the comment adapter.
            if (it.role == 1) {
                binding.llBrowser.visibility = View.GONE
            } else {
                binding.llBrowser.visibility = View.VISIBLE
            }

            // The gift button shows only when the post author's sex differs from the viewer's.
            if (it.sex == userinfo.sex) {
                binding.tvSendLW.visibility = View.GONE
            } else {
                binding.tvSendLW.visibility = View.VISIBLE
            }
            //头像
            GlideUtils.loadReduceAvatar(it.headImage, binding.ivAvatar)
            binding.tvBrowserNum.text = it.browseCount.toString() + "浏览"
            binding.tvNick.text = "${it.nick}"
            binding.ivSex.setImageResource(if (it.sex == 2) R.drawable.ic_article_woman else R.drawable.ic_article_man)
            //标题
            binding.tvTitle.visibility =
                if (it.title != null && it.title?.isNotBlank() == true) View.VISIBLE else View.GONE
            binding.tvTitle.text = it.title ?: ""
            //内容
            binding.tvContent.visibility =
                if (it.content != null && it.content?.isNotBlank() == true) View.VISIBLE else View.GONE
            binding.tvContent.text = it.content ?: ""

            // Example: a locked post with isMoneyimageNum 0 gives unLockCount 0, which the image
            // adapter receives; an unlocked post always gives -1.
            unLockCount = if (!checkUnlockStatus(this.data!!)) {
                it.isMoneyimageNum//需要付费图片序列
            } else {
                -1
            }
            //图片
            if (it.image != null && it.image!!.isNotBlank()) {
                imgAdapter.setUnlockCount(unLockCount)
                // The comma list is split and blank parts dropped, so "a.jpg,,b.jpg" gives two
                // images; the indicator list is then filled from the same list, one entry per
                // image.
                imgAdapter.setList(ArrayList(it.image!!.split(",").filter { item: String ->
                    item.isNotBlank()
                }))
                imgAdapter.notifyDataSetChanged()
                indicatorAdapter.list.clear()
                indicatorAdapter.list.addAll(imgAdapter.list)
                indicatorAdapter.notifyDataSetChanged()
            } else {
                // The photo area is hidden here, and only initView sets it visible again.
                binding.rlPhoto.visibility = View.GONE
            }
            //视频
            if (it.video != null && it.video?.isNotBlank() == true) {//有视频
                binding.rlVideo.visibility = View.VISIBLE
                // Unlocked: the cover and pay prompts are hidden and the player is built on first
                // unlock. Locked: the cover is loaded through loadNormalGS and the pay button and
                // tip are shown.
                if (checkUnlockStatus(it)) {//已解锁
                    GlideUtils.loadNormal(it.video, binding.ivVideoCover, "")
                    binding.tvPay.visibility = View.GONE
                    binding.tvPayShowTip.visibility = View.GONE
                    binding.ivVideoCover.visibility = View.GONE
                    binding.ivPlayVideo.visibility = View.GONE
                    if (!isVideoInit) {
                        initVideoView()
                    }
                } else {
                    GlideUtils.loadNormalGS(it.video, binding.ivVideoCover, 0, 25)
                    binding.tvPay.visibility = View.VISIBLE
                    binding.tvPayShowTip.visibility = View.VISIBLE
                    binding.tvPayShowTip.text = "付费查看视频"
                }
            } else {
                binding.rlVideo.visibility = View.GONE
            }

            if (it.voice != null && it.voice?.isNotBlank() == true) {//有语音
                binding.llVoice.visibility = View.VISIBLE
                binding.tvVoiceTime.text = "${it.voiceTime}s"
            } else {
                binding.llVoice.visibility = View.GONE
            }

            binding.tvLikeNum.text = "${it.laudCount}"
            // Action values other than 0 or 1 leave the like icon as it was.
            if (it.action == 1)
                binding.ivLike.setImageResource(R.drawable.ic_circle_like)
            else if (it.action == 0)
                binding.ivLike.setImageResource(R.drawable.ic_circle_no_like)
            binding.tvTime.text = it.createTime
        }
    }

    //视频是否查看或语音是否播放
    private fun checkUnlockStatus(data: CircleDynamicBean): Boolean {
        // Unlocked when any one holds: the viewer wrote the post, isMoney is 0, isBuy is 1 or role
        // is 2. For example, a paid post by someone else with isBuy 0 and role 1 stays locked.
        return data.userId == UserBeanHelper.getUserBean(this).data.id || data.isMoney == 0 || data.isBuy == 1 || data.role == 2
    }

    private fun getCommentList() {
        // Requests the page currently held in `page`; callers set it first.
        vm.circleDynamicCommentList(
            data!!.id.toString(),
            UserBeanHelper.getUserBean(this).data.id.toString(), page
        )
    }

    private fun playVoice() {
        // Any earlier player is stopped first, so a new tap restarts the clip instead of
        // overlapping it.
        voicePlayer?.stop()
        voicePlayer = null
        voicePlayer = VoicePlayer()
        voicePlayer?.play(data!!.voice)
        voicePlayStatus = PLAY
        voicePlayer?.setOnFinishPlayListener {
            // The finish callback resets the status, so voicePlayStatus is PLAY only while a clip
            // is running.
            voicePlayStatus = STOP
        }
    }

    /**
     * State listener registered on the video view in initVideoView.
     */
    private val mOnStateChangeListener: BaseVideoView.OnStateChangeListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) {
                    binding.videoView.videoSize
                }
            }
        }

    private fun initVideoView() {
        // The flag is set first, so showData never builds a second player even if the setup below
        // throws.
        isVideoInit = true
        val controller = StandardVideoController(this)
        val prepareView = PrepareView(this)
        prepareView.setClickStart()
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)!!
        // A non-blank videoCover becomes the thumbnail; otherwise a snapshot query is appended to
        // the video URL so a still frame is loaded instead.
        if (data!!.videoCover != null && data!!.videoCover?.isNotBlank() == true) {
            GlideUtils.loadNormal("${data!!.videoCover}", thumb)
        } else {
            val j = data!!.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            GlideUtils.loadNormal(j, thumb, "")
        }
        controller.addControlComponent(prepareView)
        controller.addControlComponent(CompleteView(this))
        controller.addControlComponent(ErrorView(this))
        controller.addControlComponent(VodControlView(this))
        val gestureControlView = GestureView(this)
        controller.addControlComponent(gestureControlView)
        // The player uses the Ijk backend with the standard controller; setUrl only assigns the
        // source, and prepareView's setClickStart is configured before it is added.
        binding.videoView.setPlayerFactory(IjkPlayerFactory())
        binding.videoView.setVideoController(controller)
        binding.videoView.addOnStateChangeListener(mOnStateChangeListener)
        binding.videoView.setUrl(data!!.video)
    }


    private fun paySelectDialog() {

        // Options come from PayHelper, and choosing one sends the pay request at once.
        val dialog = DialogStringItemType(this)
        dialog.setData(PayHelper.getPayModelListString())
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(result: String) {
                // isZFB must be set before the request, because the pay observer reads it to
                // decide how to handle the returned order.
                isZFB = result == "支付宝"
                // The server pay type is 1 for the Alipay entry and 2 for any other entry.
                vm.circleDynamicPay(
                    data!!.id.toString(),
                    UserBeanHelper.getUserBean(this@CircleDynamicDetailActivity).data.id.toString(),
                    if (result == "支付宝") 1 else 2
                )
            }
        })
    }

    @SuppressLint("HandlerLeak")
    internal val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // msg.obj is the map returned by payV2, wrapped so its status and info can be
                    // read.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success reports status 1 against the order number saved at order
                        // creation.
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                            "alipay",
                            1,
                            curOrderNo ?: ""
                        )
                        // Marking the post bought locally lets showData unlock the video, voice
                        // and images without a new request.
                        data?.isBuy = 1
                        showData()
                    } else {
                        Log.e("===支付失败===", "==" + payResult)
                        ToastUtil.toastLongMessage("支付失败")
                        // Any non-success status is reported as 2, including when the user
                        // cancels.
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                            "alipay",
                            2,
                            curOrderNo ?: ""
                        )
                    }
                }
            }
        }
    }

    /**
     * 微信支付
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        // Reports 1 or 2 against the saved WeChat order number. Only a success marks the post
        // bought and redraws it; a failure is reported without a message to the user.
        AdNetworkManager.reportMemberOrder(
            AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
            "wechat",
            if (event.isResult) 1 else 2,
            curWxOrderNo ?: ""
        )
        if (event.isResult) {
            data?.isBuy = 1
            showData()
        }
    }
}
