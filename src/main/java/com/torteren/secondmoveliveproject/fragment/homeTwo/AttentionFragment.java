/*
 * Shows a paged list of followed users in a pull-to-refresh RecyclerView, where tapping a row
 * opens a profile and a button on the row sends a follow/unfollow request. initView sets up the
 * layout manager and refresh listeners, builds the adapter over dataBeanList, then shows loading
 * and requests page 1. getAttentionData posts the current pageNum and, on success, replaces the
 * list for page 1 or appends to it for later pages, then check() switches between the list and the
 * empty-state view. pageNum is shared state: the listeners set or raise it before each request,
 * and finishFailedLoad lowers it again when a request fails.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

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
import com.torteren.secondmoveliveproject.bean.AttentionDataBean;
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

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Page 1 means the response replaces the list, and any higher page is appended. The value is
     * lowered after a failed load so the next load-more asks for the same page again.
     */
    private int pageNum=1;
    private BaseRVAdapter baseRVAdapter;
    /**
     * Backing list handed to the adapter and only changed in place, never reassigned, so
     * notifyDataSetChanged sees each clear, addAll and remove.
     */
    private List<AttentionDataBean.DataBean> dataBeanList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView() {
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL, false));

        // Both callbacks are empty, so taps on the state layout's refresh or login controls do
        // nothing here.
        stateLayout.setRefreshListener(new StateLayout.OnViewRefreshListener() {
            @Override
            public void refreshClick() {
            }

            @Override
            public void loginClick() {
            }
        });

        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes onSuccess clear the list instead of
                // appending, so a pull-to-refresh drops all earlier pages.
                pageNum=1;
                getAttentionData();
            }
        });
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request goes out; if that request fails,
                // finishFailedLoad lowers it again, for example 3 back to 2.
                pageNum++;
                getAttentionData();
                // Runs at once on the current adapter count, before the response arrives; a
                // successful response calls check() again after the list is updated.
                check();
            }
        });

        // The adapter must exist before the first request, because the response callbacks call
        // baseRVAdapter.notifyDataSetChanged and check().
        initSetData();
        showLoading();
        getAttentionData();
    }

    private void initSetData() {

        baseRVAdapter=new BaseRVAdapter(getActivity(),dataBeanList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_attenion_item;
            }

            @Override
            public void onBind(BaseViewHolder holder,final int posi) {

                SimpleDraweeView headimg=(SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                HelperGlide.loadHead(getActivity(),""+dataBeanList.get(posi).getUsericon(),headimg);
                holder.getTextView(R.id.tv_name_fj).setText(""+dataBeanList.get(posi).getUsernick());

                // Only a null signature gets the fixed placeholder text; an empty string goes to
                // the else branch and shows as blank.
                if (dataBeanList.get(posi).getQianming()==null){
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                }else{
                    holder.getTextView(R.id.tv_qianming).setText(""+dataBeanList.get(posi).getQianming());
                }

                //用户昵称和VIP标识
                ActivityUiUtil.setVipName(dataBeanList.get(posi).getIsVip(),holder.getTextView(R.id.tv_name_fj));
                ActivityUiUtil.setVipLogo(dataBeanList.get(posi).getIsVip(), holder.getImageView(R.id.ivVip));
                //性别
                ImageView iv_Sex= holder.getImageView(R.id.iv_Sex);
                // usersex 1 and 2 choose the two gendered icons, and any other value, such as 0,
                // falls through to the default icon.
                if (dataBeanList.get(posi).getUsersex()==1){//男
                    iv_Sex.setImageResource(R.drawable.man_icon);
                }else if (dataBeanList.get(posi).getUsersex()==2){//女
                    iv_Sex.setImageResource(R.drawable.girl_icon);
                }else{//默认
                    iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                }

                holder.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // posi is captured when the row is bound and passed on as the index that
                        // the request's success handler removes.
                        OnclickDZ(posi);
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the row's userid with the signed-in user's id from the base
                        // fragment; the user's own row opens the profile with only "self", and any
                        // other row also passes its userid as a string together with "other".
                        if (dataBeanList.get(posi).getUserid()==userDataBean.getUserId()){//自己
                            startActivity(new Intent(getActivity(),PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        }else{//他人
                            startActivity(new Intent(getActivity(),PersonalDetailsActivity.class)
                                    .putExtra("userid",""+dataBeanList.get(posi).getUserid())
                                    .putExtra("isSelfOrOther","other"));
                        }
                    }
                });
            }
        };
        recy_fujinView.setAdapter(baseRVAdapter);
    }

    //加关注 取消关注
    private void OnclickDZ(final int position) {
        HttpParams httpParams=new HttpParams();
        // The target user's id and a fixed leixing of "2" are the only parameters sent; loading is
        // shown until either callback hides it.
        httpParams.put("userid",""+dataBeanList.get(position).getUserid());
        httpParams.put("leixing","2");
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====关注与取消关注onError==","=="+e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====关注与取消关注onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            // Only code 0 removes the row; any other code, or a body that fails to
                            // parse, leaves the list as it was.
                            if (jsonObject.getInt("code")==0){
                                // Removes by the index captured at bind time, then
                                // notifyDataSetChanged rebinds every row so later rows pick up
                                // their shifted positions.
                                dataBeanList.remove(position);
                                baseRVAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取关注
    private void getAttentionData() {
        HttpParams httpParams=new HttpParams();
        httpParams.put("pageno",""+pageNum);
        EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("====关注列表onError==","=="+e.getMessage());
                        // A network error rolls back the page and stops both spinners; the
                        // no-network view is shown, but check() is not called, so visibility is
                        // left unchanged here.
                        finishFailedLoad();
                        if (stateLayout!=null){
                            stateLayout.showNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("====关注列表onSuccess==","=="+s);
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            if (jsonObject.getInt("code")==0){
                                Gson gson=new Gson();
                                AttentionDataBean attentionDataBean=gson.fromJson(s,AttentionDataBean.class);
                                List<AttentionDataBean.DataBean> data=attentionDataBean.getData();
                                // For page 1 the list is swapped wholesale and only the refresh
                                // spinner is stopped; later pages stop the load-more spinner
                                // instead.
                                if (pageNum==1){
                                    dataBeanList.clear();
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_atten.finishRefresh();
                                }else{
                                    // An empty later page marks the end of the data. addAll of the
                                    // empty list then changes nothing, and finishLoadMore is still
                                    // called.
                                    if (data.size()==0){
                                        smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                    }
                                    dataBeanList.addAll(data);
                                    smartrefreshlayout_atten.finishLoadMore();
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                check();
                            }else{
                                // A non-zero code shows the server's msg text and rolls back the
                                // page, so that page can be asked for again.
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                                finishFailedLoad();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    private void finishFailedLoad() {
        // pageNum never drops below 1: a failed page 1 stays at 1, and a failed page 4 returns to
        // 3.
        if (pageNum>1){pageNum--;}
        // Both spinners are stopped whichever kind of load was running, and the view is checked
        // for null first.
        if (smartrefreshlayout_atten!=null){
            smartrefreshlayout_atten.finishRefresh();
            smartrefreshlayout_atten.finishLoadMore();
        }
    }

    private void check() {
        // With no items, the refresh layout is hidden and the state layout shows its empty view.
        // Otherwise the list is shown and the state layout is hidden, which also clears a
        // no-network view left by onError.
        if (baseRVAdapter.getItemCount()==0){
            if (smartrefreshlayout_atten!=null){smartrefreshlayout_atten.setVisibility(View.GONE);}
            if (stateLayout!=null){stateLayout.setVisibility(View.VISIBLE);stateLayout.showEmptyView();}
        }else{
            stateLayout.setVisibility(View.GONE);
            smartrefreshlayout_atten.setVisibility(View.VISIBLE);
        }
    }
}
