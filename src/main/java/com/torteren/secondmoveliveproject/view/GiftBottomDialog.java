/*
 * A bottom-sheet dialog that lets the user pick one gift from a paged grid and hands the chosen
 * gift bean to a caller-supplied callback. On creation it binds the views, builds the list for the
 * count popup, sets up the pager adapter, and then starts three requests: gift counts, backpack
 * contents, and the gift list with the user's balances. The gift-list response fills giftListBeans
 * and calls viewPageSetData(1), which copies qualifying gifts into PublicGiftBean objects, splits
 * them into pages of eight and refreshes the pager. Tapping a gift records its page and index,
 * fetches its effect file if it is missing, and marks it as selected. The confirm button then
 * passes publicGiftBeans[page][index] to iGiftResult and dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftBottomDialog extends BottomSheetDialogFragment {
    /**
     * Used as the fragment tag when show(FragmentManager) adds this dialog.
     */
    private String TAG = "GiftBottomDialog";
    Unbinder unbinder;
    private LoadingUtils mLoading;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.tv_want_gift)
    TextView tv_want_gift;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    /**
     * Items per pager page; initData splits by this value. With the 4-column grid each page has
     * two rows.
     */
    private int pageSize = 8;
    /**
     * Pages of gifts. The pager adapter holds this same list object through setMaps, so
     * viewPageSetData clears and refills it in place rather than replacing it. The click and
     * confirm handlers index into it with PageGiftPosstion and GiftPosstion.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Count options for the popup, stored in reverse of the server order. The count adapter reads
     * this same list.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Backpack items filled by getBeiBaoData; in the shown code only viewPageSetData case 3 reads
     * them.
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private HorizontalScrollAdapter scrollAdapter;
    private View popupGiftNum;
    private PopupWindow popupWindowGiftNum;
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private BaseRVAdapter baseRVAdapterGiftNum;
    /**
     * Index of the chosen count, or -1 before any tap. While it is negative, onBind keeps writing
     * the default count into tv_SendGiftNum.
     */
    private int gifsNumPosition = -1;
    /**
     * Overwritten by every instantiateItem call, so it refers to the page built last, not
     * necessarily the visible one.
     */
    private RecyclerView recyclerView;
    /**
     * When true, grid items show an owned quantity instead of a price and currency icon.
     */
    private boolean isBeibao = false;
    /**
     * Price floor for the regular tab. Case 1 of viewPageSetData keeps only gifts whose goldmoney
     * is at least this value; for example, 10 hides a gift priced 5. It must be set before the
     * gift list arrives to affect the first build.
     */
    public int minDiamond =0;

    /**
     * Builds the bottom sheet from the layout and binds ButterKnife fields to the dialog's views
     * before initView runs, because initView uses those views right away. Without an activity it
     * falls back to the default dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.fragment_im_1v1_wantgifs);
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    /**
     * Opens the recharge screen and dismisses this sheet; close ignores its flag.
     */
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi(){
        startActivity(new Intent(getActivity(), RechargeActivity.class));
        close(false);
    }


    /**
     * The order matters: the count adapter and scrollAdapter are created before the requests
     * start. The response callbacks call notifyDataSetChanged on them, and viewPageSetData calls
     * scrollAdapter directly.
     */
    public void initView(){
        tv_want_gift.setText("确定");
        // Resetting the indices means a fresh show starts with no gift chosen, so confirm keeps
        // asking for a selection until a tap.
        PageGiftPosstion =0;
        GiftPosstion =-1;

        /**
         * 选择礼物数量
         */
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recy_giftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recy_giftNumView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapterGiftNum = new BaseRVAdapter<GifsListNumBean.DataBean.ListBean>(getActivity(),gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The count and its label come from the count bean at this row.
                holder.getTextView(R.id.tv_giftNumItem).setText(""+gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText(""+gifsListNumListBean.get(position).getName());
                // Until a count is picked, the shown count is the last entry. After the reverse in
                // GetGifNumListList, that entry is the first one the server sent.
                if (gifsNumPosition < 0) {
                    tv_SendGiftNum.setText(""+gifsListNumListBean.get(gifsListNumListBean.size()-1).getNum());
                }
                /**
                 * 点击礼物数量
                 */
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row index captured from onBind becomes the chosen count; the popup
                        // closes after the choice.
                        gifsNumPosition=position;
                        tv_SendGiftNum.setText(""+gifsListNumListBean.get(gifsNumPosition).getNum());
                        // popupWindowGiftNum stays null until dialogPopupGiftNum has run once.
                        if (popupWindowGiftNum !=null){
                            if (popupWindowGiftNum.isShowing()){
                                popupWindowGiftNum.dismiss();
                            }
                        }
                    }
                });
            }
        };

        recy_giftNumView.setAdapter(baseRVAdapterGiftNum);
        //ViewPager适配器
        setGiftViewpage();
        GetGifNumListList();
        getBeiBaoData();
        GetGifListList();
    }

    /**
     * Switches to the regular gift tab: it leaves backpack display mode and rebuilds the pages
     * from giftListBeans with the minDiamond filter.
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne(){
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(1);
    }

    /**
     * Page index and index within that page of the tapped gift. A value of -1 for GiftPosstion
     * means nothing is chosen.
     */
    private int PageGiftPosstion =0;
    private int GiftPosstion =-1;
    /**
     * Confirm handler. With a selection it passes the bean to iGiftResult, if one is set, and
     * closes. Without one it only shows a toast and the sheet stays open.
     */
    @OnClick(R.id.tv_wantGift)
    public void tv_wantGift(){
        if (GiftPosstion>=0){
            if (iGiftResult !=null){
                iGiftResult.giftBean(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion));
            }
            close(false);
        }else {
            ToastUtils.showLong("请选择礼物");
        }
    }
    /**
     * 加载进度条
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.showLoadingDialog();
    }


    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(getActivity());
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    /**
     * Does nothing when no loader has been created, so the response callbacks can call it
     * unconditionally.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }
    /**
     * 下载礼物特效文件
     */

    public void onDownloadGifsFile(String url){
        EasyHttp.downLoad(url).savePath(BaseConstants.Save_gift_path).saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Multiplying before dividing keeps the percentage in long arithmetic; for
                        // example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        Log.i("=====礼物下载===",""+progress+"% ");
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        Log.i("=====礼物保存路径===","="+path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====礼物下载===","onError="+e.getMessage());
                    }
                });
    }

    /**
     * Pager adapter whose pages are 4-column RecyclerView grids, one per sublist of the page list.
     * Item taps update the shared selection state and refresh every page.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        /**
         * Set by setMaps to the same list object as publicGiftBeans, so refills of that list show
         * up here.
         */
        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean) {
            this.publicGifItemBean = publicGifItemBean;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new RecyclerView is built for each page; pages are not recycled between positions.
            recyclerView = new RecyclerView(context);
            GridLayoutManager mLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(mLayoutManager);
            // The empty-state image follows whichever page was instantiated most recently. Because
            // initData turns an empty gift list into one empty page, an empty tab still shows this
            // image.
            if (publicGifItemBean.get(position).size()>0){
                iv_imageKong.setVisibility(View.GONE);
            }else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            // Each page overwrites this field, so afterwards it holds the adapter of the page
            // built last.
            baseViewPageAdapterGift = new BaseRVAdapter<IMGifsListDataBean.DataBean.PublicGiftBean>(getActivity(),publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, int itemPosition) {
                // The bean is read through the outer page index and the row index inside that
                // page.
                IMGifsListDataBean.DataBean.PublicGiftBean itemBean = publicGifItemBean.get(position).get(itemPosition);

                    ImageView verticalImgView = holder.getImageView(R.id.verticalImgView);
                    HelperGlide.loadImg(getActivity(),""+itemBean.getPicture() ,verticalImgView);

                    holder.getTextView(R.id.verticalText).setText(""+itemBean.getGiftname());
                    TextView tv_goldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);

                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the flag the click handler sets on the bean itself,
                    // so it survives when pages are rebuilt.
                    if (itemBean.isGifItemPosition()){
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    }else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    // A value of 1 shows the extra label on the item; any other value hides it.
                    if (itemBean.getShifouquanfu() ==1){
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    }else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    // In backpack mode the price line becomes a quantity such as "x 3", taken from
                    // liwuguishu. Case 3 fills that field from liwushuliang.
                    if (isBeibao){
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_goldmoney.setText("x "+itemBean.getLiwuguishu());
                    }else {
                        // For values other than 1 or 2 neither icon is changed, so both keep the
                        // visibility they had before this bind.
                        if (itemBean.getGoumaifangshi() ==1){
                            //1-钻石购买 2-金币购买
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        }else if (itemBean.getGoumaifangshi() ==2){
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_goldmoney.setText(NumUtils.remorePointUnuseZero(""+itemBean.getGoldmoney()));
                    }

                    /**
                     * 点击礼物
                     */
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The page position comes from instantiateItem and the item position
                            // from onBind; both are stored for the confirm button.
                            PageGiftPosstion = position;
                            GiftPosstion =itemPosition;
                            String giftUrl = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String giftUrlIcon = itemBean.getPicture();
                            String giftToName = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            String giftMoney = ""+publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
                            //获取当前文件本地路径
                            boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(giftUrl));
                            Log.i("===下载地址==","==="+fileIsExists+"=="+giftUrl);
                            if (!fileIsExists){//文件不存在
                                onDownloadGifsFile(""+giftUrl);
                            }
                            //刷新
                            for (int i = 0; i <publicGifItemBean.size(); i++) {
                                for (int j = 0; j <publicGifItemBean.get(i).size(); j++) {
                                    if ( publicGifItemBean.get(i).get(j).getId() == itemBean.getId()){
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    }else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }

                            // This refreshes the tapped page's grid. The pager refresh that
                            // follows recreates all pages, because of POSITION_NONE, so
                            // neighbouring pages drop their stale highlight.
                            notifyDataSetChanged();
                            if (scrollAdapter !=null){
                                scrollAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return publicGifItemBean.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and re-instantiate every page on
            // notifyDataSetChanged. The page contents are read again from the list, which
            // viewPageSetData can refill with a different number of pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return  object == view;
        }
    }

    /**
     * The adapter is given the shared page list before it is attached. An offscreen limit of 3
     * keeps up to three pages on each side alive. The page-change listener only logs.
     */
    private void setGiftViewpage() {
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=",""+"=="+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }
    private BaseRVAdapter baseViewPageAdapterGift;
    /**
     * Type 1 uses regular gifts filtered by minDiamond, type 2 uses guizuListBeans unfiltered, and
     * type 3 uses backpack items. Any other type yields an empty list and so a single empty page.
     * In every case giftgrade is filled from the id.
     */
    private void viewPageSetData(int type){
        // Cleared in place because scrollAdapter holds this same list object.
        publicGiftBeans.clear();
        List<IMGifsListDataBean.DataBean.PublicGiftBean> tempPublicGiftBeanList= new ArrayList<>();
        tempPublicGiftBeanList.clear();
        switch (type){
            case 1:
                for (int i =0 ; i< giftListBeans.size(); i++) {
                    if (giftListBeans.get(i).getGoldmoney() >= minDiamond) {
                        IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                        publicGiftBean.setId(giftListBeans.get(i).getId());
                        publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                        publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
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
                        tempPublicGiftBeanList.add(publicGiftBean);
                    }
                }
                break;
            case 2:
                for(int i =0 ; i< guizuListBeans.size(); i++){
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
                    tempPublicGiftBeanList.add(publicGiftBean);
                }
                break;
            // Backpack items carry no purchase method or guizu flag, so those fields stay at the
            // bean's defaults. The owned count goes into liwuguishu for display.
            case 3://背包
                for(int i =0 ; i< beiBaodataBeanList.size(); i++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    tempPublicGiftBeanList.add(publicGiftBean);
                }
                break;
        }
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> splitBeans = initData(tempPublicGiftBeanList);

        publicGiftBeans.addAll(splitBeans);
        // With POSITION_NONE this rebuilds every page from the refilled list.
        scrollAdapter.notifyDataSetChanged();
    }
    /**
     * Splits the list into pages of pageSize in order. For 19 items, page = 2 gives [0,8) and
     * [8,16), and the remainder 3 gives [16,19), for three pages. For 16 items there are two pages
     * and no remainder. Eight items or fewer, including none, give one page. Each page is a
     * subList view of a fresh local copy that is never changed afterwards, so later changes to
     * mData do not shift the pages.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> mData) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> tempPublicGiftBeanList= new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> splitBeans= new ArrayList<>();

        tempPublicGiftBeanList.clear();
        tempPublicGiftBeanList.addAll(mData);

        ///把数据分成n页
        if (tempPublicGiftBeanList.size() > pageSize) {
            int page = tempPublicGiftBeanList.size() / pageSize;//表示可以有n页
            for (int i = 0; i < page; i++) {
                int end = pageSize * (i + 1);   //截止位置
                List<IMGifsListDataBean.DataBean.PublicGiftBean> rlist = new ArrayList<>();
                rlist.clear();
                // Both branches start at pageSize * i, since that is 0 when i is 0.
                if (i == 0) {
                    rlist = tempPublicGiftBeanList.subList(i, end);
                } else {
                    rlist = tempPublicGiftBeanList.subList(pageSize * i, end);
                }
                splitBeans.add(rlist);
            }
            int rowNum = tempPublicGiftBeanList.size() % pageSize;
            if (rowNum > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> rlist1 = new ArrayList<>();
                rlist1.clear();
                rlist1 = tempPublicGiftBeanList.subList(tempPublicGiftBeanList.size() - rowNum, tempPublicGiftBeanList.size());
                splitBeans.add(rlist1);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> rlist2 = new ArrayList<>();
            rlist2.clear();
            rlist2 = tempPublicGiftBeanList.subList(0, tempPublicGiftBeanList.size());
            splitBeans.add(rlist2);
        }
        return splitBeans;
    }
    /**
     * 选中礼物回调
     */
    public IGiftResult iGiftResult;
    /**
     * Implemented by the caller and assigned to iGiftResult. If it is left null, confirm only
     * closes the sheet.
     */
    public interface IGiftResult{
        void giftBean(IMGifsListDataBean.DataBean.PublicGiftBean giftBean);
    }



    /**
     * 用户余额，礼物列表获取
     */
    private void GetGifListList() {
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true);
        // 发送请求
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====礼物列表=onSuccess==", s + "==");
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        IMGifsListDataBean mData = gson.fromJson(s,IMGifsListDataBean.class);
                        imGifsListDataBean = mData;

                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();

                        // The fields are reassigned to the parsed lists, so the earlier clear()
                        // calls only empty the old list objects.
                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = mData.getData().getGuizuList();

                        tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());

                        viewPageSetData(1);
                    }else{
                        ToastshowUtils.showToastSafe(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 背包数据
     */
    private void getBeiBaoData() {
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0){
                        MyBeiBaoBean mData = new Gson().fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> beiBaoBeanList = mData.getData();
                        beiBaodataBeanList.clear();
                        beiBaodataBeanList.addAll(beiBaoBeanList);

                    } else {
                        ToastshowUtils.showToastSafe(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * 礼物数量列表获取
     */
    private void GetGifNumListList() {
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true);
        // 发送请求
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====礼物数量列表=onError==", e.getMessage() + "==");
            }
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        GifsListNumBean mData = gson.fromJson(s,GifsListNumBean.class) ;
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(mData.getData().getList());
                        Collections.reverse(gifsListNumListBean);
                        baseRVAdapterGiftNum.notifyDataSetChanged();
                    }else{
                        ToastshowUtils.showToastSafe(""+object.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Adds the dialog only while it is not already attached, so repeated calls do not add the same
     * fragment twice.
     */
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    /**
     * Dismisses in every case; allowStateLoss is not used.
     */
    public void close(boolean allowStateLoss) {
        dismiss();
    }

    /**
     * 获取字符串中的数字
     * @param str
     * @return
     */
    public String getNumbers(String str){
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
    //截取字符串中的非数字部分
    public String splitNotNumber(String content) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }
    /**
     * 选择礼物数量
     */
    private void dialogPopupGiftNum() {
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // The popup's width is WRAP_CONTENT, so the content is measured to get its size.
        popupGiftNum.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xpos = wm.getDefaultDisplay().getWidth() / 2 - popupGiftNum.getMeasuredWidth() / 2;
        //x,y指的是PopupWindow出现在屏幕的位置
        popupWindowGiftNum.showAtLocation(tv_SendGiftNum, Gravity.BOTTOM, xpos, 0);

    }

    /**
     * Opens the count picker anchored to this sheet's window.
     */
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }


}
