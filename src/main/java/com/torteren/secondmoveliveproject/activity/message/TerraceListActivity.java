/*
 * Shows a paged list of platform activities from the server, with pull-to-refresh, load-more and a
 * retry from the state view. initView registers the listeners, builds the adapter over
 * dataBeanList and sends the first request. getSTerraceData posts the current pageno to the
 * platform-list endpoint. Its callback replaces the list on page 1 or appends on later pages, ends
 * the refresh or load animation, and calls check to pick the list or the empty view. Callers set
 * or advance pageno before requesting, and failed later pages roll it back. A row's details link
 * opens SystemMessageDetailsActivity tagged "Terrace".
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.TrraceActivtyBean;
import com.torteren.secondmoveliveproject.utils.FilletTransformation;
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
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TerraceListActivity extends BaseActivity {

    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Page number of the last request, starting at 1. It is decremented again when a later page
     * fails, so a retry asks for the same page.
     */
    private int pageno = 1;
    /**
     * The adapter binds rows from this same list, so responses clear, refill or extend it in place
     * before notifying the adapter.
     */
    private List<TrraceActivtyBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terrace_list;
    }

    @Override
    protected void initData() {
        initTitle("平台活动", "", true);

    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                pageno = 1;
                getSTerraceData();

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. For example, if page 2 fails, pageno drops back
                // to 1, and the next pull requests page 2 again.
                pageno++;
                getSTerraceData();
                // Called right after the asynchronous request is sent, so it sees the list as it
                // stood before the new page. onSuccess calls check again after merging.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state view reloads from the first page.
                stateLayout.showLoddingView();
                pageno = 1;
                getSTerraceData();
            }

            @Override
            public void loginClick() {


            }
        });
        recyview_message.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // The anonymous adapter binds each row from dataBeanList by position, using the same item
        // layout as the system message list.
        baseRVAdapter = new BaseRVAdapter(TerraceListActivity.this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                ImageView iv_system_image = holder.getImageView(R.id.iv_system_image);
                //图片圆角
                Glide.with(TerraceListActivity.this).load("" + dataBeanList.get(position).getImage()).placeholder(R.drawable.bannerr_eoor_iconeee).apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into(iv_system_image);
                // Concatenating with "" converts each field to a String before setText.
                holder.getTextView(R.id.tv_messageTime).setText("" + dataBeanList.get(position).getCreatetime());
                holder.getTextView(R.id.tv_messageTitle).setText("" + dataBeanList.get(position).getTitle());

                TextView textView = holder.getTextView(R.id.tv_messageContent);
                // The message field is shown as HTML, and the unrendered string is also passed to
                // the details screen.
                RichText.fromHtml("" + dataBeanList.get(position).getMessage()).into(textView);

                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The listener uses the position captured at bind time. The MessageType
                        // extra "Terrace" lets the shared details screen tell this list from the
                        // system message list.
                        startActivity(new Intent(TerraceListActivity.this, SystemMessageDetailsActivity.class).putExtra("MessageType", "Terrace").putExtra("messageContent", "" + dataBeanList.get(position).getMessage()));

                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }
        };
        // The adapter must exist before the first response, because onSuccess calls
        // notifyDataSetChanged and check on baseRVAdapter.
        recyview_message.setAdapter(baseRVAdapter);
        showLoading();
        getSTerraceData();
    }

    private void getSTerraceData() {

        // Both callbacks read pageno when they run, and use it to choose between replace and
        // append and whether to roll back.
        EasyHttp.post(BaseNetWorkAllApi.APP_getpingtaiList).params("pageno", "" + pageno).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====平台活动=onError==", e.getMessage() + "==");
                if (pageno == 1) {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishRefresh();
                } else {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishLoadMore();
                    // Undoes the increment from onLoadMore for a later page. Page 1 is left
                    // unchanged.
                    pageno--;
                }
                // Shown on every request failure, whichever page was being loaded.
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====平台活动==", "======" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 is the success case. Any other code finishes the pending refresh or
                    // load and toasts the server's msg text.
                    if (code == 0) {

                        // The response is parsed again into the bean to obtain the typed data
                        // list.
                        List<TrraceActivtyBean.DataBean> data = new Gson().fromJson(s, TrraceActivtyBean.class).getData();
                        // Page 1 replaces the contents and later pages append. For example, 8 rows
                        // plus a 5-row page 2 gives 13.
                        if (pageno == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            // An empty later page signals to the refresh layout that no more data
                            // remains.
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null)
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else {

                        if (pageno == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                            // Same rollback as in onError, so the rejected page is fetched again
                            // on the next load-more.
                            pageno--;
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Runs after accepted and rejected responses alike. A JSONException skips it.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Swaps the refresh layout for the state layout's empty view when the adapter reports no
     * items, and back otherwise. Each branch sets both visibilities so either switch can happen.
     */
    private void check() {
        // 设置空状态
        if (baseRVAdapter.getItemCount() == 0) {
            if (smartrefreshlayout != null)
                smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null)
                stateLayout.setVisibility(View.GONE);
            if (smartrefreshlayout != null) {
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }

}
