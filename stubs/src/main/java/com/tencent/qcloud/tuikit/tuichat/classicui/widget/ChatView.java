// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.classicui.widget): the chat page,
// built in code: title bar, notice bar (rlClose), custom head area, message list with a side column
// (llSide), common-phrase strip, action row (ll_bottom_more, with the phrase button) and the input bar.
// The app reaches into the public fields.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.R;

public class ChatView extends LinearLayout {
    public RelativeLayout rlClose;
    public TextView tvTip;
    public ImageView ivClose;
    public LinearLayout llSide;
    public ImageView iv_zone;
    public ImageView ivWChat;
    public ImageView ivCircle;
    public TextView tv_exchange;
    public LinearLayout ll_input_top;
    public TextView tvShortMsg;
    public RecyclerView rvShortMsg;
    public LinearLayout ll_bottom_more;
    public ImageView btn_picture;
    public ImageView btn_call;
    public ImageView btn_gift;
    public ImageView ivCommonWords;
    public ImageView ivCommonMore;
    public TextView iv_want_gift;
    public TextView iv_want_gift_camera;
    public MessageAdapter mAdapter;
    private final TitleBarLayout titleBar;
    private final FrameLayout customView;
    private final RecyclerView messageList;
    private final InputView inputLayout;
    private ChatPresenter presenter;
    private ChatInfo chatInfo;

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F2F3F5"));
        int pad = ScreenUtil.dip2px(6);

        titleBar = new TitleBarLayout(context);
        titleBar.setBackgroundColor(Color.WHITE);
        addView(titleBar);

        rlClose = new RelativeLayout(context);
        rlClose.setPadding(pad, pad, pad, pad);
        rlClose.setVisibility(GONE);
        ivClose = icon(context, android.R.drawable.ic_menu_close_clear_cancel, "关闭");
        ivClose.setId(generateViewId());
        RelativeLayout.LayoutParams closeLp = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(24), ScreenUtil.dip2px(24));
        closeLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        rlClose.addView(ivClose, closeLp);
        tvTip = new TextView(context);
        tvTip.setSingleLine(true);
        tvTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tvTip.setMarqueeRepeatLimit(-1);
        tvTip.setFocusable(true);
        tvTip.setFocusableInTouchMode(true);
        RelativeLayout.LayoutParams tipLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipLp.addRule(RelativeLayout.START_OF, ivClose.getId());
        rlClose.addView(tvTip, tipLp);
        addView(rlClose);

        customView = new FrameLayout(context);
        addView(customView);

        RecyclerView rvUser = new RecyclerView(context);
        rvUser.setId(R.id.rv_user);
        rvUser.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(rvUser);

        FrameLayout listArea = new FrameLayout(context);
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MessageAdapter();
        messageList.setAdapter(mAdapter);
        listArea.addView(messageList);
        llSide = new LinearLayout(context);
        llSide.setOrientation(VERTICAL);
        iv_zone = icon(context, android.R.drawable.ic_menu_myplaces, "专属陪伴");
        llSide.addView(iv_zone);
        ivWChat = icon(context, android.R.drawable.ic_menu_share, "联系方式");
        llSide.addView(ivWChat);
        ivCircle = icon(context, android.R.drawable.ic_menu_agenda, "小圈");
        ivCircle.setVisibility(GONE);
        llSide.addView(ivCircle);
        tv_exchange = new TextView(context);
        tv_exchange.setText("换图");
        tv_exchange.setMinHeight(ScreenUtil.dip2px(40));
        tv_exchange.setGravity(Gravity.CENTER);
        tv_exchange.setVisibility(GONE);
        llSide.addView(tv_exchange);
        listArea.addView(llSide, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(listArea, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        ll_input_top = new LinearLayout(context);
        ll_input_top.setPadding(pad, pad, pad, pad);
        addView(ll_input_top);

        rvShortMsg = new RecyclerView(context);
        rvShortMsg.setVisibility(GONE);
        addView(rvShortMsg);

        ll_bottom_more = new LinearLayout(context);
        ll_bottom_more.setGravity(Gravity.CENTER_VERTICAL);
        ll_bottom_more.setPadding(pad, pad, pad, pad);
        btn_picture = icon(context, android.R.drawable.ic_menu_gallery, "图片");
        ll_bottom_more.addView(btn_picture);
        btn_call = icon(context, android.R.drawable.ic_menu_call, "通话");
        ll_bottom_more.addView(btn_call);
        btn_gift = icon(context, android.R.drawable.ic_menu_send, "礼物");
        ll_bottom_more.addView(btn_gift);
        ivCommonWords = icon(context, android.R.drawable.ic_menu_edit, "表情");
        ll_bottom_more.addView(ivCommonWords);
        ivCommonMore = icon(context, android.R.drawable.ic_menu_add, "更多");
        ll_bottom_more.addView(ivCommonMore);
        tvShortMsg = new TextView(context);
        tvShortMsg.setText("常用语");
        tvShortMsg.setPadding(pad, 0, pad, 0);
        tvShortMsg.setMinHeight(ScreenUtil.dip2px(40));
        tvShortMsg.setGravity(Gravity.CENTER);
        ll_bottom_more.addView(tvShortMsg);
        iv_want_gift = new TextView(context);
        iv_want_gift.setPadding(pad, 0, pad, 0);
        iv_want_gift.setMinHeight(ScreenUtil.dip2px(40));
        iv_want_gift.setGravity(Gravity.CENTER);
        iv_want_gift.setVisibility(GONE);
        ll_bottom_more.addView(iv_want_gift);
        iv_want_gift_camera = new TextView(context);
        iv_want_gift_camera.setPadding(pad, 0, pad, 0);
        iv_want_gift_camera.setMinHeight(ScreenUtil.dip2px(40));
        iv_want_gift_camera.setGravity(Gravity.CENTER);
        iv_want_gift_camera.setVisibility(GONE);
        ll_bottom_more.addView(iv_want_gift_camera);
        addView(ll_bottom_more);

        inputLayout = new InputView(context);
        inputLayout.setBackgroundColor(Color.WHITE);
        addView(inputLayout);

        inputLayout.mSendTextButton.setOnClickListener(v -> {
            String text = inputLayout.getInputText().getText().toString();
            if (TextUtils.isEmpty(text.trim())) return;
            sendMessage(ChatMessageBuilder.buildTextMessage(text), false);
            inputLayout.getInputText().setText("");
        });
        inputLayout.onRecordListener = (isSuccess, path, duration) -> {
            if (isSuccess) sendMessage(ChatMessageBuilder.buildAudioMessage(path, duration), false);
        };
    }

    /** An action icon; its description names the action for a user who can't see it. */
    private static ImageView icon(Context context, int res, String description) {
        ImageView iv = new ImageView(context);
        iv.setImageResource(res);
        iv.setContentDescription(description);
        int size = ScreenUtil.dip2px(40);
        iv.setLayoutParams(new LayoutParams(size, size));
        return iv;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        presenter.setOnListChangedListener(messages -> {
            mAdapter.setData(messages);
            if (!messages.isEmpty()) messageList.scrollToPosition(messages.size() - 1);
        });
        mAdapter.setData(presenter.getMessageList());
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public FrameLayout getCustomView() {
        return customView;
    }

    public InputView getInputLayout() {
        return inputLayout;
    }

    public void sendMessage(TUIMessageBean message, boolean retry) {
        if (presenter == null || message == null) return;
        presenter.sendMessage(message, retry, false, null);
    }
}
