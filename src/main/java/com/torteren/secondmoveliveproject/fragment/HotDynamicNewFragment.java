/*
 * Shows the hot-dynamics list in a two-column staggered grid inside a NestedScrollView, with
 * pull-to-refresh, load-more and a back-to-top button. initView builds the list, wires the
 * listeners and loads page 1. The listeners and the callback share pageNum, which advances before
 * a load-more and moves back when it fails. Callbacks check mRefreshLayout for null because the
 * bound views are cleared on unbind.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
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
import com.stx.xhb.xbanner.XBanner;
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
 * 热门动态 fragment（首页动态页、推荐列表页）
 */
public class HotDynamicNewFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    @BindView(R.id.tv_back_to_top)
    TextView tvBackToTop;
    @BindView(R.id.tv_contributions)
    TextView tvContributions;
    @BindView(R.id.iv_dog)
    ImageView ivDog;

    private DRDynamicNewAdapter dynamicAdapter;
    /**
     * Handed to the adapter at construction and afterwards only cleared or appended to, never
     * reassigned.
     */
    private ArrayList<HotDynamicBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The 1-based page number sent as pageno.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_dynamic_new;
    }

    @Override
    protected void initView() {
        dynamicAdapter = new DRDynamicNewAdapter(requireActivity(), dataBeanList);
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Lets the outer NestedScrollView drive scrolling, which is why back-to-top scrolls nsView
        // and not the grid.
        recy_hotView.setNestedScrollingEnabled(false);
        recy_hotView.setAdapter(dynamicAdapter);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Reset first so the reply replaces the list instead of appending to it.
            pageNum = 1;
            getHotDynamicData();
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Advanced before the request; onError or a non-zero code moves it back.
            pageNum++;
            getHotDynamicData();
        });
        //滑动后显示回到顶部
        nsView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                tvBackToTop.setVisibility(scrollY > 0 ? View.VISIBLE : View.GONE));
        // Scrolls the outer view to its top, which also hides this button through the scroll
        // listener.
        tvBackToTop.setOnClickListener(v -> nsView.smoothScrollTo(0, 0));

        // Loads page 1 once here; later loads come only from the refresh and load-more gestures.
        getHotDynamicData();
    }

    //热门动态列表
    private void getHotDynamicData() {
        HttpParams params = new HttpParams();
        params.put("pageno", pageNum + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_HOT_DYNAMIC_LIST).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("====热门动态onError==", "==" + e.getMessage());
                // Rollback example: a failed page 3 returns pageNum to 2, so the next load-more
                // asks for page 3 again; page 1 stays 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Views are null after unbind, so a late error changes nothing on screen.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String result) {
                // The callback may arrive after unbind() cleared the views.
                if (mRefreshLayout == null) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
                try {
                    JSONObject obj = new JSONObject(result);
                    // Only code 0 counts as success; any other code shows the server's msg.
                    if (obj.getInt("code") == 0) {
                        List<HotDynamicBean.DataBean> data = new Gson().fromJson(obj.getJSONArray("data").toString(),
                                new TypeToken<List<HotDynamicBean.DataBean>>() {
                                }.getType());
                        // Page 1 replaces the list. An empty later page marks no more data and
                        // appends nothing.
                        if (pageNum == 1) {
                            dataBeanList.clear();
                        } else if (data.isEmpty()) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        dataBeanList.addAll(data);
                        dynamicAdapter.notifyDataSetChanged();
                        // The state view appears only when the whole list is empty, for example
                        // when page 1 returns no items; an empty page 4 leaves the earlier items
                        // showing.
                        stateLayout.setVisibility(dataBeanList.isEmpty() ? View.VISIBLE : View.GONE);
                        stateLayout.showEmptyView();
                    } else {
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        ToastshowUtils.showToastSafe(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Parse failures are only logged; pageNum and the list keep their current
                    // values.
                    e.printStackTrace();
                }
            }
        });
    }
}
