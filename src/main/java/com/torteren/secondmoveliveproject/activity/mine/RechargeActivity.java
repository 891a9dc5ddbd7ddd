/*
 * Runs the diamond top-up screen. On every resume it fetches the recharge tiers and ratio, lets
 * the user pick a tier or type an amount, and starts an Alipay or WeChat payment for it.
 * PayHelper's pay model list decides which channel rows are shown and which one is preselected,
 * and that choice sets moneyPayType. Tapping a tier writes positionNUm, and the adapter's bind
 * pass copies that tier's amount into et_money_shuru and its id into id. Confirming either asks
 * PayVM for an H5 WeChat link or posts the order and hands the reply to WXPayUtils or to an Alipay
 * PayTask, whose result comes back through mHandler. Each order is reported to AdNetworkManager
 * with status 0 when it is created, then 1 or 2 once a result arrives.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.RechargeableDialog;
import com.torteren.secondmoveliveproject.presenter.PayVM;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.PayHelper;
import com.torteren.secondmoveliveproject.utils.PayModelBean;
import com.torteren.secondmoveliveproject.utils.PayResult;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.WXPayUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {

    /**
     * Message code the Alipay worker thread sends to mHandler; handleMessage ignores messages with
     * any other what value.
     */
    public static final int SDK_PAY_FLAG = 10001;

    @BindView(R.id.et_money_shuru)
    TextView et_money_shuru;
    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;
    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;
    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;
    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llAliPay;
    @BindView(R.id.ll_weixin)
    LinearLayout llWChatPay;

    /**
     * Index of the highlighted tier in dataBeanList, or -1 after a typed amount falls below the
     * selected tier's price. It starts at 0, so the first tier is selected once the list loads.
     * Readers either compare a position against it or check it is >= 0 before indexing.
     */
    private int positionNUm = 0;
    /**
     * Stays 0 until ll_zhifubao or ll_weixin runs; tv_queding refuses to pay while it is 0.
     */
    private int moneyPayType = 0;//1支付宝支付 2微信支付
    /**
     * Tier id sent with the order. It is set to the first tier's id when the list loads and to the
     * selected tier's id during binding. A typed amount that clears the selection leaves it at the
     * last selected tier's id.
     */
    public String id;//充值的ID

    private List<JewelListDataBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Diamonds per unit of money, parsed with Integer.parseInt from the server's ratio. It is 0
     * until the list loads, so any total computed before then is 0.
     */
    private int bili = 0;//充值比例
    private String ZuanShiNum;//钻石数量
    private BaseRVAdapter baseRVAdapter;
    private WXPayUtils wxPayUtils;
    /**
     * 微信H5支付
     */
    private PayVM payVM;
    private String identity;
    /**
     * Order numbers of the latest Alipay and WeChat orders, saved when each order is created. The
     * later success or failure report then names the same order as the status-0 report. Each is
     * empty when there is no order or no parsed number.
     */
    private String curOrderNo = "";
    private String curWxOrderNo = "";

    //处理支付宝支付结果
    private Handler mHandler = new Handler() {
        // Created on the UI thread with no looper argument, so the Alipay result is handled on the
        // main thread and may touch views.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                // Only the status string "9000" takes the success branch; every other status
                // toasts a failure and is reported with status 2.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    Log.e("===支付成功===", "==");
                    // Status 1 with the order number saved when the Alipay order was created. The
                    // amount is whatever the field holds now, and 0 when amountToInt yields null.
                    AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()) != null ? AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()).intValue() : 0, "alipay", 1, curOrderNo);
                } else {
                    Log.e("===支付失败===", "==" + payResult.toString());
                    ToastUtil.toastLongMessage("支付失败");
                    AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()) != null ? AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()).intValue() : 0, "alipay", 2, curOrderNo);
                }
            }
        }
    };


    @Override
    protected void initData() {
        tv_title.setText("充值");
        identity = getIntent().getStringExtra("identity");
        //微信
        wxPayUtils = new WXPayUtils(this);

        // Alipay is preselected when its channel is enabled, otherwise WeChat, so moneyPayType starts above 0.
        boolean hasAliPay = false;
        boolean hasWxPay = false;
        for (PayModelBean payModel : PayHelper.INSTANCE.getPayModelList()) {
            if ("1".equals(payModel.typeId)) {
                hasAliPay = true;
            } else if ("2".equals(payModel.typeId)) {
                hasWxPay = true;
            }
        }
        // Alipay wins when both channels are listed. With neither listed, no ll_ method runs and
        // moneyPayType stays 0, so tv_queding blocks payment.
        if (hasAliPay) {
            ll_zhifubao();
        } else if (hasWxPay) {
            ll_weixin();
        }

        payVM = new PayVM();
        // Receives results of the H5 WeChat path started in tv_queding. Code 0 with a non-empty
        // mwebUrl opens that URL through ACTION_VIEW, and code 0 without one does nothing. Any
        // other code toasts the server message. Passing this activity as owner ties delivery to
        // its lifecycle.
        payVM.getH5WXPayRechargeDiamondResult().observe(this, new Observer<WrapperBean<H5WXPayBean>>() {
            @Override
            public void onChanged(WrapperBean<H5WXPayBean> h5WXPayBeanWrapperBean) {
                if (h5WXPayBeanWrapperBean.code == 0) {
                    if (h5WXPayBeanWrapperBean.data != null && !TextUtils.isEmpty(h5WXPayBeanWrapperBean.data.mwebUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(h5WXPayBeanWrapperBean.data.mwebUrl));
                        RechargeActivity.this.startActivity(intent);
                    }
                } else {
                    ToastshowUtils.showToastSafe(h5WXPayBeanWrapperBean.msg);
                }
            }
        });
    }

    @Override
    protected void initView() {
        //检查支付渠道
        checkPayModel();

        // Tiers are laid out three per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        // Besides drawing rows, the bind pass pushes the selection into the amount field, the
        // order id and the total, so every notifyDataSetChanged can rewrite those views.
        baseRVAdapter = new BaseRVAdapter(this, dataBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_zhuanshiNum = holder.getTextView(R.id.tv_zhuanshiNum);
                TextView tv_money = holder.getTextView(R.id.tv_money);
                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);

                TextView tv_text_song = holder.getTextView(R.id.tv_text_song);
                tv_text_song.setText("送" + dataBeanList.get(position).getGive() + "钻石");

                DecimalFormat df = new DecimalFormat("#.##");
                String money = "" + (Float.parseFloat(df.format(dataBeanList.get(position).getMoney())) * bili);


                tv_zhuanshiNum.setText(dataBeanList.get(position).getDiamonds());
                tv_money.setText(dataBeanList.get(position).getName() + "");

                // Only the background and tv_money's colour tell the selected row apart;
                // tv_zhuanshiNum gets the same colour in both branches.
                if (positionNUm==position){
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                }else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }

                // The listener captures the bound position. A tap selects that row and rebinds all
                // rows, which clears the old highlight and lets the selected row's bind write its
                // amount and id.
                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionNUm = position;
                        notifyDataSetChanged();
                    }
                });

                //选中的显示金额及钻石数
                if (positionNUm==position){
                    // Formats with at most two decimals and no trailing zeros: 6.5 becomes "6.5"
                    // and 6.0 becomes "6". setText fires afterTextChanged synchronously. The typed
                    // value then equals the tier's money, so the money>v check fails and the
                    // selection survives.
                    String money1 = df.format(dataBeanList.get(positionNUm).getMoney());
                    et_money_shuru.setText(money1);//充值金额
                    id = dataBeanList.get(positionNUm).getId() + "";

                    // Runs after the setText above, so this "diamonds + give" text replaces the
                    // amount×bili total that afterTextChanged just wrote.
                    tv_zhuanshiAll.setText(dataBeanList.get(positionNUm).getDiamonds()+" + "+dataBeanList.get(positionNUm).getGive());
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_recharge_money_item;
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);

        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                TextUtils.isEmpty(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field reselects tier 0. The rebind then writes tier 0's amount back
                // into the field, so the field does not stay empty while tiers exist.
                if (editable.toString().length() == 0) {
                    //输入清空时恢复选中第一项
                    positionNUm = 0;

                    // The refresh is posted to the main looper, so it runs after this text
                    // callback returns rather than inside it.
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            baseRVAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    double v;
                    try {
                        // Text that is not a number, such as a lone ".", returns early and leaves
                        // both the selection and the total as they were.
                        v = Double.parseDouble(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Skips the comparison when nothing is selected (-1) or the list is still
                    // empty.
                    if (positionNUm>=0 && positionNUm < dataBeanList.size()){
                        double money = (double) dataBeanList.get(positionNUm).getMoney();
                        // Only an amount below the selected tier's price clears the selection; a
                        // larger amount keeps the highlight and the tier id. For example, with a
                        // tier of 6, typing "1" gives 6>1 and positionNUm becomes -1.
                        if (money>v) {
                            positionNUm = -1;
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    baseRVAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }

                    // The long cast truncates toward zero. With bili 10, 6.5 gives 65 and 0.05
                    // gives 0.
                    long zhuanshi = (long) (Double.parseDouble(et_money_shuru.getText().toString()) * bili);
                    tv_zhuanshiAll.setText(zhuanshi + "");
                }
            }
        });

        //是否显示充值提示dialog
        showRechargeableDialog();
    }

    //获取提示内容
    private void showRechargeableDialog() {
        // Asks the server whether to show a top-up notice. When the reply's code is 0 and
        // data.isShow is 1, the content opens in a RechargeableDialog under a fixed title. A
        // non-zero code toasts msg, and JSON errors are only printed.
        GetRequest request = EasyHttp.get(BaseNetWorkAllApi.GET_TOPUP_REMIND).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("===获取是否弹框充值提示数据=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("===获取是否弹框充值提示数据=onSuccess==", "==data=" + data);

                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 0) {
                        String dataStr=object.getString("data");
                        JSONObject objectdata = new JSONObject(dataStr);
                        String content = objectdata.getString("content");
                        int isShow = objectdata.getInt("isShow");

                        if (isShow == 1) {
                            RechargeableDialog rechargeableDialog = new RechargeableDialog(RechargeActivity.this, content);
                            rechargeableDialog.setRechargeableDialogData("温馨提示", content);
                            rechargeableDialog.showDialog();
                        }
                    }else {
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @OnClick(R.id.rl_back)
    public void rl_back() {
        finishExit();
    }

    @OnClick(R.id.tv_accept)
    public void tv_accept() {
        // Opens the recharge agreement page in WebViewActivity, passing the page URL and a title
        // as extras.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_RECHAGER);
        intent.putExtra("title", "充值协议");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and finishes the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishExit() {
        finish();
    }

    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        // Also called from initData to preselect a channel; the two channel icons are always left
        // with exactly one selected.
        moneyPayType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }

    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        moneyPayType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);
    }


    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // Checks run in order: empty amount, no channel chosen, then an empty pay model list. The
        // amount is only checked for being non-empty here.
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }

        //判断支付渠道
        if (moneyPayType == 0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }

        if (PayHelper.INSTANCE.getPayModelList().isEmpty()) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;
        }

        // WeChat chosen with wxPayState 2 goes to the H5 path, and its result arrives in the
        // observer set up in initData. Every other case creates an app-SDK order through
        // getLingQuJL.
        if (UserBeanHelper.getUserBean(this).getData().wxPayState == 2 && moneyPayType == 2) {
            payVM.h5WXPayRechargeDiamond(id, et_money_shuru.getText().toString());
        } else {
            getLingQuJL();
        }
    }



    /**
     * EasyHttp's counterpart for WeChat. EventBus delivers this on the main thread, and it reports
     * status 1 when isResult() is true, else 2, against curWxOrderNo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent wxPayEvent) {
        Log.e("====WxPayEvent==", wxPayEvent.isResult() + "===");
        AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()) == null ? 0 :AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()).intValue(), "wechat", wxPayEvent.isResult() ?1 :2, curWxOrderNo);
    }

    //发起充值支付
    private void getLingQuJL() {
        // tv_queding only calls this with moneyPayType 1 or 2, so one of the two channel endpoints
        // is always picked.
        HttpParams httpParams = new HttpParams();
        String url = null;
        if (moneyPayType == 2) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (moneyPayType == 1) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }
        httpParams.put("id", id);
        // The amount is the field text as typed, which can be a custom amount sent alongside the
        // last selected tier's id.
        httpParams.put("money", et_money_shuru.getText().toString());
        Log.i("=====支付==",moneyPayType+"=="+httpParams.toString());
        // Paired with hideLoading in both callbacks below.
        showLoading();
        PostRequest request = EasyHttp.post(url).params(httpParams).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("=====支付=onSuccess==",data+"==");
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.getInt("code");

                    // On code 0 the same reply string is parsed again by Gson into the chosen
                    // channel's bean.
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (moneyPayType == 2) {
                            WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
                            if ((null != wxPayBean) && (null != wxPayBean.getData())) {
                                Log.i("=====支付=onSuccess==",
                                        "code=" + wxPayBean.getCode() + ", count="
                                                + wxPayBean.getCount() + ", error="
                                                + wxPayBean.getError() + ", appid="
                                                + wxPayBean.getData().getAppid() + ", partnerid="
                                                + wxPayBean.getData().getPartnerid() + ", prepayid="
                                                + wxPayBean.getData().getPrepayid() + ", noncestr="
                                                + wxPayBean.getData().getNoncestr() + ", timestamp="
                                                + wxPayBean.getData().getTimestamp() + ", sign="
                                                + wxPayBean.getData().getSign()+", package="+wxPayBean.getData().getPackageX());
                            }
                            // Every prepay field is concatenated with "", so a null field is
                            // passed on as the text "null".
                            wxPayUtils.toWXPayNotSign(RechargeActivity.this,
                                    wxPayBean.getData().getPartnerid() + ""
                                    ,wxPayBean.getData().getPrepayid() + ""
                                    ,wxPayBean.getData().getPackageX() + ""
                                    ,wxPayBean.getData().getNoncestr() + ""
                                    ,wxPayBean.getData().getTimestamp() + ""
                                    ,wxPayBean.getData().getSign() + "");
                            // The status-0 report follows straight away, before any payment
                            // result; WxPayEvent later reports the outcome against this saved
                            // number.
                            curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                            AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()).intValue(), "wechat", 0, curWxOrderNo);
                        } else if (moneyPayType == 1) {
                            // For Alipay the signed order string travels in the reply's msg field
                            // and is passed unchanged to payV2.
                            final AlipayDataBean alipayDataBean = gson.fromJson(data, AlipayDataBean.class);
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 blocks until the Alipay flow ends, which is why it
                                    // runs on its own thread. Its result map returns to the main
                                    // thread through mHandler with what = SDK_PAY_FLAG. The second
                                    // argument asks the SDK to show its loading view.
                                    PayTask alipay = new PayTask(RechargeActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            // 必须异步调用
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            // The order number is taken from the order string by
                            // AdNetworkManager.parseOrderNo, and null becomes an empty string.
                            curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) : "";
                            AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(et_money_shuru.getText().toString()).intValue(), "alipay", 0, curOrderNo);
                        }
                    }else {
                        ToastshowUtils.showToastSafe(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the balance, for example after returning from a
        // payment app or the H5 page.
        super.onResume();
        //获取钻石列表
        getRechargeJewelData();
    }

    //获取钻石列表
    private void getRechargeJewelData() {
        // Replaces dataBeanList wholesale and refreshes the ratio label and the balance.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("=====钻石列表=onSuccess==","======"+data);
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        JewelListDataBean listDataBean = gson.fromJson(data, JewelListDataBean.class);

                        List<JewelListDataBean.DataBean.ListBean> list = listDataBean.getData().getList();
                        dataBeanList.clear();
                        dataBeanList.addAll(list);
                        // Reset to the first tier's id. The rebind triggered at the end overwrites
                        // it with the selected tier's id while positionNUm is not -1.
                        id = dataBeanList.get(0).getId() + "";

                        DecimalFormat df = new DecimalFormat("0.00");
                        String remore = NumUtils.remorePointUnuseZero(listDataBean.getData().getRechargeRatio() + "");
                        // The ratio label and bili come from the same string, so the label always
                        // matches the multiplier used for totals.
                        bili = Integer.parseInt(remore);
                        ZuanShiNum = listDataBean.getData().getYue();
                        tv_zhuanshi.setText(ZuanShiNum + "");
                        tv_chongzhiBL.setText("充值比例 1：" + remore);
                        // The amount field is refilled from the current selection, if any, on every resume.
                        // That triggers afterTextChanged and recomputes the total.
                        if (positionNUm >= 0) {
                            String remorem = NumUtils.remorePointUnuseZero(dataBeanList.get(positionNUm).getMoney() + "");
                            et_money_shuru.setText(remorem);
                            // The "0.00" pattern always shows two decimals, so 6 × 10 shows
                            // "60.00". When the selected row is bound, the rebind replaces this
                            // with its "diamonds + give" text.
                            tv_zhuanshiAll.setText(df.format(dataBeanList.get(positionNUm).getMoney() * bili) + "");
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    }else {
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler!=null){
            mHandler.removeCallbacks(null);
            // Drops any pending SDK_PAY_FLAG message, so handleMessage does not read
            // et_money_shuru after the activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides both channel rows, then shows each row whose typeId appears in the pay model list;
     * other typeIds are ignored.
     */
    private void checkPayModel() {
        llAliPay.setVisibility(View.GONE);
        llWChatPay.setVisibility(View.GONE);

        ArrayList<PayModelBean> payModels = PayHelper.INSTANCE.getPayModelList();

        for (int i = 0; i < payModels.size(); i++) {
            if (payModels.get(i).typeId.equals("1")) {
                llAliPay.setVisibility(View.VISIBLE);
            }else if (payModels.get(i).typeId.equals("2")) {
                llWChatPay.setVisibility(View.VISIBLE);
            }
        }
    }

}
