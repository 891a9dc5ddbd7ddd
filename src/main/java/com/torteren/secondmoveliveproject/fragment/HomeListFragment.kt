/*
 * Shows a paged list of users for a list type taken from the LIST_TYPE argument, and turns row
 * taps into profile views, chats, greetings and video calls. onCreateView creates four view models
 * and observes their results against the hosting activity. initView reads the type and builds the
 * adapter, initListener wires refresh and load-more, and initData requests the first page. A video
 * tap fetches the user's base info, stores it in tempCallUser, checks call status, and then either
 * starts the call or disables that row's video button. The observers use the lateinit adapter, so
 * initView must run before any result arrives.
 */
package com.torteren.secondmoveliveproject.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.utils.CallHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity
import com.torteren.secondmoveliveproject.adapter.home.HomeListAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.databinding.FragmentHomeListBinding
import com.torteren.secondmoveliveproject.presenter.HomeVM
import com.torteren.secondmoveliveproject.presenter.OneKeyHiVM
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM
import com.torteren.secondmoveliveproject.presenter.VideoOrAudioVM
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.CacheHelper
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.ConfigHelperCommon

class HomeListFragment : BaseNewFragment() {

    /**
     * One-based page number. Load-more raises it before requesting, refresh resets it to 1, and a
     * failed result lowers it again.
     */
    private var page = 1
    /**
     * Defaults to 1 and is replaced from arguments. It is sent as a string to getHomeList and also
     * given to the adapter.
     */
    private var type = 1
    lateinit var adapter: HomeListAdapter
    lateinit var vm: HomeVM
    lateinit var oneKeyHiVM: OneKeyHiVM
    lateinit var videoOrAudioVM: VideoOrAudioVM
    lateinit var otherInfoVM: OtherInfoVM
    lateinit var binding: FragmentHomeListBinding
    /**
     * Carries the fetched profile between two separate async results. It is not cleared
     * afterwards, so a later call-status failure still finds the row to update.
     */
    private var tempCallUser: GetOtherUserDataBean.DataBean? = null

    companion object {
        const val LIST_TYPE = "list_type"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeListBinding.inflate(inflater, container, false)
        initVM()
        return binding.root
    }

    private fun initVM() {
        vm = HomeVM()
        oneKeyHiVM = OneKeyHiVM()
        videoOrAudioVM = VideoOrAudioVM()
        otherInfoVM = OtherInfoVM()
        vm.listResult.observe(requireActivity()) {
            // Both indicators are finished whichever gesture made the request, since one observer
            // serves refresh and load-more.
            binding.srlView.finishLoadMore()
            binding.srlView.finishRefresh()
            if (it.code == 0) {
                // Page 1 means first load or refresh, so old rows are replaced. Later pages
                // append.
                if (page == 1) {
                    adapter.list.clear()
                }
                // An empty page turns load-more off. The next refresh that returns rows turns it
                // back on.
                if (it.data.isEmpty()) {
                    binding.srlView.setEnableLoadMore(false)
                } else {
                    binding.srlView.setEnableLoadMore(true)
                }
                adapter.list.addAll(it.data)
                adapter.notifyDataSetChanged()
                // Tests the whole list rather than the page just received. An empty page 3 after
                // earlier rows keeps the list visible.
                if (adapter.list.isEmpty()) {
                    binding.inNull.stateLayout.visibility = View.VISIBLE
                    binding.inNull.stateLayout.showEmptyView()
                } else {
                    binding.inNull.stateLayout.visibility = View.GONE
                }
            } else {
                // If load-more set page to 3 and the request fails, page returns to 2, so the next
                // load-more asks for 3 again. A failed refresh leaves page at 1.
                if (page > 1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        vm.sendHiResult.observe(requireActivity()) {
            if (it.code != 0) {
                // Only result code 1002 together with a current-user sex value of 1 opens the
                // recharge dialog. Other non-zero codes show the message, and code 0 does nothing.
                if (it.code == 1002 && UserBeanHelper.getUserBean(requireActivity()).data.sex == 1) {
                    val dialog = DialogChargeDiamond(requireActivity())
                    dialog.setIPayListener(object : DialogChargeDiamond.IPayListener {
                        override fun paySuccess() {
                        }

                    })
                    dialog.d.show()
                } else
                    ToastshowUtils.showToastSafe(it.msg)
            }
        }
        otherInfoVM.userBaseInfoResult.observe(requireActivity()) {
            if (it.code == 0) {
                tempCallUser = it.data
                //时根据后台的规则判断聊天是否可以视频语音
                if (CheckoutWomanInfoUtils.chatCheckoutVideo(
                        requireActivity(),
                        it.data.isCanVideo,
                        it.data.noVideoReason
                    )
                )
                    // The status check runs only when chatCheckoutVideo returns true. Otherwise
                    // the flow stops here.
                    videoOrAudioVM.checkCallStatus(it.data.getUsercode().toString())
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
        videoOrAudioVM.checkCallStatusResult.observe(requireActivity()) {
            if (it.code == 0) {
                // Call status check passed: start the video call
                if (tempCallUser == null) return@observe
                CallHelper.callsStartVideo(
                    requireActivity(),
                    tempCallUser!!.id.toString(),
                    tempCallUser!!.getTengxuncode().toString()
                )
            } else {
                ToastshowUtils.showToastSafe(it.msg)
                // Finds the row whose userid equals the stored profile id and sets its video count
                // to 0 and icon to false, hiding the button. If that user is no longer listed,
                // nothing changes.
                tempCallUser?.let { bean ->
                    val index = adapter.list.indexOfFirst { it.userid == bean.id }
                    if (index >= 0) {
                        (adapter.list[index] as NearbyPeopleBean.DataBean).canVideoNum = 0
                        (adapter.list[index] as NearbyPeopleBean.DataBean).videoIcon = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun initListener() {
        binding.srlView.setOnLoadMoreListener {
            page++
            vm.getHomeList(page, type.toString())
        }
        binding.srlView.setOnRefreshListener {
            page = 1
            vm.getHomeList(page, type.toString())
        }
    }

    override fun initData() {
        vm.getHomeList(page, type.toString())
    }

    override fun initView() {
        // With no arguments the type stays 1. If a bundle exists without the key, Bundle.getInt
        // returns 0.
        arguments?.let {
            type = it.getInt(LIST_TYPE)
        }
        adapter = HomeListAdapter(type)
        binding.rvList.adapter = adapter
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter.iClickListener = object : HomeListAdapter.IClickListener {
            override fun clickItem(bean: NearbyPeopleBean.DataBean) {
                // Compares the row's user id with the signed-in user's id. The user's own row
                // opens the self view without a userid extra.
                if (bean.getUserid() != UserBeanHelper.getUserBean(requireActivity()).data.id)
                    startActivity(Intent(requireActivity(), PersonalDetailsActivity::class.java).putExtra(
                        "userid", bean.getUserid().toString()
                    ).putExtra(
                        "isSelfOrOther", "other"
                    ))
                else startActivity(Intent(requireActivity(), PersonalDetailsActivity::class.java).putExtra(
                    "isSelfOrOther", "self"
                ))
            }

            override fun clickChat(bean: NearbyPeopleBean.DataBean) {
                // Chat opens only for types 1 and 5. Taps in other list types are ignored.
                if (type == 1 || type == 5) {
                    ChatActivity.jumpC2CChatActivity(
                        requireActivity(),
                        bean.getTexcode().toString(),
                        bean.getUsernick()
                    )
                }
            }

            override fun clickVideo(bean: NearbyPeopleBean.DataBean, position: Int) {
                try {
                    // Lowers the row's remaining video count, never below zero. When it reaches 0,
                    // the icon at that position is hidden. The profile request below runs whether
                    // or not this block throws.
                    if (bean.canVideoNum > 0) bean.canVideoNum--
                    if (bean.canVideoNum == 0) {
                        (adapter.list[position] as NearbyPeopleBean.DataBean).videoIcon = false
                        adapter.notifyItemChanged(position)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                otherInfoVM.getBaseInfo(bean.getUsercode().toString())
            }

            override fun clickHi(bean: NearbyPeopleBean.DataBean, position: Int) {
                // Returns when this check is false.
                if (!CheckoutWomanInfoUtils.checkoutOneKeyHi(requireActivity())) {
                    return
                }
                // The certification check runs only outside the main APK, and returns when it is
                // true, the opposite sense of the check above.
                if (!ConfigHelperCommon.isIsMainAPK() && CheckoutWomanInfoUtils.checkoutCertification(
                        requireActivity()
                    )
                ) {
                    return
                }
                // Cached greeting groups are stored as JSON. A missing, empty or empty-array cache
                // opens the editor, and otherwise the first group's id is sent.
                val str = CacheHelper.getSpOneKeyHi()
                if (!str.isNullOrEmpty()) {
                    val list = Gson().fromJson<ArrayList<OneKeyHiGroupBean>>(
                        str,
                        object : TypeToken<ArrayList<OneKeyHiGroupBean>>() {}.type
                    )
                    if (list.isNullOrEmpty()) {
                        showOneKeyDialog()
                    } else {
                        // The row is marked as greeted before the request. A failed sendHiResult
                        // does not undo the mark.
                        modifyBtnStatus(position)
                        vm.sendSingleHi(bean.getUserid().toString(), list[0].id.toString(), position)
                    }
                } else showOneKeyDialog()
            }

        }
    }

    /**
     * Sets the row's isBeckoning flag to 1 and redraws it. A bad position or a cast failure is
     * only printed.
     */
    private fun modifyBtnStatus(position: Int) {
        try {
            (adapter.list[position] as NearbyPeopleBean.DataBean).setIsBeckoning(1)
            adapter.notifyItemChanged(position)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false and shows a message when the given gender equals the signed-in user's sex.
     * Otherwise it returns true.
     */
    private fun checkGender(gender: Int): Boolean {
        //检查同性发起操作
        if (gender == UserBeanHelper.getUserBean(requireActivity()).getData().getSex()) {
            ToastshowUtils.showToastSafe("同性之间,禁止交流")
            return false
        } else return true
    }


    private fun showOneKeyDialog() {
        // Opens the greeting editor so the user can create the groups that clickHi reads from the
        // cache.
        startActivity(Intent(requireActivity(), OneKeyHiEditActivity::class.java))
    }
}
