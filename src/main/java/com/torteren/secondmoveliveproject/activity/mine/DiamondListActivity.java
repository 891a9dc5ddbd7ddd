/*
 * Shows a paged list of diamond records, with pull-to-refresh for page 1 and load-more for later
 * pages. The refresh and load-more listeners set pageon and call getZSData. Its callback replaces
 * or extends dataBeanList, notifies the adapter and calls check, which switches between the list
 * and the StateLayout empty view. Each failure path in the callback (network error, non-zero code,
 * bad JSON) closes the open spinner. For pages after the first it also steps pageon back, so the
 * same page is requested again next time.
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
import com.torteren.secondmoveliveproject.bean.DiamondListDataBean;
import com.torteren.secondmoveliveproject.utils.NumUtils;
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
 * describe:钻石明细
 *
 */
public class DiamondListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
   /**
    * Page number sent as "pageno", starting at 1. Refresh sets it to 1, load-more raises it before
    * the request, and every failed later page lowers it again.
    */
   private int pageon=1;
    /**
     * Rows shown by the adapter. onBind reads this list directly, so every change to it is
     * followed by notifyDataSetChanged.
     */
    private List<DiamondListDataBean.DataBean> dataBeanList=new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diamond_list;
    }


    @Override
    protected void initData() {
        initTitle("钻石明细","",true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success callback clear the list instead of appending to it.
                pageon=1;
                getZSData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so getZSData sends the next page, e.g. 2 after the
                // first.
                pageon++;
                getZSData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoddingView();

            }

            @Override
            public void loginClick() {

            }
        });

        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
         // onBind looks up each row's fields by position in dataBeanList rather than from an item
         // passed in.
         baseRVAdapter = new BaseRVAdapter(DiamondListActivity.this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView tv_text_neirong = holder.getTextView(R.id.tv_text_neirong);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                tv_text_neirong.setText(""+dataBeanList.get(position).getNeirong());
                tv_time.setText(""+dataBeanList.get(position).getTime());
                // leixing 1 shows the amount with a plus sign in the main color, and leixing 2
                // shows it with a minus sign in green.
                if (dataBeanList.get(position).getLeixing()==1){
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));
                    // The amount goes through NumUtils.remorePointUnuseZero before the sign is
                    // prefixed, so the text is "+" followed by whatever that call returns.
                    tv_account_right.setText("+"+NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
                }else if (dataBeanList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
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
     * 查查钻石明细
     */
    private void getZSData() {
        // Posts the current page as a string parameter, with the request's access token and
        // timestamp options switched on.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_zuanshilistt)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====钻石列表=onError==", ""+e.getMessage()+"==");
                // A page 1 error closes refresh as finished and keeps pageon at 1. A later page
                // steps pageon back first: a failed page 4 leaves pageon at 3, so the next
                // load-more retries page 4.
                if (pageon==1){
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishRefresh(true);
                    }
                }else {
                    pageon--;
                    if (smartrefreshlayout!=null){
                        smartrefreshlayout.finishLoadMore();
                    }
                }
                // Every network error also asks the StateLayout for its no-network view.
                if (stateLayout!=null){
                    stateLayout.showNoNetworkView();

                }
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("====钻石列表=Oneo==", "==="+response);
                try {
                    // The body is parsed twice: first with JSONObject to read code and msg, then
                    // with Gson into DiamondListDataBean only when code is 0. A missing or
                    // non-numeric code throws JSONException and goes to the catch block.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code")==0){
                        DiamondListDataBean bean = new Gson().fromJson(response, DiamondListDataBean.class);
                        List<DiamondListDataBean.DataBean> data = bean.getData();
                        // Page 1 replaces the whole list and later pages are appended, so after
                        // pages 1 to 3 the rows of all three appear in order.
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
                        // A non-zero code leaves the list unchanged, closes the open spinner,
                        // undoes the page step for later pages and shows the server's msg as a
                        // toast.
                        if (pageon==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else {
                            pageon--;
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // On unparseable JSON, page 1 closes refresh with false, marking it failed,
                    // and a later page undoes its page step. check then decides the view from the
                    // adapter's current count, so a first load that never filled the list ends on
                    // the empty view.
                    if (pageon==1){
                        if (smartrefreshlayout!=null){
                            smartrefreshlayout.finishRefresh(false);
                        }
                    }else {
                        pageon--;
                        if (smartrefreshlayout!=null){
                            smartrefreshlayout.finishLoadMore();
                        }
                    }
                    check();
                }


            }
        });
    }
    /**
     * Shows the list when the adapter reports rows, and the StateLayout empty view when it reports
     * none. While the list is hidden, its pull-to-refresh cannot be reached.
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
}
