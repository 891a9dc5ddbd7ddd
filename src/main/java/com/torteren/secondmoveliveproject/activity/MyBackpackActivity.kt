/*
 * Lists the gifts in the user's backpack. The screen attaches an adapter over the list field,
 * posts one request, and on a success reply parses the JSON into MyBeiBaoBean entries, appends
 * them and refreshes the adapter. Failed requests and error replies are shown as toasts. After any
 * reply that reaches onSuccess, the state layout is visible only when the list is empty.
 */
package com.torteren.secondmoveliveproject.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseRVAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONObject

/**
 * 我的背包：背包里的礼物（APP_getMeKnapsack）
 */
class MyBackpackActivity : BaseActivity() {
    /**
     * Backing list shared by the adapter and the request callback. The adapter reads it by
     * position, so each change must be followed by notifyDataSetChanged.
     */
    private val list = ArrayList<MyBeiBaoBean.DataBean>()

    override fun getLayoutId(): Int = R.layout.activity_my_backpack

    override fun initView() {
        initTitle("我的背包", "", true)
        val recycler = findViewById<RecyclerView>(R.id.recycler)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = object : BaseRVAdapter<MyBeiBaoBean.DataBean>(this, list) {
            override fun getLayoutId(viewType: Int): Int = R.layout.recy_withdraw_item

            override fun onBind(holder: BaseViewHolder, position: Int) {
                holder.setTextView(R.id.tv_text_neirong, list[position].giftname)
                holder.setTextView(R.id.tv_time, list[position].createtime)
                // The count is prefixed with x; for example, 3 of a gift shows as x3.
                holder.setTextView(R.id.tv_account_right, "x" + list[position].liwushuliang)
            }
        }
        // The request starts right after the adapter is attached, so the callback always has an
        // adapter to notify.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    ToastshowUtils.showToastSafe(e.message)
                }

                override fun onSuccess(s: String) {
                    val json = JSONObject(s)
                    // optInt returns 0 when the key is missing, so a reply without code is handled
                    // as a success.
                    if (json.optInt("code") == 0) {
                        list.addAll(Gson().fromJson(s, MyBeiBaoBean::class.java).data)
                        recycler.adapter!!.notifyDataSetChanged()
                    } else {
                        ToastshowUtils.showToastSafe(json.optString("msg"))
                    }
                    findViewById<StateLayout>(R.id.state_layout)!!.apply {
                        visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                        showEmptyView()
                    }
                }
            })
    }

    override fun initData() {
    }
}
