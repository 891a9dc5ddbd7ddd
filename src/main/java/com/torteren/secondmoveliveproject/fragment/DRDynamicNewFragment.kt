/*
 * Shows the list fetched from APP_DR_DYNAMIC_LIST in a two-column staggered grid and pages through
 * it. initListener maps pull-to-refresh to page 1 and load-more to the next page, and initData
 * fetches the first page. The listeners and the request callback share pageNum: it is set before
 * getData runs and moved back when a later page fails.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.torteren.secondmoveliveproject.adapter.DRDynamicNewAdapter
import com.torteren.secondmoveliveproject.base.BaseNewFragment
import com.torteren.secondmoveliveproject.bean.HotDynamicBean
import com.torteren.secondmoveliveproject.databinding.FragmentDrDynamicNewBinding
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 达人动态列表（DRDynamicViewPager2Fragment 的一页），参数 type：1 全部，2 免费，3 收费
 */
class DRDynamicNewFragment : BaseNewFragment() {
    private lateinit var binding: FragmentDrDynamicNewBinding
    /**
     * Created in initView, so getData's callbacks need initView to have run first; otherwise
     * accessing it throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DRDynamicNewAdapter
    /**
     * Sent unchanged as the type parameter, and stays "1" when no argument is given.
     */
    private var type = "1"
    /**
     * The 1-based page number sent as pageno.
     */
    private var pageNum = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDrDynamicNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        type = arguments?.getString("type") ?: "1"
        adapter = DRDynamicNewAdapter(requireActivity())
        binding.recyDynamic.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyDynamic.adapter = adapter
    }

    override fun initListener() {
        binding.smartrefreshlayout.setOnRefreshListener {
            // Reset before the request, so onSuccess treats the reply as page 1 and replaces the
            // list.
            pageNum = 1
            getData()
        }
        binding.smartrefreshlayout.setOnLoadMoreListener {
            // Advanced before the request. If the reply fails, the callback moves it back, for
            // example from 3 to 2.
            pageNum++
            getData()
        }
    }

    override fun initData() {
        getData()
    }

    //达人动态列表
    private fun getData() {
        val params = HttpParams()
        params.put("type", type)
        params.put("pageno", "$pageNum")
        EasyHttp.post(BaseNetWorkAllApi.APP_DR_DYNAMIC_LIST).params(params)
            .accessToken(true).timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    Log.i("====达人动态onError==", "==" + e.message)
                    // Rolls back a failed load-more so the next one asks for the same page again;
                    // page 1 is never lowered.
                    if (pageNum > 1) pageNum--
                    binding.smartrefreshlayout.finishRefresh()
                    binding.smartrefreshlayout.finishLoadMore()
                    binding.stateLayout.visibility = View.VISIBLE
                    binding.stateLayout.showNoNetworkView()
                }

                override fun onSuccess(result: String) {
                    binding.smartrefreshlayout.finishRefresh()
                    binding.smartrefreshlayout.finishLoadMore()
                    try {
                        val obj = JSONObject(result)
                        if (obj.getInt("code") == 0) {
                            // TypeToken keeps the generic element type that erasure would drop, so
                            // Gson builds DataBean objects.
                            val data: List<HotDynamicBean.DataBean> = Gson().fromJson(
                                obj.getJSONArray("data").toString(),
                                object : TypeToken<List<HotDynamicBean.DataBean>>() {}.type
                            )
                            // Page 1 replaces the list. An empty later page ends load-more; for
                            // example, page 4 returning [] shows no-more-data and adds nothing.
                            if (pageNum == 1) {
                                adapter.list.clear()
                            } else if (data.isEmpty()) {
                                binding.smartrefreshlayout.finishLoadMoreWithNoMoreData()
                            }
                            adapter.list.addAll(data)
                            adapter.notifyDataSetChanged()
                            // Checks the whole accumulated list, so an empty later page never
                            // shows the empty view.
                            if (adapter.list.isEmpty()) {
                                binding.stateLayout.visibility = View.VISIBLE
                                binding.stateLayout.showEmptyView()
                            } else {
                                binding.stateLayout.visibility = View.GONE
                            }
                        } else {
                            if (pageNum > 1) pageNum--
                            ToastshowUtils.showToastSafe(obj.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        // Unparseable JSON, or a missing code, data or msg key, is only logged
                        // here; pageNum, the list and the state view are not touched.
                        e.printStackTrace()
                    }
                }
            })
    }
}
