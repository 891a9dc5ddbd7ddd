package com.by.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.by.im.event.CrazyAdventureEvent;
import com.by.im.message.ImGroupRedPackMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.torteren.secondmoveliveproject.dialog.OpenRedPackDialog;
import com.torteren.secondmoveliveproject.presenter.RedPackVM;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * Group chat screen built on the TUI group fragment. GroupChatActivity hosts it: it hands over the
 * GroupChatInfo of the group and keeps the presenter for its own sends. The page shows the group's
 * messages, newest last, and sends text into the group; the one-to-one rows (phrase strip, side
 * column) stay hidden. The action row offers the group's red pack and adventure: their pages'
 * result (redId, selectType, content) goes into the group as the red-pack message, and a member's
 * 领取 on it opens the pack (OpenRedPackDialog).
 */
public class MyGroupChatFragment extends TUIGroupChatFragment {
    private final RedPackVM redPackVM = new RedPackVM();

    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent resultIntent = result.getData();
            ImGroupRedPackMessage bean = new ImGroupRedPackMessage();
            bean.setRid(resultIntent.getStringExtra("redId"));
            bean.setPlayType(resultIntent.getIntExtra("selectType", 0));
            bean.setContent(resultIntent.getStringExtra("content"));
            String json = new Gson().toJson(bean);
            getPresenter().sendMessage(ChatMessageBuilder.buildCustomMessage(json, "red_pack", json.getBytes()), false, false, null);
        }
    });

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        redPackVM.getRedPackInfoResult().observe(this, data -> {
            if (data.getStatus() == 0) {
                OpenRedPackDialog dialog = new OpenRedPackDialog((AppCompatActivity) requireActivity(), data.getData());
                dialog.setTuiMessage(redPackMessage(String.valueOf(data.getData().getId())));
            } else if (!TextUtils.isEmpty(data.getMsg())) {
                ToastshowUtils.showToastSafe(data.getMsg());
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        chatView.ll_input_top.setVisibility(View.GONE);
        chatView.llSide.setVisibility(View.GONE);
        chatView.ll_bottom_more.removeAllViews();
        action("红包", new Intent(requireContext(), RedPackActivity.class)
                .putExtra(RedPackActivity.RED_TYPE, RedPackActivity.RED_GROUP_RANDOM)
                .putExtra(RedPackActivity.GROUP_ID, chatInfo.getId()));
        action("大冒险", new Intent(requireContext(), CreateGroupAdventureActivity.class)
                .putExtra("im_target_Id", chatInfo.getId()));
    }

    /** An entry of the action row that starts a page for its result. */
    private void action(String label, Intent intent) {
        TextView entry = new TextView(requireContext());
        entry.setText(label);
        entry.setGravity(Gravity.CENTER);
        entry.setMinHeight(SizeUtils.dp2px(40));
        entry.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
        entry.setOnClickListener(v -> launcher.launch(intent));
        chatView.ll_bottom_more.addView(entry);
    }

    /** A member taps 领取 on a red-pack message: the pack is loaded, then opened in OpenRedPackDialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserBeanHelper.getUserBean(requireActivity()).getData().getId());
        params.put("packetsId", event.redId);
        redPackVM.getRedPackStatus(params);
    }

    /** The red-pack message of this pack in the list (the dialog marks it once opened). */
    private TUIMessageBean redPackMessage(String redId) {
        for (TUIMessageBean message : getPresenter().getMessageList()) {
            V2TIMMessage v2TIMMessage = message.getV2TIMMessage();
            if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                    && "red_pack".equals(v2TIMMessage.getCustomElem().getDescription())
                    && redId.equals(new Gson().fromJson(message.getExtra(), ImGroupRedPackMessage.class).getRid())) {
                return message;
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
