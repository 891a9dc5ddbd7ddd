/*
 * Shows a paged list of complaint records fetched from one of two endpoints, chosen by pageType,
 * in a RecyclerView backed by InformantCenterAdapter. Pull-to-refresh, load-more, onResume and a
 * successful revoke all set the shared fansPage counter before calling the matching loader, and
 * the loaders roll that counter back when a request fails. Each successful response either
 * replaces or extends the adapter data, and then check() switches between the list and the
 * empty-state view. Tapping an item either revokes that record or opens InformantDetailsAct with
 * it. pageType must be set before the view is created, because initView hands it to the adapter
 * only once.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.dongtai.InformantDetailsAct
import com.torteren.secondmoveliveproject.adapter.InformantCenterAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.InformantCenterBean
import com.torteren.secondmoveliveproject.databinding.FragInformantCenterListBinding
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

class InformantCenterListFrag : BaseNewFragment() {

    /**
     * Picks the endpoint on every load and is passed to the adapter and to the details screen.
     * Changing it after initView changes the endpoint but not the adapter it was built with.
     */
    var pageType = 0//0：我的投诉  其他：对我的投诉
    /**
     * One-based page number sent as pageNo. For example, if page 2 is shown, load-more raises it
     * to 3, and a failed request lowers it back to 2, so the next load-more asks for page 3 again.
     */
    private var fansPage = 1
    private lateinit var mAdapter: InformantCenterAdapter
    private lateinit var binding: FragInformantCenterListBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragInformantCenterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Refresh restarts from page 1, while load-more raises the page before the request, so each
     * loader reads the page it should fetch.
     */
    override fun initListener() {
        binding.smartrefreshlayoutAtten.setOnRefreshListener {
            fansPage = 1
            if (pageType == 0) {
                getMySubmitComplaintData()
            } else {
                getAgainstMeListData()
            }
        }
        binding.smartrefreshlayoutAtten.setOnLoadMoreListener {
            fansPage++
            if (pageType == 0) {
                getMySubmitComplaintData()
            } else {
                getAgainstMeListData()
            }
        }
    }

    /**
     * Reloads from page 1 on every resume, including a return from the details screen, so the
     * response replaces the list.
     */
    override fun onResume() {
        super.onResume()
        // initData is empty, so the first load of the list also happens here.
        fansPage = 1
        if (pageType == 0) {
            getMySubmitComplaintData()
        } else {
            getAgainstMeListData()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // The adapter gets pageType at construction.
        mAdapter = InformantCenterAdapter(pageType)
        binding.rvInformantCenterList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Both the row root and the revoke button are registered so that
        // setOnItemChildClickListener receives taps on either.
        mAdapter.addChildClickViewIds(
            R.id.llItemRootLayout, R.id.tvItemRevocationBtn
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvItemRevocationBtn -> {//撤销举报
                    // Only the record id is sent. The list is refreshed only after the server
                    // confirms the revoke.
                    revokeReport((mAdapter.data[position] as InformantCenterBean.DataBean).id)
                }
                R.id.llItemRootLayout -> {//整个item
                    val informantDetailsData = mAdapter.data[position] as InformantCenterBean.DataBean
                    // The record is put into the Intent as Serializable, so the cast to
                    // Serializable throws unless DataBean implements it.
                    startActivity(
                        Intent(requireContext(), InformantDetailsAct::class.java).putExtra(
                            "informantDetailsData", informantDetailsData as Serializable
                        ).putExtra("pageType", pageType)
                    )
                }
            }

        }

    }

    //我的投诉
    private fun getMySubmitComplaintData() {
        // Requests page fansPage of the first endpoint with the access-token and timestamp options
        // set on the request builder.
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.GET_MY_SUBMIT_COMPLAINT)
            .params("pageNo", "" + fansPage)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====举报类型onError==", "==" + e.message)
                    // Either indicator may be running, so both are finished. check() is not called
                    // here, so the current rows stay as they are behind the no-network view.
                    binding.smartrefreshlayoutAtten.finishRefresh(false)
                    binding.smartrefreshlayoutAtten.finishLoadMore()
                    if (fansPage > 1) fansPage--
                    binding.inNoData.stateLayout.showNoNetworkView()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("====举报类型onSuccess==", "==$s")
                    try {
                        // The body is read once as JSONObject to test code, then parsed again by
                        // Gson into the bean when the code is 0.
                        val `object` = JSONObject(s)
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            val data = Gson().fromJson(
                                s,
                                InformantCenterBean::class.java
                            ).data
                            // Page 1 replaces the whole adapter list, which drops rows from any
                            // earlier load. Later pages append.
                            if (fansPage == 1) {
                                binding.smartrefreshlayoutAtten.finishRefresh(true)
                                mAdapter.setNewInstance(data.toMutableList())
                            } else {
                                // An empty page during load-more means the server has nothing
                                // further, so the footer switches to its no-more-data state.
                                if (data.isEmpty()) {
                                    binding.smartrefreshlayoutAtten.finishLoadMoreWithNoMoreData();
                                }
                                binding.smartrefreshlayoutAtten.finishLoadMore();
                                mAdapter.addData(data)
                            }
                            mAdapter.notifyDataSetChanged()
                            // Load-more stays enabled only while the last response had rows. For
                            // example, an empty page 1 turns it off until a refresh brings back a
                            // non-empty page.
                            if (data.isEmpty()) {
                                binding.smartrefreshlayoutAtten.setEnableLoadMore(false)
                            } else {
                                binding.smartrefreshlayoutAtten.setEnableLoadMore(true)
                            }
                        } else {
                            ToastshowUtils.showToastSafe(`object`.getString("msg"))

                            // For a non-zero code the server's msg is shown and the page is rolled
                            // back exactly as it is in onError.
                            if (fansPage == 1) {
                                binding.smartrefreshlayoutAtten.finishRefresh(true)
                            } else {
                                fansPage--
                                binding.smartrefreshlayoutAtten.finishLoadMore()
                            }
                        }
                        // Runs for both success and server-side failure codes, so the empty view
                        // reflects whatever the adapter now holds.
                        check()
                    } catch (e: JSONException) {
                        // When the body cannot be parsed as JSON, the exception is only printed,
                        // and check() and the indicator calls in this block are skipped.
                        e.printStackTrace()
                    }
                }
            })
    }

    //对我的投诉
    private fun getAgainstMeListData() {
        // Same paging, rollback and empty-state rules as getMySubmitComplaintData, but against
        // GET_AGAINST_ME_LIST.
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.GET_AGAINST_ME_LIST)
            .params("pageNo", "" + fansPage)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====举报类型onError==", "==" + e.message)
                    // Both indicators are finished and the page is rolled back, keeping fansPage
                    // equal to the last page that loaded.
                    binding.smartrefreshlayoutAtten.finishRefresh(false)
                    binding.smartrefreshlayoutAtten.finishLoadMore()
                    if (fansPage > 1) fansPage--
                    binding.inNoData.stateLayout.showNoNetworkView()
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("====举报类型onSuccess==", "==$s")
                    try {
                        val `object` = JSONObject(s)
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            val data = Gson().fromJson(
                                s,
                                InformantCenterBean::class.java
                            ).data
                            // Page 1 replaces the list, later pages append, and an empty later
                            // page marks the end of the data.
                            if (fansPage == 1) {
                                binding.smartrefreshlayoutAtten.finishRefresh(true)
                                mAdapter.setNewInstance(data.toMutableList())
                            } else {
                                if (data.isEmpty()) {
                                    binding.smartrefreshlayoutAtten.finishLoadMoreWithNoMoreData()
                                }
                                binding.smartrefreshlayoutAtten.finishLoadMore();
                                mAdapter.addData(data)
                            }
                            mAdapter.notifyDataSetChanged()
                            if (data.isEmpty()) {
                                binding.smartrefreshlayoutAtten.setEnableLoadMore(false)
                            } else {
                                binding.smartrefreshlayoutAtten.setEnableLoadMore(true)
                            }
                        } else {
                            ToastshowUtils.showToastSafe(`object`.getString("msg"))

                            if (fansPage == 1) {
                                binding.smartrefreshlayoutAtten.finishRefresh(true)
                            } else {
                                // Undoes the increment from the load-more listener so the failed
                                // page is requested again next time.
                                fansPage--
                                binding.smartrefreshlayoutAtten.finishLoadMore()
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
     * Decides visibility from the adapter's current size, not from the last response. A load-more
     * that returns nothing therefore leaves the list visible.
     */
    private fun check() {
        if (mAdapter.data.size == 0) {
            binding.inNoData.stateLayout.visibility = View.VISIBLE
            binding.inNoData.stateLayout.showEmptyView()
            binding.rvInformantCenterList.visibility = View.GONE
        } else {
            binding.inNoData.stateLayout.visibility = View.GONE
            binding.rvInformantCenterList.visibility = View.VISIBLE
        }

    }

    /**
     * Sends the record id. On code 0 it reloads page 1 of whichever list is showing, so the
     * server's updated list replaces the rows. A request error only hides the loading state and
     * logs, leaving the list unchanged.
     */
    private fun revokeReport(iId: Int) {//取消举报
        showLoading("加载中...")
        EasyHttp.post(BaseNetWorkAllApi.REVKE_REPORT)
            .params("id", "" + iId)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    hideLoading()
                    Log.i("====撤销举报onError==", "==" + e.message)
                }

                override fun onSuccess(s: String) {
                    hideLoading()
                    Log.i("====撤销举报onSuccess==", "==$s")
                    try {
                        val `object` = JSONObject(s)
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            // Resetting to page 1 makes the reload replace the adapter data
                            // instead of appending a duplicate page.
                            fansPage = 1
                            if (pageType == 0) {
                                getMySubmitComplaintData()
                            } else {
                                getAgainstMeListData()
                            }
                            // The success toast is shown right away, before the reload's response
                            // arrives.
                            ToastshowUtils.showToastSafe("撤销成功")
                        } else {
                            ToastshowUtils.showToastSafe(`object`.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }


}
