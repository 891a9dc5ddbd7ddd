/*
 * Shows the user's owned mounts in a three-column grid and lets one be made the default or the
 * default be cleared. getMountData posts type "1", replaces listBeanList on success, and check()
 * switches between the grid and the StateLayout's empty view. Tapping a tile stores its index in
 * ItemPosition and calls setFrameData if the tile is not selected or setFrameQXData if it is. Each
 * posts the change and, on code 0, rewrites the state of the items in place. State 1 marks the
 * selected mount and 2 the others, and onBind turns that into the highlighted border and check
 * mark.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyMountDataBean;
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

public class MyMountShopFragment extends BaseFragment {
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    List<String>list=new ArrayList<>();

    private BaseRVAdapter baseRVAdapter;
    /**
     * Index of the last tapped tile, -1 until the first tap; setFrameData reads the item at this
     * index, so the index must be set before that call.
     */
    private int ItemPosition=-1;
    /**
     * Set to 1 before every request; getMountData checks it to choose between finishRefresh and
     * finishLoadMore.
     */
    private int pageno=1;
    private int pagesize=20;

    /**
     * Items shown by the adapter, shared by reference; states are edited in place and then
     * notifyDataSetChanged redraws the grid.
     */
    private List<MyMountDataBean.DataBean.ListBean> listBeanList=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_mount_shop;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh reloads from page 1; the spinner is closed in the request callbacks, not
        // here.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageno=1;
                getMountData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The list is not paged, so load-more reloads it whole and ends with no more data.
                pageno=1;
                getMountData();
                // No-more-data is set as soon as the request is sent, and check() then sees the
                // list from before the reply; getMountData calls check() again after a parsed
                // reply.
                refreshLayout.finishLoadMoreWithNoMoreData();
                check();
            }
        });
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry shows the StateLayout's loading view, which the reply later replaces
                // through check() or showNoNetworkView.
                stateLayout.showLoddingView();
                pageno=1;
                getMountData();
            }

            @Override
            public void loginClick() {

            }
        });

        // Three tiles per row.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(),3));
        baseRVAdapter=new BaseRVAdapter(getActivity(),listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);

                HelperGlide.loadImg(getActivity(),listBeanList.get(position).getGoodpic()+"",iv_imageItem);

                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getGoodname()+"");
                // State 1 draws the selected border and shows the check mark; any other state
                // draws the plain white tile and hides the mark.
                if(listBeanList.get(position).getState()==1){
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                }else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView tv_imageTime = holder.getTextView(R.id.tv_imageTime);
                // The remaining-time text is made visible on every bind and shows getShengyutime
                // as given, with null printed as "null".
                tv_imageTime.setVisibility(View.VISIBLE);
                tv_imageTime.setText(listBeanList.get(position).getShengyutime()+"");

                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The index is stored before any request so setFrameData can read the
                        // tapped item; a tap on an already selected tile clears the default
                        // instead.
                        ItemPosition=position;
                        if(listBeanList.get(position).getState()!=1){
                            setFrameData();
                        }else{
                            setFrameQXData();
                        }
                        // Redraws at once, but the states change only when the server replies.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        getMountData();
    }
    //设置座驾
    private void setFrameData() {
        // Posts the tapped item's id as dressupid with type "1". The bean is captured before the
        // request and each item is compared by id on code 0, so the right tile is marked even if
        // the list was reloaded meanwhile: with ids 5, 8 and 9 and item 8 tapped, the states
        // become 2, 1, 2. Other codes show the server's msg as a toast.
        HttpParams httpParams=new HttpParams();
        httpParams.put("type","1");
        final MyMountDataBean.DataBean.ListBean selectedBean=listBeanList.get(ItemPosition);
        httpParams.put("dressupid",selectedBean.getId()+"");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault).params(httpParams).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====设置坐骑==","=onError="+e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====设置坐骑onSuccess==","=="+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if(code==0){
                        for (int i = 0; i <listBeanList.size() ; i++) {
                            if(listBeanList.get(i).getId()==selectedBean.getId()){
                                listBeanList.get(i).setState(1);//选中(1)
                            }else {
                                listBeanList.get(i).setState(2);//未选中(2)
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    }else {
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //取消默认
    private void setFrameQXData() {
        // Clears the default for type "1" without naming an item, so on code 0 every item drops to
        // state 2 and no tile stays highlighted; other codes show the server's msg and parse
        // errors are only printed.
        HttpParams httpParams=new HttpParams();
        httpParams.put("type","1");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault).params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====取消默认头饰==","=onError="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====取消默认onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if(code==0){
                                for (int i = 0; i <listBeanList.size() ; i++) {
                                    listBeanList.get(i).setState(2);//未选中(2)
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            }else {
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    //获取我的坐骑数据
    private void getMountData() {
        // Posts type "1" with no page parameter, so each reply holds the whole list; every caller
        // sets pageno to 1 first, so a code-0 reply replaces listBeanList.
        HttpParams httpParams=new HttpParams();
        httpParams.put("type","1");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // A failed request closes whichever spinner matches pageno and shows the
                // no-network view, leaving the list as it was.
                hideLoading();
                Log.i("====我的坐骑列表onError==","=="+e.getMessage());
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
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====我的坐骑列表onSuccess==","=="+s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if(code==0){
                        MyMountDataBean myMountDataBean = new Gson().fromJson(s, MyMountDataBean.class);
                        List<MyMountDataBean.DataBean.ListBean> list = myMountDataBean.getData().getList();
                        if(pageno==1){
                            listBeanList.clear();
                            listBeanList.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else {
                            if(list.size()==0){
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
                    }else {
                        // A non-zero code keeps the old list, closes the spinner and shows the
                        // server's msg as a toast.
                        if (pageno== 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh(true);
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        String msg = jsonObject.getString("msg");
                        ToastshowUtils.showToastSafe(msg);
                    }
                    // Runs after both code branches, so an empty list after either one shows the
                    // empty view; a parse failure skips it and only closes the refresh spinner.
                    check();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh(true);
                    }
                }
            }
        });

    }
    /**
     * With no adapter items it hides the refresh layout and shows the empty view with the
     * data_null text; otherwise it hides the StateLayout and shows the refresh layout.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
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
