/*
 * Shows a paged list of fans fetched with the account's access token, with pull-to-refresh,
 * load-more and a follow button on each row. initView wires the listeners, builds the adapter over
 * dataBeanList through initSetData, then shows loading and requests page 1. getFansData fills or
 * extends dataBeanList according to pageNum, then check() switches between the refresh layout and
 * the StateLayout's empty view. OnclickDZ posts a follow change and flips the row's isGuanzhu flag
 * locally when the server answers code 0. The list, the adapter and pageNum are shared by every
 * callback, and the adapter must exist before any reply arrives because the success paths call
 * notifyDataSetChanged on it.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.FansDataBean;
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil;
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

public class MyFansFragment extends BaseFragment {

    @BindView(R.id.recy_fansView)
    RecyclerView recy_fansView;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayout_fans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Shared by reference with the adapter; every change made to it here is followed by
     * notifyDataSetChanged so the rows match the data.
     */
    private List<FansDataBean.DataBean> dataBeanList=new ArrayList<>();
    private BaseRVAdapter baseRVAdapter;
    /**
     * 1-based page sent as "pageno". Load-more raises it before the request, and each failure path
     * of getFansData lowers it again when it is above 1, so a failed request for page 3 leaves it
     * at 2 and the next load-more asks for page 3 again.
     */
    private int pageNum=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    protected void initView() {
        recy_fansView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
        // The retry button of the state layout restarts from page 1; its login callback does
        // nothing.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
                pageNum=1;
                getFansData();
            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout_fans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum=1;
                // The refresh spinner closes as soon as the pull is released, before the page
                // arrives; the page-1 success path calls finishRefresh again.
                smartrefreshlayout_fans.finishRefresh(true);
                getFansData();
            }
        });
        smartrefreshlayout_fans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised first so that getFansData asks for the next page.
                pageNum++;
                getFansData();
                // check() runs right after the request is sent, so it sees the list as it was
                // before the reply; the code-0 path calls check() again once the rows are added.
                check();
            }
        });
        // The adapter is built before the first request so the success callback has something to
        // notify; this showLoading is dismissed by the hideLoading in either getFansData callback.
        initSetData();
        showLoading();
        getFansData();
    }

    private void initSetData() {
        // Anonymous adapter over dataBeanList with recy_fans_item rows; onBind resets every view
        // and click listener of a recycled row, and the listeners capture the bound position.
        baseRVAdapter=new BaseRVAdapter(getActivity(),dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView head_image_fujin = (SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                // Appending "" turns a null icon or nick into the text "null" instead of passing
                // null on.
                HelperGlide.loadHead(getActivity(),dataBeanList.get(position).getUsericon()+"",head_image_fujin);

                holder.getTextView(R.id.tv_name_fj).setText(dataBeanList.get(position).getUsernick()+"");
                // Only a null signature gets the fixed placeholder text; an empty string is shown
                // as it is.
                if(dataBeanList.get(position).getQianming()==null){
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                }else {
                    holder.getTextView(R.id.tv_qianming).setText(dataBeanList.get(position).getQianming()+"");
                }

                ImageView iv_Sex = holder.getImageView(R.id.iv_Sex);
                // Sex code 1 gives the male icon, 2 the female icon, and any other value the
                // default icon.
                if(dataBeanList.get(position).getUsersex()==1){
                    iv_Sex.setImageResource(R.drawable.man_icon);
                }else if(dataBeanList.get(position).getUsersex()==2){
                    iv_Sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                }

                TextView tv_isGuanZhu = holder.getTextView(R.id.tv_isGuanZhu);
                // isGuanzhu picks the label, text colour and background: the muted "已关注" style
                // when already following, the white "+关注" button otherwise.
                if(dataBeanList.get(position).isGuanzhu()){
                    tv_isGuanZhu.setText("已关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                }else {
                    tv_isGuanZhu.setText("+关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.white));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                }
                // VIP styling runs after the name text is set, using getIsVip for both the name
                // view and the ivVip logo.
                ActivityUiUtil.setVipName(dataBeanList.get(position).getIsVip(),holder.getTextView(R.id.tv_name_fj));
                ActivityUiUtil.setVipLogo(dataBeanList.get(position).getIsVip(),holder.getImageView(R.id.ivVip));
                tv_isGuanZhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends leixing "2" when the row is already followed and "1" otherwise;
                        // the local flag changes only after the server confirms.
                        if(dataBeanList.get(position).isGuanzhu()){
                            OnclickDZ(position,"2");
                        }else {
                            OnclickDZ(position,"1");
                        }
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Compares the row's user id with userDataBean.getUserId(); a match opens
                        // the profile as "self" with no userid extra, otherwise the id goes as a
                        // string with "other".
                        if(dataBeanList.get(position).getUserid()==userDataBean.getUserId()){
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        }else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",dataBeanList.get(position).getUserid()+"").putExtra("isSelfOrOther","other"));
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_fans_item;
            }
        };
        recy_fansView.setAdapter(baseRVAdapter);
    }
    /**
     * Posts the follow change for the row's user with access token and timestamp, showing loading
     * until either callback. On code 0 it inverts isGuanzhu at the same position instead of
     * reloading, so the list keeps its order and scroll; any other code does nothing and a parse
     * error is only printed.
     */
    private void OnclickDZ(int position,String stats) {
        HttpParams httpParams=new HttpParams();
        httpParams.put("userid", dataBeanList.get(position).getUserid()+"");
        httpParams.put("leixing", stats);
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if(code==0){
                                if(dataBeanList.get(position).isGuanzhu()){
                                    dataBeanList.get(position).setGuanzhu(false);
                                }else {
                                    dataBeanList.get(position).setGuanzhu(true);
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取粉丝数据
    private void getFansData() {
        // Sends pageNum as the string "pageno". On code 0, page 1 replaces the list and later
        // pages are appended. Any other code shows the server's "msg" as a toast and, for a later
        // page, steps pageNum back and finishes load-more. Unparsable
        // JSON is printed and, for a later page, does the same without the toast.
        HttpParams httpParams=new HttpParams();
        httpParams.put("pageno",pageNum+"");
        EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit).params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if(pageNum>1){
                            pageNum--;
                            smartrefreshlayout_fans.finishLoadMore();
                        }
                        if (stateLayout != null) {
                            stateLayout.showNoNetworkView();
                        }
                    }
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if(code==0){
                                // The reply is parsed a second time with Gson, into FansDataBean,
                                // once the code is known to be 0.
                                FansDataBean fansDataBean = new Gson().fromJson(s, FansDataBean.class);
                                List<FansDataBean.DataBean> data = fansDataBean.getData();
                                if(pageNum==1){
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_fans.finishRefresh();
                                }else {
                                    // An empty later page marks the end of the data before
                                    // finishLoadMore is called; appending the empty list changes
                                    // nothing.
                                    if(data.size()==0){
                                        smartrefreshlayout_fans.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_fans.finishLoadMore();
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // The visibility of list and empty view is worked out again after
                                // each code-0 reply.
                                check();
                            }else {
                                String msg = jsonObject.getString("msg");
                                ToastshowUtils.showToastSafe(msg);
                                if(pageNum>1){
                                    pageNum--;
                                    smartrefreshlayout_fans.finishLoadMore();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(pageNum>1){
                                pageNum--;
                                smartrefreshlayout_fans.finishLoadMore();
                            }
                        }
                    }
                });
    }
    /**
     * With no adapter items it hides the refresh layout and shows the StateLayout's empty view;
     * with at least one item it hides the StateLayout and shows the refresh layout.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            smartrefreshlayout_fans.setVisibility(View.GONE);
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (smartrefreshlayout_fans != null) {
                smartrefreshlayout_fans.setVisibility(View.VISIBLE);
            }
        }
    }
}
