/*
 * Loads a friends list from APP_FRIENDS_LIST and shows it in a pull-to-refresh RecyclerView, or an
 * empty view when there is nothing to show. initView sets the title, builds an adapter over the
 * list field and sends the first request. initData wires pull-to-refresh to the same getList
 * request. getList's callback refills that list in place and notifies the adapter, so the adapter
 * and the callback work on one shared list. Tapping a row opens PersonalDetailsActivity for that
 * user, and the back button finishes the activity.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.FriendsBean;
import com.torteren.secondmoveliveproject.utils.ActivityUiUtil;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.tilt_right_tv)
    TextView tiltRightTv;
    @BindView(R.id.linear_add)
    LinearLayout linearAdd;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rlMoreOnclick;
    @BindView(R.id.recy_fansView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayoutFans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView before the first getList call, because getList's success callback calls
     * notifyDataSetChanged on it.
     */
    private BaseRVAdapter adapter;

    /**
     * Rows that onBind reads by position. getList clears and refills this same list object rather
     * than assigning a new one, then notifies the adapter.
     */
    private List<FriendsBean.DataDTO> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initData() {
        // Only pull-to-refresh is used here. The request carries no page parameter, so the whole
        // list arrives in one response and there is nothing to load more of.
        smartrefreshlayoutFans.setEnableAutoLoadMore(false);
        smartrefreshlayoutFans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
                // The indicator is closed as soon as the request is sent, not when the response
                // arrives. The rows change later, from getList's callback.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initView() {
        tvTitle.setText("好友");
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        adapter = new BaseRVAdapter(this, list) {
            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                // Every field shown in the row comes from the one bean at this position: avatar,
                // nickname, sex icon, signature and VIP marks.
                HelperGlide.loadImg(FriendsActivity.this, list.get(position).getUsericon(), holder.getImageView(R.id.head_image_fujin));
                holder.getTextView(R.id.tv_name_fj).setText(list.get(position).getUsernick());

                // Any value other than 1 or 2, such as 0, gets the default sex icon.
                if (list.get(position).getUsersex() == 1) {//1是男2是女
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.man_icon);
                } else if (list.get(position).getUsersex() == 2) {
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.girl_icon);
                } else {
                    holder.getImageView(R.id.iv_Sex).setImageResource(R.drawable.sex_icon_moren);
                }

                // A null signature clears the text view.
                if (list.get(position).getQianming() != null) {
                    holder.getTextView(R.id.tv_qianming).setText(list.get(position).getQianming());
                } else {
                    holder.getTextView(R.id.tv_qianming).setText("");
                }
                // Both helpers get the row's isVip value. The name view receives it after its
                // nickname text has been set above.
                ActivityUiUtil.setVipLogo(list.get(position).getIsVip(), holder.getImageView(R.id.ivVip));
                ActivityUiUtil.setVipName(list.get(position).getIsVip(), holder.getTextView(R.id.tv_name_fj));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id is read from the list when the row is clicked, at the
                        // position captured at bind time. It is prefixed with an empty string so
                        // it travels as a String extra. isSelfOrOther is "other" for every row.
                        startActivity(new Intent(FriendsActivity.this, PersonalDetailsActivity.class)
                                .putExtra("userid", "" + list.get(position).getUserid())// 跳转个人中心
                                .putExtra("isSelfOrOther", "other"));
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_friends_layout;
            }
        };
        recyclerView.setAdapter(adapter);
        // Both request callbacks hide this indicator. A JSON parse failure logs and shows the
        // empty view, after the indicator has already been hidden.
        showLoading();
        getList();
    }

    private void getList() {
        // Posts with no parameters. Every failure route ends in the same state: the refresh layout
        // is hidden and the state layout is shown with its empty view.
        EasyHttp.post(BaseNetWorkAllApi.APP_FRIENDS_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        smartrefreshlayoutFans.setVisibility(View.GONE);
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject json = new JSONObject(s);
                            // optInt returns 0 when "code" is missing or not a number. So a body
                            // without a code is treated as success and parsed with Gson.
                            if (json.optInt("code") == 0) {
                                FriendsBean fansBean = new Gson().fromJson(s, FriendsBean.class);
                                // The list is replaced, not appended, so each refresh shows
                                // exactly the rows of the latest response. Example: 5 rows shown,
                                // 3 returned, 3 shown afterwards.
                                list.clear();
                                list.addAll(fansBean.getData());
                                // An empty result swaps to the empty view. Any rows make the
                                // refresh layout visible again, which undoes an earlier empty
                                // state.
                                if (list.size() == 0) {
                                    smartrefreshlayoutFans.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                } else {
                                    smartrefreshlayoutFans.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code shows the empty view but leaves the list and the
                                // adapter untouched.
                                smartrefreshlayoutFans.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            smartrefreshlayoutFans.setVisibility(View.GONE);
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                });

    }

    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }
}
