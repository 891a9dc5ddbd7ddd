/*
 * Shows a paged list of gift records fetched by a POST that sends leixing 1 and the current page
 * number. The list sits in a pull-to-refresh layout next to a state layout for empty and
 * no-network screens. initView builds an adapter over dataBeanList and requests page 1. initData
 * wires pull-down, load-more and the state layout's retry, and each of these sets pageno before
 * calling getReactancerData. The response callback replaces the list on page 1 or appends on later
 * pages, finishes the matching indicator, then calls check() to switch between the list and the
 * empty view.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftsRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * The page being requested, where 1 means a full reload. On pages after the first, the error
     * callback, a nonzero code and a JSON failure each decrement it, so the next load-more asks
     * for the same page again.
     */
    private int pageno = 1;
    private BaseRVAdapter baseRVAdapter;
    /**
     * The adapter's onBind reads rows by position straight from this list. The callback mutates it
     * in place before notifying the adapter.
     */
    private List<GifsListDataBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gifts_record;
    }

    @Override
    protected void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down resets to page 1 so the response replaces the list rather than
                // appending.
                pageno = 1;
                getReactancerData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageno is advanced before the request. check() here sees the list as it is when
                // the request call returns, and the success callback runs check() again after a
                // page is added.
                pageno++;
                getReactancerData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state layout shows its loading view and reloads from page 1.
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
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(getActivity(), dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Both image views are cast from generic views, so the row layout must hold
                // SimpleDraweeView at these ids.
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);
                // The empty-string prefix makes a null URL or field the text "null" rather than an
                // exception. The head image uses loadHead and the gift image uses loadImg.
                HelperGlide.loadHead(getActivity(), "" + dataBeanList.get(position).getTouxiang(), image_heard);
                tv_text_account.setText("" + dataBeanList.get(position).getMingzi());
                tv_peopleSend.setText("" + dataBeanList.get(position).getLiwu());
                HelperGlide.loadImg(getActivity(), "" + dataBeanList.get(position).getLiwutupian(), recyc_gift);
                // Prefixes keep the counts readable: values 3 and 30 show as x3 and 圈值+30.
                tv_rece_send.setText("x" + dataBeanList.get(position).getLiwushuliang());
                tv_meili_or_gongxian.setText("圈值+" + dataBeanList.get(position).getMeilishuliang());
                tv_liwuTime.setText("" + dataBeanList.get(position).getShijian());

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);

        // Loads page 1 as soon as the adapter is attached.
        getReactancerData();
    }

    /*
    礼物列表
     */
    private void getReactancerData() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist);
        // Every request sends leixing 1 and pageno as a string, with the access-token and
        // timestamp options enabled.
        post.params("leixing", "1")
                .params("pageno", "" + pageno).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();

                        // On failure, page 1 still ends the refresh as successful. A later page
                        // finishes load-more and then rolls pageno back by one. In both cases the
                        // state layout shows the no-network view.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String Datas) {
                        hideLoading();
                        try {
                            JSONObject JsonObject = new JSONObject(Datas);
                            // A code of 0 means success. A missing "code" throws JSONException,
                            // which is printed, and then the matching indicator is finished.
                            int code = JsonObject.getInt("code");
                            if (code == 0) {
                                GifsListDataBean mDatas = new Gson().fromJson(Datas, GifsListDataBean.class);
                                List<GifsListDataBean.DataBean> mData = mDatas.getData();

                                // Page 1 replaces the whole list and later pages append. For
                                // example, with 20 rows shown a page of 10 gives 30. An empty
                                // later page first marks the footer as having no more data, then
                                // adds nothing and finishes load-more.
                                if (pageno == 1) {
                                    dataBeanList.clear();
                                    dataBeanList.addAll(mData);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (mData.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataBeanList.addAll(mData);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // The adapter refresh and the list/empty switch run only when the
                                // code is 0.
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            } else {
                                // A nonzero code finishes the matching indicator, rolls pageno
                                // back on later pages, and toasts msg. optString does not throw
                                // when msg is missing, so this path never reaches the catch block.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    pageno--;
                                }
                                ToastshowUtils.showToastSafe(JsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            // On bad JSON or a missing code, page 1 ends the refresh as failed.
                            // Later pages roll pageno back even when smartrefreshlayout is null,
                            // and finish load-more only if it is still present.
                            e.printStackTrace();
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

    /**
     * Hides the list and shows the state layout's empty view when the adapter has no items, and
     * otherwise shows the list and hides the state layout. Each view is null-checked before use.
     */
    private void check() {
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
}
