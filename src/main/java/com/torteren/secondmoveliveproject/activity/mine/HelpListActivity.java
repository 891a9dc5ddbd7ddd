/*
 * Lists the help entries of one category, chosen by the type string extra, and opens a detail
 * screen when an entry is tapped. initView reads the type, sets up the adapter over dataBeanList
 * and calls upHelpList. upHelpList posts the type and appends the parsed entries. A request error,
 * a non-zero code and a parse failure each show stateLayout's empty view.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.HelpListBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HelpListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_helpView)
    RecyclerView recy_helpView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Adapter for recy_helpView; onBind reads from dataBeanList by position.
     */
    private BaseRVAdapter baseRVAdapter;

    /**
     * Items shown in the list; upHelpList appends to it in place and the adapter is notified
     * afterward.
     */
    private List<HelpListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        initTitle("帮助", "", true);
    }

    @Override
    protected void initView() {
        // type is null when the extra is absent; the "1".equals(type) check below handles null,
        // and the same value is posted as is.
        String type = getIntent().getStringExtra("type");
        // Only type "1" gets its own title here; for any other type, tvTitle keeps what it already
        // shows.
        if ("1".equals(type)){
            tvTitle.setText("常见问题");
        }
        recy_helpView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {

            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The "" + prefix turns a null title into the text "null" instead of throwing.
                holder.getTextView(R.id.tv_helpItem).setText(""+dataBeanList.get(position).getTitle());
                // When tapped, the listener reads the item at the bound position and passes its
                // title and content as string extras to the detail screen.
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpListActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title",""+dataBeanList.get(position).getTitle())
                                .putExtra("content",""+dataBeanList.get(position).getContent()));

                    }
                });

            }
        };
        recy_helpView.setAdapter(baseRVAdapter);

        // The single request for this screen, started after the adapter is attached so that the
        // response can notify it.
        upHelpList(type);
    }

    private void upHelpList(String type) {
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type", type)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On error the list stays empty, and the toast plus the empty view tell
                        // the user.
                        ToastshowUtils.showToastSafe(""+e.getMessage());
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====帮助列表=onSuccess==",s+"==");
                        try{
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 counts as success; any other code shows the server's msg
                            // and the empty view.
                            if (jsonObject.getInt("code")==0){
                                // getString throws if data is absent, which sends control to the
                                // catch and shows the empty view.
                                jsonObject.getString("data");
                                HelpListBean helpListBean = new Gson().fromJson(s, HelpListBean.class);
                                List<HelpListBean.DataBean> dataBeanList = helpListBean.getData();
                                // The qualified name is needed because the local dataBeanList
                                // shadows the field.
                                HelpListActivity.this.dataBeanList.addAll(dataBeanList);
                                // The empty check uses the field after appending, so an empty page
                                // still shows the list if earlier items exist.
                                if (HelpListActivity.this.dataBeanList.size()==0){
                                    recy_helpView.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }else{
                                    recy_helpView.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                                // The adapter is notified after the visibility change, in both
                                // branches.
                                baseRVAdapter.notifyDataSetChanged();
                            }else{
                                ToastshowUtils.showToastSafe(""+jsonObject.getString("msg"));
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        }catch (Exception e){
                            // Unlike the help screen's parsing, a parse failure here also shows
                            // the empty view.
                            e.printStackTrace();
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_list;
    }
}
