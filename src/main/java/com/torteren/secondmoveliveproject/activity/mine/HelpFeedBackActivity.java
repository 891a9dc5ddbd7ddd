/*
 * Shows a help screen with a default help list, a search box with its own result list, and
 * shortcuts to category lists, a rules page and a feedback page. initView wires two adapters over
 * two lists, starts the initial fetch and installs the focus and text listeners. getList fills
 * dataBeanList once, while searchList refills dataBeanSearchList for each accepted response. Both
 * requests post to the same endpoint, one with a type parameter and one with a title parameter,
 * and both drive the same stateLayout for the empty view. Focusing or typing swaps the common
 * section and feedback link for the search list, and Cancel swaps them back.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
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

public class HelpFeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerSearch)
    RecyclerView recyclerSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.ivBanner)
    RoundedImageView ivBanner;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tvFeedback)
    TextView tvFeedback;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.llCommon)
    LinearLayout llCommon;
    /**
     * Adapter for the default list in recycler, reading from dataBeanList.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Adapter for search results in recyclerSearch, reading from dataBeanSearchList; searchList
     * must notify it after changing that list.
     */
    private BaseRVAdapter baseRVAdapter1;

    /**
     * Items of the default list; onBind reads this field by position and getList appends to it in
     * place.
     */
    private List<HelpListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Items of the search results; searchList clears and refills this list in place for each
     * response it accepts.
     */
    private List<HelpListBean.DataBean> dataBeanSearchList = new ArrayList<>();

    @Override
    protected void initData() {
    }

    /**
     * Builds both adapters before getList is called, so a response always has an adapter to
     * notify; the listeners are attached last.
     */
    @Override
    protected void initView() {

        tvTitle.setText("帮助反馈");

        // Each RecyclerView needs its own layout manager; both are vertical and not reversed.
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {

            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The "" + prefix turns a null title into the text "null" instead of throwing.
                holder.getTextView(R.id.tv_helpItem).setText("" + dataBeanList.get(position).getTitle());
                // The listener is replaced on every bind; when tapped, it reads the item at the
                // bound position and passes its title and content as string extras to the detail
                // screen.
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpFeedBackActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title", "" + dataBeanList.get(position).getTitle())
                                .putExtra("content", "" + dataBeanList.get(position).getContent()));

                    }
                });

            }
        };
        recycler.setAdapter(baseRVAdapter);

        baseRVAdapter1 = new BaseRVAdapter(this, dataBeanSearchList) {

            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.recy_help_item_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Same row layout and binding as the default list, but reading from
                // dataBeanSearchList.
                holder.getTextView(R.id.tv_helpItem).setText("" + dataBeanSearchList.get(position).getTitle());
                holder.getView(R.id.rl_helpItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(HelpFeedBackActivity.this, HelpListXiangQActivity.class)
                                .putExtra("title", "" + dataBeanSearchList.get(position).getTitle())
                                .putExtra("content", "" + dataBeanSearchList.get(position).getContent()));

                    }
                });

            }
        };
        recyclerSearch.setAdapter(baseRVAdapter1);

        // Loads the default list once for each call to initView.
        getList();

        // Gaining focus switches to search mode before any text is typed; losing focus changes
        // nothing, so only Cancel switches back.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {//焦点改变时
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    llCommon.setVisibility(View.GONE);
                    tvFeedback.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query sends no request and keeps the last results. Every non-empty edit
                // sends its own request, and only a response whose query still matches the text is
                // shown.
                if (!TextUtils.isEmpty(s.toString())) {
                    tvCancel.setVisibility(View.VISIBLE);
                    llCommon.setVisibility(View.GONE);
                    tvFeedback.setVisibility(View.GONE);
                    recyclerSearch.setVisibility(View.VISIBLE);
                    // Typing "abc" one key at a time sends requests for "a", "ab" and "abc"; a
                    // response for "a" or "ab" that arrives once the box reads "abc" is dropped in
                    // searchList.
                    searchList(s.toString());
                }
            }
        });
    }

    //查询
    private void searchList(final String title) {
        // title is final so that both callbacks can compare it with the box text when the response
        // arrives.
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("title", title)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // If the box no longer holds the query this request was sent for, the
                        // error is ignored so it cannot clear newer results.
                        if (!title.equals(etSearch.getText().toString())) return;
                        // An error for the current query empties the list rather than leaving
                        // results from an earlier query on screen.
                        dataBeanSearchList.clear();
                        baseRVAdapter1.notifyDataSetChanged();
                        ToastshowUtils.showToastSafe("" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        // The same guard keeps a late response for an old query from replacing the
                        // results for the current text.
                        if (!title.equals(etSearch.getText().toString())) return;
                        Log.i("=====帮助列表=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 counts as success; any other code shows the empty view
                            // together with the server's msg.
                            if (jsonObject.getInt("code") == 0) {
                                // getString throws if data is absent, which sends control to the
                                // catch and leaves the list unchanged.
                                jsonObject.getString("data");
                                HelpListBean helpListBean = new Gson().fromJson(s, HelpListBean.class);
                                // This local shadows the field of the same name; it holds the
                                // parsed page, not the default list.
                                List<HelpListBean.DataBean> dataBeanList = helpListBean.getData();
                                dataBeanSearchList.clear();
                                dataBeanSearchList.addAll(dataBeanList);
                                baseRVAdapter1.notifyDataSetChanged();
                                // An empty page hides the list and shows the empty view; a
                                // non-empty page hides stateLayout again, which clears an empty
                                // view left by an earlier query.
                                if (dataBeanList.size() == 0) {
                                    recyclerSearch.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                } else {
                                    recyclerSearch.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerSearch.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            // A parse failure is only logged; the list and the visibility of all
                            // views stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //帮助列表
    private void getList() {
        // Fetches the default list with type "6" and no title, and has no stale check because it
        // runs once from initView.
        EasyHttp.post(BaseNetWorkAllApi.APP_helplist)
                .params("type", "6")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On error only the loading indicator is hidden, so recycler stays empty
                        // and no empty view is shown.
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====帮助列表=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                jsonObject.getString("data");
                                HelpListBean helpListBean = new Gson().fromJson(s, HelpListBean.class);
                                List<HelpListBean.DataBean> dataBeanList = helpListBean.getData();
                                // Appends rather than replaces, so the field keeps any earlier
                                // items; the qualified name is needed because the local
                                // dataBeanList shadows the field.
                                HelpFeedBackActivity.this.dataBeanList.addAll(dataBeanList);
                                baseRVAdapter.notifyDataSetChanged();
                                // Visibility follows the size of this response, not the size of
                                // the accumulated field list.
                                if (dataBeanList.size() == 0) {
                                    recycler.setVisibility(View.GONE);
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                } else {
                                    recycler.setVisibility(View.VISIBLE);
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                recycler.setVisibility(View.GONE);
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views after the
        // superclass onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id bound here, because a required binding throws when a
        // view is missing.
        return R.layout.activity_help_feed_back;
    }

    /**
     * A single handler for ten ids; each case either finishes the activity, leaves search mode or
     * opens another screen.
     */
    @OnClick({R.id.rl_back, R.id.tvCancel, R.id.ivBanner, R.id.tvFeedback, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5,R.id.iv6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvCancel:
                // Clearing the text calls afterTextChanged with an empty string, which sends no
                // request, so the hidden search list keeps its last items.
                etSearch.setText("");
                tvCancel.setVisibility(View.GONE);
                llCommon.setVisibility(View.VISIBLE);
                tvFeedback.setVisibility(View.VISIBLE);
                recyclerSearch.setVisibility(View.GONE);
                // stateLayout is shared by both lists: when leaving search mode, it is shown only
                // if recycler is not visible, for example after getList received an empty page.
                stateLayout.setVisibility(recycler.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.ivBanner:
                startActivity(new Intent(HelpFeedBackActivity.this, RulesActivity.class));
                break;
            case R.id.tvFeedback:
                startActivity(new Intent(HelpFeedBackActivity.this, IdeaFeedBackActivity.class));
                break;
            // Each category button passes its type as a string extra, which HelpListActivity posts
            // to the server; iv1 to iv5 send "1" to "5".
            case R.id.iv1:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "1"));
                break;
            case R.id.iv2:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "2"));
                break;
            case R.id.iv3:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "3"));
                break;
            case R.id.iv4:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "4"));
                break;
            case R.id.iv5:
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "5"));
                break;
            case R.id.iv6:
                // iv6 sends "7", not "6".
                startActivity(new Intent(HelpFeedBackActivity.this, HelpListActivity.class).putExtra("type", "7"));
                break;
        }
    }
}
