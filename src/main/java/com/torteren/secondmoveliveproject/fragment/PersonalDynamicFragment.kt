/*
 * Shows one user's posts on a profile page as a paged list, and lets the viewer like, pin or
 * delete them, or open a chat or gift exchange with that user. initView reads the target userId
 * and profile bean from the arguments, works out whether the viewer is that user, and decides
 * whether the tvUnlock views are shown. initData then builds the adapter and loads page one.
 * getPersonalDTData fills the shared dyNamicDataBeans list, which the adapter renders and which
 * every like, pin and delete callback indexes by adapter position. A host refresh layout assigned
 * to srView drives refreshData and loadMoreData, and check switches the empty state after the list
 * changes.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.utils.IMGroupHelper
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.dialog.DialogChatMatch
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * desc   : 个人主页个人动态页面
 */
class PersonalDynamicFragment : com.torteren.secondmoveliveproject.base.BaseNewFragment() {

    private lateinit var binding: com.torteren.secondmoveliveproject.databinding.FragmentPersonalDynamicBinding
    /**
     * Refresh layout owned by the host and assigned from outside. Every use is null-checked, so
     * loading still works without one; there are then no load-more toggles or finish calls.
     */
    var srView: com.scwang.smartrefresh.layout.SmartRefreshLayout? = null
    /**
     * True when the userId argument matches the logged-in user's id. It is copied into the adapter
     * in initData and keeps the tvUnlock views hidden.
     */
    var mySelf = false
    /**
     * Page number sent as pageno, starting at 1. loadMoreData increments it before the request and
     * a failed request rolls it back, so a failure on page 3 leaves it at 2.
     */
    private var pageon = 1
    private lateinit var inflatetManagement: View
    /**
     * Profile bean of the viewed user, taken from the data argument. The unlock click and the gift
     * calls dereference it with !!, so they assume it was supplied.
     */
    private var data: com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean.DataBean? = null
    private var popupManagement: android.widget.PopupWindow? = null
    private lateinit var myDynamicAdapter: com.torteren.secondmoveliveproject.adapter.MyDynamicDarkBgAdapter
    /**
     * Backing list for the adapter. Positions from adapter callbacks index straight into it, so it
     * must keep the same order as the rows the adapter shows.
     */
    private val dyNamicDataBeans = ArrayList<com.torteren.secondmoveliveproject.bean.DyNamicListDataBean.DataBean>()
    private  var userId:String?= null
    /**
     * Gift returned by the relation lookup, held so giveGiftMatch and its OK button use the same
     * id.
     */
    private  var giftBean:com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.GiftListBean ?= null
    private  lateinit var  otherVM:com.torteren.secondmoveliveproject.presenter.OtherInfoVM
    private  lateinit var  chatVM:com.torteren.secondmoveliveproject.presenter.ChatVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = com.torteren.secondmoveliveproject.databinding.FragmentPersonalDynamicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initListener() {
        // Retry from the no-network or empty view shows the loading state and re-requests the
        // current pageon rather than resetting to page 1.
        binding.inNull.stateLayout.setRefreshListener(object : com.torteren.secondmoveliveproject.utils.StateLayout.OnViewRefreshListener {
            override fun refreshClick() {
                binding.inNull.stateLayout.showLoddingView()
                getPersonalDTData()
            }

            override fun loginClick() {

            }
        })
    }

    /**
     * Reads mySelf at this point, so initView must already have parsed the arguments for the
     * adapter to get the right owner flag.
     */
    override fun initData() {
        myDynamicAdapter = com.torteren.secondmoveliveproject.adapter.MyDynamicDarkBgAdapter(
            requireContext()
        )
        myDynamicAdapter.mySelf = mySelf
        binding.recyviewDynamicList.adapter = myDynamicAdapter
        binding.recyviewDynamicList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        myDynamicAdapter.setOnclickDZ(object :com.torteren.secondmoveliveproject.adapter.MyDynamicDarkBgAdapter.OnclickDTDianZan{
            // A dzstate of 1 sends type "2" and any other value sends "1". OnclickDZ flips the
            // local state only after the server answers with code 0.
            override fun OnclickDianZan(posstion: Int) {
                if (dyNamicDataBeans[posstion].dzstate == 1) {
                    OnclickDZ(posstion, "2")
                } else {
                    OnclickDZ(posstion, "1")
                }
            }

            override fun clickShare(posstion: Int) {

            }

            override fun OnclickRemove(posstion: Int) {

                dialogAnchorManagement(posstion)
            }

            // Offers a single pin option whose label depends on isTop: an isTop of 1 gives "置顶"
            // and any other value gives "取消置顶".
            override fun clickMore(posstion: Int) {
                val dialog = com.torteren.secondmoveliveproject.dialog.DialogStringItemType(requireActivity())
                val moreStr: MutableList<String> = ArrayList()
                if (dyNamicDataBeans[posstion].isTop == 1) {
                    moreStr.add("置顶")
                } else {
                    moreStr.add("取消置顶")
                }
                dialog.setData(moreStr)
                dialog.binding.tvTitle.text = "更多设置"
                dialog.setIClickItemListener(object : com.torteren.secondmoveliveproject.dialog.DialogStringItemType.IClickItemListener {
                    override fun clickStringItem(position: Int, s: String) {
                        // Both labels contain "置顶", so either pick passes this check and closes
                        // the dialog. The item added as "置顶" maps to type 1 and the other label to
                        // type 2.
                        if (moreStr[position].contains("置顶")) {
                            if (moreStr[position] === "置顶") {
                                dynamicTop(posstion, 1)
                            } else {
                                dynamicTop(posstion, 2)
                            }
                            dialog.d.dismiss()
                        }
                    }
                })
            }

        })
        getPersonalDTData()
    }

    /**
     * Creates both view models before anything observes them, then derives mySelf and the unlock
     * visibility from the arguments and wires the chat and gift observers.
     */
    override fun initView() {
          chatVM = com.torteren.secondmoveliveproject.presenter.ChatVM()
          otherVM = com.torteren.secondmoveliveproject.presenter.OtherInfoVM()
        if ( arguments != null) {
            requireArguments().getString("userId")?.let {
                userId = it
                // Compares as strings because the stored user id is turned into text before it is
                // matched against the userId argument.
                if (TextUtils.equals(
                        com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(
                            requireActivity()
                        ).data.id.toString(), it
                    )) {
                    mySelf = true
                    binding.tvUnlock.visibility = View.GONE
                    binding.tvUnlock1.visibility = View.GONE
                }
            }

        }
        if ( arguments != null) {
            // setActionPermissions runs only when a profile bean is passed. Without one, the
            // tvUnlock views keep the visibility given by the layout and by the mySelf check
            // above.
            requireArguments().getSerializable("data")?.let {
                data = it as com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean.DataBean
                setActionPermissions()
            }
        }

        binding.tvUnlock.setOnClickListener {
            // Blocks chat with a toast when the logged-in user's sex equals the viewed user's.
            // Otherwise the chat opens with tengxuncode as the peer id and bgbeizhu as the title,
            // falling back to nick when bgbeizhu is empty.
            if (com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(requireActivity()).data.sex == data!!.sex) {
                ToastshowUtils.showToastSafe("同性之间,禁止交流")
                return@setOnClickListener
            }
            com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity.jumpC2CChatActivity(
                requireActivity(), data!!.tengxuncode.toString() + "",
                if (!TextUtils.isEmpty(data!!.bgbeizhu)) data!!.bgbeizhu else data!!.nick + ""
            )
        }
        // Second step of the gift flow: a successful relation lookup stores the gift and opens the
        // confirm dialog.
        chatVM.relationResult.observe(this){
            if (it.status == 0 && it.data != null) {
                giftBean = it.data
                giveGiftMatch()
            }
        }
        // Status 0 reloads the viewed user's info, and 1002 opens the diamond top-up dialog with
        // no follow-up on payment. Any other status shows the server message when there is one.
        chatVM.giveGiftResult.observe(this){
            if (it.status == 0) {
                otherVM.getOtherInfo(userId!!)
            } else if (it.status == 1002) {
                DialogChargeDiamond(activity!!).apply {
                    this.setIPayListener(object : DialogChargeDiamond.IPayListener {
                        override fun paySuccess() {
                        }
                    })
                    d.show()
                }
            } else {
                if (!TextUtils.isEmpty(it.msg)) {
                    ToastshowUtils.showToastSafe(it.msg)
                }
            }
        }
    }

    /**
     * Called on refresh and after a successful pin. Resetting to page 1 makes the next success
     * clear the list before adding entries.
     */
    fun refreshData() {
        pageon = 1
        getPersonalDTData()
    }

    /**
     * check runs right after the request starts, so it reflects the list before the new page
     * arrives; onSuccess calls check again once data is in.
     */
    fun loadMoreData() {
        pageon++
        getPersonalDTData()
        check()
    }

    /**
     * Hides the unlock views on the viewer's own profile. For other users it asks IMGroupHelper
     * with the viewed user's tengxuncode: a true callback hides the views, and false shows them
     * unless mySelf is set.
     */
    private fun setActionPermissions() {
        data?.let {
            if (it.id == com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(
                    requireActivity()
                ).data.id
            ) {
                binding.tvUnlock.visibility = View.GONE
                binding.tvUnlock1.visibility = View.GONE
            } else {
                IMGroupHelper.checkoutActionPermission({
                    if (it) {
                        binding.tvUnlock.visibility = View.GONE
                        binding.tvUnlock1.visibility = View.GONE
                    } else {
                        if (mySelf) {
                            binding.tvUnlock.visibility = View.GONE
                            binding.tvUnlock1.visibility = View.GONE
                        } else {
                            binding.tvUnlock.visibility = View.VISIBLE
                            binding.tvUnlock1.visibility = View.VISIBLE
                        }
                    }
                }, it.tengxuncode.toString())
            }
        }
    }

    /**
     * Posts userid and pageno, and both callbacks close the refresh layout's refresh and load-more
     * states before doing anything else.
     */
    private fun getPersonalDTData() {
        val params = com.tencent.RxRetrofitHttp.model.HttpParams()
        params.put("userid", userId + "")
        params.put("pageno", "$pageon")
        com.tencent.RxRetrofitHttp.EasyHttp.post(com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.APP_getTdongtai)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: com.tencent.RxRetrofitHttp.exception.ApiException) {
                    hideLoading()
                    // Steps back a page only when paging past 1, so the next load-more asks for
                    // the same page again.
                    if (pageon > 1) pageon--
                    if (srView != null) {
                        srView!!.finishLoadMore()
                        srView!!.finishRefresh()
                    }
                    if (binding.inNull.stateLayout != null) {
                        binding.inNull.stateLayout.showNoNetworkView()
                    }
                }

                override fun onSuccess(result: String) {
                    hideLoading()
                    if (srView != null) {
                        srView!!.finishLoadMore()
                        srView!!.finishRefresh()
                    }
                    Log.i("=====我的动态列表=onSuccess==","===$result")
                    try {
                        val jsonObject = JSONObject(result)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val dyNamicListBean: com.torteren.secondmoveliveproject.bean.DyNamicListDataBean =
                                Gson().fromJson(
                                    result,
                                    com.torteren.secondmoveliveproject.bean.DyNamicListDataBean::class.java
                                )
                            val tempBeans: List<com.torteren.secondmoveliveproject.bean.DyNamicListDataBean.DataBean> =
                                dyNamicListBean.data
                            // Page 1 replaces the list. With tvUnlock showing and 8 entries
                            // returned, 3 are kept and load-more is off. Without it, all 8 are
                            // kept and load-more turns on, while 4 entries would turn it off
                            // because any page under 5 disables it.
                            if (pageon == 1) {
                                dyNamicDataBeans.clear()
                                // locked profiles only preview the first three entries
                                if (binding.tvUnlock.isShown && tempBeans.isNotEmpty() && tempBeans.size > 3) {
                                    dyNamicDataBeans.addAll(tempBeans.subList(0, 3))
                                    srView?.setEnableLoadMore(false)
                                } else {
                                    dyNamicDataBeans.addAll(tempBeans)
                                    if (tempBeans.size < 5) {
                                        srView?.setEnableLoadMore(false)
                                    } else {
                                        srView?.setEnableLoadMore(true)
                                    }
                                }
                            } else {
                                // Later pages are appended, and the same under-5 rule decides
                                // whether load-more stays on.
                                if (tempBeans.size < 5) {
                                    srView?.setEnableLoadMore(false)
                                } else {
                                    srView?.setEnableLoadMore(true)
                                }
                                dyNamicDataBeans.addAll(tempBeans)
                            }
                            // Hands the shared list to the adapter before notifying, then check
                            // swaps in the empty view when nothing is left.
                            myDynamicAdapter.refreshData(dyNamicDataBeans)
                            myDynamicAdapter.notifyDataSetChanged()
                            check()
                        } else {
                            // A non-zero code stops further paging and shows the server message,
                            // leaving the list as it was.
                            srView?.setEnableLoadMore(false)
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        // Malformed JSON is only printed, so the list and the load-more state stay
                        // untouched.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Reads the adapter's item count rather than the list, so the result is correct only once the
     * adapter has been given the list.
     */
    private fun check() {
        if (myDynamicAdapter.itemCount == 0) {
            if (binding.inNull.stateLayout != null) {
                binding.inNull.stateLayout.visibility = View.VISIBLE
                binding.inNull.stateLayout.showEmptyView()
            }
        } else {
            if (binding.inNull.stateLayout != null) {
                binding.inNull.stateLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 动态置顶
     */
    fun dynamicTop(posstion: Int, type: Int) {
        // Sends the post id, plus the type chosen in clickMore as isTop. On code 0 the whole list
        // reloads from page 1 so the new order comes from the server, and the message is shown
        // whatever the code.
        val httpParams = com.tencent.RxRetrofitHttp.model.HttpParams()
        httpParams.put("id", dyNamicDataBeans[posstion].id.toString() + "")
        httpParams.put("isTop", type.toString())
        showLoading()
        com.tencent.RxRetrofitHttp.EasyHttp.post(com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.APP_DYNAMIC_TOP)
            .params(httpParams).accessToken(true).timeStamp(true)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: com.tencent.RxRetrofitHttp.exception.ApiException) {
                    hideLoading()
                }

                override fun onSuccess(result: String) {
                    hideLoading()
                    try {
                        val data = JSONObject(result)
                        if (data.getInt("code") == 0) {
                            refreshData()
                        }
                        ToastshowUtils.showToastSafe(data.getString("msg"))
                    } catch (e: org.json.JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Posts the post id as dongtaiId together with type. The local like state changes only when
     * the server answers with code 0.
     */
    private fun OnclickDZ(position: Int, type: String) {
        val params = com.tencent.RxRetrofitHttp.model.HttpParams()
        params.put("dongtaiId", dyNamicDataBeans[position].id.toString() + "")
        params.put("type", type + "")
        showLoading()
        com.tencent.RxRetrofitHttp.EasyHttp.post(com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.APP_updateDongtaiLike)
            .params(params).accessToken(true).timeStamp(true)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: com.tencent.RxRetrofitHttp.exception.ApiException) {
                    hideLoading()
                    Log.i("====动态点赞onError==", "==" + e.message)
                }

                override fun onSuccess(result: String) {
                    hideLoading()
                    Log.i("====动态点赞onSuccess==", "==$result")
                    try {
                        val data = JSONObject(result)
                        if (data.getInt("code") == 0) {
                            Gson()
                            // Mirrors the server change locally: a post with dzstate 1 and givenum
                            // 10 becomes dzstate 2 and givenum 9, and any other state becomes 1
                            // with givenum 11.
                            if (dyNamicDataBeans[position].dzstate == 1) {
                                dyNamicDataBeans[position].dzstate = 2
                                dyNamicDataBeans[position].givenum =
                                    dyNamicDataBeans[position].givenum - 1
                            } else {
                                dyNamicDataBeans[position].dzstate = 1
                                dyNamicDataBeans[position].givenum =
                                    dyNamicDataBeans[position].givenum + 1
                            }
                            myDynamicAdapter.notifyDataSetChanged()
                        }
                        ToastshowUtils.showToastSafe(data.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Builds a full-width bottom popup with remove and cancel, and dims the activity window to 0.8
     * alpha. The dismiss listener restores alpha 1 whichever way the popup closes.
     */
    private fun dialogAnchorManagement(posstion: Int) {
        inflatetManagement =
            View.inflate(requireActivity(), R.layout.room_dongtai_remove_layout, null)
        popupManagement = PopupWindow(inflatetManagement, -1, -2)
        popupManagement!!.isFocusable = true
        popupManagement!!.isOutsideTouchable = true
        popupManagement!!.animationStyle = R.style.anim_menu_bottombar
        val lp = requireActivity().window.attributes
        lp.alpha = 0.8f
        requireActivity().window.attributes = lp
        popupManagement!!.setOnDismissListener {
            val lp2 = requireActivity().window.attributes
            lp2.alpha = 1f
            requireActivity().window.attributes = lp2
        }
        // Dismisses first, which restores the window alpha through the dismiss listener, then
        // calls upRemoveDT.
        inflatetManagement.findViewById<View>(R.id.ll_remove)!!.setOnClickListener {
            popupManagement!!.dismiss()
            upRemoveDT(posstion)
        }
        inflatetManagement.findViewById<View>(R.id.tv_dismiss)!!
            .setOnClickListener { popupManagement!!.dismiss() }
        popupManagement!!.showAtLocation(binding.rlAlllayout, Gravity.BOTTOM, 0, 0)
    }

    /**
     * Deletes by the post id at posstion, and on code 0 removes the entry at that same position.
     * The list therefore must not be reordered by a reload between the tap and the reply.
     */
    private fun upRemoveDT(posstion: Int) {
        showLoading()
        com.tencent.RxRetrofitHttp.EasyHttp.post(com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.APP_delDongtai)
            .params("id", dyNamicDataBeans[posstion].id.toString() + "")
            .accessToken(true)
            .timeStamp(true)
            .execute(object : com.tencent.RxRetrofitHttp.callback.SimpleCallBack<String>() {
                override fun onError(e: com.tencent.RxRetrofitHttp.exception.ApiException) {
                    hideLoading()
                }

                override fun onSuccess(result: String) {
                    hideLoading()
                    try {
                        val data = JSONObject(result)
                        if (data.getInt("code") == 0) {
                            dyNamicDataBeans.removeAt(posstion)
                            myDynamicAdapter.notifyDataSetChanged()
                            check()
                        }
                        ToastshowUtils.showToastSafe("" + data.getString("msg"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Starts the gift flow only when a profile is present and both nanid and nvid are empty. It
     * asks for the gift tied to the viewed and the logged-in user, and the answer arrives in
     * relationResult.
     */
    private fun actionLookArticle() {
        if (data == null) return
        if (TextUtils.isEmpty(data!!.nanid) && TextUtils.isEmpty(data!!.nvid)) {
            chatVM.getRelationGiftId(data!!.id.toString(),
                com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(
                    requireActivity()
                ).data.id
            )
        }
    }

    /**
     * Needs giftBean from relationResult. OK sends that gift from the logged-in user to the viewed
     * user and closes the dialog, and the outcome arrives in giveGiftResult.
     */
    private fun giveGiftMatch() {
        val dialog = DialogChatMatch(requireActivity(), giftBean!!)
        dialog.dialog.show()
        dialog.binding.tvOk.setOnClickListener {
            chatVM.giveGift(
                data!!.id.toString(),
                com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper.getUserBean(
                    requireActivity()
                ).data.id, giftBean!!.id
            )

            dialog.dialog.dismiss()
        }
    }
}
