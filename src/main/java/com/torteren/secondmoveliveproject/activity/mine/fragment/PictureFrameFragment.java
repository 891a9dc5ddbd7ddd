/*
 * Shows a three-column grid of head frames fetched page by page from the server, lets the user
 * pick one and buy it. getFrameData fills listBeanList, which the adapter reads directly, and the
 * pull-to-refresh, load-more and retry handlers drive it through the shared pageno counter.
 * Binding the selected cell updates the price and duration labels and passes that frame's preview
 * address to the host activity. The buy button opens a confirm dialog, then getBtnPayData posts
 * the purchase, and a non-zero result code opens a failure dialog.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.PictureFrameBean;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureFrameFragment extends BaseFragment {

    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_shiyongQX)
    TextView tv_shiyongQX;

    /**
     * Index into listBeanList of the highlighted cell; starting at 0 makes the first loaded item
     * the default choice, and refresh does not reset it.
     */
    private int ItemPosition=0;
    private BaseRVAdapter baseRVAdapter;
    /**
     * pageno is the page the next request asks for; handlers change it before calling
     * getFrameData, and failure paths step it back.
     */
    private int pageno=1,pagesize=20;
    /**
     * Mutated in place and never reassigned, because the adapter was built with this same list
     * instance.
     */
    private List<PictureFrameBean.DataBean> listBeanList=new ArrayList<>();
    private CheckUpDialog dialogSryletwo;
    private CheckUpDialog dialogPayDail;

    /**
     * Set from the host activity in onAttach; the selected cell calls it on every bind.
     */
    private HeadFramListener headFramListener;

    public interface HeadFramListener{
        void sendHeadFramValue(String headImgUrl);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement HeadFramListener, otherwise this cast throws
        // ClassCastException when the fragment attaches.
        headFramListener= (HeadFramListener) getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture_frame;
    }

    @Override
    protected void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the list instead of appending to it.
                pageno=1;
                getFrameData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // check() runs right after the request is issued, so it sees the item count from
                // before this page arrives.
                pageno++;
                getFrameData();
                check();
            }
        });

        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                // Retry from the error or empty view restarts from page 1, just like
                // pull-to-refresh.
                stateLayout.showLoddingView();
                pageno=1;
                getFrameData();
            }

            @Override
            public void loginClick() {
            }
        });

        //头像框列表
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(),3));
        baseRVAdapter = new BaseRVAdapter(getActivity(),listBeanList) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                final RelativeLayout rl_itemAll=(RelativeLayout)holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ=holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem=holder.getImageView(R.id.iv_imageItem);
                // Appending "" turns a null URL or name into the text "null" instead of passing
                // null on.
                HelperGlide.loadImg(getActivity(),listBeanList.get(position).getImgurl()+"",iv_imageItem);

                holder.getTextView(R.id.tv_imageName).setText(listBeanList.get(position).getName()+"");
                // Only the selected cell writes the shared price and duration labels and notifies
                // the host. An SVGA address, when present, takes precedence over the static image
                // URL.
                if (ItemPosition == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    tv_zhuanshi.setText(listBeanList.get(ItemPosition).getMoney()+"");
                    if (listBeanList.get(position).getSvgaAddress()==null){
                        headFramListener.sendHeadFramValue(listBeanList.get(position).getImgurl());
                    }else {
                        headFramListener.sendHeadFramValue(listBeanList.get(position).getSvgaAddress());

                    }
                    tv_shiyongQX.setText("使用期限："+listBeanList.get(ItemPosition).getDay()+"天");
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }

                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full rebind clears the old highlight and runs the selected branch
                        // for the new position.
                        ItemPosition=position;
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int ViewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        showLoading();
        getFrameData();
    }

    @OnClick(R.id.tv_PayBuy)
    public void tv_PayBuy(){
        // Guards the dialog, which indexes listBeanList with ItemPosition.
        if (listBeanList==null||listBeanList.isEmpty()){
            ToastUtil.toastLongMessage("暂无头像框数据");
            return;
        }else {
            // Covers a selection left beyond the list, e.g. ItemPosition 25 after a refresh
            // returns only 20 items.
            if (ItemPosition>=listBeanList.size()){
                ToastUtil.toastLongMessage("请选择要购买的头像框");
                return;
            }
            showPopByPay();
        }

    }

    //buy
    private void showPopByPay() {
        // A new dialog is built on every tap; the field holds only the latest one so its listeners
        // can dismiss it.
        dialogSryletwo = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_buypay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        TextView tv_goumaiGift = (TextView) dialogSryletwo.findViewById(R.id.tv_goumaiGift);
        tv_goumaiGift.setText("是否购买头像框“" + listBeanList.get(ItemPosition).getName() + "”");

        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Dismiss first so the confirm dialog is gone before any result toast or failure
               // dialog shows.
               dialogSryletwo.dismiss();
               getBtnPayData();
            }
        });
        dialogSryletwo.show();
    }

    //购买失败提示
    private void showPopByPayFail(final int code, String msg) {
        dialogPayDail = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activity_buypay_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        TextView tv_goumaiTS = (TextView) dialogPayDail.findViewById(R.id.tv_goumaiTS);
        TextView tv_GoChongzhi= (TextView) dialogPayDail.findViewById(R.id.tv_GoChongzhi);
        tv_goumaiTS.setText(msg+"");
        // Code 1002 turns the button into a recharge link; any other code only dismisses the
        // dialog.
        if (code==1002){
            tv_GoChongzhi.setText("去充值");
        }else {
            tv_GoChongzhi.setText("确定");
        }
        dialogPayDail.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                if (code==1002){
                    startActivity(new Intent(getActivity(), RechargeActivity.class));
                }
            }
        });
        dialogPayDail.show();
    }


    /**
     * 购买头像框
     */
    private void getBtnPayData(){
        HttpParams params = new HttpParams();
        // Buys whatever is selected when the request is sent; the type is the fixed string "2".
        params.put("goodid", listBeanList.get(ItemPosition).getId()+"");
        params.put("type", "2");
        EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====购买onError==","=="+e.getMessage());
                        ToastshowUtils.showToastSafe(e.getMessage()+"");
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        Log.i("====头像购买onSuccess==","=="+t);
                        try {
                            JSONObject jsonObject=new JSONObject(t);
                            int code=jsonObject.getInt("code");
                            // Code 0 shows the server message as a toast. Any other code opens the
                            // failure dialog with that code and message. A body that is not valid
                            // JSON is only printed.
                            if (code==0){
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }else {
                                String msg=jsonObject.getString("msg");
                                showPopByPayFail(code,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取头饰列表
     */
    private void getFrameData(){
        // Requests the page in pageno with 20 items; the response handlers finish the refresh or
        // load-more indicator that started it.
        HttpParams params = new HttpParams();
        params.put("pageno", pageno+"");
        params.put("pagesize", pagesize+"");
        EasyHttp.post(BaseNetWorkAllApi.APP_getHeadwear)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====头饰列表onError==","=="+e.getMessage());
                        // A failed later page steps pageno back, so the next load-more asks for it
                        // again: a failure on page 3 leaves pageno at 2, and the next swipe
                        // requests 3.
                        if (pageno==1){
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh(true);
                            }
                        }else {
                            if (smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        if (stateLayout!=null){
                            // Every network error shows the no-network view, even when earlier
                            // pages are already listed.
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String t) {
                        hideLoading();
                        Log.i("====头饰列表onSuccess==","=="+t);
                        try {
                            JSONObject jsonObject=new JSONObject(t);
                            int code=jsonObject.getInt("code");
                            if (code==0){
                                // The body is parsed twice, once for the code and again by Gson
                                // for the item list.
                                PictureFrameBean pictureFrameBean = new Gson().fromJson(t, PictureFrameBean.class);
                                List<PictureFrameBean.DataBean> data= pictureFrameBean.getData();
                                // Page 1 replaces the list; later pages append, and an empty later
                                // page also marks the footer as having no more data.
                                if (pageno==1){
                                    listBeanList.clear();
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else {
                                    if (data.size()==0){
                                        if (smartrefreshlayout!=null){
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    listBeanList.addAll(data);
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                if (smartrefreshlayout!=null){
                                    // Chooses between the list and the empty view once the new
                                    // items are in.
                                    check();
                                }
                            }else {
                                // A non-zero server code is treated like a network failure for
                                // paging, but shows the server message instead of the no-network
                                // view.
                                if (pageno==1){
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh(true);
                                    }
                                }else {
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                    pageno--;
                                }

                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // Only the indicator is finished here; pageno keeps its advanced
                            // value.
                            e.printStackTrace();
                            if (smartrefreshlayout!=null){
                                if (pageno==1){
                                    smartrefreshlayout.finishRefresh(true);
                                }else {
                                    smartrefreshlayout.finishLoadMore();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows the empty view when the adapter holds no items, and otherwise shows the refreshable
     * list and hides the state view.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout.setVisibility(View.GONE);
            if (stateLayout!=null){
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout!=null){
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout!=null){
                smartrefreshlayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
