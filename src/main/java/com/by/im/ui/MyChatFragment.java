/*
 * Customizes the one-to-one chat page with paid text, image and voice sending, gifts, calls, photo
 * exchange, red-pack tasks, a peer profile card and a quick-phrase strip. Typed text, phrases and
 * uploaded media go through recordMsgContent. On success a sex-2 sender reaches sendMsgFinal
 * directly, others pass chatTextFeeDeduction first, and sendMsgFinal builds the IM message in
 * sendSubmit. Peer data reaches otherBean and otherLazyBean through OtherInfoVM observers, and
 * most send actions return while otherBean is null. EventBus events drive gifts, unlocks, exchange
 * replies and red-pack steps, with fields such as redPackId, imBeanTemp, exchangePicMessage and
 * isSending carrying state between a request and its callback.
 */
package com.by.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.by.im.CommonWordsDialog;
import com.by.im.IMCustomImageView;
import com.by.im.IMCustomMoreView;
import com.by.im.ImCallDialog;
import com.by.im.adapter.PhotoAdapter;
import com.by.im.dialog.DialogOpenZoneRule;
import com.by.im.dialog.DialogWantPay;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageSendGiftsEven;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCSImageMessage;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImInviteZoneMessage;
import com.by.im.message.ImMiniCircleMessage;
import com.by.im.message.ImRedPackMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.message.ImWantGiftMessage;
import com.by.im.utils.CallHelper;
import com.by.im.utils.IMGroupHelper;
import com.by.im.utils.IMHelper;
import com.czt.mp3recorder.Mp3RecorderUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.RelationLevelRuleActivity;
import com.torteren.secondmoveliveproject.activity.VideoListShortActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.CertificationAuditActivity;
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.CommonWord;
import com.torteren.secondmoveliveproject.bean.CustomImageBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean;
import com.torteren.secondmoveliveproject.bean.TaskBean;
import com.torteren.secondmoveliveproject.bean.UserInfoBean;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.DialogChatMatch;
import com.torteren.secondmoveliveproject.dialog.DialogExchangePic;
import com.torteren.secondmoveliveproject.dialog.DialogNormal;
import com.torteren.secondmoveliveproject.dialog.DialogNormalNew;
import com.torteren.secondmoveliveproject.dialog.LoadingUtils;
import com.torteren.secondmoveliveproject.dialog.ShowHintDialog;
import com.torteren.secondmoveliveproject.dialog.ShowMsgDialog;
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialogFragment;
import com.torteren.secondmoveliveproject.presenter.ChatVM;
import com.torteren.secondmoveliveproject.presenter.CircleVM;
import com.torteren.secondmoveliveproject.presenter.OtherInfoVM;
import com.torteren.secondmoveliveproject.utils.CheckoutWomanInfoUtils;
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond;
import com.torteren.secondmoveliveproject.utils.GlideEngine;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.torteren.secondmoveliveproject.utils.ImTaskTimeUtils;
import com.torteren.secondmoveliveproject.utils.StatusBarKt;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.GoddessLevelHelper;
import com.torteren.secondmoveliveproject.utils.helper.MessageTotalHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener;
import com.torteren.secondmoveliveproject.view.WantGiftBottomDialog;
import com.shulu.ntgf.R;
import com.galsabex.common.ConfigHelperCommon;
import com.galsabex.common.QyCommon;
import com.galsabex.common.event.IMUserAvatarEvent;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.utils.LevelUtils;
import com.galsabex.common.utils.TagUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.component.audio.AudioRecorder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.xinyue.a30seconds.utils.oss.OssUtils;

import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyChatFragment extends TUIC2CChatFragment {
    /**
     * Header-card photo, found in showHeadCard and loaded with the peer's picture in setChatHead;
     * null until showHeadCard has run.
     */
    public ImageFilterView imageView;
    private ChatVM chatVM;
    private OtherInfoVM otherInfoVM;
    /**
     * Peer's base profile, replaced on every base-info response, and each onResume triggers one.
     * It stays null until the first response, and the send, call, exchange and panel handlers
     * return early while it is null.
     */
    private UserInfoBean.DataBean otherBean;
    private TextView tvhigh;
    private TextView tvAge;
    private TextView tvProfession;
    /**
     * Loading dialog, created lazily by either showLoading overload against the current activity
     * and reused afterwards; hideLoading only dismisses it.
     */
    private LoadingUtils mLoading;
    /**
     * Floating window state shared by initWindows and FloatingOnTouchListener: the drag handler
     * moves floatView by editing layoutParams.x and y and pushing them through windowManager.
     */
    View floatView;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    /**
     * Surface from the floating layout that initVideo binds the player display to.
     */
    SurfaceView mTextureIew;
    /**
     * Muted preview player built by initVideo. When it exists, onStart resumes it, onStop pauses
     * it, and onDestroy detaches the surface and releases it.
     */
    private AliPlayer mVideoListPlayer;
    public ImageView ivCardVip;
    IMCustomMoreView imCustomMoreView;
    IMCustomImageView imCustomImageView;
    private boolean joinGroup;

    boolean isFirstEnter = true;
    /**
     * Peer id as text, copied from the base-info response; until then it is null, which is why
     * actionZone and showMatchTip check it before using it.
     */
    private String userId;

    private CircleVM circleVM;

    /**
     * Type and id of the red pack named by the latest CrazyAdventureEvent. submitRedPackTask and
     * the task-result observer read them later, so an event arriving before an upload finishes
     * makes that submission use the newer pack.
     */
    private int redPackType;
    private String redPackId;
    /**
     * Last type passed to picPhoto(int, DialogExchangePic); the callers shown pass 10001 or 10002.
     */
    private int tempExchangeType;
    /**
     * Registered in the field initializer, before the fragment is created, as the Activity Result
     * API requires. On RESULT_OK the returned redId, selectType (0 when missing) and content
     * become an ImRedPackMessage sent as a red_pack custom message; the send callbacks are empty.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultIntent = result.getData();
                String redId = resultIntent.getStringExtra("redId");
                int playType = resultIntent.getIntExtra("selectType", 0);
                String content = resultIntent.getStringExtra("content");
                ImRedPackMessage bean = new ImRedPackMessage();
                bean.setContent(content);
                bean.setPlayType(playType);
                bean.setRid(redId);

                String json = new Gson().toJson(bean);
                ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "red_pack", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            }
        }
    });
    /**
     * Peer's wechatNum as copied in showData; for a sex-2 peer without nanid or nvid the side
     * panel stays hidden when it is empty.
     */
    private String mobileNum;
    /**
     * Adventure message chosen in WantGiftBottomDialog, held until recordWantGift answers; the
     * want-gift observer then serializes and sends exactly this object.
     */
    private ImCrazyAdventureMessage imBeanTemp;
    /**
     * Bean from the last CrazyAdventureModifyStatusEvent, kept while the status change request
     * runs.
     */
    private ImCrazyAdventureManMessage imCrazyAdventureManMessage;
    /**
     * Open photo-exchange dialog. ossUploadAvatar reads its text and dismisses it after a type
     * 10001 upload, so a new clickExchange replaces the dialog that pending upload will use.
     */
    private DialogExchangePic dialogExchangePic;
    /**
     * Exchange request being answered and its IM message. ExchangePicEvent sets both before the
     * camera opens; after the reply photo uploads they are updated and written back with
     * modifyMessage.
     */
    private ImExchangePicMessage exchangePicMessage;
    private V2TIMMessage v2TIMMessage;
    /**
     * Views of the inflated header card; each is looked up once in showHeadCard and is null before
     * that.
     */
    private LinearLayout llUserInfo;
    ConstraintLayout clMatchTask;
    TextView tvTaskTime;
    TextView tvTask;
    TextView tvTaskIntegral;
    TextView tvGiveReward;
    TextView tvEnterZone;
    ConstraintLayout clTask;
    TextView tvIntegral;
    ShapeableImageView ivAvatarLeft;
    ImageFilterView ivLeftDefault;
    TextView tvLeftTip;
    ShapeableImageView ivAvatarRight;
    ImageFilterView ivRightDefault;
    TextView tvRightTip;

    /**
     * Level badge in the header card; setChatHead shows the goddess level for a sex-2 peer and the
     * wealth level for a sex-1 peer.
     */
    public ImageView iv_level;

    /**
     * Peer call prices copied in showData. Before that they are -1, so checkBalance's
     * price-above-diamonds test cannot block a call while diamonds is zero or more.
     */
    private int videoPrice = -1;
    private int audioPrice = -1;
    /**
     * Backing list of the quick-phrase strip. The adapter reads it directly, so getList clears and
     * refills this same instance and then notifies.
     */
    private List<CommonWord.DataDTO> shortMsgData = new ArrayList<>();
    private BaseRVAdapter shortMsgAdapter;
    /**
     * Set when the add-phrase page is opened from the strip; onResume then reloads the list once,
     * and getList clears it again.
     */
    private boolean isRefreshWords;
    private boolean isOpenMobile;
    /**
     * Count of messages sent to this peer, loaded from MessageTotalHelper for sex-1 users only.
     * sendMsgFinal raises it up to 20; the values 2 and 4 fetch pick-up lines, and reaching
     * contactNum runs the group check.
     */
    private int sendTotal;

    /**
     * Peer's lazily loaded profile; its nanid and nvid decide whether the zone page opens directly
     * and whether the task area shows.
     */
    private UserInfoBean.DataBean otherLazyBean;
    /**
     * Inflated once by showHeadCard; its non-null value is the guard that keeps later calls from
     * adding a second card.
     */
    private View headView;
    /**
     * Horizontal photo list adapter; setChatHead replaces its items with the peer's
     * comma-separated photo list.
     */
    public PhotoAdapter adapter;
    public TextView tv_name;
    public TextView tv_address;
    public TextView tv_info;
    public RecyclerView rvPhoto;
    public View v_line;

    /**
     * Wires every control of the chat page, runs once per fragment, and loads the quick phrases
     * through initDialogView.
     */
    @Override
    protected void initView() {
        super.initView();

        // Registers the @Subscribe handlers below. EventBus throws if the same object registers
        // twice, so this must stay paired with the single unregister in onDestroy.
        EventBus.getDefault().register(this);
        initVM();
        chatView.ll_input_top.setVisibility(View.GONE);
        chatView.ivCommonMore.setVisibility(View.VISIBLE);
        chatView.rvShortMsg.setVisibility(View.VISIBLE);
        chatView.findViewById(R.id.rv_user).setVisibility(View.GONE);
        chatView.iv_zone.setImageResource(R.drawable.im_chat_peiban);
        chatView.tv_exchange.setVisibility(View.VISIBLE);
        // Opens the peer's profile with the current userId, which is filled only after the first
        // base-info response.
        chatView.getTitleBar().getRightGroup().setOnClickListener(v -> startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                .putExtra("userid", userId)
                .putExtra("isSelfOrOther", "other")));
        chatView.ivClose.setOnClickListener(v -> {
            chatView.rlClose.setVisibility(View.GONE);
        });
        // Shows the own account's official prompt in a closable bar. Selecting and focusing the
        // TextView is what lets a marquee-ellipsized label scroll.
        MinePersonalBean.DataBean dataBean = UserBeanHelper.getUserBean(requireActivity()).getData();
        if (!TextUtils.isEmpty(dataBean.officialPrompt)) {
            chatView.rlClose.setVisibility(View.VISIBLE);
            chatView.tvTip.setText(dataBean.officialPrompt);
            chatView.tvTip.setSelected(true);
            chatView.tvTip.requestFocus();
        }
        // The circle shortcut appears only when the own account has a minGroupId, which
        // sendMiniCircleMsg sends as the circle id.
        if (!TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().minGroupId)) {
            chatView.ivCircle.setVisibility(View.VISIBLE);
        }

        // Builds the header card now. otherLazyBean is still null here, so the task area is
        // settled later, when showLazyData calls this again.
        showHeadCard();

        // Reads the account rows whose States equals 1 from the local DAO session; get(0) below
        // needs at least one such row.
        String dataBase = "USER_DATA_BEAN";
        List<UserDataBean> userDataBeans = DaoMaster.newDevSession(getActivity(), dataBase).getUserDataBeanDao()
                .queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        // Sex "2" gets both the wish-list and live-shot buttons; any other value gets only
        // iv_want_gift, relabelled as live shot. Both lead to clickCustomCamera, whose own sex
        // check decides what opens.
        if (TextUtils.equals(userDataBeans.get(0).getSex(), "2")){
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift_camera.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("心愿单");
            chatView.iv_want_gift_camera.setText("现拍");
        }else {
            chatView.iv_want_gift.setVisibility(View.VISIBLE);
            chatView.iv_want_gift.setText("现拍");
        }


        checkoutActionPermission(null, null);

        // sendTotal is loaded only for sex-1 users; for others it stays 0, and sendMsgFinal never
        // changes it.
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
            sendTotal = MessageTotalHelper.getTotal(requireContext(), chatInfo.getId());
        }
        // Turns off the kit's own more-input panel. The ivCommonWords and ivCommonMore handlers
        // show this fragment's panels through showCustomMorePanel instead.
        chatView.getInputLayout().disableMoreInput(true);
        // Gallery send is gated in order. A true checkoutCertification stops it, then a missing
        // otherBean, then a false chatCheckoutSay. checkoutActionPermission then calls back with
        // true at once, so picPhoto runs.
        chatView.btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckoutWomanInfoUtils.checkoutCertification(requireActivity()))
                    return;
                if (otherBean == null)
                    return;
                if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                    return;
                checkoutActionPermission(new ICheckoutGroup() {
                    @Override
                    public void joinGroup(boolean joined) {
                        if (joined) {
                            picPhoto();
                        }
                    }
                }, "图片");
            }
        });
        // Call button skips the certification check used by other sends but still needs otherBean
        // and a true chatCheckoutVideo.
        chatView.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (otherBean == null)
                    return;
                if (!CheckoutWomanInfoUtils.chatCheckoutVideo(requireActivity(), otherBean.isCanVideo, otherBean.noVideoReason))
                    return;
                checkoutActionPermission(new ICheckoutGroup() {
                    @Override
                    public void joinGroup(boolean joined) {
                        if (joined) {
                            // userDataBeans from initView decides the path. Accounts whose sex is
                            // not "2" check the peer's call settings and then the balance; sex "2"
                            // starts the call at once.
                            ImCallDialog.createDialog(requireActivity(), chatInfo, new ImCallDialog.OnItemListener() {
                                @Override
                                public void voiceCall() {
                                    if (!TextUtils.equals(userDataBeans.get(0).getSex(), "2")){
                                        getUserChatStatus(CallMediaType.Audio);
                                    }else {
                                        CallHelper.INSTANCE.callsStartAudio(requireActivity(), userId, chatInfo.getId());
                                    }
                                }

                                @Override
                                public void videoCall() {
                                    if (!TextUtils.equals(userDataBeans.get(0).getSex(), "2")){
                                        getUserChatStatus(CallMediaType.Video);
                                    }else {
                                        CallHelper.INSTANCE.callsStartVideo(requireActivity(), userId, chatInfo.getId());
                                    }
                                }
                            });
                        }
                    }
                }, "音视频");

            }
        });
        // OtherSex is saved by setChatHead; before any peer data arrives it reads the default 0.
        chatView.tvShortMsg.setOnClickListener(v -> {
            int otherSex = SharedPreferencesUtils.getInt(requireActivity(), "OtherSex", 0);
            CommonWordsDialog.createDialog(getContext(), otherSex, new CommonWordsDialog.OnItemListener() {
                @Override
                public void sendInfo(String content) {
                    // Only the first of two fast taps records the phrase; it goes through the same
                    // record and fee flow as typed text, with type 1.
                    if (!DoubleUtils.isFastDoubleClick()){
                        recordMsgContent("msg_text_short", 1, content);
                    }

                }
            });
        });
        // Gift sheet gets the chat presenter so it can send the gift message itself; unlike most
        // actions it does not wait for otherBean.
        chatView.btn_gift.setOnClickListener(v -> {
            if (!DoubleUtils.isFastDoubleClick()){
                GiftBottomDialog dialog = new GiftBottomDialog();
                dialog.setUserid(userId, chatInfo.getId(), "Chat");
                dialog.setPer(((ChatActivity) requireActivity()).presenter);
                dialog.show(getChildFragmentManager(), "chat");
            }

        });
        chatView.iv_want_gift.setOnClickListener(v -> {
            clickCustomCamera(false);
        });
        chatView.iv_want_gift_camera.setOnClickListener(v -> {
            clickCustomCamera(true);
        });
        // Replaces the kit's send handler so typed text goes through sendTextClick and the record
        // and fee flow instead of being sent directly.
        chatView.getInputLayout().mSendTextButton.setOnClickListener(sendTextClick());
        // A finished recording passes the same gates as other media. initOss then uploads the
        // file, and it is recorded as msg_voice with type 2.
        chatView.getInputLayout().onRecordListener = new InputView.OnRecordListener() {
            @Override
            public void recordSuccess(boolean isSuccess, String path, int duration) {
                if (CheckoutWomanInfoUtils.checkout(requireActivity()))
                    return;
                if (otherBean == null)
                    return;
                if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                    return;
                System.out.println("voice---->" + path);
                initOss("msg_voice", 2, path);
            }
        };
        chatView.tv_exchange.setOnClickListener(v -> {
            clickExchange();
        });
        // The zone icon and ivWChat share one entry point; getTeamUpTextConfigData checks the
        // account and loads the text that actionZone shows.
        chatView.iv_zone.setOnClickListener(v -> {
            getTeamUpTextConfigData();
        });
        chatView.ivWChat.setOnClickListener(v -> {
            getTeamUpTextConfigData();
        });

        // In CS_SJ_MODE the input extras and the relation badge llQm are hidden; otherwise llQm is
        // shown.
        if (QyCommon.CS_SJ_MODE) {
            chatView.ll_input_top.setVisibility(View.GONE);
            chatView.getInputLayout().ll_bottom_more.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
            chatView.getTitleBar().llQm.setVisibility(View.GONE);
        } else {
            chatView.getTitleBar().llQm.setVisibility(View.VISIBLE);
        }

        initDialogView();

        // The custom image panel is built on first use and kept. A click stores customImageBean
        // before recording, because sendCustomImage later reads its type, width and height. The
        // URL is passed as both content and remote path, with type 3.
        chatView.ivCommonWords.setOnClickListener(view -> {
            if (CheckoutWomanInfoUtils.checkoutCertification(requireActivity()))
                return;
            if (otherBean == null)
                return;
            if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                return;
            if (imCustomImageView == null) {
                imCustomImageView = new IMCustomImageView(requireActivity());
                imCustomImageView.init(requireActivity());
                imCustomImageView.setIClickImageListener(customImageBean -> {
                    this.customImageBean = customImageBean;
                    recordMsgContent("msg_image_custom", 3, customImageBean.url, customImageBean.url);
                });
            }
            chatView.getInputLayout().showCustomMorePanel(imCustomImageView);
        });
        // Missing flags read as 2. The more button becomes invisible, still keeping its space,
        // only when all three feature flags are 2, the account has no minGroupId and its sex is 2.
        // For example, photo_exchange set to 1 keeps the button visible.
        int photoNow = SharedPreferencesUtils.getInt(requireContext(), "instant_photo", 2);
        int photoExchange = SharedPreferencesUtils.getInt(requireContext(), "photo_exchange", 2);
        int wishList = SharedPreferencesUtils.getInt(requireContext(), "wish_list", 2);
        if (photoNow == 2
                && photoExchange == 2
                && TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().minGroupId)
                && UserBeanHelper.getUserBean(requireContext()).getData().getSex() == 2
                && wishList == 2
        ) {
            chatView.ivCommonMore.setVisibility(View.INVISIBLE);
        } else {
            chatView.ivCommonMore.setVisibility(View.VISIBLE);
        }
        // The more panel is built once per fragment; setShowCircle reads minGroupId only at that
        // moment.
        chatView.ivCommonMore.setOnClickListener(view -> {
            if (CheckoutWomanInfoUtils.checkout(requireActivity()))
                return;
            if (otherBean == null)
                return;
            if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                return;
            if (imCustomMoreView == null) {
                imCustomMoreView = new IMCustomMoreView(requireActivity());
                imCustomMoreView.setSingle(true);
                imCustomMoreView.setShowCircle(!TextUtils.isEmpty(UserBeanHelper.getUserBean(requireActivity()).getData().minGroupId));
                imCustomMoreView.init(requireActivity());

                // Panel item codes map to actions: 5 photo exchange, 6 live shot with isChange
                // true, 7 circle invite, 9 live shot with isChange false. Other codes do nothing.
                imCustomMoreView.setIClickListener(type -> {
                    switch (type) {
                        case 5://换图
                            clickExchange();
                            break;
                        case 6://现拍
                            clickCustomCamera(true);
                            break;
                        case 7:
                            clickSendCircle();
                            break;
                        case 9:
                            clickCustomCamera(false);
                            break;
                    }
                });
            }
            chatView.getInputLayout().showCustomMorePanel(imCustomMoreView);
        });

        chatView.ivCircle.setOnClickListener(view -> {
            clickSendCircle();
        });
        // Opens the relation-level rules with the current otherBean as other_info.
        chatView.getTitleBar().llQm.setOnClickListener(view -> {
            Intent intent = new Intent(requireActivity(), RelationLevelRuleActivity.class);
            intent.putExtra("other_info", otherBean);
            startActivity(intent);
        });

    }

    /**
     * Sends the own mini-circle invite after the usual three gates; no record request or fee step
     * comes before it.
     */
    private void clickSendCircle() {
        if (CheckoutWomanInfoUtils.checkout(requireActivity()))
            return;
        if (otherBean == null)
            return;
        if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
            return;
        sendMiniCircleMsg();
    }

    /**
     * Opens the exchange dialog. Tapping its image takes a camera photo as type 10001, which only
     * stores the path and shows a preview. Confirm needs both a photo and text; compressImage,
     * uploadImage and ossUploadAvatar then build and send the exchange message.
     */
    private void clickExchange() {
        if (CheckoutWomanInfoUtils.checkout(requireActivity()))
            return;
        if (otherBean == null)
            return;
        if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
            return;
        checkoutActionPermission(new ICheckoutGroup() {
            @Override
            public void joinGroup(boolean joined) {
                if (joined) {
                    // A fresh dialog is created per tap and stored in the field that the upload
                    // callback reads.
                    dialogExchangePic = new DialogExchangePic((AppCompatActivity) requireActivity());
                    dialogExchangePic.getDialog().show();
                    dialogExchangePic.getBinding().ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            picPhoto(10001, dialogExchangePic);
                        }
                    });
                    dialogExchangePic.getBinding().tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Toasts and keeps the dialog open until a photo path and non-empty
                            // text are both present.
                            if (TextUtils.isEmpty(dialogExchangePic.getImagePath())) {
                                ToastshowUtils.showToastSafe("请拍张照片");
                                return;
                            }
                            if (TextUtils.isEmpty(dialogExchangePic.getBinding().etContent.getText().toString())) {
                                ToastshowUtils.showToastSafe("请输入内容");
                                return;
                            }
                            // This loading is hidden by ossUploadAvatar on success or failure, or
                            // by uploadImage when the uploader fails to initialize.
                            showLoading();
                            compressImage(10001, dialogExchangePic.getImagePath());
                        }
                    });
                }
            }
        }, "拍照交换");
    }

    /**
     * isChange matters only for a sex-2 account, where it becomes WantGiftBottomDialog's isCamera;
     * any other account opens the red-pack creator. After the gates, a fast double tap is dropped.
     */
    private void clickCustomCamera(boolean isChange) {
        if (CheckoutWomanInfoUtils.checkout(requireActivity()))
            return;
        if (otherBean == null)
            return;
        if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
            return;
        if (DoubleUtils.isFastDoubleClick())
            return;
        checkoutActionPermission(new ICheckoutGroup() {
            @Override
            public void joinGroup(boolean joined) {
                if (joined) {
                    if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                        iWantGift(isChange);
                    } else {
                        createAdventure();
                    }
                }
            }
        }, "现拍");
    }

    /**
     * A sex-2 account needs a bound wechatNum and an auth entry WECHAT_AUTH with status 2.
     * Otherwise a bind prompt, a toast or the audit page appears and nothing loads. When those
     * pass, or for other accounts, the accompany_text config is fetched and handed to actionZone.
     */
    private void getTeamUpTextConfigData() {
        if (UserBeanHelper.getUserBean(requireContext()).getData().getSex() == 2) {
            if (TextUtils.isEmpty(UserBeanHelper.getUserBean(requireContext()).getData().wechatNum)) {
                DialogNormalNew dnn = new DialogNormalNew(requireActivity());
                dnn.getBinding().tvCancel.setText("取消");
                dnn.getBinding().tvContent.setText("请绑定联系方式");
                dnn.getBinding().tvConfirm.setText("去绑定");
                dnn.getDialog().show();
                dnn.getBinding().tvConfirm.setOnClickListener(v -> {
                    startActivity(new Intent(requireActivity(), MobileShowConfigActivity.class));
                    dnn.getDialog().dismiss();
                });
                return;
            } else {
                // Finds the first auth entry whose getAuthNameEn is WECHAT_AUTH; a null list or no
                // match leaves wechat null.
                MinePersonalBean.DataBean.UserAuthDtoListBean wechat = null;
                List<MinePersonalBean.DataBean.UserAuthDtoListBean> userAuthDtoList = UserBeanHelper.getUserBean(requireContext()).getData().getUserAuthDtoList();
                if (userAuthDtoList != null) {
                    for (MinePersonalBean.DataBean.UserAuthDtoListBean item : userAuthDtoList) {
                        if ("WECHAT_AUTH".equals(item.getAuthNameEn())) {
                            wechat = item;
                            break;
                        }
                    }
                }
                // Example: an entry with status 1 is not 2, so the main build toasts, other builds
                // open CertificationAuditActivity, and the method returns.
                if (wechat == null || wechat.getStatus() != 2) {
                    if (ConfigHelperCommon.isIsMainAPK()) {
                        ToastshowUtils.showToastSafe("联系方式审核中,请联系客服");
                    } else {
                        startActivity(new Intent(requireActivity(), CertificationAuditActivity.class)
                                .putExtra("is_refresh", false)
                        );
                    }
                    return;
                }
            }
        }
        // Loading appears only after the checks pass; both callbacks hide it before doing anything
        // else.
        showLoading("加载中...");

        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG)
                .params("key", "accompany_text")
                .accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====获取配置=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====获取配置=onSuccess==", s + "==");
                try {
                    // Expects code 0 and a data value holding JSON. Android's org.json getString
                    // turns a nested object into its JSON text, so data works whether it arrives
                    // as an object or as a string.
                    JSONObject object = new JSONObject(s);
                    int code = object.getInt("code");
                    if (code == 0) {
                        String data = object.getString("data");
                        JSONObject jsonObject = new JSONObject(data);
                        String man = jsonObject.optString("man");
                        String woman = jsonObject.optString("woman");
                        // Sex-1 accounts get the man text; every other value gets the woman text.
                        if (UserBeanHelper.getUserBean(requireContext()).getData().getSex() == 1) {
                            actionZone(man);
                        } else {
                            actionZone(woman);
                        }
                    } else {
                        ToastshowUtils.showToastSafe("" + object.getString("msg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

    }

    /**
     * Nothing happens until both otherLazyBean and userId are known. A peer with a non-empty nanid
     * or nvid opens the zone page directly. Otherwise a sex-2 account confirms the rule dialog to
     * request the relation gift, whose observer sends an invite message, and other accounts see
     * showMatchTip.
     */
    private void actionZone(String msg) {
        if (otherLazyBean == null || TextUtils.isEmpty(userId))
            return;
        if (!TextUtils.isEmpty(otherLazyBean.nanid) || !TextUtils.isEmpty(otherLazyBean.nvid)) {
            Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
            intent.putExtra("im_target_id", userId);
            intent.putExtra("other_info", otherBean);
            startActivity(intent);
        } else {
            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                if (otherBean == null)
                    return;
                if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                    return;
                DialogOpenZoneRule dialog = new DialogOpenZoneRule(requireActivity());
                dialog.getBinding().tvContent.setText(msg);
                dialog.getBinding().tvOk.setOnClickListener(v -> {
                    chatVM.getRelationGiftId(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId());
                    dialog.getDialog().dismiss();
                });
                dialog.getDialog().show();
            } else {
                showMatchTip(msg);
            }
        }
    }

    /**
     * The dialog's callback stores the built message in imBeanTemp and records the wish through
     * chatVM; the want-gift observer sends imBeanTemp once the record returns code 0.
     */
    private void iWantGift(boolean isCamera) {
        WantGiftBottomDialog dialog = new WantGiftBottomDialog();
        dialog.isCamera = isCamera;
        dialog.iWantGiftSend = to -> {
            imBeanTemp = to;
            chatVM.recordWantGift(chatInfo.getId(), to.getGiftsId(), to.getText(), to.getResourceUrl());
        };
        dialog.setUserid(userId, chatInfo.getId(), "Chat");
        dialog.setPer(((ChatActivity) requireActivity()).presenter);
        dialog.show(getChildFragmentManager(), "chat");
    }

    /**
     * 新建疯狂冒险
     */
    private void createAdventure() {
        // The creator's result arrives in the launcher callback, which sends the red_pack message.
        Intent intent = new Intent(requireContext(), CreateRedPackActivity.class);
        launcher.launch(intent);
    }

    /**
     * Stores the pack type and id for any upload that follows, then asks for the pack's status for
     * the own account; the red-pack-info observer hides the loading and calls redPackInfoCheck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        showLoading();
        redPackType = event.type;
        redPackId = event.redId;
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        params.put("packetsId", event.redId);
        chatVM.getRedPackStatus(params);
    }

    /**
     * Passes the whole event to the view model so the result map can carry it back as eventBean,
     * together with isAgree, to redPackModifyStatusSuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        imCrazyAdventureManMessage = event.bean;
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        params.put("packetId", event.bean.getRedPackId());
        params.put("mediaId", event.bean.getTaskId());
        params.put("isAgree", event.isAgree);
        chatVM.redPackTaskModifyStatus(params, event);
    }

    /**
     * Creates the three view models and binds every result handler to this fragment's lifecycle.
     * Request methods elsewhere only fire a request; the observer registered here decides what
     * happens with the reply.
     */
    private void initVM() {
        chatVM = new ChatVM();
        circleVM = new CircleVM();
        otherInfoVM = new OtherInfoVM();
        // Relation gift result: sex-2 accounts send it as an invite-zone message, others cache it
        // in giftBean and open the gift-match dialog.
        chatVM.getRelationResult().observe(this, data -> {
            if (data.getStatus() == 0 && data.getData() != null) {
                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                    sendInviteZoneMsg(data.getData());
                } else {
                    giftBean = data.getData();
                    giveGiftMatch();
                }
            }
        });
        // Gift result: status 0 runs the group callback, which receives true from
        // checkoutActionPermission, and refreshes peer data. Status 1002 opens the diamond top-up
        // dialog, and any other status toasts a non-empty message.
        chatVM.getGiveGiftResult().observe(this, data -> {
            if (data.getStatus() == 0) {
                checkoutActionPermission(new ICheckoutGroup() {
                    @Override
                    public void joinGroup(boolean joined) {
                        if (!joined) {
                            IMGroupHelper.addConversationGroup("c2c_" + chatInfo.getId());
                            sendAddGroupTip();
                        }
                    }
                }, null);
                getOtherData();
            } else if (data.getStatus() == 1002) {
                DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                d.setIPayListener(new DialogChargeDiamond.IPayListener() {
                    @Override
                    public void paySuccess() {

                    }
                });
                d.getD().show();
            } else {
                if (!TextUtils.isEmpty(data.getMsg()))
                    ToastshowUtils.showToastSafe(data.getMsg());
            }
        });
        // Pick-up lines are requested when sendTotal reaches 2 and 4. Below 4 the first entry is
        // inserted as a local message, otherwise the second, so the list needs at least two
        // entries. Example: at the second send sendTotal is 2, so entry 0 is inserted.
        chatVM.getGetPickUpResult().observe(this, data -> {
            if (sendTotal < 4) {
                IMHelper.insertLocalMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, data.getData().get(0));
            } else {
                IMHelper.insertLocalMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, data.getData().get(1));
            }
        });
        // Red-pack status reply: hides the loading, then status 0 goes to redPackInfoCheck and
        // failures toast a non-empty message.
        chatVM.getRedPackInfoResult().observe(this, data -> {
            hideLoading();
            if (data.getStatus() == 0) {
                redPackInfoCheck(data.getData());
            } else {
                if (!TextUtils.isEmpty(data.getMsg()))
                    ToastUtils.showToast(requireActivity(), data.getMsg());
            }
        });
        // Builds the adventure task message from the first media entry. Play type 2 takes voice
        // and voiceTime, 3 takes video and videoTime, 4 takes img with duration 0, and other types
        // send an empty path. The pack id and type come from the last CrazyAdventureEvent. A
        // failed status or a null media list toasts.
        chatVM.getRedPackTaskResult().observe(this, data -> {
            if (data.getStatus() == 0 && data.getData().getRedPacketsMediaList() != null) {
                String path = "";
                int duration = 0;
                switch (data.getData().getPlayType()) {
                    case 2:
                        path = data.getData().getRedPacketsMediaList().get(0).getVoice();
                        duration = data.getData().getRedPacketsMediaList().get(0).getVoiceTime();
                        break;
                    case 3:
                        path = data.getData().getRedPacketsMediaList().get(0).getVideo();
                        duration = data.getData().getRedPacketsMediaList().get(0).getVideoTime();
                        break;
                    case 4:
                        path = data.getData().getRedPacketsMediaList().get(0).getImg();
                        break;
                }
                ImCrazyAdventureManMessage bean = new ImCrazyAdventureManMessage();
                bean.setRedPackId(redPackId);
                bean.setType(redPackType);
                bean.setTaskId(data.getData().getRedPacketsMediaList().get(0).getId());
                bean.setResourceUrl(path);
                bean.setDuration(duration);
                bean.setIsReal(1);
                String json = new Gson().toJson(bean);
                ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "chat-adventure-task", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            } else {
                ToastUtils.showToast(requireActivity(), "提交任务失败");
            }
        });
        // Status change reply: on status 0 redPackModifyStatusSuccess gets the returned map;
        // failures toast a non-empty message.
        chatVM.getRedPackTaskModifyStatusResult().observe(this, data -> {
            hideLoading();
            if (data.getStatus() == 0) {
                redPackModifyStatusSuccess(data.getData());
            } else {
                if (!TextUtils.isEmpty(data.getMsg()))
                    ToastUtils.showToast(requireActivity(), data.getMsg());
            }
        });
        // A completed task refreshes both peer requests, and the lazy-info observer then redraws
        // the task area.
        chatVM.getImTaskCompleteResult().observe(this, data -> {
            if (data.getStatus() == 0) {
                getOtherData();
            } else {
                if (!TextUtils.isEmpty(data.getMsg()))
                    ToastUtils.showToast(requireActivity(), data.getMsg());
            }
        });
        // On code 0 the stored imBeanTemp is sent as chat-crazy-adventure; otherwise the server
        // msg is toasted and nothing is sent.
        chatVM.getWantGiftRecordResult().observe(this, data -> {
            if (data.code == 0) {
                String json = new Gson().toJson(imBeanTemp);
                ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "chat-crazy-adventure", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {

                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            } else {
                ToastshowUtils.showToastSafe(data.msg);
            }
        });
        // isJoin 2 opens the circle detail page and any other value opens the join page; both pass
        // the id as text.
        circleVM.getCircleDetailResult().observe(this, data -> {
            hideLoading();
            if (data.code == 0) {
                if (data.data.isJoin == 2) {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", "" + data.data.id);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", "" + data.data.id);
                    startActivity(intent);
                }
            } else {
                ToastshowUtils.showToastSafe(data.msg);
            }
        });
        // userId and otherBean are set before checkLevelTip and showData, because both read
        // otherBean.
        otherInfoVM.getUserBaseInfoResult1().observe(this, data -> {
            if (data.code == 0) {
                userId = "" + data.data.getId();
                otherBean = data.data;
                checkLevelTip();
                showData();
            } else {
                ToastshowUtils.showToastSafe(data.msg);
            }
        });
        // The title uses the bgbeizhu note when present, else the nickname, and is set only when
        // otherBean is already loaded. showLazyData then rebuilds the task area from the new data.
        otherInfoVM.getUserLazyInfoResult1().observe(this, data -> {
            if (data.code == 0) {
                otherLazyBean = data.data;
                if (otherBean != null) {
                    String nickName = !TextUtils.isEmpty(otherLazyBean.bgbeizhu) ? otherLazyBean.bgbeizhu : otherBean.getNick();
                    titleBar.setTitle(nickName, ITitleBarLayout.Position.MIDDLE);
                }
                showLazyData();
            } else {
                ToastshowUtils.showToastSafe(data.msg);
            }
        });
    }

    /**
     * isGet 1 starts the capture matching the play type: 4 camera photo, 3 camera video, 2 voice
     * recording. isGet 2 and 3 only toast, and other values do nothing.
     */
    private void redPackInfoCheck(RedPackInfoBean redPackInfoBean) {
        if (redPackInfoBean.isGet() == 1) {
            switch (redPackInfoBean.getPlayType()) {
                case 4:
                    //图片
                    openImagePic();
                    break;
                case 3:
                    //视频
                    openVideoPic();
                    break;
                case 2:
                    //语音
                    if (getContext() == null || !isAdded())
                        return;
                    if (!((BaseActivity) requireActivity()).requestAudioPermission())
                        return;
                    startRecode();
                    break;
            }
        } else if (redPackInfoBean.isGet() == 2) {
            ToastUtils.showToast(requireActivity(), "已领取");
        } else if (redPackInfoBean.isGet() == 3) {
            ToastUtils.showToast(requireActivity(), "等待确认中");
        }
    }

    /**
     * Announces the verdict and updates the original task message. The result map must hold
     * eventBean and isAgree, and otherBean must be loaded for its nickname.
     */
    private void redPackModifyStatusSuccess(HashMap<String, Object> hashMap) {
        CrazyAdventureModifyStatusEvent eventBean = (CrazyAdventureModifyStatusEvent) hashMap.get("eventBean");
        String str = "";
        // Media label: 2 voice, 3 video, 4 picture; other types leave it empty.
        switch (eventBean.bean.getType()) {
            case 2:
                str = "语音";
                break;
            case 3:
                str = "视频";
                break;
            case 4:
                str = "图片";
                break;
        }
        // isAgree is read back from the map as text and parsed. Example: isAgree 1 produces the
        // agreed-and-passed text naming the own nickname, the peer nickname and the media label;
        // any other value produces the refused text.
        String msg = Integer.valueOf(hashMap.get("isAgree").toString()) == 1 ? String.format("%s同意了%s的%s，判定为合格", UserBeanHelper.getUserBean(requireActivity()).getData().getNick(), otherBean.getNick(), str) :
                String.format("%s拒绝了%s的%s，判定为不合格", UserBeanHelper.getUserBean(requireActivity()).getData().getNick(), otherBean.getNick(), str);
        ImTipMessage bean = new ImTipMessage();
        bean.setText(msg);

        String beanJson = new Gson().toJson(bean);
        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(beanJson, "chat-tip-adventure", beanJson.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });

        // Stores the verdict on the bean, writes it as the message's cloud custom data and calls
        // modifyMessage; the result code is only printed.
        eventBean.bean.setState(eventBean.isAgree);
        String json = new Gson().toJson(eventBean.bean);
        eventBean.v2TIMMessage.setCloudCustomData(json);
        V2TIMManager.getMessageManager().modifyMessage(eventBean.v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                System.out.println("------> " + code + " " + desc);

            }
        });
    }

    /**
     * Captures one photo for the current red-pack task, preferring the compressed path over the
     * real path, uploads it and submits it with duration 0.
     */
    public void openImagePic() {
        if (!((BaseActivity) requireActivity()).requestPermission())
            return;
        PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // An empty result, like a cancel, ends the flow without submitting anything.
                if (result.isEmpty())
                    return;
                LocalMedia localMedia = result.get(0);
                String path = "";
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getRealPath();
                }

                initOssAdventure(path, new IOssUploadListener() {
                    @Override
                    public void success(String url) {
                        submitRedPackTask(url, 0);
                    }

                    @Override
                    public void fail() {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Captures a video for the red-pack task. LocalMedia gives the duration in milliseconds and
     * the submit takes whole seconds; for example, 15800 ms becomes 15.
     */
    public void openVideoPic() {
        PictureSelector.create(this).openCamera(SelectMimeType.ofVideo()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result.isEmpty())
                    return;
                LocalMedia localMedia = result.get(0);
                long duration = localMedia.getDuration();
                System.out.println("duration---> " + duration);
                initOssAdventure(localMedia.getRealPath(), new IOssUploadListener() {
                    @Override
                    public void success(String url) {
                        submitRedPackTask(url, (int) (duration / 1000));
                    }

                    @Override
                    public void fail() {
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Initializes the MP3 recorder before showing the dialog. On completion the file is uploaded
     * and submitted with the dialog's duration; cancel only closes the dialog.
     */
    private void startRecode() {
        Mp3RecorderUtil.init(BaseAppLication.getInstance(), false);
        RecordAudioDialogFragment recordAudioDialogFragment = RecordAudioDialogFragment.newInstance();
        recordAudioDialogFragment.show(getChildFragmentManager(), "RecordAudioDialogFragment");
        recordAudioDialogFragment.setOnCancelListener(() -> recordAudioDialogFragment.dismiss());
        recordAudioDialogFragment.setOnCompleListener((duration, path) -> {
            System.out.println("-----> " + path + "  " + duration);
            initOssAdventure(path, new IOssUploadListener() {
                @Override
                public void success(String url) {
                    submitRedPackTask(url, duration);
                }

                @Override
                public void fail() {

                }
            });
        });
    }

    /**
     * Submits the uploaded media for the pack in redPackId, with mediaType redPackType and mobile
     * 2. Type 4 adds img, 3 adds video and videoTime, 2 adds voice and voiceTime; other types send
     * only the common fields. The task-result observer sends the resulting chat message.
     */
    private void submitRedPackTask(String url, int duration) {
        HashMap<String, Object> submitParams = new HashMap<>();
        submitParams.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        submitParams.put("packetsId", redPackId);
        submitParams.put("mediaType", redPackType);
        submitParams.put("mobile", 2);
        switch (redPackType) {
            case 4:
                submitParams.put("img", url);
                break;
            case 3:
                submitParams.put("video", url);
                submitParams.put("videoTime", duration);
                break;
            case 2:
                submitParams.put("voice", url);
                submitParams.put("voiceTime", duration);
                break;
        }
        chatVM.submitRedPackTask(submitParams);
    }

    /**
     * Receives the path to upload: the compressed file, or the original path when compression
     * fails.
     */
    public interface ICompressResult {
        void compressResult(String path);
    }

    /**
     * Luban's ignoreBy(200) leaves small files at the 200 KB threshold or below uncompressed and
     * compresses larger ones. Either outcome calls back with a usable path, falling back to the
     * input on error. Nothing is called once the fragment is detached.
     */
    private void compressImageCallback(final String imgPath, ICompressResult callBack) {
        Context context = getContext();
        if (context == null || !isAdded())
            return;
        Luban.with(context)
                .load(new File(imgPath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (!isAdded())
                            return;
                        // 压缩完成
                        callBack.compressResult(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isAdded())
                            return;
                        callBack.compressResult(imgPath);
                    }
                }).launch();
    }

    /**
     * Initializes the uploader before each upload. On success the file goes up through ossUpload;
     * on failure only the loading is hidden.
     */
    private void initOss(String msgType, int order_type, String imgPath) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                ossUpload(msgType, order_type, imgPath);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Uploads under the image/ prefix for every message type, voice included. Success passes both
     * the local path and the URL to recordMsgContent: the record request posts the URL, while
     * sendSubmit later builds the IM message from the local path.
     */
    private void ossUpload(String msgType, int order_type, String imgPath) {
        OssUtils.Companion.getInstance().uploadByPath("image/", imgPath, new OssUtils.IOssCallBack() {
            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                hideLoading();
                recordMsgContent(msgType, order_type, imgPath, url);
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }
        });
    }

    /**
     * Confirm reuses a cached giftBean or asks for the relation gift, whose observer caches it and
     * opens the match dialog. Nothing happens while userId is null.
     */
    private void showMatchTip(String msg) {
        DialogNormal dialog = new DialogNormal((AppCompatActivity) requireActivity());
        dialog.getBinding().tvContent.setText(msg);
        dialog.getBinding().tvConfirm.setOnClickListener(v -> {
            if (userId == null)
                return;
            if (giftBean != null) {
                giveGiftMatch();
            } else {
                chatVM.getRelationGiftId(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId());
            }
            dialog.getDialog().dismiss();
        });
        dialog.getDialog().show();
    }

    /**
     * Gift used by the match dialog; the relation-gift observer caches it for non-sex-2 accounts,
     * and later confirms reuse it.
     */
    private IMGifsListDataBean.DataBean.GiftListBean giftBean = null;

    /**
     * Confirm gives giftBean from the own account to userId; the give-gift observer handles the
     * status.
     */
    private void giveGiftMatch() {
        DialogChatMatch dialog = new DialogChatMatch(requireActivity(), giftBean);
        dialog.getDialog().show();
        dialog.getBinding().tvOk.setOnClickListener(v -> {
            chatVM.giveGift(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId(), giftBean.getId());
            dialog.getDialog().dismiss();
        });
    }

    private int currentIntimacy;
    /**
     * Image chosen in the custom image panel. sendCustomImage reads it, so it must be set before a
     * msg_image_custom record succeeds.
     */
    private CustomImageBean customImageBean;

    /**
     * Same compression as compressImageCallback, but the result goes straight to uploadImage with
     * the given type, and the listeners do not check whether the fragment is still added.
     */
    private void compressImage(int type, String imgPath) {
        Context context = getContext();
        if (context == null || !isAdded())
            return;
        Luban.with(context)
                .load(new File(imgPath))
                .ignoreBy(200)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        uploadImage(type, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        uploadImage(type, imgPath);
                    }
                }).launch();
    }

    /**
     * Initializes the uploader, then uploads through ossUploadAvatar; an init failure only hides
     * the loading.
     */
    private void uploadImage(int type, String imgPath) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                ossUploadAvatar(type, imgPath);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Finishes both exchange flows once the photo is uploaded. Type 10001 builds a new exchange
     * message from the own profile and the dialog text; type 10002 answers the request stored by
     * ExchangePicEvent. Both wait for the exchange fee check before sending or modifying, and
     * other types do nothing.
     */
    private void ossUploadAvatar(int type, String imgPath) {
        OssUtils.Companion.getInstance().uploadByPath("image/", imgPath, new OssUtils.IOssCallBack() {
            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                hideLoading();
                if (type == 10001) {
                    ImExchangePicMessage bean = new ImExchangePicMessage();
                    bean.setContent(dialogExchangePic.getBinding().etContent.getText().toString());
                    bean.setSendUserID(UserBeanHelper.getUserBean(requireActivity()).getData().getUsercode());
                    bean.setSendNick(UserBeanHelper.getUserBean(requireActivity()).getData().getNick());
                    bean.setSendIcon(UserBeanHelper.getUserBean(requireActivity()).getData().getPic());
                    bean.setSendExchangeUrl(url);
                    bean.setIsReal(1);

                    // The message is built before the fee check, so dismissing the dialog right
                    // after does not change what is sent if the fee check passes.
                    String json = new Gson().toJson(bean);
                    TUIMessageBean data = ChatMessageBuilder.buildCustomMessage(json, "chat-exchange", json.getBytes());
                    chatTextFeeDeduction("msg_custom_exchange_pic", new ISendIMFee() {
                        @Override
                        public void checkOK() {
                            chatView.sendMessage(data, false);
                        }
                    });

                    dialogExchangePic.getDialog().dismiss();
                } else if (type == 10002) {
                    chatTextFeeDeduction("msg_custom_exchange_pic", new ISendIMFee() {
                        @Override
                        public void checkOK() {
                            // Marks the stored request as answered (state 1, isRealResponse 1)
                            // with the reply URL, then writes it into the original message through
                            // modifyMessage; the result is only printed.
                            exchangePicMessage.setState(1);
                            exchangePicMessage.setIsRealResponse(1);
                            exchangePicMessage.setReceivedExchangeUrl(url);

                            String json = new Gson().toJson(exchangePicMessage);
                            v2TIMMessage.setCloudCustomData(json);
                            V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                @Override
                                public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                                    System.out.println("------> " + code + " " + desc);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void failure() {
                System.out.println("-----> failure");
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
            }

            @Override
            public void progress(int progress) {
                System.out.println("-----> " + progress);
            }
        });
    }

    /**
     * Takes one camera photo. Type 10001 only stores the path in the given dialog and previews it.
     * Any other type, which ExchangePicEvent calls with a null dialog, compresses and uploads at
     * once as 10002. The method stops if requestCameraPermission returns false.
     */
    private void picPhoto(int type, DialogExchangePic dialogExchangePic) {
        tempExchangeType = type;
        if (!((ChatActivity) getActivity()).requestCameraPermission())
            return;

        PictureSelector.create(requireActivity()).openCamera(SelectMimeType.ofImage()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result.isEmpty())
                    return;
                LocalMedia localMedia = result.get(0);
                String path = "";
                // Prefers the compressed path, then the real path; if both are empty the path
                // stays empty.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    path = localMedia.getRealPath();
                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    path = localMedia.getRealPath();
                }

                if (type == 10001) {
                    dialogExchangePic.setImagePath(path);
                    GlideUtils.INSTANCE.loadNormal(path, dialogExchangePic.getBinding().ivImage);
                } else {
                    compressImage(10002, path);
                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Resumes the preview player when the fragment becomes visible again, if one was created.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mVideoListPlayer != null) {
            mVideoListPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mVideoListPlayer != null) {
            mVideoListPlayer.pause();
        }
    }

    /**
     * Unregisters from EventBus, matching initView, and releases the player after detaching its
     * surface. friend_level is a static value, reset so it does not carry this peer's level past
     * this chat.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LevelUtils.friend_level = "";
        EventBus.getDefault().unregister(this);
        if (mVideoListPlayer != null) {
            mVideoListPlayer.setSurface(null);
            mVideoListPlayer.release();
        }

    }

    /**
     * Every resume reloads both peer profiles, so prices, intimacy and tasks are fresh after
     * returning from other pages. The phrase list reloads only when the add-phrase page was
     * opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        getOtherData();
        if (isRefreshWords) {
            getList();
        }
    }

    /**
     * Blocks a second typed-text send while one is in flight. sendTextClick sets it, and the
     * record, fee and final steps clear it on their end paths.
     */
    private boolean isSending = false;

    /**
     * Typed text passes the certification, otherBean and say checks and must be non-empty. It is
     * dropped while isSending is set or on a fast double tap. The input box is cleared only later,
     * in sendSubmit, after the server accepts the message.
     */
    private View.OnClickListener sendTextClick() {
        return view -> {
            if (CheckoutWomanInfoUtils.checkoutCertification(requireActivity()))
                return;
            if (otherBean == null) {
                ToastshowUtils.showToastSafe("获取对方用户数据失败！");
                return;
            }
            if (!CheckoutWomanInfoUtils.chatCheckoutSay(requireActivity(), otherBean.isCanSay, otherBean.noSayReason))
                return;

            if (TextUtils.isEmpty(chatView.getInputLayout().getInputText().getText().toString())) {
                ToastshowUtils.showToastSafe("请输入内容");
                return;
            }

            if (isSending)
                return;
            if (DoubleUtils.isFastDoubleClick())
                return;
            isSending = true;
            recordMsgContent("msg_text", 1, chatView.getInputLayout().getInputText().getText().toString());
        };
    }

    public UserInfoBean.DataBean getOtherBean() {
        return otherBean;
    }

    /**
     * Builds the header card on the first call only. On every call it then shows or hides the
     * match-task block from otherLazyBean; while otherLazyBean is null the block is left as it is.
     */
    private void showHeadCard() {
        if (headView == null) {
            // Inflated without a parent and then added to the chat's custom view, which is hidden
            // in CS_SJ_MODE.
            headView = LayoutInflater.from(requireContext()).inflate(R.layout.user_info_layout, null);
            if (QyCommon.CS_SJ_MODE) {
                chatView.getCustomView().setVisibility(View.GONE);
            } else {
                chatView.getCustomView().setVisibility(View.VISIBLE);
            }

            chatView.getCustomView().addView(headView);

            llUserInfo = headView.findViewById(R.id.llUserInfo);
            clMatchTask = headView.findViewById(R.id.cl_match_task);
            tvTaskTime = headView.findViewById(R.id.tv_task_time);
            tvTask = headView.findViewById(R.id.tv_task);
            tvTaskIntegral = headView.findViewById(R.id.tv_task_integral);
            tvGiveReward = headView.findViewById(R.id.tv_give_reward);
            tvEnterZone = headView.findViewById(R.id.tv_enter_zone);
            clTask = headView.findViewById(R.id.cl_task);
            tvIntegral = headView.findViewById(R.id.tv_integral);
            ivAvatarLeft = headView.findViewById(R.id.iv_avatar_left);
            ivLeftDefault = headView.findViewById(R.id.iv_left_default);
            tvLeftTip = headView.findViewById(R.id.tv_left_tip);
            ivAvatarRight = headView.findViewById(R.id.iv_avatar_right);
            ivRightDefault = headView.findViewById(R.id.iv_right_default);
            tvRightTip = headView.findViewById(R.id.tv_right_tip);
            tvAge = headView.findViewById(R.id.tvAge);
            tvProfession = headView.findViewById(R.id.tvProfession);
            tvhigh = headView.findViewById(R.id.tvhigh);
            ivCardVip = headView.findViewById(R.id.iv_card_vip);
            tv_info = headView.findViewById(R.id.tv_info);
            imageView = headView.findViewById(R.id.image_photo);
            tv_name = headView.findViewById(R.id.tv_name);
            tv_address = headView.findViewById(R.id.tv_address);
            rvPhoto = headView.findViewById(R.id.rv_photo);
            v_line = headView.findViewById(R.id.v_line);
            iv_level = headView.findViewById(R.id.iv_level);
            // Starts with the match avatars, default slots, tips, score and divider hidden.
            tvIntegral.setVisibility(View.GONE);
            ivAvatarLeft.setVisibility(View.GONE);
            ivLeftDefault.setVisibility(View.GONE);
            ivAvatarRight.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setVisibility(View.GONE);
            tvRightTip.setVisibility(View.GONE);
            headView.findViewById(R.id.iv_line).setVisibility(View.GONE);

            adapter = new PhotoAdapter();
            rvPhoto.setAdapter(adapter);
            rvPhoto.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));

            headView.findViewById(R.id.iv_close_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close button hides the rl_close bar inside the card.
                    headView.findViewById(com.meishu.sdk.R.id.rl_close).setVisibility(View.GONE);
                }
            });

            // Opens the zone page for the peer; does nothing before otherBean is loaded.
            tvEnterZone.setOnClickListener(v -> {
                if (otherBean == null)
                    return;
                Intent intent = new Intent(requireContext(), ZbSMZoneActivity.class);
                intent.putExtra("im_target_id", userId);
                intent.putExtra("other_info", otherBean);
                startActivity(intent);
            });

        }
        if (otherLazyBean != null) {
            if (TextUtils.isEmpty(otherLazyBean.nanid) && TextUtils.isEmpty(otherLazyBean.nvid)) {
                showTask(false);
            } else {
                showTask(true);
            }

        }
    }

    /**
     * Fills the two-slot match avatars from data and stores data in otherLazyBean. With an empty
     * nanid the peer takes the left slot when definition equals dom ignoring case, else the right
     * slot; the other slot shows a placeholder tip and becomes tappable. With nanid set, both
     * avatars show, and the peer is on the left exactly when nanid equals the peer id.
     */
    private void setMatchAvatar(UserInfoBean.DataBean data) {
        tvIntegral.setText("" + data.integral);
        ivLeftDefault.setEnabled(false);
        ivRightDefault.setEnabled(false);
        otherLazyBean = data;

        if (TextUtils.isEmpty(data.nanid)) {
            if (TextUtils.equals(data.definition.toUpperCase(), "dom".toUpperCase())) {
                GlideUtils.INSTANCE.loadNormal(data.getPic(), ivAvatarLeft);
                ivLeftDefault.setVisibility(View.GONE);
                tvRightTip.setText("虚位以待");
                ivRightDefault.setEnabled(true);

                ivAvatarLeft.setOnClickListener(v -> startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                        .putExtra("userid", userId)
                        .putExtra("isSelfOrOther", "other")));

            } else {
                GlideUtils.INSTANCE.loadNormal(data.getPic(), ivAvatarRight);
                ivRightDefault.setVisibility(View.GONE);
                tvLeftTip.setText("虚位以待");
                ivLeftDefault.setEnabled(true);
                ivAvatarRight.setOnClickListener(v -> startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                        .putExtra("userid", userId)
                        .putExtra("isSelfOrOther", "other")));
            }
            showTask(false);
        } else {
            ivLeftDefault.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setText("S/DOM");
            tvRightTip.setText("M/SUB");

            ivAvatarLeft.setVisibility(View.VISIBLE);
            ivAvatarRight.setVisibility(View.VISIBLE);

            if (TextUtils.equals(data.nanid, "" + data.getId())) {
                GlideUtils.INSTANCE.loadNormal(data.getPic(), ivAvatarLeft);
                GlideUtils.INSTANCE.loadNormal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), ivAvatarRight);
            } else {
                GlideUtils.INSTANCE.loadNormal(data.getPic(), ivAvatarRight);
                GlideUtils.INSTANCE.loadNormal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), ivAvatarLeft);
            }

            ivAvatarRight.setOnClickListener(v -> {
                if (TextUtils.equals(data.nanid, "" + data.getId())) {
                    jumpPersonal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), true);
                } else {
                    jumpPersonal("" + data.getId(), false);
                }
            });

            ivAvatarLeft.setOnClickListener(v -> {
                if (TextUtils.equals(data.nanid, "" + data.getId())) {
                    jumpPersonal("" + data.getId(), false);
                } else {
                    jumpPersonal(UserBeanHelper.getUserBean(requireActivity()).getData().getPic(), true);
                }
            });
            showTask(true);
        }
        // Tapping an enabled placeholder slot starts the same zone flow as the zone icon.
        ivLeftDefault.setOnClickListener(v -> getTeamUpTextConfigData());
        ivRightDefault.setOnClickListener(v -> getTeamUpTextConfigData());
    }

    /**
     * isSelfOrOther true opens the profile as self, false as other.
     */
    private void jumpPersonal(String userid, boolean isSelfOrOther) {
        startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                .putExtra("userid", userid)
                .putExtra("isSelfOrOther", isSelfOrOther ? "self" : "other")
        );
    }

    /**
     * Shows the match block when isShow is true, then the first relation task whose isOk is 0. The
     * task area stays hidden with no lazy data, no tasks, or every task done. Example: isOk values
     * 1, 0, 0 select the task at index 1.
     */
    private void showTask(boolean isShow) {
        if (isShow) {
            clMatchTask.setVisibility(View.VISIBLE);

        } else {
            clMatchTask.setVisibility(View.GONE);
        }
        if (isShow) {
            if (otherLazyBean == null) {
                clTask.setVisibility(View.GONE);
                return;
            }
            if (otherLazyBean.relationTasks == null || otherLazyBean.relationTasks.isEmpty()) {
                clTask.setVisibility(View.GONE);
                return;
            }
            int position = -1;
            for (int i = 0; i < otherLazyBean.relationTasks.size(); i++) {
                if (otherLazyBean.relationTasks.get(i).isOk == 0) {
                    position = i;
                    break;
                }
            }
            if (position == -1) {
                clTask.setVisibility(View.GONE);
                return;
            }
            clTask.setVisibility(View.VISIBLE);
            TaskBean taskBean = otherLazyBean.relationTasks.get(position);
            tvTask.setText("今日任务：" + taskBean.task);
            tvTaskIntegral.setText(String.format("+%s陪伴值", taskBean.integral));
            // A secondNum of "0" shows a zeroed clock and returns before tvGiveReward gets this
            // task's listener. Otherwise the countdown starts from secondNum seconds; a
            // non-numeric value is caught and printed.
            if (TextUtils.equals(taskBean.secondNum, "0")) {
                tvTaskTime.setText("00:00:00");
                return;
            } else {
                try {
                    ImTaskTimeUtils.INSTANCE.start(Integer.parseInt(taskBean.secondNum), new ImTaskTimeUtils.ITimer() {
                        // The timer callback posts to the UI thread and is dropped once the
                        // activity is gone or finishing; a time of "0" shows as a zeroed clock.
                        @Override
                        public void callbackTime(String time) {
                            if (getActivity() == null || getActivity().isFinishing())
                                return;
                            getActivity().runOnUiThread(() -> {
                                if (TextUtils.equals(time, "0")) {
                                    tvTaskTime.setText("00:00:00");
                                } else {
                                    tvTaskTime.setText(time);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Claims the reward for this task; the task-complete observer refreshes peer data.
            tvGiveReward.setOnClickListener(v -> {
                chatVM.imTaskCompleteResponse(userId, UserBeanHelper.getUserBean(requireActivity()).getData().getId(), taskBean.id);
            });

        } else {
            clTask.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one gallery image, GIFs allowed, and prefers its compressed path. The image is then
     * compressed and uploaded as msg_image with type 3; an empty path stops the flow.
     */
    private void picPhoto() {
        PictureSelector.create(requireActivity()).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isGif(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result.isEmpty())
                            return;
                        LocalMedia localMedia = result.get(0);
                        String path = "";
                        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                            path = localMedia.getCompressPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            path = localMedia.getRealPath();
                        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                            path = localMedia.getRealPath();
                        }
                        if (!TextUtils.isEmpty(path))
                            compressImageCallback(path, new ICompressResult() {
                                @Override
                                public void compressResult(String path) {
                                    initOss("msg_image", 3, path);
                                }
                            });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Requests both the base and the lazy profile for the chat id; the observers in initVM apply
     * the results.
     */
    private void getOtherData() {
        refreshBAseInfo();
        otherInfoVM.getUserLazyInfo(chatInfo.getId());
    }

    public void refreshBAseInfo() {
        otherInfoVM.getUserBaseInfo(chatInfo.getId());
    }

    /**
     * Applies a fresh base profile: side panel, call prices, the same-sex and states dialogs, VIP
     * badge, intimacy badge, online state and the header card. otherBean must be non-null.
     */
    private void showData() {
        mobileNum = otherBean.wechatNum;

        // Side panel rules: hidden in CS_SJ_MODE or when group_partner is not 1. Otherwise it
        // shows, except for a sex-2 peer with empty nanid and nvid whose isLookWechat is 2 or
        // whose wechatNum is empty. Example: a sex-2 peer with isLookWechat 1 and a number set
        // shows it.
        if (QyCommon.CS_SJ_MODE) {
            chatView.llSide.setVisibility(View.GONE);
        } else {
            if (SharedPreferencesUtils.getInt(requireContext(), "group_partner", 2) == 1) {
                if (TextUtils.isEmpty(otherBean.nanid) && TextUtils.isEmpty(otherBean.nvid)) {
                    if (otherBean.getSex() == 2) {
                        if (otherBean.userSetting.isLookWechat == 2 || TextUtils.isEmpty(mobileNum)) {
                            chatView.llSide.setVisibility(View.GONE);
                        } else {
                            chatView.llSide.setVisibility(View.VISIBLE);
                        }
                    } else {
                        chatView.llSide.setVisibility(View.VISIBLE);
                    }
                } else {
                    chatView.llSide.setVisibility(View.VISIBLE);
                }
            } else {
                chatView.llSide.setVisibility(View.GONE);
            }
        }


        videoPrice = otherBean.videoPrice;
        audioPrice = otherBean.voicePrice;

        MinePersonalBean.DataBean dataBean = UserBeanHelper.getUserBean(requireActivity()).getData();
        // Shows ShowMsgDialog when both accounts have the same sex, unless the own tengxuncode
        // equals the fixed code in this check.
        if (dataBean.getSex() == otherBean.getSex() && !TextUtils.equals("" + dataBean.getTengxuncode(), "100000001")) {
            ShowMsgDialog.createDialog(getActivity()).show();
        }

        // Peer states 2 shows the hint dialog with its exit button enabled; tapping it finishes
        // the chat activity.
        if (otherBean.getStates() == 2) {
            ShowHintDialog.createDialog(getActivity()).show();
            View view = ShowHintDialog.releaseDialog.findViewById(R.id.tv_exit);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requireActivity().finish();
                }
            });
        }

        // Only the text "1" in vipMap counts as VIP.
        if (otherBean.vipMap.getIsVip().equals("1")) {
            ivCardVip.setVisibility(View.VISIBLE);
        } else {
            ivCardVip.setVisibility(View.GONE);
        }

        chatView.getTitleBar().ivQm.setImageResource(R.drawable.ic_chat_qm);
        // Puts the intimacy text in the title badge; definition, when present, becomes the title
        // type label.
        chatView.getTitleBar().tvQm.setText(otherBean.diaIntimacy);
        otherBean.setType("card_info");

        if (otherBean != null && !TextUtils.isEmpty(otherBean.definition)) {
            chatView.getTitleBar().pageTitleType.setText(otherBean.definition);
        }
        // Queries the online state by the peer's tengxuncode; setChatHead then fills the card.
        getUserOnLine("" + otherBean.getTengxuncode());
        setChatHead();
    }

    /**
     * Lazy data affects only the header card, so rebuilding its task state is enough.
     */
    private void showLazyData() {
        showHeadCard();
    }

    /**
     * Saves the peer's sex as OtherSex for the phrase dialog, then fills the card. Signature,
     * profession and height keep their previous text when the new value is empty, while an empty
     * address or zero age hides its label.
     */
    public void setChatHead() {
        if (getContext() == null)
            return;
        SharedPreferencesUtils.saveInt(getContext(), "OtherSex", otherBean.getSex());
        List<String> listData = new ArrayList<String>();

        String nickName = !TextUtils.isEmpty(otherBean.bgbeizhu) ? otherBean.bgbeizhu : otherBean.getNick();
        tv_name.setText(nickName);

        // 判断数据非空并且大于0
        if (!TextUtils.isEmpty(otherBean.getXingxiang())) {

            // Photos arrive as one comma-separated string. Example: "a.jpg,b.jpg" gives two items,
            // while ",," splits into none, so the row is hidden.
            String[] sourceStrArray = otherBean.getXingxiang().split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                listData.add(sourceStrArray[i]);
            }
            if (listData.isEmpty()) {
                rvPhoto.setVisibility(View.GONE);
            } else {
                adapter.getList().clear();
                rvPhoto.setVisibility(View.VISIBLE);
                adapter.getList().addAll(listData);
                adapter.notifyDataSetChanged();
            }
        } else {
            rvPhoto.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(otherBean.getMysign())) {
            tv_info.setText(otherBean.getMysign());
        }
        if (!TextUtils.isEmpty(otherBean.getAddress())) {
            tv_address.setText(otherBean.getAddress());
            tv_address.setVisibility(View.VISIBLE);
        } else {
            tv_address.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(otherBean.getZhiyename())) {
            tvProfession.setVisibility(View.VISIBLE);
            tvProfession.setText(otherBean.getZhiyename());
        }

        if (!TextUtils.isEmpty(otherBean.getShengao())) {
            tvhigh.setVisibility(View.VISIBLE);
            tvhigh.setText(otherBean.getShengao());
        }

        // Age 0 hides the label; other ages show with the age suffix.
        if (otherBean.getAge() != 0) {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText(otherBean.getAge() + "岁");
        } else {
            tvAge.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(otherBean.getPic()).into(imageView);

        // Sex 2 shows goddessLevel and sex 1 shows wealthLevel; other values leave the badge as it
        // is.
        if (otherBean.getSex() == 2)
            TagUtils.INSTANCE.setGoddessLevel(iv_level, otherBean.goddessLevel);
        else if (otherBean.getSex() == 1)
            TagUtils.INSTANCE.setLevel(iv_level, otherBean.wealthLevel);

        llUserInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);

    }

    /**
     * Reads only the first entry of the online-status answer. In CS_SJ_MODE, status 1 shows
     * tv_state_mj and anything else hides it. Otherwise 1 shows the online label in green, 2 hides
     * the label, and any other value shows the recently-visited label in grey. Errors and
     * malformed replies change nothing.
     */
    private void getUserOnLine(String ids) {
        EasyHttp.get(BaseNetWorkAllApi.getUserOnLine)
                .accessToken(true)
                .timeStamp(true)
                .params("ids", ids).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        UserOnlineBean userOnlineBean = new Gson().fromJson(response, UserOnlineBean.class);
                        if (userOnlineBean.getData() != null && userOnlineBean.getData().size() > 0) {
                            if (QyCommon.CS_SJ_MODE) {
                                if (userOnlineBean.getData().get(0).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.VISIBLE);
                                } else {
                                    chatView.getTitleBar().tv_state_mj.setVisibility(View.GONE);
                                }
                            } else {
                                if (userOnlineBean.getData().get(0).getOnlinestatus() == 1) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("在线");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#3FE33F"));
                                } else if (userOnlineBean.getData().get(0).getOnlinestatus() == 2) {
                                    chatView.getTitleBar().tv_state.setVisibility(View.GONE);
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                } else {
                                    chatView.getTitleBar().tv_state.setVisibility(View.VISIBLE);
                                    chatView.getTitleBar().tv_state.setText("刚刚来过");
                                    chatView.getTitleBar().tv_state.setTextColor(Color.parseColor("#B0B4B0"));
                                }
                            }
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Fee step for sex-1 senders after the record request. Code 0 passes every argument on to
     * sendMsgFinal, 1002 opens the top-up dialog, and other codes toast the server message. Every
     * path except code 0 clears isSending here; sendMsgFinal clears it on the code 0 path.
     */
    private void chatTextFeeDeduction(String msgType, int order_type, String content, String remotePath, String money, String error, String consume, String income) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("type", "1")
                .params("txCode", "" + chatInfo.getId())
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                isSending = false;
            }

            @Override
            public void onSuccess(String s) {
                // A reply that arrives after the fragment or activity is gone only clears
                // isSending and stops.
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
                    isSending = false;
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        sendMsgFinal(msgType, order_type, content, remotePath, money, error, consume, income);
                    } else if (code == 1002) {
                        isSending = false;
                        DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                        d.setIPayListener(new DialogChargeDiamond.IPayListener() {
                            @Override
                            public void paySuccess() {

                            }
                        });
                        d.getD().show();
                    } else {
                        isSending = false;
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    isSending = false;
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs once the record and fee steps accept a message. It sends the message, refreshes base
     * info and, for a 1006 reply, inserts the server text as a local tip; error is empty for code
     * 0.
     */
    private void sendMsgFinal(String msgType, int order_type, String content, String remotePath, String money, String error, String consume, String income) {
        isSending = false;
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
            // A sex-2 sender's message takes this conversation out of Accost_Group_List.
            IMGroupHelper.deleteConversationGroup("Accost_Group_List", chatInfo.getId());
        }
        sendSubmit(msgType, content, money, consume, income);
        refreshBAseInfo();
        if (!TextUtils.isEmpty(error)) {
            IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, error, "");
        }

        // Sex-1 counting stops at 20. Example with contactNum 5 and a fresh count: the fifth
        // counted send and each later one up to 20 run the group check. Its callback adds the
        // conversation to c2c_ plus the chat id and sends the tip only when not yet joined.
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
            if (sendTotal < 20) {
                sendTotal++;
                MessageTotalHelper.saveTotal(requireContext(), chatInfo.getId());
                if (sendTotal == 2)
                    chatVM.getPickUpList();
                else if (sendTotal == 4)
                    chatVM.getPickUpList();
                if (sendTotal >= UserBeanHelper.getUserBean(requireContext()).getData().contactNum) {
                    IMGroupHelper.checkoutActionPermission(new IMGroupHelper.ICheckoutGroup() {
                        @Override
                        public void joinGroup(boolean isJoin) {
                            if (!isJoin) {
                                IMGroupHelper.addConversationGroup("c2c_" + chatInfo.getId());
                                sendAddGroupTip();
                            }
                        }
                    }, chatInfo.getId());
                }
            }
        }
    }

    /**
     * Sends the group_active_user tip as a chat-tip-adventure custom message; its send result is
     * not acted on.
     */
    private void sendAddGroupTip() {
        ImTipMessage bean = new ImTipMessage();
        bean.setType("group_active_user");
        bean.setText("你好，你们已经进入亲密聊天模式，请保持对彼此的尊重");
        String json = new Gson().toJson(bean);
        TUIMessageBean data = ChatMessageBuilder.buildCustomMessage(json, "chat-tip-adventure", json.getBytes());
        ((ChatActivity) requireActivity()).presenter.sendMessage(data, false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Called by the exchange fee check when sending may proceed.
     */
    interface ISendIMFee {
        void checkOK();
    }

    /**
     * Fee check for the photo exchange. Only msgType msg_custom_exchange_pic calls checkOK on code
     * 0; 1002 opens the top-up dialog, other codes toast, and network errors are silent. It does
     * not touch isSending.
     */
    private void chatTextFeeDeduction(String msgType, ISendIMFee iSendIMFee) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
                .params("type", "1")
                .params("txCode", "" + chatInfo.getId())
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        switch (msgType) {
                            case "msg_custom_exchange_pic":
                                iSendIMFee.checkOK();
                                break;
                        }
                    } else if (code == 1002) {
                        DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                        d.setIPayListener(new DialogChargeDiamond.IPayListener() {
                            @Override
                            public void paySuccess() {

                            }
                        });
                        d.getD().show();
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shorthand without a remote path, so the content itself is posted.
     */
    private void recordMsgContent(String type, int order_type, String s) {
        recordMsgContent(type, order_type, s, "");
    }

    /**
     * Records a message with the server before anything is sent. The posted content is remotePath
     * when set, else content; otherId is the peer id, and chatIds comes from the activity's
     * reportRevert. money, consume and income are read from data when present and passed along.
     */
    private void recordMsgContent(String type, int order_type, String content, String remotePath) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT_NEW_1006)
                .params("type", "" + order_type)
                .params("otherId", "" + userId)
                .params("content", TextUtils.isEmpty(remotePath) ? content : remotePath)
                .params("chatIds", ((ChatActivity) getActivity()).reportRevert())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        isSending = false;
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
                            return;
                        int code;
                        String msg = "";
                        String money = "";
                        String consume = "";
                        String income = "";
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            code = jsonObject.optInt("code");
                            // msg and data may be missing or null. Each field is read only when
                            // present, and data is reparsed as JSON only when its text is
                            // non-empty.
                            if (!jsonObject.isNull("msg")) {
                                msg = jsonObject.getString("msg");
                            }
                            if (!jsonObject.isNull("data")) {
                                String data = jsonObject.optString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    JSONObject dataJson = new JSONObject(data);
                                    if (!dataJson.isNull("money"))
                                        money = dataJson.getString("money");
                                    if (!dataJson.isNull("consume"))
                                        consume = dataJson.getString("consume");
                                    if (!dataJson.isNull("income"))
                                        income = dataJson.getString("income");
                                }
                            }
                        } catch (JSONException e) {
                            isSending = false;
                            e.printStackTrace();
                            return;
                        }

                        // Code 0 continues without a warning. Code 1006 also continues but passes
                        // msg on as the local tip. Code 1007 and any other code toast msg and
                        // stop. For each continuing code, a sex-2 sender skips the fee step.
                        if (code == 0) {
                            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                                sendMsgFinal(type, order_type, content, remotePath, money, "", consume, income);
                            } else {
                                chatTextFeeDeduction(type, order_type, content, remotePath, money, "", consume, income);
                            }
                        } else if (code == 1007) {
                            isSending = false;
                            ToastshowUtils.showToastSafe(msg);

                        } else if (code == 1006) {
                            isSending = false;
                            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2) {
                                sendMsgFinal(type, order_type, content, remotePath, money, msg, consume, income);
                            } else {
                                chatTextFeeDeduction(type, order_type, content, remotePath, money, msg, consume, income);
                            }
                        } else {
                            isSending = false;
                            ToastshowUtils.showToastSafe(msg);
                        }

                    }
                });
    }

    /**
     * Builds and sends the IM message for a recorded type. The cloud data map holds consume for a
     * sex-1 sender and otherwise income under the same consume key, and omits it when empty; for
     * example, sex 1 with consume "10" gives {"consume":"10"}. Unknown types send nothing.
     */
    private void sendSubmit(String type, String s, String money, String consume, String income) {
        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed()) {
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {

            if (!TextUtils.isEmpty(consume))
                hashMap.put("consume", consume);
        } else {
            if (!TextUtils.isEmpty(income))
                hashMap.put("consume", income);
        }

        switch (type) {
            case "msg_text":
            case "msg_emoji": {

                // Typed text needs the activity's presenter; the input is cleared only after the
                // text and presenter checks pass.
                if (((ChatActivity) requireActivity()).presenter == null) {
                    ToastshowUtils.showToastSafe("请稍后重试");
                    return;
                }

                if (TextUtils.isEmpty(s)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }

                TextMessageBean textMessageBean = null;

                // The amount in the text's cloud data is consume for sex 1 and income otherwise;
                // buildTextMessage sets the key even when the value is empty.
                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                    textMessageBean = buildTextMessage(s, consume);
                } else {
                    textMessageBean = buildTextMessage(s, income);
                }
                if (textMessageBean == null)
                    return;

                chatView.getInputLayout().getInputText().setText("");
                ((ChatActivity) requireActivity()).presenter.sendMessage(textMessageBean, false, false, new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        Log.e("文本消息", "发送成功：====" + data.getV2TIMMessage().getMsgID());

                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.e("文本消息", "发送失败:：====" + errCode + "=====" + errMsg);
                    }

                    @Override
                    public void onProgress(Object data) {

                    }
                });
            }
            break;
            // Custom images carry the same per-sex amount as the text path; sendCustomImage needs
            // customImageBean to be set.
            case "msg_image_custom": {
                if (TextUtils.isEmpty(s)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }
                if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                    sendCustomImage(s, consume);
                } else {
                    sendCustomImage(s, income);
                }
            }
            break;
            // s is the local path here, since ossUpload records the URL as remote path but passes
            // the local path on as content.
            case "msg_image": {
                if (TextUtils.isEmpty(s)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }

                TUIMessageBean data = ChatMessageBuilder.buildImageMessage(s);
                data.getV2TIMMessage().setCloudCustomData(new Gson().toJson(hashMap));
                chatView.sendMessage(data, false);
            }
            break;
            // Voice length is read from the local file by AudioRecorder.getDuration.
            case "msg_voice": {

                TUIMessageBean data = ChatMessageBuilder.buildAudioMessage(s, AudioRecorder.getDuration(s));
                data.getV2TIMMessage().setCloudCustomData(new Gson().toJson(hashMap));
                chatView.sendMessage(data, false);
            }
            break;
            // Short phrases go through chatView.sendMessage rather than the presenter, and they
            // also clear the input box.
            case "msg_text_short":
                if (TextUtils.isEmpty(s)) {
                    ToastshowUtils.showToastSafe("发送失败");
                    return;
                }

                chatView.getInputLayout().getInputText().setText("");
                TextMessageBean textMessageBean = ChatMessageBuilder.buildTextMessage(s);
                textMessageBean.getV2TIMMessage().setCloudCustomData(new Gson().toJson(hashMap));

                chatView.sendMessage(textMessageBean, false);
                break;
        }
    }

    /**
     * Wraps a new SDK text message, with {"consume": money} as its cloud custom data, into a
     * TextMessageBean through setCommonAttribute and onProcessMessage.
     */
    public TextMessageBean buildTextMessage(String s, String money) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("consume", money);
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(s);
        message.setCloudCustomData(new Gson().toJson(hashMap));
        TextMessageBean textMessageBean = new TextMessageBean();
        textMessageBean.setCommonAttribute(message);
        textMessageBean.onProcessMessage(message);
        return textMessageBean;
    }

    /**
     * Sends a custom image message. The stored bean's type is copied only when its URL matches,
     * while width and height are always copied. Stops quietly when the presenter is null.
     */
    private void sendCustomImage(String url, String money) {

        ImCSImageMessage bean = new ImCSImageMessage();
        bean.setUrl(url);
        bean.setMoney(money);
        if (TextUtils.equals(customImageBean.url, url))
            bean.setType(customImageBean.type);
        bean.setWidth(customImageBean.width);
        bean.setHeight(customImageBean.height);
        String json = new Gson().toJson(bean);

        if (((ChatActivity) requireActivity()).presenter == null)
            return;
        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "msg_image_custom", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * A status of "1" means the peer accepts that call type. Any other value shows a refusal
     * toast naming the requested call type. Network errors are ignored.
     */
    private void getUserChatStatus(CallMediaType mediaType) {
        // Reached only for accounts whose local sex is not "2"; a permitted call goes on to
        // checkBalance.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", chatInfo.getId())
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    // On code 0, data must be present; a missing voiceStatus or videoStatus reads
                    // as empty text and counts as not enabled.
                    if (code == 0) {
                        JSONObject userChatStatusEntity = jsonObject.optJSONObject("data");
                        String voiceStatus = userChatStatusEntity.optString("voiceStatus");
                        String videoStatus = userChatStatusEntity.optString("videoStatus");

                        if (CallMediaType.Audio == mediaType && "1".equals(voiceStatus)) {
                            checkBalance(mediaType);
                            return;
                        }

                        if (CallMediaType.Video == mediaType && "1".equals(videoStatus)) {
                            checkBalance(mediaType);
                            return;
                        }
                        ToastUtil.toastShortMessage(CallMediaType.Audio == mediaType ? "对方未开通语音通话" : "对方未开通视频通话");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the own balance before a paid call. Video is blocked when videoPrice exceeds diamonds
     * and freetime is 0 or less; audio is blocked when audioPrice exceeds diamonds, whatever
     * freetime is. Example: videoPrice 50, diamonds 20 and freetime 3 start the video call. A
     * started call also removes the conversation from Accost_Group_List.
     */
    private void checkBalance(CallMediaType mediaType) {
        EasyHttp.post(BaseNetWorkAllApi.APP_GETBALANCE)
                .accessToken(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
                            return;
                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            // On code 0, data must be present; a missing freetime reads as 0.
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                int diamonds = data.getInt("diamonds");
                                int freeTime = data.optInt("freetime");

                                // Comparing the enum names gives the same result as comparing the
                                // constants.
                                if (TextUtils.equals(mediaType.name(), CallMediaType.Video.name())) {
                                    if (videoPrice > diamonds && freeTime <= 0) {
                                        DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                                        d.setIPayListener(new DialogChargeDiamond.IPayListener() {
                                            @Override
                                            public void paySuccess() {

                                            }
                                        });
                                        d.getD().show();
                                        return;
                                    }
                                } else {
                                    if (audioPrice > diamonds) {
                                        DialogChargeDiamond d = new DialogChargeDiamond(getActivity());
                                        d.setIPayListener(new DialogChargeDiamond.IPayListener() {
                                            @Override
                                            public void paySuccess() {

                                            }
                                        });
                                        d.getD().show();
                                        return;
                                    }
                                }

                                if (mediaType == CallMediaType.Video) {
                                    CallHelper.INSTANCE.callsStartVideo(requireActivity(), userId, chatInfo.getId());
                                } else {
                                    CallHelper.INSTANCE.callsStartAudio(requireActivity(), userId, chatInfo.getId());
                                }
                                IMGroupHelper.deleteConversationGroup("Accost_Group_List", chatInfo.getId());
                            } else {
                                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Runs on every base-info response and updates the current friend level and LevelUtils.isWoman
     * (sex 2). The rest runs only on the first response per fragment: it redraws the message list
     * and, when the intimacy level is above 0, may insert a level tip.
     */
    public void checkLevelTip() {
        System.out.println("level---- " + otherBean.goddessLevel);
        GoddessLevelHelper.setCurrentFriendLevel(otherBean.diaIntimacyLevel);
        LevelUtils.isWoman = UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 2;

        if (!isFirstCheck)
            return;
        if (chatView != null && chatView.mAdapter != null) {
            chatView.mAdapter.notifyDataSetChanged();
        }

        isFirstCheck = false;

        if (otherBean.diaIntimacyLevel == 0)
            return;
        final String text = String.format("亲密等级%s,%s", otherBean.diaIntimacyLevel, GoddessLevelHelper.getTipText(otherBean.diaIntimacyLevel));
        // The tip is inserted locally when the chat has no last message or the last one is at
        // least 86400 seconds (one day) old. Example: a last message 90000 seconds old gets the
        // tip.
        IMHelper.getLastMessage(chatInfo.getId(), new IMHelper.CallBackLastMessageResult() {
            @Override
            public void result(V2TIMMessage v2TIMMessage) {
                V2TIMMessage v2TIMMessage1 = new V2TIMMessage();
                if (v2TIMMessage == null) {
                    IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, text, "");
                } else {
                    long timestamp = v2TIMMessage.getTimestamp();
                    // Message timestamps are in seconds, so the current time is divided by 1000
                    // before subtracting.
                    long currentTime = System.currentTimeMillis() / 1000;
                    long timeOffset = currentTime - timestamp;
                    if (timeOffset >= 86400) {
                        IMHelper.insertLocalTipMessage(chatInfo, ((ChatActivity) requireActivity()).presenter, text, "");
                    }
                }
            }
        });

    }

    /**
     * Limits the message-list redraw and the level tip in checkLevelTip to the first base-info
     * response.
     */
    private boolean isFirstCheck = true;

    public interface OnItemListener {
        public void sendInfo(String content);
    }

    /**
     * Delete confirmation dialog, stored so its buttons can dismiss it.
     */
    private CheckUpDialog dialog;

    /**
     * Builds the floating preview window once; later calls return while windowManager is set. The
     * window takes no focus and is not touch-modal, so touches outside it reach the chat. It
     * starts 135 dp from the right screen edge, at height minus the status bar height from the
     * top.
     */
    private void initWindows(int height) {
        if (windowManager != null)
            return;
        System.out.println("float----》 initWindows");
        windowManager = (WindowManager) requireActivity().getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(requireActivity()).inflate(R.layout.float_layout, null);
        // Only sex-1 accounts open the peer's short videos from the float; the close button only
        // hides it.
        floatView.setOnClickListener(v -> {
            if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1)
                startActivity(new Intent(getActivity(), VideoListShortActivity.class).putExtra("user_id", userId));
        });
        ImageView ivClose = floatView.findViewById(com.meishu.sdk.R.id.iv_close);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> {
            floatView.setVisibility(View.GONE);
        });
        mTextureIew = (SurfaceView) floatView.findViewById(R.id.m_texture_iew);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = 1;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135);
        layoutParams.y = height - StatusBarKt.getStatusBarHeight(requireActivity());
    }

    /**
     * Drags the floating window. Each move adds the raw offset since the previous event to
     * layoutParams and restarts from the current point; for example, a down at x 100 and a move to
     * 110 shift the window 10 px right. Returning false leaves click handling to the view.
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;
        private int mMoveX;
        private int mMoveY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                mMoveX = 0;
                mMoveY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                mMoveX = mTouchCurrentX - mTouchStartX;
                mMoveY = mTouchCurrentY - mTouchStartY;
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                layoutParams.x += mMoveX;
                layoutParams.y += mMoveY;
                windowManager.updateViewLayout(floatView, layoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, layoutParams);
            }
            return false;
        }
    }

    /**
     * Plays the given URL muted, once, with hardware decoding and auto play, and clears the last
     * frame on stop. The surface callbacks attach the display when the surface exists and detach
     * it when it is destroyed; onStart, onStop and onDestroy handle the rest of the player's life.
     */
    private void initVideo(String source) {
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(requireActivity());
        mVideoListPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {

            }
        });
        mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mVideoListPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mVideoListPlayer.setDisplay(null);
            }
        });

        // The URL becomes the player's data source before prepare is called.
        UrlSource source1 = new UrlSource();
        source1.setUri(source);
        mVideoListPlayer.setDataSource(source1);

        //开启硬解
        mVideoListPlayer.enableHardwareDecoder(true);

        PlayerConfig config = mVideoListPlayer.getConfig();
        config.mClearFrameWhenStop = true;
        mVideoListPlayer.setConfig(config);
        //是否循环播放
        mVideoListPlayer.setLoop(false);

        mVideoListPlayer.setAutoPlay(true);
        mVideoListPlayer.setMute(true);

        //进行播放，播放器进行异步播放。只有调用start之后播放器才开始播放视频。
        mVideoListPlayer.prepare();
        mVideoListPlayer.start();

        // 准备成功回调
        mVideoListPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });

        //播放完成回调
        mVideoListPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
            }
        });
    }

    /**
     * Sets the title and shows the shared loading dialog; with no activity it does nothing.
     */
    public void showLoading(String content) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadingUtils(activity);
        }
        mLoading.setTitle(content);
        mLoading.showLoadingDialog();
    }

    /**
     * Shows the shared loading dialog with its current title; with no activity it does nothing.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (mLoading == null) {
            mLoading = new LoadingUtils(activity);
        }
        mLoading.showLoadingDialog();
    }

    /**
     * Dismisses the loading dialog if it was created and the fragment still has an activity.
     */
    public void hideLoading() {
        if (getActivity() == null) {
            return;
        }
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }


    /**
     * Sends the wished-for gift to the user named in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageSendGiftsEven event) {
        sendGifs(event.userid, event.bean);
    }

    /**
     * Shows the gift price first; only confirm sends the gift and then marks the event's adventure
     * message as unlocked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnlockAdventureEvent event) {
        DialogWantPay dialog = new DialogWantPay(requireActivity(), event.bean.getGiftsPrice());
        dialog.getDialog().show();
        dialog.getBinding().tvConfirm.setOnClickListener(v -> {
            dialog.getDialog().dismiss();
            sendGifsUnlockAdventure(event.userid, event.bean, event.customMsg);
        });
    }

    /**
     * Stores the request and its message before the camera opens, because ossUploadAvatar's type
     * 10002 branch updates them after the upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ExchangePicEvent event) {
        v2TIMMessage = event.data;
        exchangePicMessage = event.bean;
        picPhoto(10002, null);
    }

    /**
     * A pick-up line goes through the record and fee flow as a short phrase, ignoring fast
     * repeats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendPickUpEvent event) {
        if (!DoubleUtils.isFastDoubleClick())
            recordMsgContent("msg_text_short", 1, event.content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenZoneEvent event) {
        getTeamUpTextConfigData();
    }

    /**
     * Posted by onUserIconClicked: the own avatar opens the own profile, and any other opens the
     * peer's profile with userId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IMUserAvatarEvent event) {
        if (!event.isSelf) {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                    .putExtra("userid", userId)
                    .putExtra("isSelfOrOther", "other")
            );
        } else {
            startActivity(new Intent(getContext(), PersonalDetailsActivity.class)
                    .putExtra("userid", UserBeanHelper.getUserBean(requireActivity()).getData().getId())
                    .putExtra("isSelfOrOther", "self")
            );
        }
    }

    /**
     * Loads the circle for the own account; the circle-detail observer hides the loading and opens
     * the detail or join page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageMinCircleEvent event) {
        showLoading();
        circleVM.getCircleDetail("" + UserBeanHelper.getUserBean(requireActivity()).getData().getId(), event.circleId);
    }

    /**
     * Sends one gift to wantGiftUserId. On code 0 it sends a chat-gift message with the gift's
     * image, name, price and animation URL, adding money only for a sex-1 sender. After the IM
     * send succeeds, it posts Message1V1SendGiftsEven with the animation URL.
     */
    private void sendGifs(String wantGiftUserId, ImWantGiftMessage bean) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + wantGiftUserId);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");

        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====送礼=onError==", e.getMessage() + "==");
                ToastshowUtils.showToastSafe("发送失败");
            }

            @Override
            public void onSuccess(String s) {
                // Replies that arrive after the fragment or activity is gone are dropped before
                // any UI work.
                if (!isAdded() || MyChatFragment.this.requireActivity().isFinishing() || MyChatFragment.this.requireActivity().isDestroyed())
                    return;
                hideLoading();
                Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + s);
                try {
                    BaseWrapperBean<ImMessageMoney> baseBean = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (baseBean.code == 0) {
                        ImGiftMessage data = new ImGiftMessage();
                        data.setImg("" + bean.getImg());
                        data.setType("@@@@@***");
                        data.setGiftsName("" + bean.getGiftsName());
                        data.setText("");
                        data.setGiftsNum("1");
                        data.setUuid("");
                        data.setGiftsId("" + bean.getGiftsId());
                        data.setGiftsPrice("" + bean.getGiftsPrice());
                        data.setSvgaUrl("" + bean.getSvgaUrl());

                        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                            data.setMoney(baseBean.data.money);
                        }

                        String json = new Gson().toJson(data);
                        TUIMessageBean dataMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-gift", json.getBytes());
                        ((ChatActivity) requireActivity()).presenter.sendMessage(dataMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean messageBean) {

                                EventBus.getDefault().post(new Message1V1SendGiftsEven(wantGiftUserId, data.getSvgaUrl()));
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(Object progress) {

                            }
                        });

                    } else {
                        ToastshowUtils.showToastSafe(baseBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Same gift request as sendGifs, using the adventure's giftImg and no type marker. Once the
     * gift message is sent, the adventure bean gets state 1 and is written into the original
     * message with modifyMessage.
     */
    private void sendGifsUnlockAdventure(String unlockUserid, ImCrazyAdventureMessage bean, V2TIMMessage v2TIMMessage) {
        HttpParams params = new HttpParams();
        params.put("userid", "" + unlockUserid);
        params.put("giftid", "" + bean.getGiftsId());
        params.put("giftnumid", "1");

        showLoading("发送中");
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(params)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("=====送礼=onError==", e.getMessage() + "==");
                ToastshowUtils.showToastSafe("发送失败");
            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || MyChatFragment.this.requireActivity().isFinishing() || MyChatFragment.this.requireActivity().isDestroyed())
                    return;
                hideLoading();
                Log.i("====送礼=onSuccess1==", "=====聊天送礼======" + s);
                try {
                    BaseWrapperBean<ImMessageMoney> baseBean = new Gson().fromJson(s, new TypeToken<BaseWrapperBean<ImMessageMoney>>() {
                    }.getType());
                    if (baseBean.code == 0) {
                        ImGiftMessage data = new ImGiftMessage();
                        data.setImg(bean.getGiftImg());
                        data.setGiftsName("" + bean.getGiftsName());
                        data.setText("");
                        data.setGiftsNum("1");
                        data.setUuid("");
                        data.setGiftsId("" + bean.getGiftsId());
                        data.setGiftsPrice("" + bean.getGiftsPrice());
                        data.setSvgaUrl("" + bean.getSvgaUrl());

                        if (UserBeanHelper.getUserBean(requireActivity()).getData().getSex() == 1) {
                            data.setMoney(baseBean.data.money);
                        }

                        String json = new Gson().toJson(data);
                        TUIMessageBean dataMessage = ChatMessageBuilder.buildCustomMessage(json, "chat-gift", json.getBytes());
                        ((ChatActivity) requireActivity()).presenter.sendMessage(dataMessage, false, false, new IUIKitCallback<TUIMessageBean>() {
                            @Override
                            public void onSuccess(TUIMessageBean data) {
                                bean.setState(1);
                                String json = new Gson().toJson(bean);
                                v2TIMMessage.setCloudCustomData(json);

                                V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
                                    @Override
                                    public void onComplete(int code, String desc, V2TIMMessage v2TIMMessage) {
                                        System.out.println("------> " + code + " " + desc);

                                    }
                                });
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {

                            }

                            @Override
                            public void onProgress(Object data) {

                            }
                        });

                    } else {
                        ToastshowUtils.showToastSafe(baseBean.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Sets up the horizontal phrase strip over shortMsgData and loads it. Items with isCommon 0
     * can be deleted by long press, -1 is the add entry, and other values are fixed phrases that
     * only toast on long press.
     */
    private void initDialogView() {
        RecyclerView rv = chatView.rvShortMsg;
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        shortMsgAdapter = new BaseRVAdapter(getContext(), shortMsgData) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tvContent).setText(shortMsgData.get(position).getContent());

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Long press returns true, so it is consumed and no click follows; the -1
                        // entry does nothing on long press.
                        if (shortMsgData.get(position).getIsCommon() == 0) {
                            int id = shortMsgData.get(position).getId();
                            showDelete("" + id);
                        } else if (shortMsgData.get(position).getIsCommon() != -1) {
                            ToastUtil.toastShortMessage("不可以删除默认句子奥");
                        }
                        return true;
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add entry opens AddCommonWordsActivity and flags the list for reload
                        // on resume. Any other item records its text as a short phrase, ignoring
                        // fast repeats.
                        if (shortMsgData.get(position).getIsCommon() == -1) {
                            isRefreshWords = true;
                            startActivity(new Intent(MyChatFragment.this.getContext(), AddCommonWordsActivity.class));
                        } else {
                            if (!DoubleUtils.isFastDoubleClick())
                                recordMsgContent("msg_text_short", 1, shortMsgData.get(position).getContent());
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_common_words;
            }
        };
        rv.setAdapter(shortMsgAdapter);
        getList();
    }

    /**
     * Confirm dialog that cannot be dismissed by back or outside taps; tv_payBuy deletes and
     * iv_closeIcon cancels.
     */
    private void showDelete(String id) {
        dialog = new CheckUpDialog(getContext(), com.hjyt.adsdk.R.style.MyDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_audio_videosf_dialog);
        dialog.setCancelable(false);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        tvContent.setText("确定要删除吗");
        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteWord(id);
            }
        });
        dialog.show();
    }

    /**
     * Deletes the phrase on the server and reloads the list on code 0; other codes toast, and
     * network errors are silent.
     */
    private void deleteWord(String id) {
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSDEL)
                .params("id", "" + id).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        getList();
                        ToastUtil.toastShortMessage("删除成功");
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取列表
     */
    private void getList() {
        // The flag is cleared before the request, so a failed load is not retried on the next
        // resume. On code 0 the list is replaced in place, and the strip hides when it is empty.
        isRefreshWords = false;
        EasyHttp.post(BaseNetWorkAllApi.APP_EXPRESSIONSLIST)
                .params("sex", "" + UserBeanHelper.getUserBean(requireActivity()).getData().getSex()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                if (!isAdded() || requireActivity().isFinishing() || requireActivity().isDestroyed())
                    return;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        CommonWord commonWord = new Gson().fromJson(s, CommonWord.class);
                        shortMsgData.clear();
                        shortMsgData.addAll(commonWord.getData());
                        shortMsgAdapter.notifyDataSetChanged();
                        if (shortMsgData.isEmpty()) {
                            chatView.rvShortMsg.setVisibility(View.GONE);
                        } else {
                            chatView.rvShortMsg.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Result of a red-pack media upload: the uploaded URL, or a failure.
     */
    public interface IOssUploadListener {
        void success(String url);

        void fail();
    }

    /**
     * Initializes the uploader and uploads; init and upload failures both reach callBack.fail,
     * which the current callers leave empty.
     */
    private void initOssAdventure(String imgPath, IOssUploadListener callBack) {
        OssUtils.Companion.getInstance().init(new OnOssInitSuccessListener() {
            @Override
            public void initSucess() {
                super.initSucess();
                ossAdventureUpload(imgPath, callBack);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
                callBack.fail();
            }
        });
    }

    /**
     * Uploads under image/ whatever the media type, and hides the loading before the callback
     * runs.
     */
    private void ossAdventureUpload(String imgPath, IOssUploadListener callBack) {
        OssUtils.Companion.getInstance().uploadByPath("image/", imgPath, new OssUtils.IOssCallBack() {
            @Override
            public void success(String url) {
                hideLoading();
                callBack.success(url);
            }

            @Override
            public void failure() {
                ToastshowUtils.showToastSafe("上传失败");
                hideLoading();
                callBack.fail();
            }

            @Override
            public void progress(int progress) {
            }
        });
    }

    /**
     * Calls back with true at once, so every action wrapped in it proceeds immediately; a null
     * callback makes the call do nothing.
     */
    private void checkoutActionPermission(ICheckoutGroup checkoutGroup, String pMsg) {
        if (checkoutGroup != null)
            checkoutGroup.joinGroup(true);
    }

    /**
     * Sends the relation gift as a custom_invite_zone message carrying the gift's id, image, name,
     * price and animation URL plus the own nickname. Needs the activity's presenter.
     */
    private void sendInviteZoneMsg(IMGifsListDataBean.DataBean.GiftListBean bean) {
        if (((ChatActivity) requireActivity()).presenter == null) {
            ToastshowUtils.showToastSafe("请稍后重试");
            return;
        }

        ImInviteZoneMessage data = new ImInviteZoneMessage();
        data.setGiftsId("" + bean.getId());
        data.setGiftImg(bean.getPicture());
        data.setGiftsName(bean.getGiftname());
        data.setGiftsPrice("" + bean.getGoldmoney());
        data.setSvgaUrl(bean.getSvgaaddress());
        data.setName(UserBeanHelper.getUserBean(requireActivity()).getData().getNick());

        String json = new Gson().toJson(data);
        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "custom_invite_zone", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Sends the own mini circle's cover, id and name as a custom_mini_circle invite with a fixed
     * description.
     */
    private void sendMiniCircleMsg() {
        ImMiniCircleMessage bean = new ImMiniCircleMessage();
        MinePersonalBean.DataBean data = UserBeanHelper.getUserBean(requireActivity()).getData();
        bean.setCircleCover(data.groupHeads);
        bean.setCircleDesc("邀请你进去TA的小圈");
        bean.setCircleId(data.minGroupId);
        bean.setCircleName(data.minGroupName);

        String json = new Gson().toJson(bean);

        ((ChatActivity) requireActivity()).presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(json, "custom_mini_circle", json.getBytes()), false, false, new IUIKitCallback<TUIMessageBean>() {
            @Override
            public void onSuccess(TUIMessageBean data) {

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }

            @Override
            public void onProgress(Object data) {

            }
        });
    }

    /**
     * Callback of checkoutActionPermission; isJoin tells whether the gated action may go on.
     */
    private interface ICheckoutGroup {
        void joinGroup(boolean isJoin);
    }

    /**
     * Avatar taps become an IMUserAvatarEvent, which this fragment's main-thread handler turns
     * into a profile page.
     */
    @Override
    protected void onUserIconClicked(View view, TUIMessageBean messageInfo) {
        EventBus.getDefault().post(new IMUserAvatarEvent(messageInfo.isSelf()));

    }
}
