/*
 * Shows the VIP membership screen. It fetches the price plans and the user's profile, lists the
 * plans in a three-column grid with one plan selected, and starts a WeChat or Alipay payment for
 * that plan. vipId is state shared by the list response, item taps and every order request, and
 * priceList is the one source for the grid, the button text and price lookups. getVipList has to
 * succeed before a purchase, so that vipId and priceList are filled. Payment results come back
 * through an EventBus event, a main-thread Handler message, or onResume after a browser payment,
 * and the app-payment results are reported as order events.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.SelectPayTypeDialog;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.PayResult;
import com.torteren.secondmoveliveproject.utils.RxTextTool;
import com.torteren.secondmoveliveproject.utils.WXPayUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vip中心
 */

public class VipNewActivity extends BaseActivity {

    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.tvVip4)
    TextView tvVip4;
    @BindView(R.id.tvVip5)
    TextView tvVip5;
    @BindView(R.id.tvVip6)
    TextView tvVip6;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    /**
     * Id of the selected plan. It stays -1 until the list loads; -1 matches no plan, so price
     * lookups give an empty string and setVipAction takes its default branch.
     */
    private int vipId = -1;
    private BaseRVAdapter priceAdapter;
    private WXPayUtils wxPayUtils;
    /**
     * Filled in place by getVipList rather than reassigned, which keeps the reference passed to
     * the adapter in initData; it is sorted by ascending id.
     */
    private List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();
    private String isVip;
    /**
     * Message.what value that routes the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 10001;
    /**
     * Order numbers of the latest Alipay and WeChat app orders. They start empty and are only ever
     * assigned non-null values, so reports never send null.
     */
    private String curOrderNo = "";
    private String curWxOrderNo = "";
    /**
     * Set when a browser payment page is opened, so that onResume reloads membership status once
     * the user returns.
     */
    private boolean h5Pay = false;

    /**
     * Builds the plan grid and its adapter, then shows the loading indicator and requests the
     * list; the grid stays empty until getVipList succeeds.
     */
    @Override
    protected void initData() {
        wxPayUtils = new WXPayUtils(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(layoutManager);
        // Binds each plan card from priceList by position: tag text, plain amount, styled price,
        // selection highlight and term label.
        priceAdapter = new BaseRVAdapter(this, priceList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("￥" + priceList.get(position).getPrice());
                // Main price is the currency sign at half size followed by the amount, e.g. price
                // 30 renders a small ￥ and a full-size 30.
                RxTextTool.getBuilder("", VipNewActivity.this).append("￥").setProportion(0.5f).append("" + priceList.get(position).getPrice()).into(tvPrice);
                // The card whose id equals vipId gets the selected background and accent price
                // colour; every other card is drawn unselected.
                if (vipId == priceList.get(position).getId()) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a plan makes it the selection. notifyDataSetChanged rebinds
                        // every row so the old card loses its highlight and the new one gains it,
                        // and setVipAction updates the benefit lines.
                        vipId = priceList.get(position).getId();
                        tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即开通");
                        notifyDataSetChanged();
                        setVipAction();
                    }
                });
                // Ids 1, 2 and 8 each get their own tag background and term label; any other id
                // gets the third tag background and no term label is set.
                if (priceList.get(position).getId() == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                    tvTime.setText("1个月");
                } else if (priceList.get(position).getId() == 2) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                    tvTime.setText("3个月");
                } else if (priceList.get(position).getId() == 8) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                    tvTime.setText("永久");
                } else {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                }

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price_layout;
            }
        };
        recyclerPrice.setAdapter(priceAdapter);
        showLoading();
        getVipList();
        tvAccept.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
            intent.putExtra("title", "充值协议");
            startActivity(intent);
        });
    }

    /**
     * Adjusts the benefit lines for the selected plan id. Ids 2 and 8 show tvVip5 and tvVip6,
     * while id 1 and any other id, including -1, hide them with INVISIBLE so the layout keeps
     * their space. tvVip4 gets its own text for ids 1, 2 and 8.
     */
    private void setVipAction() {
        if (vipId == 1) {
            tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
            tvVip5.setVisibility(View.INVISIBLE);
            tvVip6.setVisibility(View.INVISIBLE);
        } else if (vipId == 2) {
            tvVip4.setText("\u7275\u4e00\u53ea80\u6b21");
            tvVip5.setVisibility(View.VISIBLE);
            tvVip6.setVisibility(View.VISIBLE);
        } else if (vipId == 8) {
            tvVip4.setText("\u7275\u4e00\u53ea200\u6b21");
            tvVip5.setVisibility(View.VISIBLE);
            tvVip6.setVisibility(View.VISIBLE);
        } else {
            tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
            tvVip5.setVisibility(View.INVISIBLE);
            tvVip6.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取会员价格列表及用户VIP信息
     */
    private void getVipList() {
        // Both callbacks hide the loading indicator; an error leaves the screen as it was.
        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // Only code 0 is applied; any other code, or a JSON parse failure, leaves the
                    // list and header unchanged.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        VipBean vipBean = new Gson().fromJson(t, VipBean.class);
                        priceList.clear();
                        priceList.addAll(vipBean.getData().getList());
                        // Sorts by ascending id so the grid order and the default selection don't
                        // depend on server order, e.g. ids 8, 1, 2 become 1, 2, 8 and id 1 is then
                        // selected.
                        Collections.sort(priceList, new Comparator<VipBean.DataDTO.ListDTO>() {
                            @Override
                            public int compare(VipBean.DataDTO.ListDTO a1, VipBean.DataDTO.ListDTO a2) {
                                return a1.getId().compareTo(a2.getId());
                            }
                        });
                        VipBean.DataDTO.UserDTO user = vipBean.getData().getUser();
                        priceAdapter.notifyDataSetChanged();
                        HelperGlide.loadImg(VipNewActivity.this, user.getPic(), ivHead);
                        tvNickName.setText(user.getNick());
                        isVip = user.getIsVip();
                        // 0非  1是
                        if ("1".equals(isVip)) {
                            // Marks the local user row whose States equals 1 as VIP so code
                            // reading the database sees the new status; the first matching row is
                            // the one updated.
                            UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                            List<UserDataBean> userDataBeens = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                            userDataBeens.get(0).setIsVip("1");
                            userDataBeanDao.update(userDataBeens.get(0));
                            vipLogo.setVisibility(View.VISIBLE);
                            tvVipStatus.setText("您已开通VIP,将于" + user.getVipEndDate() + "过期");
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                            }
                        } else {
                            vipLogo.setVisibility(View.GONE);
                            tvVipStatus.setText("您尚未开通VIP会员");
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                            }
                        }

                        // Resets the selection to the first, lowest-id plan on each load,
                        // including the reload after a payment, so an earlier tap isn't kept.
                        if (!priceList.isEmpty()) {
                            vipId = priceList.get(0).getId();
                        }
                        setVipAction();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    @Override
    protected void initView() {
        columnTitle();
    }

    @OnClick({R.id.rl_back, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvOpen, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tvOpen:
                // Looks up the selected plan's price to show in the dialog; it stays empty if
                // vipId matches no plan.
                String price = "";
                for (int i = 0; i < priceList.size(); i++) {
                    if (vipId == priceList.get(i).getId()) {
                        price = "" + priceList.get(i).getPrice();
                        break;
                    }
                }
                SelectPayTypeDialog.createDialog(VipNewActivity.this, price, new SelectPayTypeDialog.OnItemListener() {
                    @Override
                    public void weChatPay() {
                        // Accounts with wxPayState 2 pay through the browser flow (type 4); all
                        // others use the app flow (type 1).
                        if (UserBeanHelper.getUserBean(VipNewActivity.this).getData().wxPayState == 2) {
                            getSign("4");
                        } else {
                            getSign("1");
                        }
                    }

                    @Override
                    public void aliPay() {
                        getSign("2");
                    }
                });
                break;
        }
    }

    /**
     * Receives the WeChat app payment result on the main thread. It reports status 1 on success or
     * 2 on failure against curWxOrderNo, and reloads the list whatever the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent wxPayEvent) {
        Log.e("====WxPayEvent==", wxPayEvent.isResult() + "===");
        reportVipMemberOrder("wechat", wxPayEvent.isResult() ? 1 : 2);
        getVipList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on return from an H5 payment. The flag is cleared first so later resumes don't
        // reload again.
        if (h5Pay) {
            h5Pay = false;
            getVipList();
        }
    }

    /**
     * @param payType 微信：1 ，支付宝：2 ，微信H5：4
     */
    private void getSign(String payType) {
        // Asks the server to create an order for the selected plan with the given pay type, then
        // hands the returned data to the matching payment route. A non-zero code or a parse
        // failure starts no payment, and a request error shows the failure toast.
        EasyHttp.post(BaseNetWorkAllApi.APP_openVip)
                .params("payType", payType)
                .params("id", "" + vipId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String t) {
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                // Type 4 sets the flag before leaving so onResume reloads on
                                // return, and opens the payment page in another app through
                                // ACTION_VIEW.
                                if (TextUtils.equals(payType, "4")) {
                                    h5Pay = true;
                                    WrapperBean<H5WXPayBean> payBean = new Gson().fromJson(t, new TypeToken<WrapperBean<H5WXPayBean>>() {
                                    }.getType());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payBean.data.mwebUrl));
                                    startActivity(intent);
                                } else if ("1".equals(payType)) {
                                    // App payment passes the server-signed fields as strings. The
                                    // order number is kept for reporting, and status 0 is reported
                                    // right after the payment is launched, before any result.
                                    WXPayBean wxPayBean = new Gson().fromJson(t, WXPayBean.class);
                                    wxPayUtils.toWXPayNotSign(VipNewActivity.this, wxPayBean.getData().getPartnerid() + "",
                                            wxPayBean.getData().getPrepayid() + "", wxPayBean.getData().getPackageX() + "",
                                            wxPayBean.getData().getNoncestr() + "", wxPayBean.getData().getTimestamp() + "", wxPayBean.getData().getSign() + "");
                                    Log.e("=====wxPayBean==", wxPayBean.getData().getOrderno() + "===");
                                    curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                                    reportVipMemberOrder("wechat");
                                } else {
                                    AlipayBuyVipBean alipayDataBean = new Gson().fromJson(t, AlipayBuyVipBean.class);
                                    // PayTask.payV2 blocks until the user finishes the Alipay
                                    // flow, so it runs on a new thread and posts its result map to
                                    // mHandler.
                                    Runnable rbr = new Runnable() {
                                        @Override
                                        public void run() {
                                            //构造PayTask 对象
                                            PayTask alipay = new PayTask(VipNewActivity.this);
                                            //调用支付接口，获取支付结果
                                            Map<String, String> result = alipay.payV2("" + alipayDataBean.getData().getOrderString(), true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 在子线程中调起支付宝支付
                                    Thread th = new Thread(rbr);
                                    th.start();

                                    // Assigned on the main thread right after the thread starts.
                                    // The Handler's result message is handled on the main thread
                                    // only after this callback returns, so the later success or
                                    // failure report sees this order number.
                                    curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getData().getOrderString()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getData().getOrderString()) : "";
                                    reportVipMemberOrder("alipay");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastLongMessage("支付失败");
                    }
                });
    }

    /**
     * Reports with status 0; used right after a payment is launched.
     */
    private void reportVipMemberOrder(String platform) {
        reportVipMemberOrder(platform, 0);
    }

    /**
     * Sends one order event. The amount is the selected plan's price converted by amountToInt, or
     * 0 if no plan matches or the conversion gives null. Callers pass status 0 on launch, 1 on
     * success and 2 on failure, and the order number is taken from the WeChat or Alipay field by
     * platform.
     */
    private void reportVipMemberOrder(String platform, int status) {
        String price = "";
        for (int i = 0; i < priceList.size(); i++) {
            if (vipId == priceList.get(i).getId()) {
                price = "" + priceList.get(i).getPrice();
                break;
            }
        }

        String orderNo = "wechat".equals(platform) ? curWxOrderNo : curOrderNo;
        AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(price) != null ? AdNetworkManager.INSTANCE.amountToInt(price) : 0, platform, status, orderNo);
    }

    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs on the
     * main thread and may touch views; it handles only SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the Alipay result map, and only resultStatus decides the outcome. 9000
                    // reports status 1 and reloads the list; anything else shows a toast and
                    // reports status 2 without reloading.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==");
                        reportVipMemberOrder("alipay", 1);
                        getVipList();
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                        reportVipMemberOrder("alipay", 2);
                    }
                    break;
                }
            }
        }
    };
}
