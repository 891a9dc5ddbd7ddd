/*
 * Shows a bottom-sheet gift panel for a one-to-one chat and sends the gift the user picks.
 * initView starts three backend requests: gift counts, backpack contents and the gift list. The
 * gift-list reply fills the balance labels and shows the first tab. The tab buttons turn one
 * source list into pages of eight gifts, shown in a ViewPager of four-column grids. A tap on a
 * gift sets PageGiftPosstion and GiftPosstion, and the count popup sets gifsNumPosition; the send
 * button reads all three. Paid gifts are checked against the shown balance and sent through the
 * 1v1 gift request, backpack gifts through the backpack request, and on success an IM custom
 * message goes to tengxuncode and the sheet is dismissed.
 */
package com.torteren.secondmoveliveproject;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.by.im.message.ImGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.dialog.LoadingUtils;
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers set the receiver with setUserid, and optionally a presenter or ISelectListener, before
 * calling show. The setters only store fields, so they must run before the send button is pressed.
 */
public class GiftBottomDialog extends BottomSheetDialogFragment {

    /**
     * Callback that takes a single string. It is declared here, but the code below never calls it.
     */
    public interface SendMessageHandlerCallBack {
        void sendMessage(String str);
    }

    /**
     * Image shown when the page being built has no gifts, and hidden otherwise.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    /**
     * Pager whose pages are the eight-gift groups in publicGiftBeans, built by
     * HorizontalScrollAdapter.
     */
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    Unbinder unbinder;
    private LoadingUtils mLoading;
    /**
     * Adapter for the count popup's list. It holds the gifsListNumListBean reference, so that list
     * must be refilled in place and never reassigned.
     */
    private BaseRVAdapter baseRVAdapterGiftNum;
    /**
     * Grid adapter of the page built last. instantiateItem overwrites it for every page.
     */
    private BaseRVAdapter baseViewPageAdapterGift;
    @BindView(R.id.ll_SendGiftNum)
    LinearLayout ll_SendGiftNum;
    /**
     * Chat presenter set through setPer. sendGifs uses it to send the gift message when no
     * ISelectListener is set.
     */
    public C2CChatPresenter presenter;
    protected ChatProvider mCurrentProvider;
    /**
     * RecyclerView of the page built last. Like baseViewPageAdapterGift, it is overwritten for
     * each page.
     */
    private RecyclerView recyclerView;

    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;

    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;

    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    /**
     * Fragment tag passed to show(manager, tag).
     */
    private String TAG = "IMRoomGiftFragment";
    /**
     * Gifts per pager page. With four grid columns this gives two rows per page.
     */
    private int pageSize = 8;
    /**
     * Pages of the current tab's gifts. The pager adapter holds this same list object, so
     * viewPageSetData clears and refills it rather than replacing it.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList();
    /**
     * Count options in reversed server order, so the server's first entry ends up last. The last
     * entry is the default when no count is chosen.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList();
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * Index into gifsListNumListBean of the chosen count. A value of -1 means none is chosen; the
     * send paths then use the last entry and store that index.
     */
    private int gifsNumPosition = -1;
    /**
     * True while the backpack tab is shown. It switches the send path and the price label.
     */
    private boolean isBeibao = false;
    /**
     * Set here and never read in this class.
     */
    private boolean isGetAccostGifts = false;
    private ISelectListener iSelectListener;
    private boolean isVideoSend;
    /**
     * sendUserid goes to the backend as userid and into the message as receiveId. tengxuncode is
     * the IM user the message is sent to. identity is passed to the recharge screen.
     */
    private String sendUserid, tengxuncode,identity;
    private String receiverName;
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    /**
     * Index of the selected gift within its page. A value of -1 means no gift is selected, which
     * the send button rejects.
     */
    private int GiftPosstion = -1;
    /**
     * Index of the page that holds the selected gift.
     */
    private int PageGiftPosstion = 0;
    private HorizontalScrollAdapter scrollAdapter;

    /**
     * When set, sendGifs hands the built gift message and its SVGA URL to this listener instead of
     * sending the message itself.
     */
    public interface ISelectListener {
        void selectGift(TUIMessageBean tuiMessageBean, String str);
    }

    /**
     * Builds the sheet around the gift layout and binds the views with ButterKnife before initView
     * runs. initView needs the bound pager and labels. Without an activity it falls back to the
     * default dialog, and no views are bound.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.fragment_im_1v1_sendgifs);
        this.unbinder = ButterKnife.bind((Object) this, (Dialog) bottomSheetDialog);
        initView();
        return bottomSheetDialog;
    }

    /**
     * Presenter used as the second choice of sender in sendGifs.
     */
    public void setPer(C2CChatPresenter presenter2) {
        this.presenter = presenter2;
    }

    public void setiSelectListener(ISelectListener iSelectListener2) {
        this.iSelectListener = iSelectListener2;
    }

    public void setReceiverName(String receiverName2) {
        this.receiverName = receiverName2;
    }

    /**
     * Sets a new receiver and resets the backpack flag and the chosen count. The gift picked for
     * an earlier receiver therefore doesn't carry its count over. isVideoSend is left as it was.
     */
    public void setUserid(String userid, String tengxuncode2,String identity) {
        this.isBeibao = false;
        this.gifsNumPosition = -1;
        this.sendUserid = userid;
        this.tengxuncode = tengxuncode2;
        this.identity = identity;
    }

    /**
     * Same as the three-argument form, and also stores isVideoSend. That flag is passed on in the
     * Message1V1SendGiftsEven posted after a gift is sent.
     */
    public void setUserid(String userid, String tengxuncode2,String identity, boolean isVideoSend2) {
        this.isBeibao = false;
        this.gifsNumPosition = -1;
        this.sendUserid = userid;
        this.tengxuncode = tengxuncode2;
        this.identity = identity;
        this.isVideoSend = isVideoSend2;
    }

    /**
     * Clears the selection, builds the count popup and its adapter once, attaches the pager
     * adapter, then starts the count, backpack and gift-list requests. The replies can arrive in
     * any order. Only the gift-list reply fills the pager.
     */
    public void initView() {
        this.PageGiftPosstion = 0;
        this.GiftPosstion = -1;
        this.popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recyclerGifNum = this.popupGiftNum.findViewById(R.id.recy_giftNumView);
        // Orientation 1 is vertical, so the count options are stacked.
        recyclerGifNum.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        this.baseRVAdapterGiftNum = new BaseRVAdapter(getActivity(), gifsListNumListBean) {
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            public void onBind(BaseViewHolder baseViewHolder, int position) {
                // Each row shows one count option's number and name.
                baseViewHolder.getTextView(R.id.tv_giftNumItem).setText("" + ((GifsListNumBean.DataBean.ListBean) GiftBottomDialog.this.gifsListNumListBean.get(position)).getNum());
                baseViewHolder.getTextView(R.id.tv_giftTextItem).setText("" + ((GifsListNumBean.DataBean.ListBean) GiftBottomDialog.this.gifsListNumListBean.get(position)).getName());
                // Each bind shows the current count on the count button: the chosen entry, or the
                // last entry when gifsNumPosition is -1.
                GiftBottomDialog.this.tv_SendGiftNum.setText("" + ((GifsListNumBean.DataBean.ListBean) GiftBottomDialog.this.gifsListNumListBean.get(GiftBottomDialog.this.gifsNumPosition == -1 ? GiftBottomDialog.this.gifsListNumListBean.size() - 1 : GiftBottomDialog.this.gifsNumPosition)).getNum());
                // Tapping a row stores its index as the chosen count, updates the count button and
                // closes the popup.
                baseViewHolder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        GiftBottomDialog.this.gifsNumPosition = position;
                        GiftBottomDialog.this.tv_SendGiftNum.setText("" + ((GifsListNumBean.DataBean.ListBean) GiftBottomDialog.this.gifsListNumListBean.get(GiftBottomDialog.this.gifsNumPosition)).getNum());
                        if (GiftBottomDialog.this.popupWindowGiftNum != null && GiftBottomDialog.this.popupWindowGiftNum.isShowing()) {
                            GiftBottomDialog.this.popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }
        };
        recyclerGifNum.setAdapter(this.baseRVAdapterGiftNum);
        setGiftViewpage();
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();
    }

    /**
     * Opens the recharge screen with the receiver's identity as text (a null identity becomes
     * "null"), then dismisses the sheet.
     */
    @OnClick({R.id.ll_chongzhi})
    public void ll_chongzhi() {
       startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", identity+""));
        close(false);
    }

    /**
     * Opens the count popup above the count button.
     */
    @OnClick({R.id.ll_SendGiftNum})
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    /**
     * Regular gift tab: marks this label white and the others grey, then rebuilds the pages from
     * giftListBeans.
     */
    @OnClick({R.id.tv_GiftTypeOne})
    public void tv_GiftTypeOne() {
        this.isBeibao = false;
        this.tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        this.tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        this.tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    /**
     * Backpack tab: sets isBeibao before the rebuild, so the grid shows owned counts instead of
     * prices.
     */
    @OnClick({R.id.tv_GiftTypeThree})
    public void tv_GiftTypeThree() {
        this.isBeibao = true;
        this.tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        this.tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        this.tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    /**
     * Second tab: rebuilds the pages from guizuListBeans.
     */
    @OnClick({R.id.tv_GiftTypeTwo})
    public void tv_GiftTypeTwo() {
        this.isBeibao = false;
        this.tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        this.tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        this.tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    /**
     * Sends only when a gift is selected. Without a selection it shows a toast asking the user to
     * pick a gift. It relies on the count list having loaded, since the default count is its last
     * entry.
     */
    @OnClick({R.id.tv_sendGift})
    public void tv_sendGift() {
        if (this.GiftPosstion >= 0) {
            int i = this.gifsNumPosition;
            if (i == -1) {
                i = this.gifsListNumListBean.size() - 1;
                this.gifsNumPosition = i;
            }
            int num = this.gifsListNumListBean.get(i).getNum();
            // Total cost is count times unit price. For example, a count of 10 on a gift priced
            // 5.0 costs 50.0.
            double giftMoneyAll = ((double) num) * this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getGoldmoney();
            // A backpack gift is already owned: it goes through the backpack request, with no
            // balance check.
            if (this.isBeibao) {
                sendBeibapGifs();
                return;
            }
            // The balance is parsed from the label that GetGifListList filled with the diamond
            // balance. It is compared with the total, so a balance of 50 exactly is still enough
            // for a 50.0 gift.
            if (Double.parseDouble(this.tv_UserYE.getText().toString()) >= giftMoneyAll) {
                sendGifs(giftMoneyAll);
                return;
            }
            // When the balance is too low, a charge dialog opens instead. A successful payment
            // there only dismisses this sheet and sends nothing.
            DialogChargeDiamond dialogChargeDiamond = new DialogChargeDiamond(getActivity());
            dialogChargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
                public void paySuccess() {
                    GiftBottomDialog.this.close(false);
                }
            });
            dialogChargeDiamond.getD().show();
            return;
        }
        ToastUtils.showLong("请选择礼物");
    }

    /**
     * Creates the loading dialog lazily on first use and reuses it afterwards.
     */
    public void showLoading() {
        if (this.mLoading == null) {
            this.mLoading = new LoadingUtils(getActivity());
        }
        this.mLoading.showLoadingDialog();
    }

    public void showLoading(String title) {
        if (this.mLoading == null) {
            this.mLoading = new LoadingUtils(getActivity());
        }
        this.mLoading.setTitle(title);
        this.mLoading.showLoadingDialog();
    }

    /**
     * Does nothing if no loading dialog was ever shown. This is why the list requests can call it
     * on every reply.
     */
    public void hideLoading() {
        LoadingUtils loadingUtils = this.mLoading;
        if (loadingUtils != null) {
            loadingUtils.dismissLoadingDialog();
        }
    }

    /**
     * Sends a backpack gift. The selected item's id goes to the backend as beibaoid, with the
     * chosen count's id. On a zero reply code the custom gift message is sent over IM to
     * tengxuncode and the sheet closes.
     */
    private void sendBeibapGifs() {
        this.mCurrentProvider = new ChatProvider();
        HttpParams params = new HttpParams();
        params.put("userid", "" + this.sendUserid);
        params.put("beibaoid", "" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getId());
        // Uses the last count entry when none was chosen, and stores that index so the message
        // below reads the same entry.
        int i = this.gifsNumPosition;
        if (i == -1) {
            i = this.gifsListNumListBean.size() - 1;
            this.gifsNumPosition = i;
        }
        params.put("giftnumid", "" + this.gifsListNumListBean.get(i).getId());
        Log.e("===送礼参数==", params.toString() + "==" + this.gifsNumPosition);
        showLoading("发送中");
        // The gift message is built before the request, from the selection at this moment. A later
        // tap in the grid cannot change what is sent.
        ImGiftMessage sendGifs1v1Bean = new ImGiftMessage();
        sendGifs1v1Bean.setImg("" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getPicture());
        // Same type marker string as the message built in sendGifs.
        sendGifs1v1Bean.setType("@@@@@***");
        sendGifs1v1Bean.setText("");
        sendGifs1v1Bean.setGiftsNum("" + this.gifsListNumListBean.get(this.gifsNumPosition).getNum());
        sendGifs1v1Bean.setUuid("");
        sendGifs1v1Bean.setGiftsName("" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getGiftname());
        sendGifs1v1Bean.setGiftsId("" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getId());
        sendGifs1v1Bean.setGiftsPrice("" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getGoldmoney());
        final String json = new Gson().toJson((Object) sendGifs1v1Bean);
        // The gift message goes out only once the backend has taken the gift from the backpack.
        EasyHttp.post(BaseNetWorkAllApi.APP_beibaosongli).accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        GiftBottomDialog.this.hideLoading();
                        ToastshowUtils.showToastSafe("发送失败");
                    }

                    public void onSuccess(String s) {
                        GiftBottomDialog.this.hideLoading();
                        // The reply is read as a wrapper with code and msg. A non-zero code only
                        // shows the message and leaves the sheet open.
                        BaseWrapperBean<Object> reply = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<Object>>() {
                        }.getType());
                        if (reply.code != 0) {
                            ToastshowUtils.showToastSafe("" + reply.msg);
                            return;
                        }
                        // The raw JSON bytes are sent as a C2C custom message. A failure is only
                        // logged.
                        V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(), GiftBottomDialog.this.tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                            }

                            public void onError(int i, String s) {
                                Log.i("====1v1送礼===", i + "==" + s);
                            }
                        });
                        // The sheet is dismissed right after the IM send starts; it doesn't wait
                        // for the send to finish.
                        close(false);
                    }
                });
    }

    /**
     * Sends a paid gift. The request carries the receiver, the gift id and the count id. On
     * success the cost is subtracted from the shown balance and the gift message is sent.
     * giftMoneyAll is the total that tv_sendGift already checked against the balance.
     */
    private void sendGifs(final double giftMoneyAll) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + this.sendUserid);
        params.put("giftid", "" + this.publicGiftBeans.get(this.PageGiftPosstion).get(this.GiftPosstion).getId());
        // Uses the same default-count rule as sendBeibapGifs, storing the index that the message
        // reads later.
        int i = this.gifsNumPosition;
        if (i == -1) {
            i = this.gifsListNumListBean.size() - 1;
            this.gifsNumPosition = i;
        }
        params.put("giftnumid", "" + this.gifsListNumListBean.get(i).getId());
        Log.e("===送礼参数==", params.toString() + "==" + this.gifsNumPosition);
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        GiftBottomDialog.this.hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");
                        ToastshowUtils.showToastSafe("发送失败");
                    }

                    public void onSuccess(String s) {
                        GiftBottomDialog.this.hideLoading();
                        Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + s);
                        try {
                            //解析json串
                            BaseWrapperBean<ImMessageMoney> imMessageMoney = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                            }.getType());
                            // Code 0 means the backend accepted the gift. Any other code shows the
                            // returned message and still closes the sheet.
                            if (imMessageMoney.code == 0) {
                                //减去自己的余额，改变自己余额
                                GiftBottomDialog.this.getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The balance is updated locally and not fetched again.
                                        // For example, 120 minus 50.0 shows "70.0".
                                        double userYe = Double.parseDouble(GiftBottomDialog.this.tv_UserYE.getText().toString()) - giftMoneyAll;
                                        Log.i("====送礼=onSuccess==", "=====聊天送礼=余额=====" + userYe);
                                        GiftBottomDialog.this.tv_UserYE.setText(String.valueOf(userYe));
                                    }
                                });
                                //发送礼物
                                final ImGiftMessage sendGifs1v1Bean = new ImGiftMessage();
                                // Unlike the backpack message, this one also carries the SVGA
                                // address, the sender's nickname and the receiver id.
                                sendGifs1v1Bean.setImg("" + GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion).get(GiftBottomDialog.this.GiftPosstion).getPicture());
                                sendGifs1v1Bean.setType("@@@@@***");
                                sendGifs1v1Bean.setGiftsName("" + GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion).get(GiftBottomDialog.this.GiftPosstion).getGiftname());

                                sendGifs1v1Bean.setText("");
                                sendGifs1v1Bean.setGiftsNum("" + GiftBottomDialog.this.gifsListNumListBean.get(GiftBottomDialog.this.gifsNumPosition).getNum());
                                sendGifs1v1Bean.setUuid("");
                                sendGifs1v1Bean.setGiftsId("" + GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion).get(GiftBottomDialog.this.GiftPosstion).getId());
                                sendGifs1v1Bean.setGiftsPrice("" + GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion).get(GiftBottomDialog.this.GiftPosstion).getGoldmoney());
                                sendGifs1v1Bean.setSvgaUrl("" + GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion).get(GiftBottomDialog.this.GiftPosstion).getSvgaaddress());
                                sendGifs1v1Bean.setSendUserName(UserBeanHelper.getUserBean(GiftBottomDialog.this.requireActivity()).getData().getNick());
                                sendGifs1v1Bean.setReceiveId(GiftBottomDialog.this.sendUserid);

                                //增加礼物接受方
                                if (!TextUtils.isEmpty(GiftBottomDialog.this.receiverName)) {
                                    sendGifs1v1Bean.setReceiveUserName(GiftBottomDialog.this.receiverName);
                                }
                                // The money value from the reply is attached only when the
                                // sender's user bean has sex equal to 1.
                                if (UserBeanHelper.getUserBean(GiftBottomDialog.this.requireActivity()).getData().getSex() == 1) {
                                    sendGifs1v1Bean.setMoney(imMessageMoney.data.money);
                                }

                                String giftTXMSG = new Gson().toJson((Object) sendGifs1v1Bean);
                                // Wraps the JSON as a TUIKit custom message, with the JSON as both
                                // text and data. The three branches below choose who sends it.
                                final TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(giftTXMSG, "chat-gift", giftTXMSG.getBytes());
                                // First choice: the host's listener takes the message and SVGA
                                // URL. It then does its own sending, and no event is posted here.
                                if (iSelectListener != null) {
                                    iSelectListener.selectGift(message, sendGifs1v1Bean.getSvgaUrl());
                                } else if (presenter != null) {
                                    presenter.sendMessage(message, false, false, new IUIKitCallback<TUIMessageBean>() {
                                        @Override
                                        public void onSuccess(TUIMessageBean data) {
                                            EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifs1v1Bean.getSvgaUrl(), isVideoSend));
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String desc) {

                                        }

                                        @Override
                                        public void onProgress(Object data) {

                                        }
                                    });
                                } else if (ChatActivity.presenter != null && TextUtils.equals(ChatActivity.chatTXID, tengxuncode)) {
                                    ChatActivity.presenter.sendMessage(message, false, false, new IUIKitCallback<TUIMessageBean>() {
                                        @Override
                                        public void onSuccess(TUIMessageBean data) {
                                            EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifs1v1Bean.getSvgaUrl(), isVideoSend));
                                            // These reads use the current page and gift indices
                                            // when the callback runs, not the values from the
                                            // moment of sending.
                                            String giftSAVGAURL = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                                            String giftEffects = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGifteffects();
                                            String m = "refresh";
                                            SendGiftEvent event = new SendGiftEvent(m, giftSAVGAURL, giftEffects);
                                            EventBus.getDefault().post(event);
                                        }

                                        @Override
                                        public void onError(String module, int errCode, String desc) {

                                        }

                                        @Override
                                        public void onProgress(Object data) {

                                        }
                                    });
                                } else {
                                    // Last choice: no chat UI is available, so the raw IM SDK
                                    // sends the custom message directly. The same two events are
                                    // posted on success.
                                    V2TIMManager.getInstance().sendC2CCustomMessage(giftTXMSG.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            EventBus.getDefault().post(new Message1V1SendGiftsEven(tengxuncode, sendGifs1v1Bean.getSvgaUrl(), isVideoSend));
                                            String giftSAVGAURL = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                                            String giftEffects = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGifteffects();
                                            String m = "refresh";
                                            SendGiftEvent event = new SendGiftEvent(m, giftSAVGAURL, giftEffects);
                                            EventBus.getDefault().post(event);
                                        }

                                        public void onError(int i, String s) {
                                            Log.i("====1v1送礼===", i + "==" + s);
                                        }
                                    });
                                }
                                // The sheet is dismissed without waiting for any of the three send
                                // paths to report back.
                                GiftBottomDialog.this.close(false);
                            } else {
                                ToastshowUtils.showToastSafe(imMessageMoney.msg);
                                close(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Downloads a gift animation into the gift folder, named by the file name taken from its URL.
     * The result is only logged. The click handler calls this when that file doesn't exist yet.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url).savePath(BaseConstants.Save_gift_path).saveName(FileUtils.getFileName(url)).execute(new DownloadProgressCallBack<String>() {
            public void update(long bytesRead, long contentLength, boolean done) {
                // Progress percentage uses long arithmetic before the cast. For example, 512 of
                // 2048 bytes logs 25%.
                Log.i("=====礼物下载===", ((int) ((100 * bytesRead) / contentLength)) + "% ");
            }

            public void onStart() {
            }

            public void onComplete(String path) {
                Log.i("=====礼物保存路径===", "=" + path);
            }

            public void onError(ApiException e) {
                Log.i("=====礼物下载===", "onError=" + e.getMessage());
            }
        });
    }

    /**
     * The adapter is given the publicGiftBeans list object itself. Later clear and addAll calls
     * followed by notifyDataSetChanged are enough to refresh the pages.
     */
    private void setGiftViewpage() {
        this.scrollAdapter = new HorizontalScrollAdapter(getActivity());
        this.scrollAdapter.setMaps(this.publicGiftBeans);
        this.mGiftPanelViewPager.setAdapter(this.scrollAdapter);
        this.mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current page alive.
        this.mGiftPanelViewPager.setOffscreenPageLimit(3);
        this.mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
            }

            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Rebuilds the pages for a tab: 1 uses giftListBeans, 2 uses guizuListBeans, 3 uses the
     * backpack list, and any other value yields one empty page. New PublicGiftBean objects are
     * made each time, so no highlight carries over. Resetting both indices keeps a selection from
     * pointing into the new pages.
     */
    private void viewPageSetData(int posstion) {
        this.publicGiftBeans.clear();
        this.PageGiftPosstion = 0;
        this.GiftPosstion = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> listPublicGiftBeans = new ArrayList<>();
        listPublicGiftBeans.clear();
        if (posstion != 1) {
            int i = 0;
            if (posstion == 2) {
                while (i < this.guizuListBeans.size()) {
                    // Copies each field of the second tab's item into the common bean type that
                    // the grid and send code read. Giftgrade is filled from the id.
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(this.guizuListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(this.guizuListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(this.guizuListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(this.guizuListBeans.get(i).getId());
                    publicGiftBean.setGiftname(this.guizuListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(this.guizuListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(this.guizuListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(this.guizuListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(this.guizuListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(this.guizuListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(this.guizuListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(this.guizuListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(this.guizuListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(this.guizuListBeans.get(i).getVersion());
                    listPublicGiftBeans.add(publicGiftBean);
                    i++;
                }
            } else if (posstion == 3) {
                // Backpack items have no purchase type or noble flag. Their owned quantity is
                // stored in liwuguishu, which the grid shows as "x N".
                while (i < this.beiBaodataBeanList.size()) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(this.beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(this.beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(this.beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(this.beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(this.beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(this.beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(this.beiBaodataBeanList.get(i).getGoldmoney());
                    publicGiftBean.setLiwuguishu(this.beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(this.beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(this.beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(this.beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(this.beiBaodataBeanList.get(i).getVersion());
                    listPublicGiftBeans.add(publicGiftBean);
                    i++;
                }
            }
        } else {
            int i = 0;
            while (i < this.giftListBeans.size()) {
                IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                publicGiftBean.setId(this.giftListBeans.get(i).getId());
                publicGiftBean.setCreatetime(this.giftListBeans.get(i).getCreatetime());
                publicGiftBean.setGifteffects(this.giftListBeans.get(i).getGifteffects());
                publicGiftBean.setGiftgrade(this.giftListBeans.get(i).getId());
                publicGiftBean.setGiftname(this.giftListBeans.get(i).getGiftname());
                publicGiftBean.setPicture(this.giftListBeans.get(i).getPicture());
                publicGiftBean.setGoldmoney(this.giftListBeans.get(i).getGoldmoney());
                publicGiftBean.setGoumaifangshi(this.giftListBeans.get(i).getGoumaifangshi());
                publicGiftBean.setLiwuguishu(this.giftListBeans.get(i).getLiwuguishu());
                publicGiftBean.setShifouguizu(this.giftListBeans.get(i).getShifouguizu());
                publicGiftBean.setShifouquanfu(this.giftListBeans.get(i).getShifouquanfu());
                publicGiftBean.setStatus(this.giftListBeans.get(i).getStatus());
                publicGiftBean.setSvgaaddress(this.giftListBeans.get(i).getSvgaaddress());
                publicGiftBean.setVersion(this.giftListBeans.get(i).getVersion());
                listPublicGiftBeans.add(publicGiftBean);
                i++;
            }
        }
        // Splits the flat list into eight-item pages before the pager refreshes.
        this.publicGiftBeans.addAll(initData(listPublicGiftBeans));
        this.scrollAdapter.notifyDataSetChanged();
    }

    /**
     * Splits a list into pages of pageSize. For example, 19 gifts give full pages of items 0 to 7
     * and 8 to 15, then a last page of 16 to 18. Sixteen give exactly two pages. Eight or fewer,
     * including none, give one page, so the pager always has at least one page.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> all) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> newList = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> totalList = new ArrayList<>();
        newList.clear();
        newList.addAll(all);
        if (newList.size() > this.pageSize) {
            int currentPage = newList.size() / this.pageSize;
            for (int i = 0; i < currentPage; i++) {
                int toIndex = this.pageSize * (i + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> page = new ArrayList<>();
                page.clear();
                if (i == 0) {
                    page.addAll(newList.subList(i, toIndex));
                } else {
                    page.addAll(newList.subList(this.pageSize * i, toIndex));
                }
                totalList.add(page);
            }
            int lastSize = newList.size() % this.pageSize;
            if (lastSize > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> lastPage = new ArrayList<>();
                lastPage.clear();
                lastPage.addAll(newList.subList(newList.size() - lastSize, newList.size()));
                totalList.add(lastPage);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> onlyPage = new ArrayList<>();
            onlyPage.clear();
            onlyPage.addAll(newList.subList(0, newList.size()));
            totalList.add(onlyPage);
        }
        return totalList;
    }

    /**
     * Loads the gift list and balances. On code 0 it replaces the regular, fensi and noble lists
     * and writes the diamond and gold balances into the labels. tv_sendGift later parses the
     * diamond label. Then it shows tab 1.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        GiftBottomDialog.this.hideLoading();
                    }

                    public void onSuccess(String s) {
                        GiftBottomDialog.this.hideLoading();
                        Log.i("=====礼物列表=onSuccess==", s + "==");
                        try {
                            // The code is checked with org.json before full parsing. A non-zero
                            // code shows the server message instead.
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                IMGifsListDataBean imGifsListDataBeans = (IMGifsListDataBean) new Gson().fromJson(s, IMGifsListDataBean.class);
                                GiftBottomDialog.this.imGifsListDataBean = imGifsListDataBeans;
                                GiftBottomDialog.this.giftListBeans.clear();
                                GiftBottomDialog.this.fensiListBeans.clear();
                                GiftBottomDialog.this.guizuListBeans.clear();
                                // These lists are reassigned, not refilled. That is fine, because
                                // viewPageSetData reads them through the fields each time.
                                GiftBottomDialog.this.giftListBeans = GiftBottomDialog.this.imGifsListDataBean.getData().getGiftList();
                                GiftBottomDialog.this.fensiListBeans = GiftBottomDialog.this.imGifsListDataBean.getData().getFensiList();
                                GiftBottomDialog.this.guizuListBeans = imGifsListDataBeans.getData().getGuizuList();
                                GiftBottomDialog.this.tv_UserYE.setText("" + GiftBottomDialog.this.imGifsListDataBean.getData().getDiamonds());
                                GiftBottomDialog.this.tv_jinbiNum.setText("" + GiftBottomDialog.this.imGifsListDataBean.getData().getJinbi());
                                // Shows the regular list once data arrives, whichever tab label is
                                // highlighted.
                                GiftBottomDialog.this.viewPageSetData(1);
                                return;
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the user's backpack into beiBaodataBeanList in place. Nothing is redrawn here; the
     * list is read only when the backpack tab is tapped.
     */
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        GiftBottomDialog.this.hideLoading();
                    }

                    public void onSuccess(String s) {
                        GiftBottomDialog.this.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                List<MyBeiBaoBean.DataBean> beiBaoList = ((MyBeiBaoBean) new Gson().fromJson(s, MyBeiBaoBean.class)).getData();
                                GiftBottomDialog.this.beiBaodataBeanList.clear();
                                GiftBottomDialog.this.beiBaodataBeanList.addAll(beiBaoList);
                                return;
                            }
                            ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Loads the count options into the list shared with the popup adapter. Reversing them makes
     * the server's first option the default last entry.
     */
    private void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    public void onError(ApiException e) {
                        GiftBottomDialog.this.hideLoading();
                        Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");
                    }

                    public void onSuccess(String s) {
                        GiftBottomDialog.this.hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                GifsListNumBean gifsListNumBean = (GifsListNumBean) new Gson().fromJson(s, GifsListNumBean.class);
                                GiftBottomDialog.this.gifsListNumListBean.clear();
                                GiftBottomDialog.this.gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                                Collections.reverse(GiftBottomDialog.this.gifsListNumListBean);
                                // The popup adapter refreshes from the same list object, and its
                                // binds update the count button text.
                                GiftBottomDialog.this.baseRVAdapterGiftNum.notifyDataSetChanged();
                                return;
                            }
                            ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the sheet only if it isn't already added, so a second call while it is open does
     * nothing.
     */
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, this.TAG);
        }
    }

    /**
     * Dismisses the sheet; the flag is ignored.
     */
    public void close(boolean isVoiceChatSelf) {
        dismiss();
    }

    /**
     * Builds a new focusable popup around the same count view on each call. Focus lets it take
     * touches and the back key.
     */
    private void dialogPopupGiftNum() {
        this.popupWindowGiftNum = new PopupWindow(this.popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindowGiftNum.setFocusable(true);
        this.popupWindowGiftNum.setOutsideTouchable(true);
        this.popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A background drawable is set because older Android versions need one for outside touches
        // to dismiss a PopupWindow.
        this.popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The popup is shown at the bottom of the window that holds ll_SendGiftNum.
        // The popup's width is WRAP_CONTENT, so the content is measured to get its size.
        this.popupGiftNum.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Gravity.BOTTOM with no horizontal gravity measures x from the left edge. Half the screen
        // minus half the popup centres it: for example, a 1080-pixel screen and a 300-pixel popup
        // give x = 390.
        this.popupWindowGiftNum.showAtLocation(this.ll_SendGiftNum, Gravity.BOTTOM, (((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2) - (this.popupGiftNum.getMeasuredWidth() / 2), 0);
    }

    /**
     * Pager adapter whose pages are the grids of publicGifItemBean, which is the dialog's
     * publicGiftBeans list. setMaps must run before the pager asks for a count.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return this.publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean2) {
            this.publicGifItemBean = publicGifItemBean2;
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE. Every notifyDataSetChanged makes the pager destroy and
         * rebuild all pages, which is how tab changes and new highlights appear.
         */
        public int getItemPosition(Object object) {
            return -2;
        }

        /**
         * Builds a new grid for a page and adds it to the container. The grid view is both the
         * page and its key object for isViewFromObject.
         */
        public Object instantiateItem(ViewGroup container, final int position) {
            GiftBottomDialog.this.recyclerView = new RecyclerView(this.context);
            // Four columns, vertical orientation (1), not reversed.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(this.context, 4, 1, false);
            GiftBottomDialog.this.recyclerView.setLayoutManager(linearLayoutManager);
            // The empty image follows the page built last, so with one empty page it appears and
            // with any filled page it is hidden.
            if (this.publicGifItemBean.get(position).size() > 0) {
                GiftBottomDialog.this.iv_imageKong.setVisibility(View.GONE);
            } else {
                GiftBottomDialog.this.iv_imageKong.setVisibility(View.VISIBLE);
            }
            GiftBottomDialog.this.baseViewPageAdapterGift = new BaseRVAdapter(GiftBottomDialog.this.getActivity(), this.publicGifItemBean.get(position)) {
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                public void onBind(BaseViewHolder baseViewHolder, final int position2) {
                    // position is the page index and position2 the gift index within it.
                    final IMGifsListDataBean.DataBean.PublicGiftBean createDtoBean = (IMGifsListDataBean.DataBean.PublicGiftBean) ((List) HorizontalScrollAdapter.this.publicGifItemBean.get(position)).get(position2);
                    ImageView iv_VerticalImg = baseViewHolder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(GiftBottomDialog.this.getActivity(), "" + createDtoBean.getPicture(), iv_VerticalImg);
                    baseViewHolder.getTextView(R.id.verticalText).setText("" + createDtoBean.getGiftname());
                    TextView tv_gifsGoldMoney = baseViewHolder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_line = (LinearLayout) baseViewHolder.getView(R.id.ll_giftXZLine);
                    // A gift is highlighted when its flag is set. The click handler sets that flag
                    // on exactly the tapped gift's id.
                    if (createDtoBean.isGifItemPosition()) {
                        ll_line.setBackground(GiftBottomDialog.this.getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_line.setBackground(null);
                    }
                    ImageView iv_zuanshiIcon = baseViewHolder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = baseViewHolder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_QuanfuText = (TextView) baseViewHolder.getTextView(R.id.tv_quanfuText);
                    // A shifouquanfu value of 1 shows the extra label on the gift.
                    if (createDtoBean.getShifouquanfu() == 1) {
                        tv_QuanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_QuanfuText.setVisibility(View.GONE);
                    }
                    // In the backpack, the price and currency icons are replaced by the owned
                    // count, for example "x 3".
                    if (GiftBottomDialog.this.isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsGoldMoney.setText("x " + createDtoBean.getLiwuguishu());
                    } else {
                        // Purchase type 1 shows the diamond icon and 2 the gold icon.
                        if (createDtoBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (createDtoBean.getGoumaifangshi() == 2) {

                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        // The price text goes through NumUtils.remorePointUnuseZero.
                        tv_gifsGoldMoney.setText(NumUtils.remorePointUnuseZero("" + createDtoBean.getGoldmoney()));
                    }
                    // A tap stores the page and gift indices that send reads, fetches the
                    // animation if it isn't cached, moves the highlight to this gift and refreshes
                    // the grids.
                    ll_line.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            GiftBottomDialog.this.PageGiftPosstion = position;
                            GiftBottomDialog.this.GiftPosstion = position2;
                            String giftSAVGAURL = ((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion)).get(GiftBottomDialog.this.GiftPosstion)).getSvgaaddress();
                            String giftImgUrl = createDtoBean.getPicture();
                            String giftName = ((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion)).get(GiftBottomDialog.this.GiftPosstion)).getGiftname();
                            String goldMoney = "" + ((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) GiftBottomDialog.this.publicGiftBeans.get(GiftBottomDialog.this.PageGiftPosstion)).get(GiftBottomDialog.this.GiftPosstion)).getGoldmoney();
                            // The cache check uses the same folder and file-name rule as
                            // onDownloadGifsFile, so a gift is downloaded only once.
                            boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftSAVGAURL));
                            Log.i("===下载地址==", "===" + fileIsExists + "==" + giftSAVGAURL);
                            if (!fileIsExists) {
                                GiftBottomDialog.this.onDownloadGifsFile("" + giftSAVGAURL);
                            }
                            // Every gift on every page is visited. Only those whose id matches the
                            // tapped gift are flagged, which clears the highlight left on another
                            // page.
                            for (int i = 0; i < HorizontalScrollAdapter.this.publicGifItemBean.size(); i++) {
                                for (int j = 0; j < ((List) HorizontalScrollAdapter.this.publicGifItemBean.get(i)).size(); j++) {
                                    if (((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) HorizontalScrollAdapter.this.publicGifItemBean.get(i)).get(j)).getId() == createDtoBean.getId()) {
                                        ((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) HorizontalScrollAdapter.this.publicGifItemBean.get(i)).get(j)).setGifItemPosition(true);
                                    } else {
                                        ((IMGifsListDataBean.DataBean.PublicGiftBean) ((List) HorizontalScrollAdapter.this.publicGifItemBean.get(i)).get(j)).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Redraws this page's grid, and then the pager rebuilds all pages
                            // through POSITION_NONE.
                            notifyDataSetChanged();
                            if (GiftBottomDialog.this.scrollAdapter != null) {
                                GiftBottomDialog.this.scrollAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            GiftBottomDialog.this.recyclerView.setAdapter(GiftBottomDialog.this.baseViewPageAdapterGift);
            container.addView(GiftBottomDialog.this.recyclerView);
            return GiftBottomDialog.this.recyclerView;
        }

        /**
         * Removes the page's grid view, which instantiateItem returned as the key object.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
