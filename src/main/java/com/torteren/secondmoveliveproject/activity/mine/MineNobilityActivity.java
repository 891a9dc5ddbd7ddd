/*
 * Shows the server's ladder of noble titles, lets the user select one, and offers to buy it.
 * onResume reloads the list through getDengjiList, which replaces listBeanList, clamps
 * positionItem and calls initSetData. initSetData fills the status texts and rebuilds both grids:
 * a one-row title strip and a nine-cell perk grid whose lit icons depend on positionItem. Tapping
 * a title moves positionItem, updates the price and status, and refreshes both adapters. The buy
 * button opens a confirm dialog built from the displayed price and status. Confirming posts the
 * selected title's id, and a failed purchase opens a second dialog that can lead to recharging.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.NobilityGZBean;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.NobleTipDialog;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的贵族等级
public class MineNobilityActivity extends BaseActivity {
    @BindView(R.id.recy_title)
    RecyclerView recy_title;
    /**
     * Status line for the selected title. Its current text is also copied into the purchase
     * confirm prompt.
     */
    @BindView(R.id.tv_guizuType)
    TextView tv_guizuType;
    /**
     * Price of the selected title, written on every load and every title tap. The confirm prompt
     * reads it back as displayed text.
     */
    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Buy button. Whenever the user is a noble, it is disabled if the selected title's id is at or
     * below the user's nobleid.
     */
    @BindView(R.id.tv_lijikaitong)
    TextView tv_lijikaitong;
    @BindView(R.id.recy_guizu_view)
    RecyclerView recy_guizu_view;
    @BindView(R.id.iv_imageBanner)
    ImageView iv_imageBanner;
    @BindView(R.id.tvNobleContent)
    TextView tvNobleContent;
    /**
     * Adapter of the perk grid. The title click handler calls notifyDataSetChanged on it, so it
     * must be assigned in initSetData before any title tap can occur.
     */
    private BaseRVAdapter baseRVAdapter;
    /**
     * Index into listBeanList of the selected title. It is shared by the title list, the perk
     * grid, the price text and the pay request, and it is reset to 0 only when a reloaded list
     * no longer contains it.
     */
    private int positionItem = 0;
    /**
     * Bottom pay sheet used only by dialogPay. It is null while no sheet is showing, and the
     * dismiss listener nulls it so the next call rebuilds it.
     */
    private PopupWindow popupWindow;
    /**
     * Both dialogs are recreated on every use. The fields exist so the inner click listeners can
     * dismiss the instance that owns them.
     */
    private CheckUpDialog dialogSryletwo, dialogPayDail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_nobility;
    }

    @Override
    protected void initView() {

    }

    /**
     * Button click goes straight to the confirm dialog; no purchase request is sent until the user
     * confirms there.
     */
    @OnClick({R.id.tv_lijikaitong})
    public void tv_lijikaitong() {
        showPopByPay();
    }

    /**
     * Only the title bar is set here. Loading the list is left to onResume, so the data is fetched
     * again each time the screen returns to the front.
     */
    @Override
    protected void initData() {
        initTitle("贵族等级", "", true);

    }

    //开通显示的声明
    private void showPopByPay() {
        // setCancelable(false) means only the close icon or the pay button can dismiss this
        // dialog.
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.activity_kaitongpay_dialog);
        dialogSryletwo.setCancelable(false);
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        ((TextView) dialogSryletwo.findViewById(R.id.tv_goumaiGift)).setText("是否花费" + tv_money.getText().toString() + "钻石" + tv_guizuType.getText().toString());
        // The prompt above is built from the texts of tv_money and tv_guizuType, so it shows
        // whatever those views last displayed. Pay dismisses the dialog before sending the
        // request.
        dialogSryletwo.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
                getBtnPayData();
            }
        });
        dialogSryletwo.show();
    }

    //支付请求接口
    private void getBtnPayData() {
        HttpParams params = new HttpParams();
        // Sends the id of the entry at positionItem as a string, so listBeanList must hold that
        // index when the user confirms.
        params.put("guizuid", listBeanList.get(positionItem).getId() + "");

        // The response is taken as a raw string and its code field is checked by hand. The
        // accessToken and timeStamp builder flags are passed to EasyHttp.
        EasyHttp.post(BaseNetWorkAllApi.APP_noblesOpen).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====开通贵族onError==", "==" + e.getMessage());
                ToastshowUtils.showToastSafe("开通失败：" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("====开通贵族onSuccess==", "==" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 shows the server message and closes this screen. Any other code
                    // passes the code and message on to the failure dialog.
                    int codePay = jsonObject.getInt("code");
                    if (codePay == 0) {//开通成功 msg
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg").toString());
                        finish();
                    } else {//开通失败
                        String msg = jsonObject.getString("msg");
                        showPopByPayFail(codePay, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // When the success body cannot be parsed, the user is told the result is
                    // unknown and the screen stays open.
                    ToastshowUtils.showToastSafe("开通结果未知，请稍后查看");
                }

            }

        });
    }

    //开通失败
    private void showPopByPayFail(int codePay, String msgPay) {
        // Built like the confirm dialog: not cancelable, closed by its icon or its single button.
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activity_buypay_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        TextView tv_goumaiTS = dialogPayDail.findViewById(R.id.tv_goumaiTS);
        TextView tv_GoChongzhi = dialogPayDail.findViewById(R.id.tv_GoChongzhi);
        tv_goumaiTS.setText("" + msgPay);
        // Only code 1002 relabels the button as recharge, and only then does its click open
        // RechargeActivity. Every other code just dismisses the dialog.
        if (codePay == 1002) {
            tv_GoChongzhi.setText("去充值");
        } else {
            tv_GoChongzhi.setText("确定");
        }

        tv_GoChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                if (codePay == 1002) {
                    startActivity(new Intent(MineNobilityActivity.this, RechargeActivity.class));
                }
            }
        });
        dialogPayDail.show();
    }

    @Override
    protected void onResume() {
        // The list is reloaded on every resume, so returning from RechargeActivity or a tip dialog
        // refreshes the status and price.
        super.onResume();
        getDengjiList();
    }

    /**
     * Requires a non-empty listBeanList and positionItem below its size; getDengjiList checks both
     * before calling. The method rebuilds the title adapter and the perk adapter on each call.
     */
    private void initSetData() {

        if (userDataBean.getIsguizu() == 1) {//已经开通了贵族
            // Ownership is judged by comparing ids, not list positions. For example, with nobleid
            // 3, a selected id of 2 shows owned with the button disabled, while id 4 shows not
            // reached with the button enabled.
            if (listBeanList.get(positionItem).getId() <= userDataBean.getNobleid()) {      //已经开通
                tv_lijikaitong.setText("已开通");
                tv_lijikaitong.setEnabled(false);
                tv_guizuType.setText("您已达到" + listBeanList.get(positionItem).getName() + "等级");
            } else {
                tv_guizuType.setText("您未达到" + listBeanList.get(positionItem).getName() + "等级");
                tv_lijikaitong.setText("未开通");
                tv_lijikaitong.setEnabled(true);
            }

            // Finds the list index whose id equals nobleid; if several match, the last one wins.
            // If none matches, level keeps its previous value, which starts at 0.
            for (int i = 0; i < listBeanList.size(); i++) {
                if (listBeanList.get(i).getId() == userDataBean.getNobleid()) {
                    level = i;
                }
            }
            Log.i("guizu", "------level------" + level);
            Log.i("guizu", "-------listBeanList-----" + listBeanList.size());
            //level是当前等级，显示距下一等级的消费额
            if (level != listBeanList.size() - 1) {
                tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(level + 1).getOverNext() + "消费额");
            }
        } else {//不是贵族,用户还没开通贵族
            tv_guizuType.setText("您未达到" + listBeanList.get(positionItem).getName() + "等级");
            // Non-nobles always see the distance to the first title here, whatever title is
            // selected.
            tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(0).getOverNext() + "消费额");
            tv_lijikaitong.setText("未开通");


        }

        // A span count equal to the list size puts every title in a single row; for example, 7
        // titles give 7 columns.
        recy_title.setLayoutManager(new GridLayoutManager(this, listBeanList.size()));
        recy_title.setAdapter(new BaseRVAdapter(this, listBeanList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.hider_item).setText(listBeanList.get(position).getName());
                // Only the selected cell turns yellow and loads its xuanchuan URL into the banner.
                // The banner therefore follows the selection each time the strip rebinds.
                if (positionItem == position) {
                    holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.guizu_yellow));
                    //对应图片xuanchuan
                    HelperGlide.loadImg(MineNobilityActivity.this, listBeanList.get(position).getXuanchuan() + "", iv_imageBanner);
                } else {
                    holder.getTextView(R.id.hider_item).setTextColor(getResources().getColor(R.color.black));
                }
                listBeanList.get(position).getOverNext();
                holder.getTextView(R.id.hider_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updates the selection and price first, then notifies both adapters. That
                        // makes the title colours, banner and lit perk icons all recompute for the
                        // new positionItem.
                        positionItem = position;
                        tv_money.setText(listBeanList.get(positionItem).getMoney() + "");
                        notifyDataSetChanged();
                        baseRVAdapter.notifyDataSetChanged();
                        //根据nobleid判断是不是显示已开通
                        if (userDataBean.getIsguizu() == 1) {//已经开通了贵族
                            if (listBeanList.get(positionItem).getId() <= userDataBean.getNobleid()) {
                                tv_lijikaitong.setText("已开通");
                                tv_lijikaitong.setEnabled(false);
                                tv_guizuType.setText("您已达到" + listBeanList.get(positionItem).getName() + "等级");
                            } else {
                                tv_lijikaitong.setText("未开通");
                                tv_guizuType.setText("您未达到" + listBeanList.get(positionItem).getName() + "等级");
                                tv_lijikaitong.setEnabled(true);
                            }

                            for (int i = 0; i < listBeanList.size(); i++) {
                                if (listBeanList.get(i).getId() == userDataBean.getNobleid()) {
                                    level = i;
                                }
                            }
                            if (level != listBeanList.size() - 1) {//不是最后一个
                                tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(level + 1).getOverNext() + "消费额");
                            }
                        } else {
                            tv_lijikaitong.setText("未开通");
                            tv_guizuType.setText("您未达到" + listBeanList.get(positionItem).getName() + "等级");
                            // Unlike initSetData, which uses entry 0, non-nobles here see the
                            // overNext of the selected title.
                            tvNobleContent.setText("您距下一爵位仅差" + listBeanList.get(positionItem).getOverNext() + "消费额");
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_guizu_item_title;
            }
        });
        //以下为中间部分权益图标
        List<Integer> guizuIconHuiS = new ArrayList<>();
        guizuIconHuiS.add(R.drawable.zhuangshu_xunzhang_hui);
        guizuIconHuiS.add(R.drawable.jinchang_tongzhi_hui);
        guizuIconHuiS.add(R.drawable.zhuanshu_zuoji_huis);
        guizuIconHuiS.add(R.drawable.zhuanshu_tous_huise);
        guizuIconHuiS.add(R.drawable.gz_lianghao_gray);
        guizuIconHuiS.add(R.drawable.zhuanshu_kefu_huis);
        guizuIconHuiS.add(R.drawable.gz_yinshen_gray);
        guizuIconHuiS.add(R.drawable.gz_gift_gray);
        guizuIconHuiS.add(R.drawable.gz_ft_gray);

        List<Integer> guizuIcon = new ArrayList<>();
        guizuIcon.add(R.drawable.guizu_xunzhang_icon);
        guizuIcon.add(R.drawable.jinchang_tongzhi_icon);
        guizuIcon.add(R.drawable.guizu_zuoji_icon);
        guizuIcon.add(R.drawable.guizu_toushi_icon);
        guizuIcon.add(R.drawable.gz_lianghao);
        guizuIcon.add(R.drawable.guizu_kefuww_icon);
        guizuIcon.add(R.drawable.gz_yinshen);
        guizuIcon.add(R.drawable.gz_gift);
        guizuIcon.add(R.drawable.gz_ft);
        // Three columns make the nine perks a 3×3 grid.
        recy_guizu_view.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRVAdapter(this, guizuIconHuiS) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView iv_tequan_icon = holder.getImageView(R.id.iv_tequan_icon);
                TextView tv_tequanName = holder.getTextView(R.id.tv_tequanName);
                TextView tv_tequanSM = holder.getTextView(R.id.tv_tequanSM);

                // Maps cells to NobleTipDialog type strings: 0→"1", 4→"2", 5→"6", 6→"3", 7→"4",
                // 8→"5". Cells 1, 2 and 3 open nothing.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //1贵族勋章2靓号特权3排行榜隐身4贵族礼物5防踢直播间6专属客服
                        if (position == 0) {//专属勋章
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "1");
                        } else if (position == 4) {//靓号
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "2");
                        } else if (position == 5) {//客服
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "6");
                        } else if (position == 6) {//隐身
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "3");
                        } else if (position == 7) {//专属礼物
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "4");
                        } else if (position == 8) {//防踢功能
                            NobleTipDialog.createDialog(MineNobilityActivity.this, "5");
                        }
                    }
                });


                // Names and subtitles are fixed by cell position and do not depend on the selected
                // title.
                switch (position) {
                    case 0:
                        tv_tequanName.setText("专属勋章");
                        tv_tequanSM.setText("贵族身份标识");
                        break;
                    case 1:
                        tv_tequanName.setText("进场通知");
                        tv_tequanSM.setText("进入房间通知");
                        break;
                    case 2:
                        tv_tequanName.setText("专属坐骑");
                        tv_tequanSM.setText("专属炫酷座驾");
                        break;
                    case 3:
                        tv_tequanName.setText("专属头饰");
                        tv_tequanSM.setText("彰显与众不同");
                        break;
                    case 4:
                        tv_tequanName.setText("贵族靓号");
                        tv_tequanSM.setText("专属贵族靓号");
                        break;
                    case 5:
                        tv_tequanName.setText("专属客服通道");
                        tv_tequanSM.setText("您的专属客服");
                        break;
                    case 6:
                        tv_tequanName.setText("排行榜隐身");
                        tv_tequanSM.setText("专属排行榜隐身");
                        break;
                    case 7:
                        tv_tequanName.setText("贵族礼物");
                        tv_tequanSM.setText("专属贵族礼物");
                        break;
                    case 8:
                        tv_tequanName.setText("防踢功能");
                        tv_tequanSM.setText("直播间内畅行无阻");
                        break;
                }

                //选中的等级越高，点亮的权益图标越多
                switch (positionItem) {
                    case 0:
                        if (position <= 2) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 1:
                        if (position <= 3) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 2:
                        if (position <= 4) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 3:
                        if (position <= 5) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 4:
                        if (position <= 6) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 5:
                        if (position <= 7) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                    case 6:
                        if (position <= 8) {
                            iv_tequan_icon.setImageResource(guizuIcon.get(position));
                        } else {
                            iv_tequan_icon.setImageResource(guizuIconHuiS.get(position));
                        }
                        break;
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_guizu_item_icon;
            }
        };
        recy_guizu_view.setAdapter(baseRVAdapter);
    }

    /**
     * Index in listBeanList of the entry whose id equals the user's nobleid. It is written by
     * initSetData and by title taps, and it is read to pick the next title's overNext.
     */
    private int level;

    /**
     * Starts empty and is replaced wholesale by each successful load; entries are never merged.
     */
    private List<NobilityGZBean.DataBean.ListBean> listBeanList = new ArrayList<>();

    //贵族等级接口
    private void getDengjiList() {
        // Posts with no parameters and parses the raw string. The code field is checked before
        // Gson maps the full body into NobilityGZBean.
        EasyHttp.post(BaseNetWorkAllApi.APP_nobility_list).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                ToastshowUtils.showToastSafe("加载失败：" + e.getMessage());
            }


            @Override
            public void onSuccess(String s) {
                Log.i("====等级onSuccess==", "" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        //解析json bean
                        NobilityGZBean nobilityGZBean = new Gson().fromJson(s, NobilityGZBean.class);
                        listBeanList = nobilityGZBean.getData().getList();
                        // The clamp keeps a selection that survives a reload. For example, a
                        // selection of 5 against a reloaded list of 3 falls back to 0.
                        if (positionItem >= listBeanList.size()) {
                            positionItem = 0;
                        }
                        // An empty list clears the title strip and returns before initSetData,
                        // which would index into the list. The perk grid and status texts keep
                        // their previous contents.
                        if (listBeanList.isEmpty()) {
                            recy_title.setAdapter(null);
                            return;
                        }
                        // The price is set from the clamped selection before the status texts and
                        // grids are rebuilt.
                        tv_money.setText(listBeanList.get(positionItem).getMoney() + "");
                        initSetData();
                    } else {
                        // A non-zero code shows the server message, while a parse failure is only
                        // printed to the log.
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Reset to 0 each time a new sheet is built. The confirm button refuses to proceed while it is
     * still 0.
     */
    private int mpdePayType = 0;//0未选择1支付宝2微信

    /**
     * Builds the sheet only when none exists, dims the window to 0.8 alpha while it shows, and
     * anchors it at the bottom of the vip_pay view. Dismissing it restores full alpha and nulls
     * the field.
     */
    private void dialogPay() {
        if (popupWindow == null) {
            mpdePayType = 0;
            View view = View.inflate(this, R.layout.vip_pay_layou_dialog, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            getWindow().setAttributes(lp);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                    popupWindow = null;
                }
            });
            ImageView iv_weixinzhifu = view.findViewById(R.id.iv_weixinzhifu);
            ImageView iv_zhifubaozhifu = view.findViewById(R.id.iv_zhifubaozhifu);


            view.findViewById(R.id.ll_weixin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two rows act as a radio pair: each sets its own icon selected, clears
                    // the other, and records pay type 2 or 1.
                    iv_weixinzhifu.setSelected(true);
                    mpdePayType = 2;
                    iv_zhifubaozhifu.setSelected(false);
                }
            });
            view.findViewById(R.id.ll_zhifubao).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mpdePayType = 1;
                    iv_weixinzhifu.setSelected(false);
                    iv_zhifubaozhifu.setSelected(true);
                }
            });
            view.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no type chosen, it shows a toast and returns. The else covers only the
                    // dismiss, but because of the return, the null assignment also runs only after
                    // a type is chosen.
                    if (mpdePayType == 0) {
                        ToastshowUtils.showToastSafe("请选择支付方式");
                        return;
                    } else
                        popupWindow.dismiss();
                    popupWindow = null;
                }
            });
            view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cancel button closes the sheet without reading or checking the chosen
                    // pay type.
                    popupWindow.dismiss();
                    popupWindow = null;
                }
            });
        }
        // Runs on every call, showing either the sheet just built or the one still held in the
        // field.
        popupWindow.showAtLocation((View) findViewById(R.id.vip_pay), Gravity.BOTTOM, 0, 0);
    }


}
