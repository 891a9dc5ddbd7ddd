/*
 * Shows the user's headwear items in a three-column grid and lets the user make one of them the
 * default or clear the default. getFrameData posts a request with type "2", puts the parsed items
 * into listBeanList, and check then switches between the grid and an empty view in stateLayout.
 * Tapping an item stores its index in ItemPosition and posts either a set-default or a
 * cancel-default request. On success the item states are rewritten and the grid is redrawn.
 * Whenever a selected item (state 1) is bound, its image address is sent to the host activity
 * through HeadFramListener, so the activity must implement that interface.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyPictureFrameBean;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPictureFrameFragment extends BaseFragment {
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private BaseRVAdapter baseRVAdapter;
    private HeadFramListener headFramListener;
    /**
     * Stays -1 until the first tap. setFrameData indexes listBeanList with it, so setFrameData
     * must only run after a click has set it.
     */
    private int ItemPosition = -1;
    /**
     * The response handlers use this to choose between finishing a refresh and replacing the list,
     * or finishing a load-more and appending to it. Every load path shown sets it to 1 before
     * calling getFrameData.
     */
    private int pageno = 1;
    private int pagesize = 20;
    /**
     * Shared by the adapter, which renders it; getFrameData, which replaces its contents; and both
     * default handlers, which rewrite each item's state in place.
     */
    private List<MyPictureFrameBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    /**
     * Receives the address of the currently selected item: its svga address when that is
     * non-empty, otherwise its picture address.
     */
    public interface HeadFramListener {
        void sendHeadFramValue(String value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement HeadFramListener; any other activity
        // fails with ClassCastException when the fragment attaches.
        headFramListener = (HeadFramListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_picture_frame;
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from the first page, so the response replaces the list
                // instead of appending to it.
                pageno = 1;
                getFrameData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The list is not paged, so load-more reloads it whole and ends with no more data.
                pageno = 1;
                getFrameData();
                refreshLayout.finishLoadMoreWithNoMoreData();
                // This runs right after the request is sent, so it sees the list as it was before
                // the response. getFrameData calls check again when the response arrives.
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // The retry button on the error or empty view shows the loading state and reloads
                // the first page.
                stateLayout.showLoddingView();
                pageno = 1;
                getFrameData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Binds each item's picture, name and remaining time. It marks the item whose state is 1
        // as selected and wires the tap that sets or clears the default.
        baseRVAdapter = new BaseRVAdapter<MyPictureFrameBean.DataBean.ListBean>(getActivity(), listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                HelperGlide.loadImg(getActivity(), listBeanList.get(position).getGoodpic() + "", iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getGoodname() + "");
                if (listBeanList.get(position).getState() == 1) {// selected item: highlight it and report its headwear to the host
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    // "".endsWith(x) is true only when x is empty, so this branch needs a
                    // non-null, non-empty svga address. For example, an address of "" falls back
                    // to goodpic. Because this runs in onBind, the listener is called again every
                    // time the selected item is rebound, not only when the selection changes.
                    if (listBeanList.get(position).getSvgaAddress() != null && !"".endsWith(listBeanList.get(position).getSvgaAddress())) {
                        headFramListener.sendHeadFramValue(listBeanList.get(position).getSvgaAddress());
                    } else {
                        headFramListener.sendHeadFramValue(listBeanList.get(position).getGoodpic());
                    }
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView tv_imageTime = holder.getTextView(R.id.tv_imageTime);
                tv_imageTime.setVisibility(View.VISIBLE);
                // Appending "" turns the value into text, so a null remaining time is shown as the
                // word null.
                tv_imageTime.setText(listBeanList.get(position).getShengyutime() + "");
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored in a field. setFrameData reads the item from it
                        // when the request is sent, so a later tap doesn't change which item the
                        // response updates.
                        ItemPosition = position;
                        // State 1 marks the current default, so tapping it cancels the default.
                        // Tapping an item in any other state makes it the default.
                        if (listBeanList.get(position).getState() != 1) {
                            setFrameData();
                        } else {
                            setFrameQXData();
                        }
                        // This redraws at once, but the state flags only change in the response
                        // handlers, which call notifyDataSetChanged again after a successful
                        // response.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        showLoading();
        getFrameData();
    }

    /**
     * Sets the clicked headwear as the default one.
     */
    private void setFrameData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "2");
        // The success handler matches by id against this captured bean rather than by index. The
        // right item is therefore marked even if the list was reloaded in the meantime.
        final MyPictureFrameBean.DataBean.ListBean selectedBean = listBeanList.get(ItemPosition);
        httpParams.put("dressupid", selectedBean.getId() + "");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure only the loading indicator is removed, and every item keeps
                        // its previous state.
                        hideLoading();
                        Log.i("====\u8bbe\u7f6e\u5934\u9970==", "=onError=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====\u8bbe\u7f6e\u5934\u9970onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A code of 0 means success. Any other code leaves the states
                            // unchanged and shows the server's msg text.
                            if (jsonObject.getInt("code") == 0) {
                                // Keeps at most one item selected. For ids 5, 7 and 9 with 7
                                // tapped, the states become 2, 1 and 2. If no id matches, every
                                // item becomes 2.
                                for (int i = 0; i < listBeanList.size(); i++) {
                                    if (listBeanList.get(i).getId() == selectedBean.getId()) {
                                        listBeanList.get(i).setState(1);
                                    } else {
                                        listBeanList.get(i).setState(2);
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A response that is not valid JSON is only printed. Loading was
                            // already hidden and the list stays unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Cancels the default headwear.
     */
    private void setFrameQXData() {
        HttpParams httpParams = new HttpParams();
        // No item id is sent, only the type, so the request clears the default for this whole
        // type.
        httpParams.put("type", "2");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====\u53d6\u6d88\u9ed8\u8ba4\u5934\u9970==", "=onError=" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====\u53d6\u6d88\u9ed8\u8ba4onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                for (int i = 0; i < listBeanList.size(); i++) {
                                    // With every state at 2, no item is drawn as selected and
                                    // onBind stops reporting an address to the host.
                                    listBeanList.get(i).setState(2);
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the user's headwear list.
     */
    private void getFrameData() {
        HttpParams httpParams = new HttpParams();
        // The request carries only the type, and the whole list comes back in one response.
        httpParams.put("type", "2");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // This matches the showLoading call in initView, so the spinner is removed
                        // even when the request fails.
                        hideLoading();
                        Log.i("====\u6211\u7684\u5934\u9970\u5217\u8868onError==", "==" + e.getMessage());
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            // Offers the retry button, which runs refreshClick.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====\u6211\u7684\u5934\u9970\u5217\u8868onSuccess==", "==" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                // The body is parsed twice: once as a JSONObject to read code,
                                // then with Gson into MyPictureFrameBean to get the item list.
                                List<MyPictureFrameBean.DataBean.ListBean> list = new Gson().fromJson(s, MyPictureFrameBean.class).getData().getList();
                                if (pageno == 1) {
                                    // Clearing before addAll keeps a refresh from duplicating
                                    // items already shown.
                                    listBeanList.clear();

                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    // On the appending path, an empty page ends loading with no
                                    // more data.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                    listBeanList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                            // This runs for both success and error codes, so an empty list shows
                            // the empty view. It is skipped when the body fails to parse.
                            check();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure only the refresh indicator is stopped, and the
                            // list is left as it was.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the empty view when the adapter has no items, and shows the grid otherwise.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                // Shows the empty view with the data_null string as its message.
                stateLayout.showEmptyView(getResources().getString(R.string.data_null));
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
