/*
 * Shows a single unpaged intimacy ranking and opens a user's profile when a row is tapped.
 * initView builds the adapter over dataBeanList, switches off load-more and calls loadList.
 * Pull-to-refresh and a StateLayout click call loadList again. loadList's callback replaces the
 * list on a non-empty success and otherwise hides the list behind the StateLayout empty view. A
 * row click compares the tapped entry with the current user in userDataBean and then opens the own
 * profile, shows a blocking toast, or opens the other user's profile.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.CoupleListBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;

/**
 * 亲密榜
 */
public class CoupleFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    /**
     * Shared by the adapter and loadList. onBind and the click handler read rows from it by
     * position, and loadList swaps its contents wholesale.
     */
    private ArrayList<CoupleListBean> dataBeanList = new ArrayList<>();
    private BaseRVAdapter<CoupleListBean> baseRVAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intimacy;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyFujinView.setLayoutManager(linearLayoutManager);
        baseRVAdapter = new BaseRVAdapter<CoupleListBean>(getActivity(), dataBeanList) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                CoupleListBean coupleListBean = dataBeanList.get(position);
                SimpleDraweeView imageView = (SimpleDraweeView) holder.getImageView(R.id.head_image_fujin);
                // HelperGlide.loadHead gets the row's pic value and the holder's image view cast
                // to SimpleDraweeView.
                HelperGlide.loadHead(getActivity(), coupleListBean.getPic(), imageView);
                TextView tv_name_fj = holder.getTextView(R.id.tv_name_fj);
                tv_name_fj.setText(coupleListBean.getNick());
                ImageView imageView1 = holder.getImageView(R.id.iv_Sex);
                // Sex 1 and 2 each pick their own icon; any other value, such as 0, falls back to
                // the default icon.
                if (coupleListBean.getSex()==1){
                    imageView1.setImageResource(R.drawable.man_icon);
                }else if (coupleListBean.getSex()==2){
                    imageView1.setImageResource(R.drawable.girl_icon);
                }else {
                    imageView1.setImageResource(R.drawable.sex_icon_moren);
                }



                // Online status 0 or 1 shows the status label and any other value hides it, so a
                // recycled row never keeps the previous row's setting.
                if (coupleListBean.getOnlinestatus()==0||coupleListBean.getOnlinestatus()==1){
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.VISIBLE);
                }else {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.GONE);
                }
                // The integral is concatenated with an empty string so it is set as text; a bare
                // int would instead be taken by setText as a resource id.
                holder.getTextView(R.id.tvQmd).setText(""+coupleListBean.getIntegral());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index captured at bind time, and the row is read from
                        // the list again when the click happens. The id string is parsed as an
                        // int, so a non-numeric id throws NumberFormatException.
                        if (Integer.parseInt(dataBeanList.get(position).getId()) == userDataBean.getUserId()) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            Log.i("info","这里性别"+userDataBean.getSex()+"别人的==="+dataBeanList.get(position).getSex());
                            // When the current user's sex equals the tapped user's by equals, only
                            // a toast is shown and no profile opens.
                            if (userDataBean.getSex().equals(dataBeanList.get(position).getSex())){
                                ToastshowUtils.showToastSafe("同性之间,禁止交流");

                            }else {
                                // Another user's profile gets the id as a string extra plus the
                                // "other" marker, while the self case passes only "self".
                                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                        .putExtra("userid",""+dataBeanList.get(position).getId())
                                        .putExtra("isSelfOrOther", "other"));
                            }

                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.item_couple_layout;
            }
        };
        recyFujinView.setAdapter(baseRVAdapter);
        loadList();
        // Load-more is switched off because loadList fetches the whole list in one request with no
        // page parameter.
        smartrefreshlayoutAtten.setEnableLoadMore(false);
        smartrefreshlayoutAtten.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadList();
                // finishRefresh runs right after loadList queues the request, so the spinner
                // closes before the response arrives. The list updates later, in the callback.
                refreshLayout.finishRefresh();
            }
        });

        // A tap anywhere on the StateLayout reloads, which is the way back once the empty view has
        // hidden the refresh layout.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadList();
            }
        });
    }

    private void loadList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_COUPLE_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // A network error only shows a toast; the current list and view visibility
                        // stay as they were.
                        ToastshowUtils.showToastSafe("加载失败,请重试");
                    }

                    @Override
                    public void onSuccess(String response) {
                        Log.i("mine", "=======获取亲密度==========" + response);
                        // The TypeToken keeps the generic type, so data is built as an ArrayList
                        // of CoupleListBean rather than untyped maps.
                        WrapperBean<ArrayList<CoupleListBean>> wrapperBean = new Gson().fromJson(response,
                                new TypeToken<WrapperBean<ArrayList<CoupleListBean>>>() {
                                }.getType());

                        // Only code 0 with at least one entry shows the list. An empty list, a
                        // non-zero code or a null parse result all lead to the empty view; for
                        // example, code 0 with data [] shows the empty view.
                        if (wrapperBean != null && wrapperBean.code == 0) {
                            if (wrapperBean.data.size() > 0){
                                if (stateLayout!=null){
                                    stateLayout.setVisibility(View.GONE);
                                }
                                if (smartrefreshlayoutAtten!=null){
                                    smartrefreshlayoutAtten.setVisibility(View.VISIBLE);
                                }

                                // Clearing first makes each reload replace the rows rather than
                                // add to them.
                                dataBeanList.clear();
                                dataBeanList.addAll(wrapperBean.data);
                                baseRVAdapter.notifyDataSetChanged();
                            }else { // 暂无亲密榜
                                smartrefreshlayoutAtten.setVisibility(View.GONE);
                                if (stateLayout!=null){
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        }else { // 暂无亲密榜
                            smartrefreshlayoutAtten.setVisibility(View.GONE);
                            if (stateLayout!=null){
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        }
                    }
                });
    }
}
