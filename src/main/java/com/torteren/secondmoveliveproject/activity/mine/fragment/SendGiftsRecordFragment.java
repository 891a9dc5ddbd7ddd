/*
 * Shows a paged list of gift records from the APP_chongzhi_liwulist endpoint, requested with
 * leixing "2". Each row shows an avatar, a name, the gift name and its image, a count, a value and
 * a time. pageno decides what is requested: pull-to-refresh and the state layout's retry set it to
 * 1, load-more raises it, and failures step it back. Successful pages replace or extend
 * dataBeanList, the adapter is notified, and check() chooses between the list and the empty view.
 * When onError fires, the state layout shows its no-network view.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListDataBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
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

public class SendGiftsRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    private BaseRVAdapter baseRVAdapter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page sent with the next request, starting at 1; pageno == 1 marks a refresh (replace rows,
     * finish the refresh) and any other value a load-more (append rows, finish the load-more).
     */
    private int pageno=1;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Rows read by onBind and given to the adapter; they are only cleared and appended to, never
     * reassigned.
     */
    private List<GifsListDataBean.DataBean> dataBeanList = new ArrayList<>();
    @Override
    protected void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() { //刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the success callback drop every loaded page before adding the new
                // first page.
                pageno = 1;
                getReactancerData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {//加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Undone when the request fails, so the next load-more asks for the same page
                // again.
                pageno++;
                getReactancerData();
                // Runs before the response arrives, so it reflects the rows already shown; the
                // success path calls check() again after appending.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // While check() has the refresh layout GONE for an empty list, pulls are
                // unavailable, so this retry reloads page 1 after showing the loading view.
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
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);
                // The avatar URL (touxiang) goes through loadHead and the gift picture
                // (liwutupian) through loadImg; each is turned into text with "" + before loading.
                HelperGlide.loadHead(getActivity(), dataBeanList.get(position).getTouxiang() + "", image_heard);
                tv_text_account.setText(""+ dataBeanList.get(position).getMingzi());
                tv_peopleSend.setText(""+ dataBeanList.get(position).getLiwu());
                HelperGlide.loadImg(getActivity(), dataBeanList.get(position).getLiwutupian() + "", recyc_gift);
                // The count gets an "x" prefix, so a liwushuliang of 3 shows as "x3".
                tv_rece_send.setText("x"+ dataBeanList.get(position).getLiwushuliang());
                // meilishuliang follows a fixed label and a plus sign, so a value of 10 shows as
                // the label followed by "+10".
                tv_meili_or_gongxian.setText("贡献值+"+dataBeanList.get(position).getMeilishuliang());
                tv_liwuTime.setText(""+ dataBeanList.get(position).getShijian());

            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // First request, sent with the initial pageno of 1.
        getReactancerData();
    }
    private void getReactancerData() {
        // Posts leixing "2" and pageno as strings, with the access-token and timestamp options on;
        // the callbacks then finish the indicator that matches pageno.
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "2")
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");
                        // Page 1 only finishes the refresh; a later page is stepped back, so a
                        // failed page 4 leaves pageno at 3 and the next load-more retries page 4.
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
                        // The rows are not touched and check() does not run, so only the state
                        // layout switches to its no-network view.
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====送礼=Oneo==", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 0 counts as data; that is when the whole body is parsed
                            // into GifsListDataBean.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GifsListDataBean gifsListDataBean = gson.fromJson(response, GifsListDataBean.class);
                                List<GifsListDataBean.DataBean> data = gifsListDataBean.getData();
                                // A refresh keeps only the fresh first page, however many pages
                                // were shown before.
                                if (pageno == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);//传入false表示刷新失败
                                    }
                                } else {
                                    // An empty later page marks the end of the data in the refresh
                                    // layout; appending the empty list has no effect, and
                                    // finishLoadMore still runs.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                                        }
                                    }
                                    dataBeanList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//加载完成
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();

                            } else {
                                // A non-zero code also steps a later page back, so the same page
                                // is asked for on the next load-more. The rows are kept, and msg
                                // is read with optString, which does not throw when it is absent.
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
                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));

                            }
                        } catch (JSONException e) {
                            // A JSONException is printed, the running indicator is closed, and the
                            // list is not changed.
                            e.printStackTrace();
                            // Here page 1 finishes with false, marking the refresh as failed,
                            // whereas the other paths pass true.
                            if (pageno == 1) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishRefresh(false);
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
        // Only the two bound views are null-checked. An empty adapter hides the refresh layout and
        // shows the empty view; any rows show the list and hide the state layout.
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.showEmptyView();
                stateLayout.setVisibility(View.VISIBLE);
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
        // The views bound with @BindView above must be found in this layout.
        return R.layout.fragment_send_gifts_record;
    }
}
