/*
 * Shows a paged list of gold coin transactions fetched from APP_jinbilist, with pull-to-refresh
 * for page 1 and load-more for later pages. The pageon field is shared by every request path.
 * Refresh and the state layout's retry button reset it to 1, and load-more increments it.
 * getZSData's callback reads it to decide whether to replace or append rows and which loading
 * indicator to finish. After a successful load, check() toggles between the list and the empty
 * view. Failures go through finishFailedLoad.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GoldDetailDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldDetailListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;



    /**
     * Page number sent as "pageno". It starts at 1, and the callback reads its value when the
     * response arrives to choose between replacing and appending.
     */
    private int pageon = 1;

    private BaseRVAdapter baseRVAdapter;
    /**
     * Rows the adapter binds by position. Page 1 clears and refills this list; later pages append
     * to it in place.
     */
    private List<GoldDetailDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_detail_list;
    }

    @Override
    protected void initData() {
        initTitle("金币明细", "", true);
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback clear the list and finish the refresh
                // indicator rather than the load-more one.
                pageon = 1;
                getZSData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. A failed request steps it back.
                pageon++;
                getZSData();
                // This call runs right after the request is sent, so it reflects the rows already
                // shown. The callback calls check again once the page arrives.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry action reloads from page 1, showing the state layout's own loading
                // view meanwhile.
                stateLayout.showLoddingView();
                pageon = 1;
                getZSData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView textView = holder.getTextView(R.id.tv_text_neirong);
                TextView time = holder.getTextView(R.id.tv_time);
                TextView tv_account_right = holder.getTextView(R.id.tv_account_right);
                textView.setText(dataBeanList.get(position).getNeirong() + "");
                time.setText(dataBeanList.get(position).getTime() + "");
                // Type 1 shows the amount with a plus sign in the main colour, and type 2 with a
                // minus sign in a fixed colour. Any other type sets neither text nor colour on
                // this view.
                if (dataBeanList.get(position).getLeixing() == 1) {//收入
                    tv_account_right.setText("+" + NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));
                } else if (dataBeanList.get(position).getLeixing() == 2) {//支出
                    tv_account_right.setText("-" + NumUtils.remorePointUnuseZero(dataBeanList.get(position).getQianshu()));
                    tv_account_right.setTextColor(Color.parseColor("#31DF72"));
                }
            }
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        getZSData();
    }

    private void getZSData() {
        // The current pageon is turned into a string and sent as "pageno". Page 1 is also what the
        // first call from initView requests.
        EasyHttp.post(BaseNetWorkAllApi.APP_jinbilist)
                .params("pageno", pageon + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====金币明细=onError==", e.getMessage() + "==");
                        finishFailedLoad();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====金币明细=Oneo==", "===" + s);
                        try {
                            JSONObject json = new JSONObject(s);
                            // getInt throws if "code" is missing or not numeric. The catch below
                            // finishes the indicator and shows the error view.
                            if (json.getInt("code") == 0) {
                                GoldDetailDataBean wdBean = new Gson().fromJson(s, GoldDetailDataBean.class);
                                List<GoldDetailDataBean.DataBean> data = wdBean.getData();
                                // Page 1 replaces the list. Example: a refresh with 40 rows loaded
                                // and 20 returned leaves 20.
                                if (pageon == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // A later page with no rows marks that there is no more data.
                                    // The append and finishLoadMore below still run, adding
                                    // nothing.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                // A non-zero code only stops the indicator and toasts the server's
                                // msg. Rows stay as they were, and pageon is not stepped back on
                                // this path. If "msg" is absent, getString throws and the catch
                                // runs finishFailedLoad as well.
                                if (pageon == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(json.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }

                    }
                });
    }

    private void check() {
        // Decides by the adapter's item count. Example: 0 rows hides the list and shows the empty
        // view; 1 or more shows the list and hides the state layout.
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /** Stops the loader of a failed request and shows the no-network view. */
    private void finishFailedLoad() {
        // On page 1 there is nothing to step back, so only the refresh indicator is finished.
        if (pageon == 1) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.finishRefresh(true);
            }
        } else {
            // Example: a load-more for page 3 fails, pageon goes back to 2, and the next load-more
            // asks for page 3 again.
            pageon--;
            if (smartrefreshlayout != null) {
                smartrefreshlayout.finishLoadMore();
            }
        }
        // Only the state layout's content changes here. check is not called, so the visibility of
        // both views stays as check last set it.
        if (stateLayout != null) {
            stateLayout.showNoNetworkView();
        }
    }
}
