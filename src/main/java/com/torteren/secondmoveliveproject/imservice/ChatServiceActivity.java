/*
 * Hosts a one-to-one chat screen. initView tints the background and loads a Lottie animation.
 * initData then reads the launching Intent, builds a C2CChatInfo from it and places a
 * ChatServiceFragment into R.id.empty_view. A logged-in user and a non-empty "chatId" extra are
 * both required; if either is missing, a toast is shown and the activity finishes. The back key
 * finishes the activity directly, and onDestroy sets BaseAppLication.isFirstEnter back to true.
 */
package com.torteren.secondmoveliveproject.imservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.galsabex.common.QyCommon;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.List;

/**
 * 聊天界面
 */
public class ChatServiceActivity extends BaseActivity {
    private static final String TAG = "ChatServiceActivity";
    private ChatServiceFragment chatFragment;
    RelativeLayout rlChat;
    @BindView(R.id.av_first_recharge)
    LottieAnimationView avFirstRecharge;
    private C2CChatPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    protected void initView() {
        rlChat = findViewById(R.id.rlChat);
        // The background colour changes only when QyCommon.CS_SJ_MODE is set; otherwise the
        // layout's own background stays.
        if (QyCommon.CS_SJ_MODE) {
            rlChat.setBackgroundColor(getResources().getColor(R.color.im_bg_mj));
        }
        // Lottie resolves the image names in the JSON against this folder, so the folder is set
        // before the animation.
        avFirstRecharge.setImageAssetsFolder("firstRecharge/images/");
        avFirstRecharge.setAnimation("firstRecharge/first_recharge.json");
    }

    @Override
    protected void initData() {
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void chat(Intent intent) {
        Log.i("TxIm", "==========chatActivity==========");
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        // Login is checked before the Intent is parsed, so a logged-out user never reaches
        // fragment creation.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
        ChatInfo chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (null != chatInfo) {
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    /**
     * Only C2C chat types pass this check. getChatInfo defaults chatType to 0 when the extra is
     * absent, so the caller must pass a C2C type or the activity closes with a toast.
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
            finish();
            return;
        }

        chatFragment = new ChatServiceFragment();
        chatFragment.setChatInfo((C2CChatInfo) chatInfo);
        // The presenter is read from the fragment after setChatInfo and before the transaction is
        // committed.
        presenter = chatFragment.getPresenter();
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the fragment not being restored from that state.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    private ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo = new C2CChatInfo();
        chatInfo.setType(chatType);

        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));

        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);

        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        // The id is checked only after every field is filled. For example, an Intent with no
        // "chatId" extra makes this return null, so chat() toasts and finishes.
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and closes the activity without passing the event on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppLication.isFirstEnter = true;
    }
}
