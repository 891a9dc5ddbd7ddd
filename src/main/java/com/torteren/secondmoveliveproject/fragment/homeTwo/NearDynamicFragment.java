/*
 * Loads the nearby-dynamics feed page by page into a two-column staggered grid. Pull-to-refresh
 * sets pageNum to 1 and load-more raises it, and both call getNearDynamicData, whose callback
 * either replaces the list (page 1) or appends to it, then notifies the adapter. pageNum is shared
 * between the listeners and the callback; onError and a non-zero code both roll it back so the
 * next load asks for the same page again.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.DRDynamicNewAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的动态 fragment
 */
public class NearDynamicFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    private DRDynamicNewAdapter dynamicAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and then notified, never
     * replaced.
     */
    private ArrayList<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * 1-based page sent as pageno.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_near_dynamic;
    }

    @Override
    protected void initView() {
        dynamicAdapter = new DRDynamicNewAdapter(requireActivity(), dataBeanList);
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recy_hotView.setAdapter(dynamicAdapter);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getNearDynamicData();
        });
        // Raised before the request: on page 3 this asks for page 4, and a failure sets it back to
        // 3.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getNearDynamicData();
        });
        getNearDynamicData();
    }

    //附近的动态列表
    private void getNearDynamicData() {
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_NEAR_DYNAMIC_LIST).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("====附近动态onError==", "==" + e.getMessage());
                // Never drops below 1, since only later pages are rolled back.
                if (pageNum > 1) pageNum--;
                // The null check skips all view work once the bound views are no longer set.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String result) {
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    JSONObject obj = new JSONObject(result);
                    // code 0 means success; any other code shows the server's msg.
                    if (obj.getInt("code") == 0) {
                        List<HotDynamicBean.DataBean> data = new Gson().fromJson(obj.getJSONArray("data").toString(),
                                new TypeToken<List<HotDynamicBean.DataBean>>() {
                                }.getType());
                        // Page 1 replaces the list; an empty later page marks the end so load-more
                        // stops offering more data.
                        if (pageNum == 1) {
                            dataBeanList.clear();
                        } else if (data.isEmpty()) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        dataBeanList.addAll(data);
                        dynamicAdapter.notifyDataSetChanged();
                        // The state view shows its empty view and is visible only while the whole
                        // list is empty, such as a first page with no items.
                        stateLayout.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        stateLayout.showEmptyView();
                    } else {
                        if (pageNum > 1) pageNum--;
                        ToastshowUtils.showToastSafe(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
