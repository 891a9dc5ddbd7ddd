/*
 * Shows a paged list of records from the APP_chongzhi_caifulist endpoint, requested with leixing
 * "1", in a vertical RecyclerView inside a pull-to-refresh layout. The single field pageno drives
 * every request: pull-to-refresh and the state layout's retry set it back to 1, load-more raises
 * it, and getReactancerData sends whatever value it holds at call time. A successful response
 * either replaces listBeanList (page 1) or is appended to it. The adapter is then notified, and
 * check() switches between the list and the state layout's empty view depending on whether the
 * adapter has rows. When onError fires, the state layout shows its no-network view instead.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.ReactanceCZBean;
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

public class ReactancerRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page sent with the next request, starting at 1; the callbacks test pageno == 1 to choose
     * between replacing and appending rows and between finishing a refresh and finishing a
     * load-more.
     */
    private int pageno=1;
    /**
     * Rows read directly by onBind and also handed to the adapter, so the code only ever clears
     * and appends to this instance and never reassigns it.
     */
    private List<ReactanceCZBean.DataBean> listBeanList = new ArrayList<>();
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @Override
    protected void initData() {
        //刷新和加载
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() { //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success callback clear the list before adding the
                // response, so a pull drops every page loaded so far.
                pageno = 1;
                getReactancerData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the call asks for the next page. A failed request
                // lowers it again.
                pageno++;
                getReactancerData();
                // Runs as soon as the request is started, before any response, so it sees the list
                // as it was; the success callback runs it again after rows are added.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Once check() has set the refresh layout to GONE for an empty list, it can no
                // longer be pulled, so this retry is the way to reload page 1; it shows the
                // loading view first.
                stateLayout.showLoddingView();
                pageno = 1;
                getReactancerData();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    protected void initView() {
        recyview_react.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        baseRVAdapter = new BaseRVAdapter(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView moeny_text = holder.getTextView(R.id.moeny_text);
                TextView tv_time = holder.getTextView(R.id.tv_time);
                TextView tv_rightText = holder.getTextView(R.id.tv_rightText);
                // The "" + concatenation turns each value into text whatever its type; the amount
                // gets a leading plus, so a qianshu of 50 shows as "+50".
                moeny_text.setText(""+listBeanList.get(position).getNeirong());
                tv_time.setText(""+listBeanList.get(position).getTime());
                tv_rightText.setText("+"+listBeanList.get(position).getQianshu());
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_reactancer_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // First load, sent with the initial pageno of 1 once the adapter is attached.
        getReactancerData();
    }

    private void getReactancerData() {
        // Posts leixing "1" and the current pageno as strings, with the access-token and timestamp
        // options switched on; each callback finishes whichever indicator matches pageno.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "1")
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====充值列表=onError==", e.getMessage() + "==");
                        // On a later page pageno is stepped back: a failed request for page 3
                        // leaves it at 2, so the next load-more asks for page 3 again.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);//传入false表示刷新失败
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();//加载完成
                            }
                        }
                        // check() is not called on this path, so the rows stay as they were and
                        // only the state layout changes view.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====充值列表=Oneo==", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 is treated as data, and only then is the whole response
                            // parsed with Gson.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                ReactanceCZBean reactanceCZBean = gson.fromJson(response, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> data = reactanceCZBean.getData();
                                // For example, after three pages have loaded, a refresh clears all
                                // rows and keeps just the new first page.
                                if (pageno == 1) {
                                    listBeanList.clear();
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);//传入false表示刷新失败
                                    }
                                } else {
                                    // An empty later page tells the refresh layout that the data
                                    // has ended; adding the empty list changes nothing, and
                                    // finishLoadMore still runs.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                        }
                                    }
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//加载完成
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();

                            } else {
                                // A non-zero code finishes the matching indicator and toasts the
                                // server's msg; pageno and the rows are left unchanged. getString
                                // throws a JSONException when msg is absent, which lands in the
                                // catch below.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);//传入false表示刷新失败
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//加载完成
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));

                            }
                        } catch (JSONException e) {
                            // A malformed response is printed, the list is left as it was, and the
                            // running indicator is finished.
                            e.printStackTrace();
                            if (pageno == 1) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishRefresh(true);
                                }
                            } else {
                                pageno--;
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                        }
                    }

                });
    }

    private void check() {
        // isAdded() is tested first, so requireActivity() is only reached while the fragment is
        // attached.
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) { return; }
        if (smartrefreshlayout == null) return;
        // An empty adapter hides the refresh layout and shows the empty view; any rows reverse
        // that.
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

    @Override
    protected int getLayoutId() {
        // The views bound with @BindView above must exist in this layout.
        return R.layout.fragment_reactancer_record;
    }
}
