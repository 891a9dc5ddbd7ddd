/*
 * Shows a paged gift panel for a one-to-one chat, lets the user pick a gift and a count, and sends
 * the gift with an authenticated POST. initView builds the count popup and the pager, then starts
 * three independent requests for counts, backpack items and the gift catalogue. viewPageSetData
 * turns the chosen tab's source list into PublicGiftBean pages of eight, which the pager turns
 * into four-column grids. Tapping a cell records PageGiftPosstion and GiftPosstion, marks the bean
 * as selected, and downloads its animation file if it is not cached. tv_sendFigt reads that
 * selection, the count index and the balance label, then calls either the backpack or the paid
 * send path.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.base.GiftBasePopFragment;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.bean.SendGifts1v1Bean;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.InsufficientBalanceDialog;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IM1V1GiftFragment extends GiftBasePopFragment {
    /**
     * Also used as the fragment tag in show, so a manager finds this panel under this string.
     */
    private String TAG = "IMRoomGiftFragment";
    /**
     * Pager whose pages are built by HorizontalScrollAdapter from publicGiftBeans; setGiftViewpage
     * attaches the adapter in initView.
     */
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    private RecyclerView recyclerView;
    /**
     * Number of gifts per pager page; initData splits on it and each page is a 4-column grid, so a
     * full page is two rows.
     */
    private int pageSize = 8;
    /**
     * Pages of the current tab, one inner list per pager page. The same list object is handed to
     * the adapter by setMaps, so viewPageSetData refills it in place rather than replacing it.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    private HorizontalScrollAdapter scrollAdapter;
    private BaseRVAdapter baseViewPageAdapterGift;
    private BaseRVAdapter baseRVAdapterGiftNum;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    @BindView(R.id.tv_UserYE)  //余额
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    protected ChatProvider mCurrentProvider;
    /**
     * Count options from the server, kept in reversed order (see GetGifNumListList); the count
     * popup and both send methods index into it by gifsNumPosition.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    /**
     * Backpack items; filled in place by getBeiBaoData and only turned into pages when the third
     * tab is chosen.
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * Index into gifsListNumListBean chosen in the count popup; -1 means none chosen, and the send
     * methods then use the last index.
     */
    private int gifsNumPosition = -1;
    /**
     * True only while the third tab is active; it switches tv_sendFigt to the backpack request and
     * makes cells show a count instead of a price.
     */
    private boolean isBeibao = false;
    private String tengxuncode;
    private String identity;
    private String sendUserid;
    private CheckUpDialog dialogAccostGifts;
    /**
     * Public field set through setMessageCallBack; the interface receives one JSON string.
     */
    public SendMessageHandlerCallBack sendMessageHandlerCallBack;
    private boolean isGetAccostGifts = false;
    /**
     * Holds the image, name, count and uuid read by upGetAccostGiftsData and showPopAccostGift.
     */
    private SendGifts1v1Bean sendAccostGifts1v1Bean = new SendGifts1v1Bean();

    /**
     * Registers the host activity, not this fragment, with the default EventBus; the isRegistered
     * guard keeps a second onCreate from registering it twice.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_1v1_sendgifs, container, false);
        return view;
    }

    @Override
    public void initView() {
        // Resets the selection so nothing is chosen when the view is built; tv_sendFigt refuses to
        // send while GiftPosstion is below zero.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // Inflated once here and reused as the content of every PopupWindow that
        // dialogPopupGiftNum creates.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null); // 布局
        RecyclerView recyGiftNum = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyGiftNum.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        baseRVAdapterGiftNum = new BaseRVAdapter<GifsListNumBean.DataBean.ListBean>(getActivity(), gifsListNumListBean) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(gifsListNumListBean.get(position).getNum() + "");
                holder.getTextView(R.id.tv_giftTextItem).setText(gifsListNumListBean.get(position).getName() + "");
                // Until a count is picked, the count label is set from the last entry, which is the
                // same option the send methods fall back to when none was picked.
                if (gifsNumPosition < 0) {
                    tv_SendGiftNum.setText(gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum() + "");
                }
                View layItem = holder.getView(R.id.ll_AllGiftItem);
                layItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the chosen row index, which the send methods read later; the
                        // popup then closes itself.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
                        if (popupWindowGiftNum != null) {
                            if (popupWindowGiftNum.isShowing()) {
                                popupWindowGiftNum.dismiss();
                            }
                        }

                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

        };
        recyGiftNum.setAdapter(baseRVAdapterGiftNum);
        // The pager adapter must exist before GetGifListList answers, because the response calls
        // viewPageSetData, which notifies scrollAdapter. The three requests run independently and
        // may answer in any order; the first tab fills only when the gift list arrives.
        setGiftViewpage(); //设置礼物显示
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();

    }

    /**
     * Opens the recharge screen with identity as a string extra, where string concatenation turns
     * a null identity into "null", then dismisses the panel.
     */
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        Intent intent = new Intent(getActivity(), RechargeActivity.class);
        intent.putExtra("identity", identity + "");
        startActivity(intent);
        close(false);
    }

    /**
     * Opens the count chooser; each tap builds a new PopupWindow around the same content view.
     */
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    /**
     * Each tab handler whitens its own label, greys the other two, sets isBeibao, and rebuilds the
     * pages with viewPageSetData: 1 for the gift list, 2 for the second list, 3 for the backpack.
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() {
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    /*
     * 发送礼物
     * */
    private int GiftPosstion = -1;
    /**
     * Together with GiftPosstion, locates the selected bean as
     * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion); both are set by a cell click and
     * are -1 and 0 when nothing is chosen.
     */
    private int PageGiftPosstion = 0;
    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt() {
        // Sending needs a chosen gift; otherwise only a toast is shown.
        if (GiftPosstion >= 0) {
            // With no count chosen, the last entry of the reversed count list is used, which
            // matches the label set in the count adapter's onBind. An empty count list makes this
            // index -1 and the get below throws IndexOutOfBoundsException.
            if (gifsNumPosition == -1) {
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }
            // Total cost is count times unit price; for example a count of 10 and a price of 5.0
            // gives 50.0.
            double giftMoneyAll = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
            // The balance comes back from the label text written by GetGifListList or sendGifs;
            // text that is not a number makes parseDouble throw NumberFormatException.
            double yuemoney = Double.parseDouble(tv_UserYE.getText().toString());
            // Backpack gifts skip the balance check; the cost above is only compared on the paid
            // path.
            if (isBeibao) {
                sendBeibapGifs();
            } else {
                // Equal balance is enough: a balance of 50.0 covers a cost of 50.0, while 30.0
                // opens the insufficient-balance dialog instead.
                if (yuemoney >= giftMoneyAll) {
                    sendGifs(giftMoneyAll);
                } else {
                    InsufficientBalanceDialog.createDialog(getActivity());
                    ToastUtils.showLong("余额不足，请充值！");
                }
            }

        } else {
            ToastUtils.showLong("请选择礼物");
        }

    }

    /**
     * Sends the selected backpack item by posting the recipient, the item id and the count option
     * id. A response code of 0 builds a SendGifts1v1Bean from the selection and closes the panel;
     * any other code only shows the server message and leaves the panel open. Network errors just
     * hide the loading indicator, and the shown balance is not changed.
     */
    private void sendBeibapGifs() {
        mCurrentProvider = new ChatProvider();
        HttpParams params = new HttpParams();
        params.put("userid", sendUserid + "");
        // In backpack mode the bean id was copied from the MyBeiBaoBean id by viewPageSetData, so
        // this identifies the backpack entry.
        params.put("beibaoid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
        // Repeats the fallback from tv_sendFigt so this method still gets a valid count index on
        // its own.
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_beibaosongli)
                .accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====背包送礼=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====背包送礼=onSuccess==", response + "==");
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                SendGifts1v1Bean gifsBean = new SendGifts1v1Bean();
                                gifsBean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                gifsBean.setType("@@@@@***");
                                gifsBean.setText("");
                                gifsBean.setGiftsNum(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
                                gifsBean.setUuid("");
                                gifsBean.setGiftsName(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname() + "");
                                gifsBean.setGiftsId(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
                                gifsBean.setGiftsPrice(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "");
                                String json = new Gson().toJson(gifsBean);
                                close(false);
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject1.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Callback that receives one JSON string; implementations are stored by setMessageCallBack.
     */
    public interface SendMessageHandlerCallBack {
        void sendMessage(String json);
    }

    public void setMessageCallBack(SendMessageHandlerCallBack sendMessageHandlerCallBack) {
        this.sendMessageHandlerCallBack = sendMessageHandlerCallBack;
    }

    /**
     * Sends a paid gift with the recipient, gift id and count option id. On code 0 it lowers the
     * shown balance, builds a SendGifts1v1Bean, posts a SendGiftEvent and closes the panel. On any
     * other code it shows the server message and also closes the panel.
     */
    private void sendGifs(double giftMoneyAll) {
        HttpParams params = new HttpParams();
        params.put("userid", sendUserid + "");
        params.put("giftid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        params.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
        Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====送礼=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                // Subtracts the cost computed before the request from the label on
                                // the UI thread; a balance of 120 and a cost of 50.0 leave "70.0",
                                // which parseDouble reads back on the next send.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        double giftMoneyAllYe = Double.parseDouble(tv_UserYE.getText().toString())
                                                - giftMoneyAll;
                                        Log.i("====送礼=onSuccess==", "=====聊天送礼=余额=====" + giftMoneyAllYe);
                                        tv_UserYE.setText(giftMoneyAllYe + "");
                                    }
                                });
                                SendGifts1v1Bean gifsBean = new SendGifts1v1Bean();
                                gifsBean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                gifsBean.setType("@@@@@***");
                                gifsBean.setGiftsName(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname() + "");
                                gifsBean.setText("");
                                gifsBean.setGiftsNum(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
                                gifsBean.setUuid("");
                                gifsBean.setGiftsId(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
                                gifsBean.setGiftsPrice(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "");
                                gifsBean.setSvgaUrl(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress() + "");
                                String json = new Gson().toJson(gifsBean);
                                String svgaaddress = publicGiftBeans.get(PageGiftPosstion)
                                        .get(GiftPosstion).getSvgaaddress();
                                String gifteffects = publicGiftBeans.get(PageGiftPosstion)
                                        .get(GiftPosstion).getGifteffects();
                                // Carries "refresh" with the gift's animation address and effects
                                // to subscribers of SendGiftEvent on the default EventBus.
                                SendGiftEvent sendGiftEvent = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                EventBus.getDefault().post(sendGiftEvent);
                                close(false);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject1.optString("msg"));
                                close(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Posts txcode and the uuid stored in sendAccostGifts1v1Bean. Only a response code of 0 opens
     * the confirmation dialog, and network or parse errors only hide the loading indicator.
     */
    private void upGetAccostGiftsData() {
        HttpParams params = new HttpParams();
        params.put("txcode", tengxuncode + "");
        params.put("uuid", sendAccostGifts1v1Bean.getUuid() + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_lingquDashanJiangli)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                showPopAccostGift();
                            }
                        } catch (Exception e) {
                        }

                    }
                });
    }

    /**
     * Builds a non-cancelable dialog showing the gift image from sendAccostGifts1v1Bean
     * (image_error if loading fails) and the name joined to the count with an "x". Its confirm
     * button is the only way to close it, and that also closes the panel.
     */
    private void showPopAccostGift() {
        dialogAccostGifts = new CheckUpDialog(getActivity(), R.style.MyDialog);
        dialogAccostGifts.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAccostGifts.setContentView(R.layout.activit_gifts_accost_dialog);
        dialogAccostGifts.setCancelable(false);
        ImageView ivImg = dialogAccostGifts.findViewById(R.id.iv_giftsImage);
        TextView tvGiftName = dialogAccostGifts.findViewById(R.id.tv_GiftsName);
        TextView tvContent = dialogAccostGifts.findViewById(R.id.tv_content);
        Glide.with(getActivity())
                .load(sendAccostGifts1v1Bean.getImg() + "").error(R.drawable.image_error)
                .into(ivImg);
        tvGiftName.setText(sendAccostGifts1v1Bean.getGiftsName() + "x" + sendAccostGifts1v1Bean.getGiftsNum());
        tvContent.setText("您已成功领取搭讪礼物");
        dialogAccostGifts.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogAccostGifts != null) {
                    dialogAccostGifts.dismiss();
                    close(false);
                }
            }
        });
        dialogAccostGifts.show();
    }

    /**
     * Downloads the file at urlPath into BaseConstants.Save_gift_path under the name
     * FileUtils.getFileName gives for the URL. This is the same path the cell click checks before
     * deciding to download. Progress and completion are only logged.
     */
    public void onDownloadGifsFile(String urlPath) {
        EasyHttp.downLoad(urlPath)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(FileUtils.getFileName(urlPath))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Whole percent via long arithmetic: 512 of 2048 bytes gives 51200 / 2048
                        // = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载===", progress + "% ");
                    }

                    @Override
                    public void onComplete(String filePath) {
                        Log.i("=====礼物保存路径===", "=" + filePath);
                    }

                });
    }

    /**
     * Attaches the adapter, which shares publicGiftBeans, and starts on page 0; the page listener
     * only logs.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one built, so nearby grids are not
        // recreated on every swipe.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    // 点击礼物种类设置数据
    private void viewPageSetData(int type) {
        // Empties the shared page list before rebuilding it, so pages of the previous tab never
        // mix with the new ones.
        publicGiftBeans.clear();
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGift = new ArrayList<>();

        publicGift.clear();
        switch (type) {
            case 1:
                // Tab 1 and tab 2 copy the same fields from their own bean type into
                // PublicGiftBean, so cells and send methods read one shape.
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(giftListBeans.get(i).getId());
                    bean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    bean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    bean.setGiftgrade(giftListBeans.get(i).getId());
                    bean.setGiftname(giftListBeans.get(i).getGiftname());
                    bean.setPicture(giftListBeans.get(i).getPicture());
                    bean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    bean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    bean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    bean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    bean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    bean.setStatus(giftListBeans.get(i).getStatus());
                    bean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    bean.setVersion(giftListBeans.get(i).getVersion());
                    publicGift.add(bean);
                }
                break;
            case 2:
                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(guizuListBeans.get(i).getId());
                    bean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    bean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    bean.setGiftgrade(guizuListBeans.get(i).getId());
                    bean.setGiftname(guizuListBeans.get(i).getGiftname());
                    bean.setPicture(guizuListBeans.get(i).getPicture());
                    bean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    bean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    bean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    bean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    bean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    bean.setStatus(guizuListBeans.get(i).getStatus());
                    bean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    bean.setVersion(guizuListBeans.get(i).getVersion());
                    publicGift.add(bean);
                }
                break;
            case 3:
                // Backpack beans carry no purchase type, and their held count goes into
                // liwuguishu, which cells show as "x N" while isBeibao is true.
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(beiBaodataBeanList.get(i).getId());
                    bean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    bean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    bean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    bean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    bean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    bean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    bean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    bean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    bean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    bean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    bean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGift.add(bean);
                }
                break;
        }
        // Splits into pages of pageSize, then notifies the pager; since getItemPosition returns
        // POSITION_NONE, every page is rebuilt from the new data.
        publicGiftBeans.addAll(initData(publicGift));
        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the list into pages of pageSize. Page i covers indices 8i up to 8(i+1), and any
     * leftover forms a shorter last page. The pages are subList views of a local copy, so they
     * share the bean objects, and selection flags set on them appear in every page that holds the
     * bean.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGift) {
        //每页显示的数据//实例化一个放置子列表的集合
        List<IMGifsListDataBean.DataBean.PublicGiftBean> items = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> groups = new ArrayList<>();
        //把数据先拷贝到一个新的缓存列表中
        items.clear();
        items.addAll(publicGift);
        int total;

        // Only more than eight items are split; exactly eight, for example, fall to the else
        // branch and form a single page.
        if (items.size() > pageSize) {
            total = items.size() / pageSize;
            //分割成固定长度的子列表
            for (int i = 0; i < total; i++) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> subitems = new ArrayList<>();
                subitems.clear();
                if (i == 0) {
                    subitems = items.subList(i, pageSize * (i + 1));
                } else {
                    subitems = items.subList(pageSize * i, pageSize * (i + 1));
                }
                groups.add(subitems);
            }

            // For 19 items: total is 2, giving pages 0..7 and 8..15, and the remainder 3 adds page
            // 16..18; for 16 items the remainder is 0 and no extra page is added.
            int remainder = items.size() % pageSize;  //余数
            if (remainder > 0) {
                //边界处理 将最后的数据加入到子列表中
                List<IMGifsListDataBean.DataBean.PublicGiftBean> subitems = new ArrayList<>();
                subitems.clear();
                subitems = items.subList(items.size() - remainder, items.size());
                groups.add(subitems);
            }
        } else {
            // Eight or fewer items become one page; an empty list gives one empty page, which is
            // the case where instantiateItem shows the empty image.
            List<IMGifsListDataBean.DataBean.PublicGiftBean> subitems = new ArrayList<>();
            subitems.clear();
            subitems = items.subList(0, items.size());
            groups.add(subitems);
        }
        return groups;
    }

    /**
     * Loads the catalogue. On code 0 it stores the parsed bean, takes its lists, writes the
     * diamond and gold balances to the two labels and shows the first tab. Other codes show the
     * server message, and parse errors are only printed.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("=====礼物列表=onSuccess==", response + "==");
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            int code = jsonObject1.getInt("code");
                            if (code == 0) {
                                IMGifsListDataBean imGifsListDataBean = new Gson().fromJson(response, IMGifsListDataBean.class);
                                IM1V1GiftFragment.this.imGifsListDataBean = imGifsListDataBean;
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                guizuListBeans.clear();
                                // The fields now point at the parsed bean's own lists; the clear
                                // calls above emptied the previous lists before they were
                                // replaced.
                                giftListBeans = imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = IM1V1GiftFragment.this.imGifsListDataBean.getData().getFensiList();
                                guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                                // This label is the balance that tv_sendFigt parses and sendGifs
                                // lowers after a successful send.
                                tv_UserYE.setText(imGifsListDataBean.getData().getDiamonds() + "");
                                tv_jinbiNum.setText(imGifsListDataBean.getData().getJinbi() + "");
                                viewPageSetData(1);
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject1.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Refills beiBaodataBeanList in place on code 0; pages are not rebuilt here, so new backpack
     * data appears the next time the third tab is chosen.
     */
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject key = new JSONObject(response);
                            int code = key.getInt("code");
                            if (code == 0) {
                                MyBeiBaoBean userOrderBean = new Gson().fromJson(response, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> beiBaoList = userOrderBean.getData();
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(beiBaoList);
                            } else {
                                ToastshowUtils.showToastSafe(key.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     * 获取礼物数量列表获取接口
     * */
    private void GetGifNumListList() {
        // Fetches the count options. On code 0 it replaces the list, reverses it and refreshes the
        // popup adapter; other codes show the server message.
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject key = new JSONObject(response);
                            int code = key.getInt("code");
                            if (code == 0) {
                                GifsListNumBean gifsListNumBean = new Gson().fromJson(response, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                                // After reversal the server's first option is last, so a server
                                // order of 1, 10, 99 becomes 99, 10, 1 and the default count, the
                                // last index, is 1.
                                Collections.reverse(gifsListNumListBean);
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe("" + key.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Shows the panel under TAG only when it is not already added, so a second call while it is
     * attached does nothing.
     */
    @Override
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }


    /**
     * Dismisses the panel whatever isSendGift holds.
     */
    @Override
    public void close(boolean isSendGift) {
        dismiss();
    }

    /*
     * 截取字符串中的数字
     * */
    public String getNumbers(String content) {
        // Returns the first run of digits, or an empty string when there is none; "ab12cd34" gives
        // "12".
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /*
     * 截取字符串中的非数字部分
     * */
    public String splitNotNumber(String content) {
        // Returns the first run of non-digits, or an empty string for all-digit or empty input;
        // "12ab3" gives "ab".
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    /*
     * 送礼数量选择框
     * */
    private void dialogPopupGiftNum() {
        // A new window is built on every call around the same content view; focusable and
        // outside-touchable let a tap outside dismiss it.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A non-null background drawable is set so the outside-touch dismissal takes effect.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        // The x offset is half the screen width minus half the popup width. The width is
        // WRAP_CONTENT, so the content is measured to get its size.
        popupGiftNum.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For a 1080-pixel display and a 300-pixel popup, x is 540 - 150 = 390, which centers it
        // horizontally on the bottom edge.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2
                - popupGiftNum.getMeasuredWidth() / 2;
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, width, 0);
    }


    /**
     * Pager adapter with one page per inner list of the shared page list; each page is a fresh
     * four-column RecyclerView whose cells select a gift.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {

        private Context context;
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            super();
            this.context = context;
        }

        /**
         * setMaps must be called before the adapter is attached, because this reads the list
         * without a null check; setGiftViewpage does it in that order.
         */
        @Override
        public int getCount() {
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifs) {
            this.publicGifItemBean = publicGifs;
        }

        //创建条目
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The fields recyclerView and baseViewPageAdapterGift are overwritten for every page
            // built, so they refer to the most recently built page.
            recyclerView = new RecyclerView(context);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);

            // Only the single empty page that initData produces for an empty list has no items, so
            // the empty image shows exactly when the current tab has no gifts.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRVAdapter<IMGifsListDataBean.DataBean.PublicGiftBean>(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public void onBind(BaseViewHolder holder, int position1) {
                    IMGifsListDataBean.DataBean.PublicGiftBean itemBean = publicGifItemBean.get(position).get(position1);
                    ImageView giftItem = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(), itemBean.getPicture() + "", giftItem);
                    holder.getTextView(R.id.verticalText).setText(itemBean.getGiftname() + "");
                    TextView tvJinbi = holder.getTextView(R.id.tv_gifsgoldmoney);

                    LinearLayout llAllbg = (LinearLayout) holder.getView(R.id.ll_giftXZLine);

                    // The border follows the bean's own selection flag, which is set in the click
                    // handler below; it survives rebuilds because beans are shared, not copied.
                    if (itemBean.isGifItemPosition()) {
                        llAllbg.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else
                        llAllbg.setBackground(null);
                    ImageView ivZuanshi = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView ivJinbi = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tvQuanFu = holder.getTextView(R.id.tv_quanfuText);
                    // The extra label shows only when shifouquanfu equals 1.
                    if (itemBean.getShifouquanfu() == 1) {
                        tvQuanFu.setVisibility(View.VISIBLE);
                    } else {
                        tvQuanFu.setVisibility(View.GONE);
                    }

                    // Backpack cells hide both currency icons and show the held count; other cells
                    // show the icon for purchase type 1 or 2 and the formatted price.
                    if (isBeibao) {
                        ivZuanshi.setVisibility(View.GONE);
                        ivJinbi.setVisibility(View.GONE);
                        tvJinbi.setText("x " + itemBean.getLiwuguishu());
                    } else {
                        // Values other than 1 and 2 leave both icons as they were in the reused
                        // cell view.
                        if (itemBean.getGoumaifangshi() == 1) {
                            ivZuanshi.setVisibility(View.VISIBLE);
                            ivJinbi.setVisibility(View.GONE);
                        } else if (itemBean.getGoumaifangshi() == 2) {
                            ivZuanshi.setVisibility(View.GONE);
                            ivJinbi.setVisibility(View.VISIBLE);
                        }
                        tvJinbi.setText(NumUtils.remorePointUnuseZero(itemBean.getGoldmoney() + ""));
                    }

                    llAllbg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Records the page and the index within it; tv_sendFigt and the send
                            // methods read the selected bean through these two fields.
                            PageGiftPosstion = position;
                            GiftPosstion = position1;
                            // 获取该礼物下载地址URL
                            String filePath = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String giftPicture = itemBean.getPicture();
                            String giftName = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            String giftsPrice = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "";
                            String gifUrlName = FileUtils.getFileName(filePath) + "";
                            String saveFilePath = BaseConstants.Save_gift_path + gifUrlName;
                            boolean b = FileUtils.fileIsExists(saveFilePath);
                            Log.i("===下载地址==", "===" + b + "==" + filePath);
                            // Downloads the gift's animation only when no file with the URL's file
                            // name exists under the save path; an existing file is reused.
                            if (!b) {
                                onDownloadGifsFile("" + filePath);
                            }

                            // Marks every bean whose id equals the clicked one and clears all
                            // others across all pages, so one id is highlighted at a time; two
                            // beans sharing an id would both be marked.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == itemBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }

                            // Refreshes this grid, then the pager; with POSITION_NONE the pager
                            // rebuilds every page so the border moves on other pages too.
                            notifyDataSetChanged();
                            if (scrollAdapter != null) {
                                scrollAdapter.notifyDataSetChanged();
                            }

                        }
                    });
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

            };
            recyclerView.setAdapter(baseViewPageAdapterGift);

            container.addView(recyclerView);

            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view added in instantiateItem; it works because instantiateItem
            // returns the view itself as the page key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object is the page view, so identity comparison is enough.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as changed, so each notifyDataSetChanged destroys and recreates
            // all pages rather than reusing them.
            return PagerAdapter.POSITION_NONE;
        }
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Subscriber for any posted event type, delivered on the main thread; its body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
    }


    /**
     * Subscriber for SendGiftEvent on the main thread; its body does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent socialIMSendGifsBean) {
    }


}
