/*
 * Shows an instant-messaging conversation list, plus a side drawer for picking a filter category
 * and buttons that fetch or publish posts from a server pool. Rows come from a
 * ConversationPresenter. When an EventBus MessageListUpdataEvent arrives, peer ids not yet cached
 * in QYCommon.infoMap are posted to the server, the returned online info is stored in that map,
 * and the list is redrawn. A persisted "register_enter" step picks which guide group is visible
 * and whether fetching starts on open; a fetch at step 3 can advance it to 4. Long pressing a row
 * rebuilds the shared mConversationPopActions list into a popup menu.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.adapter.MsgTypeAdapter
import com.torteren.secondmoveliveproject.audio.NoticeVoicePlayer
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.databinding.ActivityMessageFullBinding
import com.torteren.secondmoveliveproject.dialog.DialogSM2Release
import com.torteren.secondmoveliveproject.dialog.DialogSMRelease
import com.torteren.secondmoveliveproject.imservice.ImClientServiceHelper
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.timcommon.QYCommon
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter

import java.util.Collections

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class MessageFullActivity : BaseActivityNew(){

    private var mConversationPopAdapter: PopDialogAdapter? = null
    private var mConversationPopList : ListView? = null;
    private var mConversationPopWindow : PopupWindow? = null
    /**
     * Id of the conversation whose popup is open; set when the menu is shown and reset to an empty
     * string when it is dismissed.
     */
    private var popWindowConversationId: String? = null
    /**
     * Shared by every long press: initPopMenuAction clears it, the add methods refill it, and the
     * popup's item click indexes into it by position, so it must not change while a menu is
     * showing.
     */
    private val mConversationPopActions: MutableList<PopMenuAction> = ArrayList()
    lateinit var presenter: ConversationPresenter
    /**
     * Filter value sent as the "type" parameter of catchDynamic; it mirrors the preference saved
     * under SP_SM_TYPE.
     */
    var selectType = type_all
    /**
     * True while a full user-info reload is wanted, either after a pull to refresh or on an
     * automatic fetch at open; onMessageEvent resets it after the first non-empty update.
     */
    private var refreshMsgStatus = false
    private lateinit var binding:ActivityMessageFullBinding
    companion object {
        const val type_all = 0
        const val SP_SM_TYPE = "sp_sm_type"
    }

    lateinit var adapter: MsgTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =ActivityMessageFullBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        // The saved filter is loaded before initData because initData may call catchDynamic, which
        // sends selectType.
        selectType = SharedPreferencesUtils.getInt(this, SP_SM_TYPE, type_all)
        initData()
        initView()
    }

    fun initData(){
        presenter = ConversationPresenter()
        // The presenter is configured and attached before initDefault runs on the layout.
        presenter.setConversationListener()
        presenter.setShowType(1)
        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()
        val conversationListAdapter = binding.conversationLayout.getConversationList().getAdapter()
        if (conversationListAdapter != null) {
            // Long-click selection is turned off, so a long press reaches onItemLongClick and
            // opens this screen's popup menu.
            conversationListAdapter.isEnableLongClickSelect = false
        }
        binding.conversationLayout.getConversationList()
            .setOnConversationAdapterListener(object : OnConversationAdapterListener {
                override fun onItemClick(
                    view: View,
                    viewType: Int,
                    conversationInfo: ConversationInfo
                ) {
                    // Folded entries do nothing on tap; open ones go to the service helper for the
                    // "administrator" id, to the group chat for groups, and to a one-to-one chat
                    // otherwise.
                    if (!conversationInfo.isMarkFold) {
                        if ("administrator" == conversationInfo.id) {
                            ImClientServiceHelper.jumpService(this@MessageFullActivity,conversationInfo)
                        } else {
                            if (conversationInfo.isGroup) {
                                TUIConversationUtils.startChatActivity(conversationInfo)
                            } else {
                                ChatActivity.jumpC2CChatActivity(
                                    this@MessageFullActivity,
                                    conversationInfo.id,
                                    conversationInfo.showName
                                )
                            }
                        }
                    }
                }

                override fun onItemLongClick(view: View, conversationInfo: ConversationInfo) {
                    showItemPopMenu(view, conversationInfo)
                }

                override fun onConversationChanged(dataSource: List<ConversationInfo>) {
                    val firstInfo: ConversationInfo? = dataSource.firstOrNull()
                    // 会话展示数据变化
                }
            })

        // Steps 4 and above fetch from the pool at once. refreshMsgStatus is set first so the next
        // list update reloads info for every peer.
        if (checkStep()>3){
            refreshMsgStatus = true
            catchDynamic()
        }
    }

    /**
     * Reads the "register_enter" step (default 0) and shows one guide group for the current step:
     * step 2 shows group2 only, step 3 shows group1 only, and any other value hides both. Callers
     * use the return value to branch, and call it again after saving a new step so the groups
     * follow.
     */
    private fun checkStep(): Int {
        val step = SharedPreferencesUtils.getInt(this,"register_enter",0)
        when(step){
            2->{
                binding.group1.visibility=View.GONE
                binding.group2.visibility=View.VISIBLE
            }
            3->{
                binding.group1.visibility=View.VISIBLE
                binding.group2.visibility=View.GONE
            }
            else->{
                binding.group1.visibility=View.GONE
                binding.group2.visibility=View.GONE
            }
        }
        return step
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateEvent: MessageListUpdataEvent) {
        binding.refreshView.finishRefresh()
        if (updateEvent.data.isNullOrEmpty())return
        if (updateEvent.type==0){
            val users = ArrayList<String>()
            updateEvent.data.forEach {
                // The administrator conversation is never sent for a user-info lookup.
                if (TextUtils.equals(it.id,"administrator"))return@forEach
                if (refreshMsgStatus){
                    //用户下拉刷新情况
                    users.add(it.id)
                }else{
                    //正常情况下
                    if (QYCommon.infoMap.containsKey(it.id) && !updateEvent.refresh){//获取过了
                        return@forEach
                    }else{
                        users.add(it.id)
                    }
                }
            }
            // Cleared after one update, so later events go back to fetching only uncached ids.
            refreshMsgStatus = false
            if (users.isNotEmpty()){
                // Sent as a JSON array string, for example ["b"], in the "ids" form field.
                val user = Gson().toJson(users)
                getConversationListInfo(user)
            }
        }
    }

    /**
     * 获取聊天列表的用户信息
     */
    private fun getConversationListInfo(users:String) {
        val params = HttpParams()
        params.put("ids", users)
        EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
            .accessToken(false)
            .params(params)
            .execute(object :SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                }
                override fun onSuccess(str: String) {
                    try {
                        val jsonObject = JSONObject(str)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val userOnlineBean = Gson().fromJson<UserOnlineBean>(str, UserOnlineBean::class.java)
                            if (userOnlineBean.data!=null) {
                                for (userOnlineBean1 in userOnlineBean.data) {
                                    QYCommon.infoMap[userOnlineBean1.tengxuncode]=userOnlineBean1
                                }
                                val conversationListAdapter = binding.conversationLayout.getConversationList().getAdapter()
                                conversationListAdapter!!.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Clears the adapter's click highlight and redraws only the row at the adapter's current
     * position. It does nothing if there is no adapter or no row is marked clicked.
     */
    fun restoreConversationItemBackground() {
        if (binding.conversationLayout.getConversationList().getAdapter() != null) {
            if (binding.conversationLayout.getConversationList().getAdapter().isClick) {
                binding.conversationLayout.getConversationList().getAdapter().setClick(false)
                binding.conversationLayout.getConversationList()
                    .getAdapter().notifyItemChanged(
                        binding.conversationLayout.getConversationList()
                            .getAdapter().getCurrentPosition()
                    )
            }
        }
    }

    private fun initView(){
        binding.v1.setOnClickListener {  }
        binding.v12.setOnClickListener { }
        binding.v3.setOnClickListener { }
        var list =ArrayList<String>()
        list.add("不限")
        list.add("饭搭子")
        list.add("聊搭子")
        list.add("玩搭子")
        list.add("小众搭子")
        adapter= MsgTypeAdapter(list)
        binding.rvType.adapter=adapter
        binding.rvType.layoutManager=GridLayoutManager(this,2)
        // Reloads the saved filter into the adapter before opening the drawer, so a choice made
        // earlier but not saved with tvSave is dropped.
        binding.ivFilter.setOnClickListener {
            selectType= SharedPreferencesUtils.getInt(this, SP_SM_TYPE, type_all)
            adapter.select = selectType
            adapter.notifyDataSetChanged()
            binding.drawerView.openDrawer(binding.llSide)
        }
        binding.ivRefresh.setOnClickListener {
            binding.refreshView.autoRefresh()
        }
        binding.llSide.setOnClickListener {  }
        binding.llGet.setOnClickListener {
            binding.refreshView.autoRefresh()
        }

        binding.llPut.setOnClickListener {
            // Step 2 opens the publish dialog directly; every other step shows DialogSMRelease
            // instead.
            val step = checkStep()
            if (step ==2){
                sendDynamic()
            }else{
                val dialogSMRelease = DialogSMRelease(this)
                dialogSMRelease.getDialog().show()
            }
        }
        binding.tvSave.setOnClickListener {
            // Only this button persists the drawer choice. Later fetches and filter openings read
            // it back from SP_SM_TYPE.
            selectType = adapter.select
            SharedPreferencesUtils.saveInt(this, SP_SM_TYPE, selectType)
            binding.drawerView.closeDrawer(binding.llSide)
            ToastUtils.showToast(this, "保存成功")
        }
        binding.ivBack.setOnClickListener { finish() }

        // The refresh animation is stopped at once rather than waiting for the network.
        // refreshMsgStatus makes the next list update reload info for all peers.
        binding.refreshView.setOnRefreshListener{
            refreshMsgStatus = true
            binding.refreshView.finishRefresh()
            catchDynamic()
        }
    }

    //发布
    private fun sendDynamic(){
        val dialogSMRelease = DialogSM2Release(this)
        // Pre-fills the dialog with the user's default post text only when that text is not blank.
        if (null!=userinfo.dynamicDefault && !userinfo.dynamicDefault.isNullOrBlank()) {
            dialogSMRelease.setDefaultText(userinfo.dynamicDefault)
        }
        dialogSMRelease.setDefaultHintText("普通发布消息有效期只有一天")
        dialogSMRelease.getDialog().show()
        dialogSMRelease.setISendListener(object : DialogSM2Release.ISendListener{
            // After a successful post, the guide groups are re-evaluated from the stored step.
            override fun sendSuccess() {
                checkStep()
            }

        })
    }

    /**
     * 按所选类型获取动态
     */
    private fun catchDynamic(){
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
            .params("type",selectType.toString())
            .accessToken(true)
            .execute(object:SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====动态onError==","==${e.message}")
                    binding.llGet.isEnabled = true
                }
                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("====动态onSuccess==","==${s}")
                    try {
                        val jsonObject = JSONObject(s)
                        val code = jsonObject.getInt("code")
                        binding.llGet.isEnabled = true
                        when(code){
                            0->{
                                if (checkStep() == 3){
                                    // A successful fetch during step 3 moves the user to step 4,
                                    // and checkStep then hides both guide groups.
                                    SharedPreferencesUtils.saveInt(this@MessageFullActivity, "register_enter",4)
                                    checkStep()
                                }
                                NoticeVoicePlayer.getInstance().start()
                            }
                            1008->{
                                startActivity(Intent(this@MessageFullActivity, VipNewActivity::class.java))
                            }
                            else->{
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"))
                                if (checkStep() == 3){
                                    // At step 3 the first failure is only counted. The second
                                    // failure in the same activity instance also advances to step
                                    // 4, because errorCount is never reset.
                                    if (errorCount==0){
                                        errorCount++
                                    }else{
                                        SharedPreferencesUtils.saveInt(this@MessageFullActivity, "register_enter",4)
                                        checkStep()
                                    }
                                }
                            }

                        }
                    } catch (e: JSONException) {
                        binding.llGet.isEnabled = true
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Counts pool-fetch failures during step 3. It lives only as long as this activity instance.
     */
    private var errorCount = 0

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    private fun showItemPopMenu(
        view: View,
        conversationInfo: ConversationInfo
    ) {
        // Starts from an empty action list. A folded conversation therefore gets only the pin
        // action, while an open one also gets delete and extension actions.
        initPopMenuAction()
        if (!conversationInfo.isMarkFold) {
            addDeletePopMenuAction()
            mConversationPopActions.addAll(addMoreConversationAction(conversationInfo))
            // Sorts by descending weight. For example, an extension with weight 900 comes before
            // delete at 700. The pin action is appended after sorting, so it always ends up last.
            Collections.sort(mConversationPopActions, object : Comparator<PopMenuAction> {
                override fun compare(o1: PopMenuAction, o2: PopMenuAction): Int {
                    return o2.weight - o1.weight
                }
            })
        }
        mConversationPopActions.add(addTopPopMenuAction())
        val size: Int = mConversationPopActions.size
        // Swaps the hard-coded pin label for its opposite to match conversationInfo.isTop. The
        // later loop does the same for the resource-string labels.
        for (i in 0 until size) {
            val popMenuAction = mConversationPopActions[i]
            if (conversationInfo.isTop) {
                if (popMenuAction.actionName == "置顶聊天") {
                    popMenuAction.actionName = "取消置顶"
                }
            } else {
                if (popMenuAction.actionName == "取消置顶") {
                    popMenuAction.actionName = "置顶聊天"
                }
            }
        }

        val layoutInflater = LayoutInflater.from(this)
        val contentView: View = layoutInflater.inflate(R.layout.conversation_pop_menu_layout, null)
        mConversationPopList = contentView.findViewById(R.id.pop_menu_list)
        // The third lambda argument is the clicked row position. It indexes
        // mConversationPopActions because that same list is the adapter's data source.
        mConversationPopList!!.setOnItemClickListener { view, i, i1, l ->
            val action: PopMenuAction = mConversationPopActions[i1]
            action.actionClickListener?.onActionClick(i1, conversationInfo)
            mConversationPopWindow?.dismiss()
            restoreConversationItemBackground()
        }
        val po = mConversationPopActions.size
        for (i in 0 until po) {
            val popMenuAction = mConversationPopActions[i]
            if (conversationInfo.isTop) {
                if (popMenuAction.actionName == resources.getString(R.string.chat_top)) {
                    popMenuAction.actionName = resources.getString(R.string.quit_chat_top)
                }
            } else {
                if (popMenuAction.actionName == resources.getString(R.string.quit_chat_top)) {
                    popMenuAction.actionName = resources.getString(R.string.chat_top)
                }
            }
        }
        mConversationPopAdapter = PopDialogAdapter()
        mConversationPopList!!.adapter = mConversationPopAdapter
        mConversationPopAdapter?.setDataSource(mConversationPopActions)
        mConversationPopWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mConversationPopWindow?.setBackgroundDrawable(ColorDrawable())
        mConversationPopWindow?.setOutsideTouchable(true)
        // The width is measured from the list content, because the window was created with
        // WRAP_CONTENT.
        val listUnspecifiedWidth: Int =
            ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList!!)
        mConversationPopWindow?.setWidth(listUnspecifiedWidth)
        popWindowConversationId = conversationInfo.conversationId
        mConversationPopWindow?.setOnDismissListener {
            restoreConversationItemBackground()
            popWindowConversationId = ""
        }
        // The menu is anchored at half the row's width and a third of its height above the row. If
        // about three 45dp menu rows would run past the bottom of conversationLayout, the menu
        // moves up by that height. Example: height 150, y 1000, 45dp = 135px gives 1505; against a
        // bottom of 1400, the offset becomes -50 - 405 = -455.
        val x_offset = view.width / 2
        var y_offset = -view.height / 3
        val totalHeight = y_offset + ScreenUtil.dip2px(45f) * 3 + view.y + view.height
        val listY = binding.conversationLayout.bottom.toFloat()
        if (totalHeight > listY) {
            y_offset -= ScreenUtil.dip2px(45f) * 3
        }

        mConversationPopWindow?.showAsDropDown(view, x_offset, y_offset, Gravity.START or Gravity.TOP)

    }

    /**
     * Adds a delete action with weight 700. It opens a confirmation dialog first and deletes the
     * conversation only when the positive button is pressed.
     */
    private fun addDeletePopMenuAction() {
        val delete = PopMenuAction()
        delete.setActionClickListener { position, data ->
            TUIKitDialog(this@MessageFullActivity).builder()
                .setCancelable(true)
                .setCancelOutside(true)
                .setTitle(getString(R.string.conversation_delete_tips))
                .setDialogWidth(0.75f)
                .setPositiveButton(
                    getString(R.string.sure)
                ) { v -> binding.conversationLayout.deleteConversation(data as ConversationInfo) }
                .setNegativeButton(getString(R.string.cancel)) { v -> }
                .show()
        }
        delete.actionName = resources.getString(R.string.chat_delete)
        delete.weight = 700
        mConversationPopActions.add(delete)
    }

    /**
     * Builds the pin action, which the caller adds after sorting. A click asks the presenter to
     * set the conversation as top; the callbacks only defer to their base implementations.
     */
    private fun addTopPopMenuAction(): PopMenuAction {
        val top = PopMenuAction()
        top.setActionClickListener { position, data ->
            presenter.setConversationTop(
                data as ConversationInfo,
                object : IUIKitCallback<Void>() {
                    override fun onSuccess(data: Void?) {
                        super.onSuccess(data)
                    }

                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        super.onError(module, errCode, errMsg)
                    }

                    override fun onError(errCode: Int, errMsg: String, data: Void?) {
                        super.onError(errCode, errMsg, data)
                    }
                })
        }
        top.actionName = "置顶聊天"
        top.weight = 700
        return top
    }

    /**
     * Asks TUICore for popup extensions under the given id, passing this activity and the
     * conversation as parameters. Entries with empty text are skipped. Each remaining entry
     * becomes an action that keeps the entry's weight for sorting, and a click calls the entry's
     * listener with null.
     */
    protected fun addMoreConversationAction(conversationInfo: ConversationInfo): List<PopMenuAction> {
        val actionList: MutableList<PopMenuAction> = ArrayList<PopMenuAction>()
        val param: MutableMap<String, Any?> = HashMap()
        param["context"] = this
        param["keyConversationInfo"] = conversationInfo
        val entity: List<TUIExtensionInfo> = TUICore.getExtensionList(
            "ConversationPopMenuExtensionClassicID",param)!!
        for (extensionInfo in entity) {
            val text: String? = extensionInfo.getText()
            if (!TextUtils.isEmpty(text)) {
                val action = PopMenuAction()
                action.setActionClickListener { position, data ->
                    val extensionListener: TUIExtensionEventListener? = extensionInfo.extensionListener
                    extensionListener?.onClicked(null)
                }
                action.weight = extensionInfo.weight
                action.actionName = text
                actionList.add(action)
            }
        }
        return actionList
    }


    /**
     * Resets mConversationPopActions before each menu is built. The hide action prepared here
     * hides folded items for a folded conversation and marks any other conversation hidden.
     */
    private fun initPopMenuAction() {
        val action = PopMenuAction()
        action.actionName = resources.getString(R.string.not_display)
        action.weight = 800
        action.setActionClickListener { position, data ->
            val info = data as ConversationInfo
            val isMarkFold: Boolean = info.isMarkFold
            if (isMarkFold) {
                binding.conversationLayout.hideFoldedItem(true)
            } else {
                binding.conversationLayout.markConversationHidden(info)
            }
        }
        val actionList = ArrayList<PopMenuAction>()
        actionList.add(action)
        mConversationPopActions.clear()
    }
}
