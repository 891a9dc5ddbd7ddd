/*
 * Shows a paged list of system messages loaded from the server, with pull-to-refresh, load-more
 * and a retry button on the state view. initView wires the listeners and the adapter, then starts
 * the first request. getSystemData posts the current pageno. Its callback either replaces
 * dataBeanList (page 1) or appends to it, ends the refresh or load animation, and calls check to
 * choose between the list and the empty view. pageno is shared mutable state: callers set or
 * advance it before calling getSystemData, and a failed later page steps it back. Tapping a row's
 * details link opens SystemMessageDetailsActivity with that message's HTML.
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
import com.torteren.secondmoveliveproject.bean.StstemMessageBean;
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

public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    /**
     * The adapter's onBind reads rows from this same list. So it is changed in place (cleared and
     * refilled, or appended to) and then followed by notifyDataSetChanged, rather than replaced
     * with a new list.
     */
    private List<StstemMessageBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * 1-based page number sent as the pageno request parameter. It holds the page last requested,
     * so a failed load-more steps it back.
     */
    private int pageno = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initData() {
        initTitle("系统消息", "", true);
    }

    @Override
    protected void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the response replaces the list
                // instead of appending to it.
                pageno = 1;
                getSystemData();

            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent. If that page fails, the callbacks decrement
                // it: a failed request for page 3 leaves pageno at 2, so the next pull asks for
                // page 3 again.
                pageno++;
                getSystemData();
                // Runs right after the asynchronous request is sent, so it sees the list before
                // the new page arrives. onSuccess calls check again once the data is merged.
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the state view resets to the first page, so a successful response
                // replaces whatever the list held.
                stateLayout.showLoddingView();
                pageno = 1;
                getSystemData();
            }

            @Override
            public void loginClick() {


            }
        });
        recyview_message.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        // Each row is bound directly from dataBeanList by position, and every row uses the same
        // item layout.
        baseRVAdapter = new BaseRVAdapter(SystemMessageActivity.this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {

                ImageView iv_system_image = holder.getImageView(R.id.iv_system_image);
                //图片圆角
                Glide.with(SystemMessageActivity.this).load("" + dataBeanList.get(position).getImage()).placeholder(R.drawable.bannerr_eoor_iconeee).apply(RequestOptions.bitmapTransform(new FilletTransformation(10))).into(iv_system_image);
                // Concatenating with "" turns each field into a String for setText, whatever its
                // declared type.
                holder.getTextView(R.id.tv_messageTime).setText("" + dataBeanList.get(position).getCreatetime());
                holder.getTextView(R.id.tv_messageTitle).setText("" + dataBeanList.get(position).getTitle());

                TextView textView = holder.getTextView(R.id.tv_messageContent);
                // The message field is rendered as HTML. The same raw string is what the details
                // screen receives.
                RichText.fromHtml("" + dataBeanList.get(position).getMessage()).into(textView);

                holder.getView(R.id.ll_lookXiangqing).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The listener reads the row at the position captured when it was bound.
                        // The MessageType extra "System" tells the shared details screen which
                        // list the message came from.
                        startActivity(new Intent(SystemMessageActivity.this, SystemMessageDetailsActivity.class).putExtra("MessageType", "System").putExtra("messageContent", "" + dataBeanList.get(position).getMessage()));

                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_system_message_item;
            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // The adapter is attached before the first request because the response handler calls
        // notifyDataSetChanged and check, and both use baseRVAdapter.
        showLoading();
        getSystemData();
    }

    private void getSystemData() {

        // Both callbacks read pageno as it is when they run, and use it to choose between refresh
        // and append and whether to roll back.
        EasyHttp.post(BaseNetWorkAllApi.APP_appsystem).params("pageno", "" + pageno).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====系统消息=onError==", e.getMessage() + "==");
                if (pageno == 1) {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishRefresh();
                } else {
                    // A failed later page undoes the increment made in onLoadMore. Page 1 has
                    // nothing to undo.
                    pageno--;
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishLoadMore();
                }
                // The no-network view is shown on every failure here, whichever page was being
                // loaded.
                if (stateLayout != null)
                    stateLayout.showNoNetworkView();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Code 0 is the success case. Any other code finishes the pending refresh or
                    // load and toasts the server's msg text.
                    if (code == 0) {

                        // Parses the same response a second time, this time into the bean, to get
                        // the typed data list.
                        List<StstemMessageBean.DataBean> data = new Gson().fromJson(s, StstemMessageBean.class).getData();
                        // Page 1 replaces the list contents and later pages append. For example,
                        // 10 rows plus a 10-row page 2 gives 20 rows.
                        if (pageno == 1) {
                            dataBeanList.clear();
                            dataBeanList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page tells the refresh layout there is no more data
                            // to load.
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
                    } else {

                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // Same rollback as in onError, so the rejected page is requested again
                            // on the next load-more.
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                    // Runs after both accepted and rejected responses so the visible view matches
                    // the list. A JSONException skips it.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Shows the empty state in place of the list when the adapter reports no items, and the list
     * otherwise. Each branch sets both visibilities, so the screen can switch back after an
     * earlier empty result.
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
