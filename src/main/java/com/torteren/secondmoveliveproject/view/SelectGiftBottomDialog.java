/*
 * Shows a bottom sheet where the user picks one gift from a paged grid and confirms it, handing
 * the chosen gift bean to the ISelectGift callback before the sheet closes. onCreateDialog binds
 * the views and calls initView, which builds a count list and the ViewPager and then fires three
 * independent POST requests: count options, backpack contents and the gift catalogue. When the
 * catalogue arrives, viewPageSetData turns one category into PublicGiftBean items, initData splits
 * them into pages of eight, and the pager is refreshed. The dialog and HorizontalScrollAdapter
 * share the publicGiftBeans list by reference, and the current selection is a page index plus an
 * item index into that list.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.dialog.LoadingUtils;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择礼物弹窗
 */
public class SelectGiftBottomDialog extends BottomSheetDialogFragment {

    /**
     * Also used as the fragment tag in show(FragmentManager).
     */
    private String TAG = "SelectGiftBottomDialog";




    /**
     * 赠送礼物
     */
    public interface ISelectGift {

        /**
         * Receives the bean taken from publicGiftBeans for the current page and item selection;
         * the count picked in the count list is not part of the call.
         */
        void sendGift(IMGifsListDataBean.DataBean.PublicGiftBean gifsListDataBean);

    }


    /**
     * Must be assigned by the host before the user confirms, because tv_wantGift calls it without
     * a null check.
     */
    public ISelectGift iSelectGift;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity the default dialog is returned, so no views are bound and initView
        // does not run.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.fragment_im_1v1_wantgifs);
        // Binding has to happen after setContentView, because ButterKnife looks the annotated ids
        // up in the dialog's content; initView then relies on those views being set.
        unbinder = ButterKnife.bind(this, dialog);

        initView();

        return dialog;
    }





    /**
     * Released in dismiss(); after that the bound view fields no longer point at the dialog's
     * views.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;//点击数量礼物个数

    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;//用户金币数量
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;//用户余额数量
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;//礼物分类1
    @BindView(R.id.tv_want_gift)
    TextView tv_want_gift;//确定按钮
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;//礼物的viewPage滚动试图
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;//无礼物时的空视图

    public void initView() {


        // Resetting the page and item indices means a reopened dialog starts with no gift
        // selected, so confirming shows the "请选择礼物" toast until a gift is tapped.
        tv_want_gift.setText("确定");
        PageGiftPosstion = 0;
        GiftPosstion = -1;

        //礼物数量
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        // The count list lives in a separately inflated layout, so its RecyclerView is found
        // through popupGiftNum rather than by ButterKnife.
        RecyclerView recyclerView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built over gifsListNumListBean itself, so GetGifNumListList fills that
        // same list in place and only needs notifyDataSetChanged.
        baseRVAdapterGiftNum = new BaseRVAdapter<GifsListNumBean.DataBean.ListBean>(getActivity(), gifsListNumListBean) {
            @Override
            public void onBind(BaseViewHolder holder, int sideBean_position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(gifsListNumListBean.get(sideBean_position).getNum() + "");
                holder.getTextView(R.id.tv_giftTextItem).setText(gifsListNumListBean.get(sideBean_position).getName() + "");

                // Until a count is tapped, a bind sets the count label to the last entry's num.
                // After the reverse in GetGifNumListList, that entry is the first one the server sent.
                if (gifsNumPosition < 0) {
                    tv_SendGiftNum.setText(gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum() + "");
                }
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the tapped row; once this is 0 or more, later binds stop
                        // overwriting the label with the default count.
                        gifsNumPosition = sideBean_position;
                        tv_SendGiftNum.setText(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
        };
        recyclerView.setAdapter(baseRVAdapterGiftNum);

        // The pager adapter must exist before GetGifListList, whose success handler calls
        // viewPageSetData and therefore scrollAdapter.notifyDataSetChanged.
        setGiftViewpage();

        // The three requests run independently and their callbacks may arrive in any order; each
        // one updates only its own list or views.
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();
    }

    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        // Clearing isBeibao makes the grid show prices with currency icons instead of backpack
        // counts.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));

        // Rebuilds the pages from the ordinary gift list (category 1).
        viewPageSetData(1);
    }


    /**
     * 确定赠送选中的礼物
     */
    @OnClick(R.id.tv_want_gift)
    public void tv_wantGift() {

        // GiftPosstion stays -1 until a grid cell is tapped, so the negative value is the "nothing
        // selected" marker.
        if (GiftPosstion >= 0) {

            // PageGiftPosstion picks the page and GiftPosstion the item within it; for example
            // page 1, item 2 is the eleventh gift overall when pages hold eight.
            IMGifsListDataBean.DataBean.PublicGiftBean giftBeanGift = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion);

            iSelectGift.sendGift(giftBeanGift);
            close(false);
        } else {
            ToastUtils.showLong("请选择礼物");
        }
    }

    public void showLoading() {
        // The loading dialog is created lazily on first use and reused afterwards.
        if (mLoading == null) {
            mLoading = new LoadingUtils(SelectGiftBottomDialog.this.getActivity());
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String s) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(SelectGiftBottomDialog.this.getActivity());
        }
        // Sets the title before showing, so the text is in place when the dialog appears.
        mLoading.setTitle(s);
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        // If showLoading was never called, the request callbacks' hideLoading calls do nothing.
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }


    private void sendWantGifs(String giftId) {

        // The giftId argument is not read; the method only closes the sheet.
        close(false);

    }


    // 礼物视图
    private View popupGiftNum;
    /**
     * Raw type; the typed adapter is created in initView.
     */
    private BaseRVAdapter baseRVAdapterGiftNum;//礼物数量的适配器
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * -1 means no count row has been tapped yet, which lets the count adapter fill the label with
     * its default.
     */
    private int gifsNumPosition = -1;
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    /**
     * Selects how grid cells show their value: true shows "x " plus the backpack quantity, false
     * shows the price and currency icon.
     */
    private boolean isBeibao = false;


    public void onDownloadGifsFile(String url) {
        // The file is saved under BaseConstants.Save_gift_path with a name derived from the URL by
        // FileUtils.getFileName.
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)//保存路径
                .saveName(FileUtils.getFileName(url))//保存名字
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {


                        // Multiplying in long before dividing keeps large files from overflowing;
                        // for example 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) ((bytesRead * 100) / contentLength);

                        Log.i("=====礼物下载===", progress + "% ");

                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===", "=" + path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===", "onError=" + e.getMessage());

                    }
                });
    }

    /**
     * With the four-column grid in instantiateItem, eight items fill two rows per page.
     */
    private int pageSize = 8;// 每页个数
    /**
     * Page index of the selected gift within publicGiftBeans; set together with GiftPosstion by a
     * grid-cell click.
     */
    private int PageGiftPosstion = 0;
    private int GiftPosstion = -1;
    /**
     * The pager adapter keeps this exact list object through setMaps, so the list must be cleared
     * and refilled in place, never reassigned, or the pager would keep showing old data.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Each instantiated page overwrites this and recyclerView, so both refer to the most recently
     * created page.
     */
    private BaseRVAdapter baseViewPageAdapterGift;
    private RecyclerView recyclerView;
    private HorizontalScrollAdapter scrollAdapter;

    private void setGiftViewpage() {

        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        // Passes the shared list; getCount reads its size, so setMaps has to run before the
        // adapter is attached.
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);

        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive, so swiping nearby does
        // not rebuild them.
        mGiftPanelViewPager.setOffscreenPageLimit(3);//左右保存页数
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


    /**
     * 1普通礼物 2贵族礼物 3背包礼物
     */
    private void viewPageSetData(int tabPisiton) {

        // Clearing in place keeps the reference the pager adapter holds; the selection indices are
        // not reset here.
        publicGiftBeans.clear();

        List<IMGifsListDataBean.DataBean.PublicGiftBean> gifsList = new ArrayList<>();
        gifsList.clear();

        // Any value other than 1, 2 or 3 leaves gifsList empty, which initData turns into a single
        // empty page.
        switch (tabPisiton) {
            case 1://普通礼物
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();

                    publicGiftBean.setId(giftListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    // giftgrade is filled from the id, not from a grade field of the source bean.
                    publicGiftBean.setGiftgrade(giftListBeans.get(i).getId());
                    publicGiftBean.setGiftname(giftListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(giftListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(giftListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(giftListBeans.get(i).getVersion());

                    gifsList.add(publicGiftBean);

                }
                break;
            case 2://贵族礼物
                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();

                    publicGiftBean.setId(guizuListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(guizuListBeans.get(i).getId());
                    publicGiftBean.setGiftname(guizuListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(guizuListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(guizuListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(guizuListBeans.get(i).getVersion());

                    gifsList.add(publicGiftBean);
                }
                break;
            // Backpack items carry no purchase method or noble flag, so those fields keep the
            // PublicGiftBean defaults.
            case 3://背包礼物
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();

                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    // The backpack quantity is stored in liwuguishu, which the grid shows as "x N"
                    // when isBeibao is true.
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());

                    gifsList.add(publicGiftBean);
                }
                break;
        }

        // Pages are appended to the existing list object and the pager is told to reload; with
        // POSITION_NONE every page view is rebuilt.
        publicGiftBeans.addAll(initData(gifsList));
        scrollAdapter.notifyDataSetChanged();
    }


    /**
     * 将礼物列表按每页个数分页
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> gifsListBeans) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> list = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> twoList = new ArrayList<>();
        list.clear();
        // Pages are subList views of this local copy, so they keep working even if the caller's
        // gifsList changes later.
        list.addAll(gifsListBeans);

        // Exactly eight items still take the single-page branch below; only more than eight are
        // split.
        if (list.size() > pageSize) {  // 需要进行分页的
            // 共有page 页
            int page = list.size() / pageSize;
            for (int i = 0; i < page; i++) {
                int endIndex = pageSize * (i + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> temLists = new ArrayList<>();
                temLists.clear();
                // Both branches give the same range, because pageSize * i is 0 when i is 0.
                if (i == 0) {  // 第一页，从0开始
                    temLists = list.subList(i, endIndex);
                } else {
                    temLists = list.subList(pageSize * i, endIndex);
                }
                twoList.add(temLists);
            }
            // The leftover items form a shorter last page: 19 % 8 = 3 items, taken from index 16
            // to 19. With 16 items the remainder is 0 and no extra page is added.
            final int last = list.size() % pageSize;
            if (last > 0) {  // 多的不够一整页的情况
                List<IMGifsListDataBean.DataBean.PublicGiftBean> temLists = new ArrayList<>();
                temLists.clear();
                temLists = list.subList(list.size() - last, list.size());
                twoList.add(temLists);
            }

        } else {  // 不需要分页
            List<IMGifsListDataBean.DataBean.PublicGiftBean> temLists = new ArrayList<>();
            temLists.clear();
            // With zero items this adds one empty page, so the pager always has at least one page
            // and instantiateItem can show the empty-state image.
            temLists = list.subList(0, list.size());
            twoList.add(temLists);
        }
        return twoList;
    }


    /**
     * 礼物列表
     */
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private LoadingUtils mLoading;

    private void GetGifListList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift);
        // Like the other two requests, this asks the HTTP library to attach the access token and a
        // timestamp.
        postRequest.accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====礼物列表=onSuccess==", response + "==");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only code 0 is parsed; any other code shows the server's msg as a toast and
                    // leaves the current lists unchanged.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        IMGifsListDataBean imDataBean = gson.fromJson(response, IMGifsListDataBean.class);
                        imGifsListDataBean = imDataBean;

                        // These clear the previous list objects, which are then replaced by the
                        // ones Gson created for this response.
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();

                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = imDataBean.getData().getGuizuList();
                        // Diamonds go to the balance label and jinbi to the coin label.
                        tv_UserYE.setText(imGifsListDataBean.getData().getDiamonds() + "");

                        tv_jinbiNum.setText(imGifsListDataBean.getData().getJinbi() + "");
                        // The grid always returns to category 1 after the catalogue loads,
                        // whichever tab was showing.
                        viewPageSetData(1);

                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 背包礼物列表
     */

    private void getBeiBaoData() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack);
        postRequest.accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        MyBeiBaoBean myBeiBaoBean = gson.fromJson(response, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> mData_list = myBeiBaoBean.getData();

                        // The backpack list is only stored here; it reaches the grid only when
                        // viewPageSetData(3) builds its pages.
                        beiBaodataBeanList.clear();

                        // addAll keeps the same list object, unlike the catalogue handler, which
                        // replaces its list references.
                        beiBaodataBeanList.addAll(mData_list);


                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 礼物数量数据列表
     */
    private void GetGifNumListList() {
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum);
        postRequest.accessToken(true).timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");

            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();

                        GifsListNumBean gifsListNumBean = gson.fromJson(response, GifsListNumBean.class);

                        gifsListNumListBean.clear();

                        gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                        // Reversing puts the server's last entry first, and the first one last,
                        // where the count adapter's default label reads it.
                        Collections.reverse(gifsListNumListBean);
                        // Rebinding the rows also refreshes the count label while no row has been
                        // tapped.
                        baseRVAdapterGiftNum.notifyDataSetChanged();


                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void show(FragmentManager fragmentManager) {
        // Skips showing when the fragment is already added, so repeated calls do not add a second
        // instance under the same tag.
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }

    }

    /**
     * The flag is ignored; every call dismisses the sheet.
     */
    public void close(boolean isOutsideTouchNeed) {
        dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Unbinding happens after super.dismiss(), so the views are released once the dismissal
        // has been requested.
        unbinder.unbind();
    }


    /**
     * Runs on the main thread for any posted event type while the fragment is subscribed; the body
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object levelStatusBean) {
        //有事件发生会回调到这里


    }


    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        /**
         * Same list object as the dialog's publicGiftBeans, assigned through setMaps.
         */
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            // Reads the shared list directly, so setMaps must be called before the pager asks for
            // a count.
            return publicGifItemBean.size();
        }


        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean) {
            this.publicGifItemBean = publicGifItemBean;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new RecyclerView with its own adapter over one page's sublist;
            // nothing is recycled between pages.
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // The empty-state image is a single view shared by all pages, so the last page
            // instantiated sets it. Only the single empty page produced from zero gifts shows it.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            baseViewPageAdapterGift = new BaseRVAdapter<IMGifsListDataBean.DataBean.PublicGiftBean>(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public void onBind(BaseViewHolder holder, int position_items) {
                    // position is the page index captured from instantiateItem, and position_items
                    // is the index within that page.
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = publicGifItemBean.get(position).get(position_items);

                    ImageView VerticalImgView = holder.getImageView(R.id.verticalImgView);
                    String pictureUrl = publicGiftBean.getPicture();

                    HelperGlide.loadImg(getActivity(), pictureUrl + "", VerticalImgView);

                    holder.getTextView(R.id.verticalText).setText(publicGiftBean.getGiftname() + "");

                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);

                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);

                    // The highlight comes from the flag set on the bean by the click handler
                    // below, so it survives page rebuilds.
                    if (publicGiftBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);

                    // A value of 1 shows the "全服" label; any other value hides it.
                    if (publicGiftBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + publicGiftBean.getLiwuguishu());
                    } else {

                        // 购买方式：1 钻石，2 金币
                        if (publicGiftBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (publicGiftBean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }

                        // The price is formatted by NumUtils.remorePointUnuseZero before display.
                        tv_gifsgoldmoney.setText(NumUtils.remorePointUnuseZero(publicGiftBean.getGoldmoney() + ""));
                    }

                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Records the selection as page and item indices, which tv_wantGift
                            // uses to look the bean up again.
                            PageGiftPosstion = position;
                            GiftPosstion = position_items;

                            // Marks every bean whose id matches the tapped one and clears all
                            // others, so beans sharing an id are highlighted together.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == publicGiftBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // This refreshes the current page's grid, and the pager refresh that
                            // follows rebuilds the other loaded pages so their highlights are
                            // cleared as well.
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
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged, which is how tab switches and selection changes reach pages
            // that are already loaded.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }
    }


}
