/*
 * Shows a paged two-column grid of recommended users with a marquee of broadcast notices above it,
 * and starts a video call when a user card is tapped. The list comes from getVideoListData, which
 * is driven by fansPage and by the pull-to-refresh and load-more callbacks, and it splices a
 * banner card into the first page. A tap stores the card in itemDataBean and asks OtherInfoVM for
 * base info. The observer set up in initData then checks both users' sexes and runs
 * getUserChatStatus, checkHaveBanlance and getVideoOnlineData in that order, and each step starts
 * the next only on success. The marquee is filled by getTVWall on a 60-second main-thread timer,
 * extended by EventBus messages, and paused or resumed with the fragment's visibility.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.by.im.utils.CallHelper
import com.by.im.utils.IMGroupHelper
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity
import com.torteren.secondmoveliveproject.adapter.VideoHomeListAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.MyPPMessage
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.databinding.FragVideoHomeBinding
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.RepeatClick
import com.torteren.secondmoveliveproject.utils.TipScreen
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.modules.RoomRecePtionServerMainGifsBean
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class VideoHomeFrag : BaseNewFragment() {

    lateinit var binding: FragVideoHomeBinding
    private val mAdapter: VideoHomeListAdapter by lazy { VideoHomeListAdapter() }
    /**
     * Holds the card tapped most recently. The base-info observer reads it to decide whom to call,
     * so it must be set before getBaseInfo is requested, as the click listener does.
     */
    private var itemDataBean: NearbyPeopleBean.DataBean? = null
    private lateinit var otherInfoVM: OtherInfoVM
    /**
     * Holds the 1-based page number sent as pageno. Refresh resets it to 1 and load-more
     * increments it. Failed later pages step it back so that the same page is asked for again next
     * time.
     */
    private var fansPage = 1

    // 每 60 秒刷新一次电视墙
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The runnable reposts itself after each run, so once posted it keeps fetching the TV wall
     * every minute on the main looper until onDestroyView clears the handler queue.
     */
    private val tvWallRunnable = object : Runnable {
        override fun run() {
            getTVWall()
            handler.postDelayed(this, 60_000L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragVideoHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initData() {
        otherInfoVM = OtherInfoVM()
        otherInfoVM.userBaseInfoResult.observe(this) {
            // A non-zero code only shows the server message, and nothing further runs.
            if (it.code != 0) {
                ToastshowUtils.showToastSafe(it.msg)
            } else {
                itemDataBean?.let { itemBean ->
                    val baseInfo = it.data
                    //数据库查询
                    val session = DaoMaster.newDevSession(requireContext(), "USER_DATA_BEAN")
                    // Reads the first local user row whose States equals 1, then compares that
                    // row's sex with the tapped card's usersex as strings. The finally block
                    // closes the database even if the query throws.
                    val list = try {
                        session.userDataBeanDao
                            .queryBuilder()
                            .where(UserDataBeanDao.Properties.States.eq(1))
                            .list()
                    } finally {
                        session.database.close()
                    }
                    if (list != null && list.size > 0) {
                        val userDataBean = list[0]
                        // Equal values stop the flow with a toast. Otherwise the logged-in user's
                        // sex picks the gate: sex 2 must pass chatCheckoutVideo with the server's
                        // isCanVideo and noVideoReason, sex 1 only needs the double-click guard,
                        // and any other value does nothing.
                        if (userDataBean.sex == itemBean.usersex.toString()) {
                            ToastshowUtils.showToastSafe(
                                "同性之间,禁止交流"
                            )
                        } else {
                            if (UserBeanHelper.getUserBean(requireContext()).data.sex == 2) {
                                val va = CheckoutWomanInfoUtils.chatCheckoutVideo(
                                    requireActivity(),
                                    baseInfo.isCanVideo,
                                    baseInfo.noVideoReason
                                )
                                if (va && !RepeatClick.isFastDoubleClick()) {
                                    getUserChatStatus(itemBean)
                                    //女用户拨打电话后，删除开场白群聊
                                    IMGroupHelper.deleteConversationGroup("Accost_Group_List", itemBean.texcode.toString())
                                }
                            } else if (UserBeanHelper.getUserBean(requireContext()).data.sex == 1) {
                                if (!RepeatClick.isFastDoubleClick()) {
                                    getUserChatStatus(itemBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        // Starts the 60-second TV wall cycle; the first run happens on the next pass of the main
        // loop.
        handler.post(tvWallRunnable)

        binding.srView.setOnRefreshListener {
            fansPage = 1
            getVideoListData()
        }
        binding.srView.setOnLoadMoreListener {
            fansPage++
            getVideoListData()
        }
        binding.rvVideoList.apply {
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Banner items take both columns and user items take one. For example, a
                        // banner at index 4 sits alone on the third row after four users.
                        return if (mAdapter.data[position].itemType == NearbyPeopleBean.TYPE_BANNER) 2 else 1
                    }
                }
            }
            adapter = mAdapter
        }
        // Only the user and banner types react. A user card requests base info, which continues in
        // the initData observer, and the banner opens NewInviteActivity.
        mAdapter.setOnItemClickListener { _, _, position ->
            itemDataBean = mAdapter.data[position]
            when (itemDataBean!!.itemType) {
                NearbyPeopleBean.TYPE_USER -> {
                    otherInfoVM.getBaseInfo(itemDataBean!!.userid.toString())
                }
                NearbyPeopleBean.TYPE_BANNER -> {
                    startActivity(Intent(requireContext(), NewInviteActivity::class.java))
                }
            }
        }
        getVideoListData()

        getTVWall()
    }

    /**
     * Loads page fansPage of the user list, then replaces the adapter contents on page 1 or
     * appends to them on later pages. Each success or error callback finishes the refresh layout's
     * refresh or load-more spinner.
     */
    private fun getVideoListData() {

        val params = HttpParams()
        val header = HttpHeaders()
        header.put("token", userDataBean.token)
        params.put("pageno", fansPage.toString())
        params.put("type", "2")
        // The requested gender is the opposite value of the current user's sex: a user with sex 1
        // asks for gender 2, and anyone else asks for gender 1.
        var genderID = "2"
        if (UserBeanHelper.getUserBean(requireActivity()).data.sex != 1) {
            genderID = "1"
        }
        params.put("gender", genderID)
        Log.i("====交友推荐筛选onSuccess==", "==${params}")
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.APP_NEW_USER_LIST)
            .params(params)
            .accessToken(true)
            .headers(header)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {

                // On failure the page counter is stepped back. For example, a failed load of page
                // 3 leaves fansPage at 2, so the next load-more asks for page 3 again; page 1
                // stays 1. The state layout then shows its no-network view.
                override fun onError(e: ApiException) {
                    hideLoading()
                    binding.srView.finishRefresh(false)
                    binding.srView.finishLoadMore()
                    if (fansPage > 1) fansPage--
                    binding.inNull.stateLayout.showNoNetworkView()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    // Returns when the fragment has no activity or the activity is finishing,
                    // because the binding and adapter calls below need a live view.
                    if (activity?.isFinishing != false) return
                    Log.i("====交友推荐筛选onSuccess==", "==$s")
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val mData = Gson().fromJson(s, NearbyPeopleBean::class.java)
                            val data = mData.getData()
                            if (fansPage == 1) {
                                binding.srView.finishRefresh(true)
                                // On the first page only, a list of at least three users gets a
                                // banner card inserted at index min(4, size). For example, 10
                                // users put it at index 4, 3 users put it at index 3, and fewer
                                // than 3 users get no banner.
                                if (data.size >= 3) {
                                    val bannerData = NearbyPeopleBean.DataBean().apply {
                                        itemType = NearbyPeopleBean.TYPE_BANNER
                                    }
                                    // 插入 banner，列表不足时放在末尾
                                    data.add(minOf(4, data.size), bannerData)
                                }
                                mAdapter.setNewInstance(data)
                            } else {
                                // An empty later page marks the end of the data.
                                if (data.isEmpty()) {
                                    binding.srView.finishLoadMoreWithNoMoreData()
                                }
                                binding.srView.finishLoadMore()
                                mAdapter.addData(data)
                            }
                            // Any non-empty page re-enables load-more and an empty page disables
                            // it, and this includes an empty first page.
                            if (data.isEmpty()) {
                                binding.srView.setEnableLoadMore(false)
                            } else {
                                binding.srView.setEnableLoadMore(true)
                            }
                            mAdapter.notifyDataSetChanged()
                        } else {
                            // A non-zero code leaves the list as it is; on a later page the
                            // counter is stepped back just as in onError.
                            if (fansPage == 1) {
                                binding.srView.finishRefresh(true)
                            } else {
                                binding.srView.finishLoadMore()
                                fansPage--
                            }
                        }
                        check()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Switches the shared state layout on the adapter's size. Zero items shows its empty view, and
     * any item hides the whole layout, which also hides a no-network view left by an earlier
     * error.
     */
    private fun check() {
        if (mAdapter.data.size == 0) {
            binding.inNull.stateLayout.visibility = View.VISIBLE
            binding.inNull.stateLayout.showEmptyView()
        } else {
            binding.inNull.stateLayout.visibility = View.GONE
        }
    }

    /**
     * 对方是否开通语音和视频
     */
    private fun getUserChatStatus(dataBean: NearbyPeopleBean.DataBean) {
        // The loading dialog opened here stays up through checkHaveBanlance. A failing step closes
        // it, or else getVideoOnlineData does, so each branch of the chain has to call
        // hideLoading.
        showLoading("请稍等...")
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
            .params("toUserId", dataBean.texcode.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(strData: String) {
                    try {
                        val jsonObject = JSONObject(strData)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            val voiceObject = jsonObject.optJSONObject("data")
                            val isVoiceStatus = voiceObject.optString("voiceStatus")
                            val isVideoStatus = voiceObject.optString("videoStatus")
                            // Only a videoStatus of "1" moves on to the balance check; any other
                            // value ends the chain with a toast.
                            if ("1" == isVideoStatus) {
                                checkHaveBanlance(dataBean)
                            } else {
                                ToastUtil.toastShortMessage("对方未开通视频通话")
                                hideLoading()
                            }
                        } else {
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                            hideLoading()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }
            })
    }

    /**
     * 会员拨打视频余额是否充足
     */
    private fun checkHaveBanlance(dataBean: NearbyPeopleBean.DataBean) {
        // Queries the balance endpoint with type 2 for this user's texcode. An isEnoughVideo of
        // "0" ends the chain with the recharge dialog. Any other value, including a missing key
        // (optString gives ""), moves on to getVideoOnlineData with the loading dialog still
        // shown.
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
            .params("tengxuncode",dataBean.texcode.toString())
            .params("type","2")
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                }

                override fun onSuccess(strData: String?) {
                    try {
                        val jsonObject = JSONObject(strData)
                        val code = jsonObject.optInt("code")
                        if (code == 0) {
                            val dataObject: JSONObject = jsonObject.optJSONObject("data")
                            val isFree = dataObject.optString("free")
                            val isEnoughVideo = dataObject.optString("isEnoughVideo")//余额是否充足 1是 0否
                            val isEnoughVoice = dataObject.optString("isEnoughVoice")

                            if ("0" == isEnoughVideo) {
                                hideLoading()
                                val tipDialog1 = DialogChargeDiamond(
                                    requireActivity()
                                )
                                tipDialog1.setIPayListener(object : DialogChargeDiamond.IPayListener {
                                    override fun paySuccess() {
                                    }
                                })
                                tipDialog1.d.show()
                            } else {
                                getVideoOnlineData(dataBean)
                            }
                        } else {
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                            hideLoading()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        hideLoading()
                    }
                }
            })
    }

    /**
     * 视频在线匹配
     */
    private fun getVideoOnlineData(dataBean: NearbyPeopleBean.DataBean) {

        // Asks whether the tapped user can take a video call now. A jieguo of "1" starts the call
        // through CallHelper with the user's userid and texcode, and any other value shows a busy
        // toast. A non-zero code only closes the loading dialog.
        val params = HttpParams()
        params.put("txCode", dataBean.texcode.toString())

        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {

                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====视频匹配onError==","==${e.message.toString()}")
                }

                override fun onSuccess(strData: String) {
                    hideLoading()
                    Log.i("====视频匹配onSuccess==", "==${strData.toString()}")
                    try {
                        val messageObject = JSONObject(strData)
                        val msgCode = messageObject.getInt("code")
                        if (msgCode == 0) {
                            val dataJson = messageObject.getString("data")
                            val dataObject = JSONObject(dataJson)
                            val isFlag = dataObject.getString("jieguo")
                            if (isFlag == "1") {
                                CallHelper.callsStartVideo(requireContext(),dataBean.userid.toString(),dataBean.texcode.toString())
                            } else {
                                ToastUtil.toastLongMessage("对方忙！")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Fetches the TV wall list, turns each entry into a styled marquee line and replaces the
     * marquee contents with those lines. A null body becomes "", which makes JSONObject throw and
     * lands in the outer catch; request errors are ignored.
     */
    private fun getTVWall() {
        EasyHttp.get(BaseNetWorkAllApi.TV_WALL).execute(object : SimpleCallBack<String>() {
            override fun onSuccess(str: String?) {
                try {
                    if (JSONObject(str ?: "").getInt("code") == 0) {
                        val message = Gson().fromJson(str, MyPPMessage::class.java)
                        // The fragment's lifecycleScope cancels this work when the fragment is
                        // destroyed, and the code after withContext runs back on the main thread.
                        lifecycleScope.launch {
                            val noticeList = ArrayList<SpannableStringBuilder>()
                            try {
                                val data = message.data
                                if (!data.isNullOrEmpty()) {
                                    // Building runs on Dispatchers.IO because Glide's
                                    // downloadOnly(...).get() blocks until the gift picture is
                                    // saved as a file. Entries of type 1 pass that file's path to
                                    // marqueeStyle, and all other entries pass an empty path.
                                    withContext(Dispatchers.IO) {
                                        for (dto in data) {
                                            if (dto.type == null || dto.type != 1) {
                                                val builder = TipScreen.marqueeStyle(requireActivity(), dto, "")
                                                noticeList.add(builder)
                                            } else {
                                                val loadPath = Glide.with(requireActivity())
                                                    .load(dto.giftPic)
                                                    .downloadOnly(20, 20)
                                                    .get()
                                                noticeList.add(TipScreen.marqueeStyle(requireActivity(), dto, loadPath.absolutePath))
                                            }
                                        }
                                    }
                                }
                                // isAdded skips the update when the fragment was removed while the
                                // lines were being built.
                                if (isAdded && binding != null) {
                                    binding.marqueeView.stopFlipping()
                                    binding.marqueeView.startWithList(noticeList)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(e: ApiException) {}
        })
    }

    /**
     * Takes broadcast messages on the main thread and uses only those with code 23 and non-null
     * data. Each xiaoxi text is appended after the notices already in the marquee, and the marquee
     * restarts with the combined list. If the current notices cannot be cast to a mutable list,
     * the new lines start a fresh list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mainGifsBean: RoomRecePtionServerMainGifsBean?) {
        if (mainGifsBean == null) return
        if (mainGifsBean.code != 23) return
        val data = mainGifsBean.data ?: return
        Log.i("====接收===", "===全服22==" + data.size)
        try {
            binding.marqueeView.stopFlipping()
            val noticeList = (binding.marqueeView.notices as? MutableList<Any>) ?: ArrayList()
            for (t in data) {
                noticeList.add(SpannableStringBuilder(t.xiaoxi))
            }
            if (noticeList.isNotEmpty()) {
                binding.marqueeView.startWithList(noticeList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This hint can arrive before onCreateView, so the lateinit check keeps it off an
     * uninitialised binding. A visible fragment starts the marquee and a hidden one stops it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this::binding.isInitialized.not()) return
        if (isVisibleToUser) {
            binding.marqueeView.startFlipping()
        } else {
            binding.marqueeView.stopFlipping()
        }
    }

    /**
     * Applies the same pause and resume when a fragment transaction shows or hides this fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (this::binding.isInitialized.not()) return
        if (!hidden) {
            binding.marqueeView.startFlipping()
        } else {
            binding.marqueeView.stopFlipping()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes every pending post on the handler, which ends the 60-second TV wall cycle.
        handler.removeCallbacksAndMessages(null)
        binding.marqueeView.stopFlipping()
    }

    override fun initListener() {

    }
}
