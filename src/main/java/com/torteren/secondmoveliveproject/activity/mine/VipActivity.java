/*
 * Shows a VIP purchase screen that loads price plans and the user's VIP state from the server,
 * lets the user pick a plan in a three-column grid or through the normal/advanced tier tabs, and
 * pays through WeChat (in-app or H5) or Alipay. Grid clicks and tabStyle both write the shared
 * index positionNum, which getSign and reportVipMemberOrder later read, so whichever selection
 * happened last is the plan that gets ordered. Payment outcomes arrive either through mHandler
 * (Alipay, posted from a worker thread) or through the WxPayEvent subscriber. Each outcome is
 * reported through AdNetworkManager, and the WeChat subscriber and Alipay success then reload the
 * plan list so the VIP state on screen updates.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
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
import com.torteren.secondmoveliveproject.dialog.VipPrivilegeDialog;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.PayResult;
import com.torteren.secondmoveliveproject.utils.RxTextTool;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.WXPayUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class VipActivity extends BaseActivity {

    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.iv_pt_line)
    ImageFilterView ivPtLine;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.llNick)
    LinearLayout llNick;

    @BindView(R.id.iv_gj_line)
    ImageFilterView ivGjLine;

    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;

    @BindView(R.id.vipLogo)
    ImageView vipLogo;

    @BindView(R.id.tvOpen)
    TextView tvOpen;


    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;

    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.tv_gj)
    TextView tvGj;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    @BindView(R.id.tv_price_symbol)
    TextView tv_price_symbol;

    @BindView(R.id.tv_submit_price)
    TextView tv_submit_price;

    @BindView(R.id.iv_submit_price)
    ImageFilterView iv_submit_price;

    @BindView(R.id.iv_bg)
    ImageFilterView ivBg;

    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Index into priceList of the current plan, starting at 0. Grid clicks and tabStyle write it.
     * onBind reads it for the highlight, and the tvOpen dialog, getSign's plan id and
     * reportVipMemberOrder's amount all read it.
     */
    private int positionNum = 0;
    private BaseRVAdapter priceAdapter;
    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;
    /**
     * Cleared and refilled in place by getVipList rather than replaced, and passed to the adapter
     * as its data.
     */
    private List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();
    /**
     * Set to "1" by getVipList when the server reports an active VIP. It stays null until the
     * first successful load.
     */
    private String isVip;
    private WXPayUtils wxPayUtils;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initData() {
        wxPayUtils = new WXPayUtils(this);
        // Plans are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(gridLayoutManager);
        priceAdapter = new BaseRVAdapter(this, priceList) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);

                // Shows the plan length as "<num>个月" (months), with the server's strKey as the tag
                // text.
                tvTime.setText(priceList.get(position).getNum() + "个月");
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("￥" + priceList.get(position).getPrice());

                // Builds "￥<priceDay>/天" with setProportion(0.5f) after the currency sign and
                // after the unit. For priceDay 1.5 the text reads ￥1.5/天 with the number at full
                // size.
                RxTextTool.getBuilder("", VipActivity.this)
                        .append("￥")
                        .setProportion(0.5f)
                        .append(priceList.get(position).getPriceDay() + "")
                        .append("/天")
                        .setProportion(0.5f)
                        .into(tvPrice);

                // Only the item at positionNum gets the selected background and orange price;
                // every other item is drawn unselected.
                if (positionNum == position) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));

                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }
                // The click stores this item's index as positionNum and relabels tvOpen with its
                // price, renew wording when isVip is "1" and open wording otherwise. It then
                // rebinds every item so the previous highlight is cleared.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        positionNum = position;
                        if (isVip.equals("1")) {
                            tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即续费");
                        } else {
                            tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即开通");
                        }
                        notifyDataSetChanged();
                    }
                });
                // Tag background depends only on position: index 0 and index 1 each have their own
                // icon, and every later item shares the third.
                if (position == 0) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                } else {
                    if (position == 1) {
                        tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                    } else {
                        tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                    }
                }
            }

        };
        recyclerPrice.setAdapter(priceAdapter);
        // The loading indicator is hidden again in both the error and success callbacks of
        // getVipList.
        showLoading();
        getVipList();
    }


    /**
     * Posts to APP_VIP_LIST. When the response code is 0 it replaces priceList, shows the avatar
     * and nickname, stores isVip and sets the status labels, then calls tabStyle(true), which
     * reselects the normal tier's plan. It also runs after payment results, so a completed
     * purchase is reflected on screen.
     */
    private void getVipList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            // Only code 0 updates the screen; any other code, or a body that fails
                            // to parse as JSON, leaves it as it was.
                            if (jsonObject.optInt("code") == 0) {
                                VipBean vipBean = new Gson().fromJson(s, VipBean.class);
                                priceList.clear();
                                priceList.addAll(vipBean.getData().getList());
                                VipBean.DataDTO.UserDTO userBean = vipBean.getData().getUser();
                                priceAdapter.notifyDataSetChanged();

                                HelperGlide.loadImg(VipActivity.this, userBean.getPic(), ivHead);
                                tvNickName.setText(userBean.getNick());
                                isVip = userBean.getIsVip();

                                if ("1".equals(isVip)) {
                                    // Mirrors the VIP flag into the local database: rows whose
                                    // States equals 1 are queried and the first one is set to "1"
                                    // and updated. A non-VIP response does not touch the local
                                    // row.
                                    UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(VipActivity.this.getBaseContext(), "USER_DATA_BEAN").getUserDataBeanDao();
                                    List<UserDataBean> list = userDataBeanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
                                    list.get(0).setIsVip("1");
                                    userDataBeanDao.update(list.get(0));
                                    vipLogo.setVisibility(View.VISIBLE);
                                    tvVipStatus.setText("您已开通VIP,将于" + userBean.getVipEndDate() + "过期");

                                    // The button label uses the price of plan 0, which matches
                                    // positionNum's initial value. The tabStyle call below may
                                    // move positionNum without relabeling this button.
                                    tvOpen.setText(priceList.get(0).getPrice() + "立即续费");

                                } else {
                                    vipLogo.setVisibility(View.GONE);
                                    tvVipStatus.setText("您尚未开通VIP会员");
                                    tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                                }
                                // Runs only after priceList is filled, because tabStyle searches
                                // the list. Before this, selectPrice is null and both submit
                                // buttons return early.
                                tabStyle(true);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                });
    }

    @Override
    protected void initView() {

        columnTitle();

        // The listener does nothing. The submit handlers read chckBox.isChecked() directly at
        // click time.
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_yonghu.getPaint().setAntiAlias(true);//抗锯齿
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tv_yinsi.getPaint().setAntiAlias(true);//抗锯齿
    }


    /**
     * Switches the tier styling and selects the plan whose strKey equals the tier name ("普通会员" for
     * normal, "高级会员" for advanced). The loop does not break, so the last match wins. For example,
     * with keys [普通会员, 高级会员, 普通会员], tabStyle(true) leaves positionNum at 2. If nothing matches,
     * positionNum is unchanged and selectPrice stays null.
     */
    private void tabStyle(boolean isPT) {
        // Cleared first so that a tier with no matching plan disables both submit buttons.
        selectPrice = null;
        if (isPT) {
            ivPtLine.setVisibility(View.VISIBLE);
            ivGjLine.setVisibility(View.INVISIBLE);
            tvPt.setTextSize(18);
            tvGj.setTextSize(14);
            tvPt.getPaint().setFakeBoldText(true);
            tvGj.getPaint().setFakeBoldText(false);
            ivBg.setImageResource(R.drawable.putong);
            llPrice.setBackgroundResource(R.drawable.kuang);
            tvPrice.setTextColor(getResources().getColor(R.color.vip_normal));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_normal));

            // The normal tier shows the text submit button and the advanced tier shows the image
            // button. Each button is bound to its own handler, and both handlers open the same
            // payment dialog.
            tv_submit_price.setVisibility(View.VISIBLE);
            iv_submit_price.setVisibility(View.GONE);

            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("普通会员", priceList.get(i).getStrKey())) {
                    tvPrice.setText(priceList.get(i).getPrice() + "");
                    tv_time.setText(priceList.get(i).getNum() + "个月");
                    selectPrice = priceList.get(i).getPrice() + "";
                    positionNum = i;
                }
            }
        } else {
            ivPtLine.setVisibility(View.INVISIBLE);
            ivGjLine.setVisibility(View.VISIBLE);
            tvPt.setTextSize(14);
            tvGj.setTextSize(18);
            tvPt.getPaint().setFakeBoldText(false);
            tvGj.getPaint().setFakeBoldText(true);
            ivBg.setImageResource(R.drawable.gaoji);
            llPrice.setBackgroundResource(R.drawable.ic_kuang_high);
            tvPrice.setTextColor(getResources().getColor(R.color.vip_high));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_high));

            tv_submit_price.setVisibility(View.GONE);
            iv_submit_price.setVisibility(View.VISIBLE);

            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("高级会员", priceList.get(i).getStrKey())) {
                    tvPrice.setText(priceList.get(i).getPrice() + "");
                    tv_time.setText(priceList.get(i).getNum() + "个月");
                    selectPrice = priceList.get(i).getPrice() + "";
                    positionNum = i;
                }
            }
        }


    }

    /**
     * ll_pt selects the normal tier; any other bound id, which here is ll_gj, selects the advanced
     * tier.
     */
    @OnClick({R.id.ll_pt, R.id.ll_gj})
    public void onClickTab(View view) {
        if (view.getId() == R.id.ll_pt) {
            tabStyle(true);
        } else {
            tabStyle(false);
        }
    }

    /**
     * Price text of the plan tabStyle last matched, shown in the payment dialog. It is null until
     * a match is found.
     */
    private String selectPrice;

    /**
     * Needs a matched tier plan and a checked agreement box, otherwise it returns or shows a
     * toast. The dialog's two choices map to pay type "1" (WeChat) and "2" (Alipay) for getSign.
     */
    @OnClick({R.id.tv_submit_price})
    public void tvSubmitPrice(View view) {
        if(TextUtils.isEmpty(selectPrice)) return;
        if (!chckBox.isChecked()) {
            ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
            return;
        }
        SelectPayTypeDialog.createDialog(this, selectPrice, new SelectPayTypeDialog.OnItemListener() {
            @Override
            public void weChatPay() {
                getSign("1");
            }

            @Override
            public void aliPay() {
                getSign("2");
            }
        });
    }

    /**
     * Same checks and dialog as tvSubmitPrice, for the advanced tier's image button.
     */
    @OnClick({R.id.iv_submit_price})
    public void ivSubmitPrice(View view) {
        if(TextUtils.isEmpty(selectPrice)) return;
        if (!chckBox.isChecked()) {
            ToastshowUtils.showToastSafe("请先勾选用户和隐私协议");
            return;
        }
        SelectPayTypeDialog.createDialog(this, selectPrice, new SelectPayTypeDialog.OnItemListener() {
            @Override
            public void weChatPay() {
                getSign("1");
            }

            @Override
            public void aliPay() {
                getSign("2");
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.rl_back1, R.id.tvOpen, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
            case R.id.rl_back1:
                finish();
                break;
            // Opens the payment dialog with the price of priceList[positionNum], so it follows the
            // grid selection. It reads neither selectPrice nor the agreement box.
            case R.id.tvOpen:
                //支付
                SelectPayTypeDialog.createDialog(this, priceList.get(positionNum).getPrice() + "", new SelectPayTypeDialog.OnItemListener() {
                    @Override
                    public void weChatPay() {
                        getSign("1");
                    }

                    @Override
                    public void aliPay() {
                        getSign("2");
                    }
                });
                break;
            // The six privilege entries each open VipPrivilegeDialog with their own key, "1"
            // through "6".
            case R.id.tvVip1:
                VipPrivilegeDialog.createDialog(this, "1");
                break;
            case R.id.tvVip2:
                VipPrivilegeDialog.createDialog(this, "2");
                break;
            case R.id.tvVip3:
                VipPrivilegeDialog.createDialog(this, "3");
                break;
            case R.id.tvVip4:
                VipPrivilegeDialog.createDialog(this, "4");
                break;
            case R.id.tvVip5:
                VipPrivilegeDialog.createDialog(this, "5");
                break;
            case R.id.tvVip6:
                VipPrivilegeDialog.createDialog(this, "6");
                break;

            default:
                break;
        }

    }


    @OnClick({R.id.tv_yonghu})
    public void tv_yonghu() {
        // Both agreement links open AgreementYSActivity and differ only in the "title" extra.
        Intent intent = new Intent(this, AgreementYSActivity.class).putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick({R.id.tv_yinsi})
    public void tv_yinsi() {
        Intent intent = new Intent(this, AgreementYSActivity.class).putExtra("title", "隐私协议");
        startActivity(intent);
    }

    /**
     * The what value that marks a message carrying an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 10001;
    /**
     * Order numbers of the latest Alipay and WeChat app orders. They are kept so the result report
     * uses the same number as the creation report, and are empty when unknown.
     */
    private String curOrderNo = "";
    private String curWxOrderNo = "";
    /**
     * Created during activity construction on the main thread, so handleMessage runs on the main
     * thread even though the Alipay worker thread sends the message. That is why it can touch
     * views and start requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==");
                        // On success it reports status 1 with curOrderNo and reloads the plans so
                        // the VIP state refreshes. Any other status shows a toast and reports
                        // status 2, without a reload.
                        reportVipMemberOrder("alipay", 1);
                        getVipList();
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                        reportVipMemberOrder("alipay", 2);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread because of ThreadMode.MAIN. A true result is reported as status
     * 1 and false as status 2, and the plans are reloaded in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {

        Log.e("====WxPayEvent==", event.isResult() + "===");
        reportVipMemberOrder("wechat", event.isResult() ? 1 : 2);
        getVipList();
    }

    /**
     * Creates an order on the server for the plan at positionNum, then starts the matching payment
     * flow. With wxPayState 2 and payType "1", "4" is sent; with any other wxPayState, "1" stays
     * "1"; "2" is always sent unchanged.
     */
    private void getSign(String payType) {
        // 微信 H5 支付时向服务端提交 payType 4
        String finalPayType = UserBeanHelper.getUserBean(this).getData().wxPayState==2&&TextUtils.equals(payType, "1") ? "4" : payType;
        EasyHttp.post(BaseNetWorkAllApi.APP_openVip)
                .params("payType", finalPayType)
                .params("id", priceList.get(positionNum).getId() + "")
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastLongMessage("支付失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            if (jsonObject.optInt("code") == 0) {

                                // Branches on the caller's payType, not finalPayType, so a "4"
                                // request still takes the WeChat branch. wxPayState is read again
                                // from the stored user bean to choose between H5 and in-app
                                // payment.
                                if ("1".equals(payType)) {
                                    if (UserBeanHelper.getUserBean(VipActivity.this).getData().wxPayState==2) {
                                        WrapperBean<H5WXPayBean> payBean= new Gson().fromJson(result, new TypeToken<WrapperBean<H5WXPayBean>>(){}.getType());
                                        // H5 payment hands mwebUrl to any app that can view it. No
                                        // order number is stored and no report is sent on this
                                        // path.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payBean.data.mwebUrl));
                                        startActivity(intent);
                                    }else {
                                        WXPayBean wxPayBean = new Gson().fromJson(result, WXPayBean.class);
                                        // Passes the fields returned by the server to WXPayUtils.
                                        // The outcome comes back later through the WxPayEvent
                                        // subscriber.
                                        wxPayUtils.toWXPayNotSign(VipActivity.this,
                                                "" + wxPayBean.getData().getPartnerid(),
                                                "" + wxPayBean.getData().getPrepayid(),
                                                "" + wxPayBean.getData().getPackageX(),
                                                "" + wxPayBean.getData().getNoncestr(),
                                                "" + wxPayBean.getData().getTimestamp(),
                                                "" + wxPayBean.getData().getSign());
                                        // Stored before the creation report so that it and the
                                        // later result report carry the same order number.
                                        curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                                        reportVipMemberOrder("wechat");
                                    }

                                } else {

                                    // payV2 is called with true and runs on its own thread. Its
                                    // result map is handed to mHandler under SDK_PAY_FLAG.
                                    final AlipayBuyVipBean alipayDataBean = new Gson().fromJson(result, AlipayBuyVipBean.class);
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(VipActivity.this);
                                            Map<String, String> result = alipay.payV2("" + alipayDataBean.getData().getOrderString(), true);
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                    // The order number is whatever AdNetworkManager.parseOrderNo
                                    // returns for the order string, or empty if that is null. The
                                    // status-0 report that follows runs right after the thread
                                    // starts, so it can come before the payment finishes.
                                    curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getData().getOrderString()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getData().getOrderString()) : "";
                                    reportVipMemberOrder("alipay");
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Status 0 is used when an order has just been created, before any payment result.
     */
    private void reportVipMemberOrder(String payType) {
       reportVipMemberOrder(payType, 0);
    }

    /**
     * Callers pass 0 for created, 1 for success and 2 for failure. It returns without reporting
     * when priceList is empty or positionNum is out of range. The order number is chosen by
     * payType, "wechat" or anything else, and the amount is amountToInt of the selected plan's
     * price, with 0 used when that returns null.
     */
    private void reportVipMemberOrder(String payType, int status) {
        if (priceList == null || priceList.isEmpty()) return;
        if (positionNum < 0 || positionNum >= priceList.size()) return;
        String orderNo = "wechat".equals(payType) ? curWxOrderNo : curOrderNo;
        int amount = AdNetworkManager.INSTANCE.amountToInt(priceList.get(positionNum).getPrice() + "") == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(priceList.get(positionNum).getPrice() + "");
        AdNetworkManager.INSTANCE.reportMemberOrder(amount, payType, status, orderNo);
    }


}
