/*
 * Loads one ranking list in a single request and shows it as numbered rows. getRankData reads the
 * two arguments back as dateType and type and replaces rankList with the returned rows. There is
 * no paging: every successful reply replaces the whole list. Callbacks that arrive after unbind
 * return early because stateLayout is null by then.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜列表（RankDtaeFragment 的一页）：param1 日、周、月榜（"1"、"2"、"3"），param2 榜单类型
 */
public class RankFragment extends BaseFragment {
    /**
     * Bundle keys shared with RankFamilyFragment through args.
     */
    protected static final String ARG_PARAM1 = "param1";
    protected static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recy_rank)
    RecyclerView recy_rank;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    private BaseRVAdapter<JSONObject> rankAdapter;
    /**
     * The same list the adapter's onBind reads; it is cleared and refilled in place on each reply.
     */
    private List<JSONObject> rankList = new ArrayList<>();

    public static RankFragment newInstance(String param1, String param2) {
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args(param1, param2));
        return fragment;
    }

    /**
     * Used by both newInstance methods, so subclasses fill the same keys that getRankData reads.
     */
    protected static Bundle args(String param1, String param2) {
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        return args;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void initView() {
        rankAdapter = new BaseRVAdapter<JSONObject>(getActivity(), rankList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_rank;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                JSONObject item = rankList.get(position);
                // The rank is the 1-based position: row 0 shows "1" and row 9 shows "10".
                holder.setTextView(R.id.tv_rank_no, "" + (position + 1));
                // optString does not throw on a missing key, so a row with missing fields still
                // binds.
                holder.setTextView(R.id.tv_nick, item.optString("nick"));
                holder.setTextView(R.id.tv_num, item.optString("num"));
            }
        };
        recy_rank.setLayoutManager(new LinearLayoutManager(getActivity()));
        recy_rank.setAdapter(rankAdapter);
        getRankData();
    }

    //排行榜
    private void getRankData() {
        HttpParams params = new HttpParams();
        // requireArguments throws IllegalStateException if no Bundle was set, so instances must
        // come from newInstance or be given args.
        params.put("dateType", requireArguments().getString(ARG_PARAM1));
        params.put("type", requireArguments().getString(ARG_PARAM2));
        EasyHttp.post(BaseNetWorkAllApi.APP_RANK_LIST).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("====排行榜onError==", "==" + e.getMessage());
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }

            @Override
            public void onSuccess(String result) {
                // stateLayout is null after unbind, so a late reply is dropped.
                if (stateLayout == null) {
                    return;
                }
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("code") == 0) {
                        JSONArray data = obj.getJSONArray("data");
                        // The whole list is replaced: a reply with 10 rows shows ranks 1 to 10
                        // regardless of what was there before.
                        rankList.clear();
                        for (int i = 0; i < data.length(); i++) {
                            rankList.add(data.getJSONObject(i));
                        }
                        rankAdapter.notifyDataSetChanged();
                        // The empty view shows only when the reply had no rows.
                        stateLayout.setVisibility(rankList.isEmpty() ? View.VISIBLE : View.GONE);
                        stateLayout.showEmptyView();
                    } else {
                        // A non-zero code keeps the previous rows and the state view as they were.
                        ToastshowUtils.showToastSafe(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // stateLayout is non-null here because of the early return, so the no-network
                    // view can be shown directly.
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showNoNetworkView();
                }
            }
        });
    }
}
