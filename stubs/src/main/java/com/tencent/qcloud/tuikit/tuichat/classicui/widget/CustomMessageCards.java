// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.classicui.widget): the app's own
// custom-message cards in the chat list. Each card shows its text; the buttons a card offers its
// receiver post the app's events (claim an adventure, judge a task, fulfil a wish, swap a picture,
// open the companion zone or a mini circle, send a pick-up line) or open the destiny-pool reply. A call
// record shows the call's kind, its duration and the consume or earnings the app wrote on it.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.im.event.CrazyAdventureEvent;
import com.by.im.event.CrazyAdventureModifyStatusEvent;
import com.by.im.event.ExchangePicEvent;
import com.by.im.event.MessageMinCircleEvent;
import com.by.im.event.MessageUnlockAdventureEvent;
import com.by.im.event.OpenZoneEvent;
import com.by.im.event.SendPickUpEvent;
import com.by.im.message.ImCrazyAdventureManMessage;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImExchangePicMessage;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.dialog.DialogDestinyPoolCatchReply;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class CustomMessageCards {
    private CustomMessageCards() {
    }

    /** The card's data: what the app last wrote into the cloud custom data, else the message's own. */
    static JSONObject data(V2TIMMessage msg) {
        try {
            if (!TextUtils.isEmpty(msg.getCloudCustomData())) {
                JSONObject cloud = new JSONObject(msg.getCloudCustomData());
                if (!cloud.has("consume")) return cloud;
            }
            return new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The card's text, or null when the message is no card; fills actions with the receiver's buttons. */
    static String bind(V2TIMMessage msg, LinearLayout actions) {
        actions.removeAllViews();
        JSONObject d = data(msg);
        if (d == null) return null;
        String type = msg.getCustomElem().getDescription();
        String json = d.toString();
        boolean peer = !msg.isSelf();
        if ("red_pack".equals(type)) {
            if (peer) action(actions, "领取", () -> new CrazyAdventureEvent(d.optInt("playType"), d.optString("rid")));
            return (msg.getGroupID() == null ? "疯狂冒险：" : "红包：") + d.optString("content");
        } else if ("chat-adventure-task".equals(type)) {
            if (peer && d.optInt("state") == 0) {
                ImCrazyAdventureManMessage bean = new Gson().fromJson(json, ImCrazyAdventureManMessage.class);
                action(actions, "合格", () -> new CrazyAdventureModifyStatusEvent(bean, 1, msg));
                action(actions, "不合格", () -> new CrazyAdventureModifyStatusEvent(bean, 2, msg));
            }
            return "冒险任务" + state(d.optInt("state"), "待判定", "合格", "不合格");
        } else if ("chat-crazy-adventure".equals(type)) {
            if (peer && d.optInt("state") == 0) {
                ImCrazyAdventureMessage bean = new Gson().fromJson(json, ImCrazyAdventureMessage.class);
                action(actions, "满足心愿", () -> new MessageUnlockAdventureEvent(msg.getSender(), bean, msg));
            }
            return "心愿：" + d.optString("text") + "（" + d.optString("giftsName") + "）" + state(d.optInt("state"), "", "已满足", "");
        } else if ("chat-exchange".equals(type)) {
            if (peer && d.optInt("state") == 0) {
                ImExchangePicMessage bean = new Gson().fromJson(json, ImExchangePicMessage.class);
                action(actions, "交换", () -> new ExchangePicEvent(msg, bean));
            }
            return "拍照交换：" + d.optString("content") + state(d.optInt("state"), "", "已交换", "");
        } else if ("custom_invite_zone".equals(type)) {
            if (peer) action(actions, "查看", OpenZoneEvent::new);
            return d.optString("name") + "邀请你开通专属陪伴";
        } else if ("custom_mini_circle".equals(type)) {
            action(actions, "进入小圈", () -> new MessageMinCircleEvent(d.optString("circleId")));
            return d.optString("circleName") + "：" + d.optString("circleDesc");
        } else if ("destiny_pool".equals(type)) {
            if (peer) {
                DestinyPoolBean bean = new Gson().fromJson(json, DestinyPoolBean.class);
                button(actions, "回复", v -> new DialogDestinyPoolCatchReply((BaseActivity) v.getContext(), bean));
            }
            return "缘分池：" + d.optString("message");
        } else if ("chat-gift".equals(type)) {
            return "送出 " + d.optString("giftsName") + " x" + d.optString("giftsNum");
        } else if ("av_call".equals(d.optString("businessID"))) {
            int seconds = d.optInt("duration");
            String text = (d.optInt("call_type") == 2 ? "视频通话" : "语音通话")
                    + String.format(Locale.CHINA, " 时长 %02d:%02d", seconds / 60, seconds % 60);
            JSONObject note = consume(msg);
            if (note == null) return text;
            return text + (note.optInt("sex") == 2 ? " 收益 " : " 消耗 ") + note.optString("consume") + " 钻石";
        }
        JSONArray lines = d.optJSONArray("content");
        if (lines != null) {
            for (int i = 0; i < lines.length(); i++) {
                String line = lines.optString(i);
                if (!TextUtils.isEmpty(line) && !"null".equals(line)) action(actions, line, () -> new SendPickUpEvent(line));
            }
            return d.optString("title");
        }
        return null;
    }

    /** What CallMessageHelper wrote into the cloud custom data ({"consume": …, "sex": …}), or null. */
    private static JSONObject consume(V2TIMMessage msg) {
        try {
            JSONObject cloud = new JSONObject(msg.getCloudCustomData());
            return TextUtils.isEmpty(cloud.optString("consume")) ? null : cloud;
        } catch (Exception e) {
            return null;
        }
    }

    private static String state(int state, String zero, String one, String two) {
        String s = state == 1 ? one : state == 2 ? two : zero;
        return TextUtils.isEmpty(s) ? "" : "（" + s + "）";
    }

    private interface EventMaker {
        Object make();
    }

    private static void action(LinearLayout actions, String label, EventMaker event) {
        button(actions, label, v -> EventBus.getDefault().post(event.make()));
    }

    private static void button(LinearLayout actions, String label, View.OnClickListener click) {
        Context context = actions.getContext();
        TextView b = new TextView(context);
        b.setText(label);
        b.setTextColor(0xFF7B4DFF);
        b.setMinHeight(ScreenUtil.dip2px(40));
        b.setGravity(android.view.Gravity.CENTER_VERTICAL);
        b.setPadding(ScreenUtil.dip2px(8), 0, ScreenUtil.dip2px(8), 0);
        b.setOnClickListener(click);
        actions.addView(b);
    }
}
