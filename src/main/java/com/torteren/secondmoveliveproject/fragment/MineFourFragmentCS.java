/*
 * Shows the signed-in user's own profile page and sends its taps to other screens. On each resume,
 * getPersonalMessage posts for the profile. It copies the parsed MinePersonalBean into
 * userDataBean, saves that record to the local USER_DATA_BEAN database and SharedPreferences, and
 * pushes the avatar and nickname to the Tencent IM profile. Only then does it call initSetData,
 * which fills the views and shows or hides rows by sex. initView wires the disturb switch and the
 * circle button, checks the avatar, and starts initBanner, which sets up the banner and indicator
 * before getConfigData fills the shared bannerList. isDisturb carries the last known switch state
 * between initSetData, the switch click and the UserInfoVM observer.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.UserInfo;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.LevelDetailActivity;
import com.torteren.secondmoveliveproject.activity.LimitTaskAct;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthWaitActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.InformantCenterTabAct;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.NewInviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.activity.onekeyHi.OneKeyHiEditActivity;
import com.torteren.secondmoveliveproject.adapter.CapsuleIndicatorAdapter;
import com.torteren.secondmoveliveproject.adapter.MineBannerLoader;
import com.torteren.secondmoveliveproject.base.ActivityCollor;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.DialogDownloadResource;
import com.torteren.secondmoveliveproject.dialog.DialogNormal;
import com.torteren.secondmoveliveproject.dialog.DialogSignInResult;
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleApply;
import com.torteren.secondmoveliveproject.presenter.SignInVM;
import com.torteren.secondmoveliveproject.presenter.UserInfoVM;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 我的
 */
public class MineFourFragmentCS extends BaseFragment {


    /**
     * ButterKnife injects these views from the layout by id, so the fields cannot be private and
     * can only be used once binding has run; initSetData fills the profile fields and sets the
     * visibility of the setting rows.
     */
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;
    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;
    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;

    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.ll_recharge)
    LinearLayout llRecharge;
    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.ll_taskCenter)
    LinearLayout llTaskCenter;

    @BindView(R.id.ll_goddess)
    LinearLayout llGoddess;


    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;
    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;


    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;

    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;
    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;
    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    @BindView(R.id.ll_informant_center_btn)
    LinearLayout llInformantCenterBtn;
    @BindView(R.id.ll_one_key_hi)
    LinearLayout llOneKeyHi;
    @BindView(R.id.ll_circle)
    LinearLayout llCircle;
    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCirclePost;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;

    /**
     * Both view models are created in initVM, and their LiveData results drive the disturb switch
     * image and the sign-in dialog, so taps that reach them need initVM to have run first.
     */
    private UserInfoVM userInfoVM;
    private SignInVM signInVM;


    /**
     * Holds one banner entry parsed in getConfigData. pic, name and jumpUrl come from the JSON
     * keys of the same names, and jumpType picks the click action in initBanner. Because optString
     * gives an empty string for a missing key, no field is null after parsing.
     */
    public class bannerBean {

        private String name;
        private String pic;
        private String jumpType;
        private String jumpUrl;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getJumpType() {
            return jumpType;
        }

        public void setJumpType(String jumpType) {
            this.jumpType = jumpType;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }

    private DialogDownloadResource downResourceDialog;

    /**
     * Last known do-not-disturb state: 0 until a profile or toggle result arrives, then 1 for off
     * and 2 for on. initSetData sets it from the server's isdisturb, the initVM observer sets it
     * from each toggle result, and the switch click reads it to choose what to send.
     */
    private int isDisturb;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_four_cs;
    }

    /**
     * Only creates the view models and registers their observers; no request is sent here.
     */
    @Override
    protected void initData() {
        initVM();

    }

    /**
     * Shows the loading indicator that the network callbacks hide later. Then it wires the disturb
     * switch, runs the avatar check, sets the recharge and circle buttons, and builds the banner.
     */
    @Override
    protected void initView() {
        showLoading();
        // Sends the opposite of the stored state: isDisturb 1 sends "2" and isDisturb 2 sends "1".
        // While the state is still 0 the tap is ignored, so nothing is sent before the current
        // state is known. The image changes only when the result reaches the observer in initVM.
        ivDisturb.setOnClickListener(view -> {
            if (isDisturb != 0) {
                userInfoVM.updateDisturb(isDisturb == 1 ? "2" : "1");
            }
        });
        // Runs once when the view is created; onHiddenChanged repeats the same check each time the
        // page is shown again.
        checkUserInfoComplete();
        llRecharge.setOnClickListener(view -> startActivity(new Intent(requireActivity(), RechargeActivity.class)));
        // Reads the cached bean from UserBeanHelper at tap time instead of userDataBean, so the
        // choice follows whatever that helper holds at that moment.
        tvEnterCircle.setOnClickListener(view -> {
            MinePersonalBean.DataBean dataBean = UserBeanHelper.getUserBean(requireActivity()).getData();
            // A non-empty minGroupId means the user already owns a circle, and this takes priority
            // over isSettled: the circle detail screen opens with that id passed as circle_id.
            if (!TextUtils.isEmpty(dataBean.minGroupId)) {
                //主理人有群向跳群
                startActivity(new Intent(requireActivity(), CircleDetailActivity.class)
                        .putExtra("circle_id", dataBean.minGroupId));
            } else {
                // With no circle, isSettled picks the screen. 1 opens circle creation, 0 opens the
                // waiting-for-review screen, and 2 or 3 opens the apply dialog. Any other value
                // matches no case, so the tap does nothing.
                switch (dataBean.isSettled){
                    case 1:
                        startActivity(new Intent(requireActivity(), CircleCreateActivity.class));
                        break;
                    case 0:
                        //审核中
                        startActivity(new Intent(requireActivity(), CircleMasterAuthWaitActivity.class));
                        break;
                    // The dialog's confirm button first dismisses the dialog and then opens the
                    // circle-owner authentication screen; no other button is wired here.
                    case 2:
                    case 3:
                        //未申请，拒绝申请
                        DialogCircleApply dialogCircleApply = new DialogCircleApply(requireActivity());
                        dialogCircleApply.getDialog().show();
                        dialogCircleApply.getBinding().tvConfirm.setOnClickListener(view1 -> {
                            dialogCircleApply.getDialog().dismiss();
                            startActivity(new Intent(requireActivity(), CircleMasterAuthenticationActivity.class));
                        });
                        break;

                }

            }

        });
        // Built after the click listeners. Building it also starts the banner-config request
        // through getConfigData.
        initBanner();
    }


    /**
     * Both observers update views. They are registered once here and fire for every later result:
     * updateDisturb from the switch and requestSignIn from the sign-in row.
     */
    private void initVM() {
        userInfoVM = new UserInfoVM();
        signInVM = new SignInVM();
        // Converts the boolean result back to the isDisturb encoding: true becomes 2 with the open
        // image, and false becomes 1 with the closed image. Example: from isDisturb 1 the tap
        // sends "2", a true result sets isDisturb to 2, and the next tap sends "1".
        userInfoVM.getUpdateDisturbResult().observe(this, bean -> {
            isDisturb = bean.getData() ? 2 : 1;
            if (bean.getData()) {
                ivDisturb.setImageResource(R.drawable.mine_switch_open);
            } else {
                ivDisturb.setImageResource(R.drawable.mine_switch_close);
            }
        });
        // Hides the loading shown by ll_signIn. Code 0 opens the result dialog with the returned
        // data, and any other code only shows the server message as a toast. The observer is bound
        // to the host activity's lifecycle rather than to this fragment's.
        signInVM.getSignInResult().observe(requireActivity(), result -> {
            hideLoading();
            if (result.code == 0) {
                DialogSignInResult dialogSignInResult = new DialogSignInResult(requireActivity(), result.data);
                dialogSignInResult.getDialog().show();
            } else {
                ToastshowUtils.showToastSafe(result.msg);
            }
        });
    }

    /**
     * Renders the profile after getPersonalMessage has copied the response into userDataBean. Most
     * text comes from userDataBean, while the disturb state and the circle fields come straight
     * from the data passed in. Both must therefore describe the same response.
     */
    private void initSetData(MinePersonalBean.DataBean data) {
        // Only 2 counts as on; 0, 1 or any other value shows the closed image, and isDisturb still
        // stores the raw value.
        if (data.isdisturb == 2) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
        isDisturb = data.isdisturb;
        // Concatenating with an empty string turns values into text, and turns null into the text
        // "null" instead of throwing.
        HelperGlide.loadHead(getActivity(), "" + userDataBean.getPic(), head_image_mine);
        tv_nicheng.setText("" + userDataBean.getNick());
        tv_usercodeid.setText("ID：" + userDataBean.getUsercode());
        tv_guanzhuNum.setText("" + userDataBean.getGuanzhu());//关注
        tv_fensiNum.setText("" + userDataBean.getFansnumall());//粉丝

        tv_dongtai.setText("" + userDataBean.getDongtaiall());//动态
        tv_RoomSCNum.setText("" + userDataBean.getRoomcollectnum());//房间收藏


        // isReal values 0, 1 and 2 map to not verified, verifying and verified; any other value
        // leaves the previous label in place.
        if (userDataBean.getIsReal() == 0) {
            tv_shimingrenrz.setText("未认证");
        } else if (userDataBean.getIsReal() == 1) {
            tv_shimingrenrz.setText("认证中");
        } else if (userDataBean.getIsReal() == 2) {
            tv_shimingrenrz.setText("已认证");
        }
        // Here sex is the stored string "1" or "2", unlike the int that UserBeanHelper returns
        // elsewhere. "1" hides all six setting rows, including disturb, and does not touch the
        // goddess or one-key-hi rows.
        if (userDataBean.getSex().equals("1")) {
            sex_image.setImageResource(R.drawable.man_icon);


            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llPrivateSetting.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
            llDisturb.setVisibility(View.GONE);

        } else if (userDataBean.getSex().equals("2")) {

            sex_image.setImageResource(R.drawable.girl_icon);

            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            // For "2", the private, charge and phone-display settings are shown along with the
            // goddess and one-key-hi rows, while AI chat, auto match and disturb stay hidden.
            llPrivateSetting.setVisibility(View.VISIBLE);
            llChargeSettings.setVisibility(View.VISIBLE);
            llShowMobile.setVisibility(View.VISIBLE);
            llDisturb.setVisibility(View.GONE);

            llGoddess.setVisibility(View.VISIBLE);
            llOneKeyHi.setVisibility(View.VISIBLE);
        } else {

            // Any other value gets the default icon and hides five setting rows; the disturb,
            // goddess and one-key-hi rows keep their current visibility.
            sex_image.setImageResource(R.drawable.sex_icon_moren);

            llAiChatSetting.setVisibility(View.GONE);
            ll_auto_match.setVisibility(View.GONE);
            llPrivateSetting.setVisibility(View.GONE);
            llChargeSettings.setVisibility(View.GONE);
            llShowMobile.setVisibility(View.GONE);
        }
        //举报中心的开关
        int reportListShow = Integer.parseInt(ConfigHelper.getSystemConfig().getReportListShow());
        // The report-center row is hidden only when the system config's reportListShow parses to
        // 3, and every other number shows it. Integer.parseInt expects a plain integer string.
        if (reportListShow == 3) {
            //隐藏
            llInformantCenterBtn.setVisibility(View.GONE);
        } else {
            //显示
            llInformantCenterBtn.setVisibility(View.VISIBLE);
        }


        // The head frame loads only for a non-null, non-empty URL; otherwise the view keeps the
        // image it already holds.
        if (!(userDataBean.getHeadWear() == null || userDataBean.getHeadWear().equals(""))) {

            HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getHeadWear(), iv_headFram);
        }

        //贵族

            if (!(userDataBean.getMedal() == null || userDataBean.getMedal().equals(""))) {

                // Follows the same rule as the head frame: a null or empty medal URL leaves the
                // current nobility image unchanged.
                HelperGlide.loadNoErrorImage(getActivity(), "" + userDataBean.getMedal(), iv_GuiZU_image);
            }



        // Each branch checks for null first, so a null state skips all three labels. "0", "1" and
        // "2" mean not verified, verifying and verified; other strings leave the label as it was.
        if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("0")) {
            tv_videoRz.setText("未认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("2")) {
            tv_videoRz.setText("已认证");
        } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("1")) {
            tv_videoRz.setText("认证中");
        }

        // Sets the nobility label from the flag: 1 shows the expiry time and anything else shows
        // the prompt to open nobility. The nobleid chain that follows writes to the same TextView.
        if (userDataBean.getIsguizu() == 1) {
            tv_guizudengji.setText("到期时间" + userDataBean.getGuizutime());
        } else {
            tv_guizudengji.setText("开通贵族");
        }


        // nobleid values 1 to 7 map to the seven rank names in ascending order; 0 or any value
        // outside that range shows the open-nobility prompt.
        if (userDataBean.getNobleid() == 1) {
            tv_guizudengji.setText("骑士");
        } else if (userDataBean.getNobleid() == 2) {
            tv_guizudengji.setText("子爵");
        } else if (userDataBean.getNobleid() == 3) {
            tv_guizudengji.setText("伯爵");
        } else if (userDataBean.getNobleid() == 4) {
            tv_guizudengji.setText("侯爵");
        } else if (userDataBean.getNobleid() == 5) {
            tv_guizudengji.setText("公爵");
        } else if (userDataBean.getNobleid() == 6) {
            tv_guizudengji.setText("国王");
        } else if (userDataBean.getNobleid() == 7) {
            tv_guizudengji.setText("大帝");
        } else {
            tv_guizudengji.setText("开通贵族");
        }


        // The VIP badge appears only for the exact string "1"; calling equals on the literal means
        // a null value does not throw.
        if ("1".equals(userDataBean.getIsVip())) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }



        // The circle card appears only for sex "2". With no minGroupId it shows the create prompt,
        // the default cover and a create button; otherwise it shows the circle name, post count
        // and cover taken from data.
        if (userDataBean.getSex().equals("2")) {
            llCircle.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(data.minGroupId)){
                tvCirclePost.setText("您还没创建您的主理人圈子");
                tvCircleNick.setText("主理人圈子");
                tvEnterCircle.setText("立即创建");
                ivCircleCover.setImageResource(R.drawable.ic_circle_default);
            }else{
                // %s accepts any type, so trendsNum 12 gives 12条帖子 and a null gives null条帖子.
                tvCirclePost.setText(String.format("%s条帖子",data.trendsNum));
                tvCircleNick.setText(data.minGroupName);
                tvEnterCircle.setText("进入圈子");
                GlideUtils.INSTANCE.loadNormal(data.groupHeads,ivCircleCover);
            }

        }else{
            llCircle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    @OnClick(R.id.ll_editData)
    public void ll_editData() {
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {

    }


    /**
     * Followers and fans share FollowersAndFansActivity and differ only in the isFollowerOrFans
     * extra: "Follower" here and "Fans" below.
     */
    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // The id comes from userDataBean, so before the first profile response it carries whatever
        // that record held; the empty-string prefix makes the extra a string.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", "" + userDataBean.getUserId()));
    }

    @OnClick(R.id.ll_one_key_hi)
    public void ll_one_key_hi() {
        startActivity(new Intent(requireActivity(), OneKeyHiEditActivity.class));
    }

    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));

    }

    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        //贵族
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }


    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }


    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    @OnClick(R.id.ll_goddess)
    public void ll_goddess() {
        startActivity(new Intent(getActivity(), LevelDetailActivity.class));
    }


    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));

    }

    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), NewInviteActivity.class));
    }

    @OnClick(R.id.ll_yaoqing_new)
    public void ll_yaoqing_new() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }


    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }

    @OnClick(R.id.ll_informant_center_btn)
    public void ll_informant_center_btn() {
        startActivity(new Intent(requireContext(), InformantCenterTabAct.class));
    }

    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        // The observer in initVM hides this loading once a sign-in result arrives.
        showLoading();
        signInVM.requestSignIn();
    }

    /**
     * Returns the first run of digits in content, or an empty string if there is none; the loop
     * returns on its first match. Example: "VIP12 lv3" gives "12".
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    /**
     * Runs on every resume, so the profile is fetched again and the views redrawn each time the
     * fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        // When the cached sex is 1 the recharge row is shown, and for any other value the task
        // center is shown. Neither row is hidden here, so a row made visible stays visible.
        if(UserBeanHelper.getUserBean(requireContext()).getData().getSex()==1){
            llRecharge.setVisibility(View.VISIBLE);
        }else{
            llTaskCenter.setVisibility(View.VISIBLE);
        }
        // The profile request shows no loading of its own; both of its callbacks hide the loading
        // already on screen.
        getPersonalMessage();


    }

    @BindView(R.id.mine_banner)
    Banner mBanner;

    /**
     * Shared by the banner, its click handler and the indicator's count. getConfigData refills it,
     * and the navigator reads its size only when asked, so notifyDataSetChanged must run after a
     * refill.
     */
    private List<bannerBean> bannerList = new ArrayList<>();
    @BindView(R.id.mine_indicator)
    MagicIndicator mIndicator;

    //初始banner
    private void initBanner() {
        // Starts empty, so the indicator counts zero pages until the config response arrives.
        bannerList.clear();
        mBanner.setIndicatorGravity(0);
        mBanner.setImageLoader(new MineBannerLoader());
        mBanner.setBannerAnimation(Transformer.Default);
        // Forwards every page event to the MagicIndicator so that the capsule indicator follows
        // the banner.
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mIndicator != null) {
                    mIndicator.onPageScrollStateChanged(state);
                }
            }
        });
        //点击事件
        mBanner.setOnBannerListener(position -> {
            // The position indexes straight into bannerList, so the list must match the banner's
            // images. getConfigData keeps them in step by passing this same list to setImages.
            bannerBean bannerBean = bannerList.get(position);

            String jumpType = bannerBean.getJumpType();
            // "h5" opens the web view with jumpUrl, and name as its title, but only when jumpUrl
            // is non-empty; otherwise the tap does nothing. "limit_task" opens the limited-task
            // screen. Any other type, including an empty one, shows the coming-soon toast.
            switch (jumpType){
                case "h5":
                    String jumpUrl = bannerBean.getJumpUrl();
                    String name = bannerBean.getName();
                    if (!TextUtils.isEmpty(jumpUrl)) {
                        Intent intent = new Intent(requireContext(), WebViewActivity.class);
                        intent.putExtra("url", jumpUrl);
                        intent.putExtra("title", name);
                        startActivity(intent);
                    }
                    break;
                case "limit_task":
                    startActivity(new Intent(requireActivity(), LimitTaskAct.class));
                    break;
                default: ToastshowUtils.showToastSafe("敬请期待！");
            }

        });
        // The titles are DummyPagerTitleView placeholders, and the indicator is a
        // CapsuleIndicatorAdapter sized from bannerList at the moment the navigator asks for it.
        CommonNavigator navigator = new CommonNavigator(requireContext());
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bannerList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CapsuleIndicatorAdapter indicatorAdapter = new CapsuleIndicatorAdapter(context, null);
                indicatorAdapter.setCount(bannerList.size());
                return indicatorAdapter;
            }
        });
        mIndicator.setNavigator(navigator);

        // The request is sent after the navigator is set, so the notifyDataSetChanged in its
        // success path has a navigator to refresh.
        getConfigData();
    }


    /**
     * Fetches the banner_config system setting with the access token and a timestamp. On code 0 it
     * rebuilds the list in response order, hands it to the banner and refreshes the indicator; any
     * other code shows the server's msg as a toast.
     */
    private void getConfigData() {
        showLoading("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", "banner_config")
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====获取配置=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String content) {
                hideLoading();
                Log.i("=====获取配置=onSuccess==", content + "==");
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // data is read as a string and parsed again. If it is missing, optString
                        // gives an empty string, JSONArray throws before the list is cleared, and
                        // the catch below only prints the trace, so the old list stays.
                        String data = jsonObject.optString("data");
                        JSONArray jsonArray = new JSONArray(data);
                        bannerList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            bannerBean bannerBean=new bannerBean();
                            bannerBean.setPic(object.optString("pic"));
                            bannerBean.setJumpType(object.optString("jumpType"));
                            bannerBean.setJumpUrl(object.optString("jumpUrl"));
                            bannerBean.setName(object.optString("name"));

                            bannerList.add(bannerBean);
                        }
                        // setImages gets the same bannerList so that click positions line up, and
                        // start is called afterwards so the banner is built from the new list.
                        mBanner.setImages(bannerList);
                        mBanner.start();
                        if (mIndicator != null) {
                            mIndicator.getNavigator().notifyDataSetChanged();
                        }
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
     * Posts for the current user's profile. Code 0 copies the data into userDataBean, saves it,
     * sends it to the IM profile and renders it; code 1001 logs the user out; other codes only
     * show a toast.
     */
    private void getPersonalMessage() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====个人信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String content) {
                        hideLoading();
                        Log.i("=====个人信息=onSuccess==", content + "==");
                        // The callback can arrive after the fragment is detached. Returning here
                        // stops requireContext and the view updates below from running without a
                        // host; the loading has already been hidden above.
                        if (!(isAdded() && getActivity() != null)) return;


                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // The raw JSON is parsed twice: once with JSONObject only to read
                                // code, then with Gson into MinePersonalBean for the fields.
                                MinePersonalBean minePersonalBean = new Gson().fromJson(content, MinePersonalBean.class);
                                // Opens the USER_DATA_BEAN session whose DAO stores the updated
                                // record once every field has been copied.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(requireContext(), "USER_DATA_BEAN").getUserDataBeanDao();


                                userDataBean.setStates(1);
                                userDataBean.setIsReal(minePersonalBean.getData().getIsReal());
                                // Fields stored as strings are built with the empty-string prefix,
                                // so numbers become their decimal text and null becomes "null";
                                // the remaining fields are copied with their own types.
                                userDataBean.setCharmvalue("" + minePersonalBean.getData().getCharmvalue());
                                userDataBean.setCode(minePersonalBean.getData().getCode());
                                userDataBean.setCreatetime(minePersonalBean.getData().getCreatetime());
                                userDataBean.setDiamonds("" + minePersonalBean.getData().getDiamonds());
                                userDataBean.setDongtai("" + minePersonalBean.getData().getDongtai());
                                userDataBean.setDongtaiall("" + minePersonalBean.getData().getDongtaiall());
                                userDataBean.setEndonlinetime("" + minePersonalBean.getData().getEndonlinetime());
                                userDataBean.setFansnumall("" + minePersonalBean.getData().getFansnumall());
                                userDataBean.setGiftfunction("" + minePersonalBean.getData().getGiftfunction());
                                userDataBean.setGuanzhu("" + minePersonalBean.getData().getGuanzhu());
                                userDataBean.setInvitationcode("" + minePersonalBean.getData().getInvitationcode());
                                userDataBean.setJinbi("" + minePersonalBean.getData().getJinbi());
                                userDataBean.setLoginname("" + minePersonalBean.getData().getLoginname());
                                userDataBean.setMessagealert("" + minePersonalBean.getData().getMessagealert());
                                userDataBean.setMi("" + minePersonalBean.getData().getMi());
                                userDataBean.setNearfunction("" + minePersonalBean.getData().getNearfunction());
                                userDataBean.setOnlinestatus("" + minePersonalBean.getData().getOnlinestatus());
                                userDataBean.setStatus(minePersonalBean.getData().getStatus());
                                userDataBean.setPic("" + minePersonalBean.getData().getPic());
                                userDataBean.setSex("" + minePersonalBean.getData().getSex());
                                userDataBean.setShipinstate("" + minePersonalBean.getData().getShipinstate());
                                userDataBean.setShipinzb("" + minePersonalBean.getData().getShipinzb());
                                userDataBean.setStates(minePersonalBean.getData().getStates());
                                userDataBean.setTeenagers("" + minePersonalBean.getData().getTeenagers());
                                userDataBean.setUsercode("" + minePersonalBean.getData().getUsercode());
                                userDataBean.setYinpinzb("" + minePersonalBean.getData().getYinpinzb());
                                userDataBean.setAddress(minePersonalBean.getData().getAddress());
                                userDataBean.setXingxiang(minePersonalBean.getData().getXingxiang());
                                userDataBean.setBirthday(minePersonalBean.getData().getBirthday());
                                userDataBean.setMysign(minePersonalBean.getData().getMysign());
                                userDataBean.setNick(minePersonalBean.getData().getNick());


                                userDataBean.setUserId(minePersonalBean.getData().getId());
                                userDataBean.setTengxuncode(minePersonalBean.getData().getTengxuncode());
                                userDataBean.setFansnum(minePersonalBean.getData().getFansnum());
                                userDataBean.setLat(minePersonalBean.getData().getLat());
                                userDataBean.setLon(minePersonalBean.getData().getLon());
                                userDataBean.setBiaoqianname(minePersonalBean.getData().getBiaoqianname());
                                userDataBean.setNianshouru(minePersonalBean.getData().getNianshouru());
                                userDataBean.setShengao(minePersonalBean.getData().getShengao());
                                userDataBean.setZhiyename(minePersonalBean.getData().getZhiyename());
                                userDataBean.setTizhong(minePersonalBean.getData().getTizhong());

                                //添加贵族的参数
                                userDataBean.setIsguizu(minePersonalBean.getData().getIsguizu());
                                userDataBean.setMedal(minePersonalBean.getData().getMedal());
                                userDataBean.setGuizutime(minePersonalBean.getData().getGuizutime());
                                userDataBean.setNobleid(minePersonalBean.getData().getNobleid());


                                userDataBean.setHeadWear(minePersonalBean.getData().getHeadWear());
                                userDataBean.setRoomcollectnum(minePersonalBean.getData().getRoomcollectnum());
                                userDataBean.setIswanshan(minePersonalBean.getData().getIswanshan());
                                userDataBean.setIssendimg(minePersonalBean.getData().getIssendimg());
                                userDataBean.setMinimgmoney(minePersonalBean.getData().getMinimgmoney());
                                // Four values are also kept in SharedPreferences under these keys;
                                // Shimingrenzheng gets the status already copied into
                                // userDataBean.
                                SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                                SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());
                                SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.getStatus());
                                SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());

                                // greenDAO's insertOrReplace writes the record and replaces any
                                // row that has the same primary key.
                                userDataBeanDao.insertOrReplace(userDataBean);

                                // Only a non-empty avatar and nickname go into the IM info, and
                                // the avatar is also set on the UserInfo singleton.
                                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                                if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                    info.setFaceUrl(minePersonalBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(minePersonalBean.getData().getPic());
                                }

                                if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                    info.setNickname(minePersonalBean.getData().getNick());
                                }
                                // The IM result is only logged on error, and the rendering below
                                // does not wait for it.
                                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.i("===IM==setSelfInfo=更新=", "==onError==" + s);
                                    }
                                });
                                // Runs last, after every userDataBean field is set, because
                                // initSetData reads most of its values from userDataBean.
                                initSetData(minePersonalBean.getData());
                            } else {
                                // Code 1001 deletes the stored user rows and preferences, finishes
                                // every activity tracked by ActivityCollor and opens quick login.
                                // The msg toast after this block shows for 1001 as well as for
                                // every other non-zero code.
                                if (code == 1001) {
                                    DaoMaster.newDevSession(getActivity(), "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                                    SharedPreferencesUtils.SharedPreRemove(getActivity());
                                    ActivityCollor.finshAll();
                                    startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                                }
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }


    /**
     * A fragment switched with hide and show gets onHiddenChanged rather than onResume, so the
     * avatar check repeats each time this page becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            checkUserInfoComplete();
        }
    }

    /**
     * Only users whose cached sex is 1 are checked. If their avatar still equals
     * QyCommon.DEFAULT_MAN_AVATAR, a dialog asks them to complete it, and confirming opens
     * EditDataActivity and closes the dialog.
     */
    private void checkUserInfoComplete() {
        if(UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1){
            if(TextUtils.equals(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), QyCommon.DEFAULT_MAN_AVATAR)){
                DialogNormal dialogNormal = new DialogNormal((AppCompatActivity) requireActivity());
                dialogNormal.getBinding().tvContent.setText("请完善头像信息");
                dialogNormal.getBinding().tvConfirm.setOnClickListener(view -> {
                    startActivity(new Intent(requireActivity(), EditDataActivity.class));
                    dialogNormal.getDialog().dismiss();
                });
                dialogNormal.getDialog().show();
            }
        }else{
            //女性非必须
            UserBeanHelper.getUserBean(requireActivity()).getData().getSex();
        }
    }
}
