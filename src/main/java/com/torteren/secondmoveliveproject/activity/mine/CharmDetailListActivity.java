/*
 * Shows a paged list of charm-value records from the server. Pull-to-refresh loads the first page
 * and load-more loads the pages after it. The refresh, load-more and state-view retry listeners
 * set pageon and call getZSData. Its callback either replaces the list (page 1) or appends to it,
 * then calls check to choose between the list and the StateLayout. The request reads pageon and
 * onBind reads dataBeanList, so both fields are shared by every path. finishFailedLoad undoes the
 * page step when a page after the first fails.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GoldDetailDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:圈值明细
 *
 */
public class CharmDetailListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page number sent as "pageno", starting at 1. Refresh and retry reset it to 1, load-more
     * raises it before the request, and finishFailedLoad lowers it again when a later page fails.
     */
    private int pageon=1;
    /**
     * Rows shown by the adapter. onBind reads this list directly, so every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<GoldDetailDataBean.DataBean> dataBeanList=new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charm_detail_list;
    }


    @Override
    protected void initData() {
        initTitle("圈值明细","",true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear the list instead of
                // appending to it.
                pageon=1;
                getZSData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getZSData sends the next page number, e.g. 2 after
                // the first page.
                pageon++;
                getZSData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the empty or no-network view starts over from page 1.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
         // onBind looks up each row's fields by position in dataBeanList rather than from an item
         // passed in.
         baseRVAdapter = new BaseRVAdapter(CharmDetailListActivity.this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                tv_text_neirong.setText(""+dataBeanList.get(position).getNeirong());
                tv_time.setText(""+dataBeanList.get(position).getTime());
                // leixing 1 shows the amount with a plus sign in the main color, and leixing 2
                // shows it with a minus sign in green. For example, qianshu 5 with leixing 2 reads
                // "-5".
                if (dataBeanList.get(position).getLeixing()==1){
                    tv_account_right.setText("+"+dataBeanList.get(position).getQianshu());
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));

                }else if (dataBeanList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+dataBeanList.get(position).getQianshu());
                    tv_account_right.setTextColor(Color.parseColor("#31DF72"));

                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // The first load runs with pageon at 1, so the callback fills the list from scratch.
        getZSData();

    }

    /**
     * 查查圈值明细
     */
    private void getZSData() {
        // Posts the current page as a string parameter, with the request's access token and
        // timestamp options switched on.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_meililist)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // hideLoading is called first on both outcomes, before any parsing or view
                // changes.
                hideLoading();
                Log.i("====圈值明细=onError==", ""+e.getMessage()+"==");
                finishFailedLoad();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("====圈值明细=Oneo==", "==="+response);
                try {
                    // The body is parsed twice: first with JSONObject to read code and msg, then
                    // with Gson into GoldDetailDataBean only when code is 0. A missing or
                    // non-numeric code throws JSONException, which ends in finishFailedLoad.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code")==0){
                        GoldDetailDataBean bean = new Gson().fromJson(response, GoldDetailDataBean.class);
                        List<GoldDetailDataBean.DataBean> data = bean.getData();
                        // Page 1 replaces the whole list and later pages are appended. Loading
                        // page 3 after pages 1 and 2 leaves the rows of all three pages in order.
                        if (pageon==1){
                            dataBeanList.clear();
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh(true);

                            }
                        }else {
                            // An empty later page puts the refresh layout into its no-more-data
                            // state.
                            if (data.size()==0){
                                if (smartrefreshlayout!=null){
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();

                                }
                            }
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();

                            }

                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // Runs after the adapter is notified, so the visibility choice reflects
                        // the updated rows.
                        check();

                    }else {
                        // A non-zero code closes whichever spinner is open and shows the server's
                        // msg as a toast. pageon and the list are left as they are.
                        if (pageon==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else {
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    finishFailedLoad();
                }


            }
        });
    }
    /**
     * Shows the list when the adapter reports rows, and the StateLayout empty view when it reports
     * none. While the list is hidden, pull-to-refresh is out of reach and the StateLayout retry is
     * the way to reload.
     */
    private  void check() {
        if (baseRVAdapter.getItemCount()==0){
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();

            }

        }else {
            if (stateLayout!=null){
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout!=null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }

    }

    /** Stops the spinner of a failed request and shows the no-network view. */
    private void finishFailedLoad() {
        // A page 1 failure only closes the refresh spinner. A later page closes load-more and
        // steps pageon back: a failed page 3 leaves pageon at 2, so the next load-more asks for
        // page 3 again.
        if (pageon==1){
            if (smartrefreshlayout!=null){
                smartrefreshlayout.finishRefresh(true);
            }
        }else {
            if (smartrefreshlayout!=null){
                smartrefreshlayout.finishLoadMore();
            }
            pageon--;
        }
        if (stateLayout!=null){
            stateLayout.showNoNetworkView();

        }
    }
}
