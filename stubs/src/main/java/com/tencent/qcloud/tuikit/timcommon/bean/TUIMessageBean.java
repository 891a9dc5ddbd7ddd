// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.bean): a message as the chat
// list shows it, over its V2TIMMessage. extra is the display text (custom messages: their JSON data).
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import org.json.JSONObject;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

public class TUIMessageBean implements Serializable {
    public static final int MSG_STATUS_SEND_FAIL = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;

    private V2TIMMessage v2TIMMessage;
    private String id;
    private String extra;
    private int status;

    public void setCommonAttribute(V2TIMMessage message) {
        this.v2TIMMessage = message;
        this.id = message.getMsgID();
    }

    public void onProcessMessage(V2TIMMessage message) {
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                extra = message.getTextElem().getText();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                byte[] data = message.getCustomElem().getData();
                extra = data == null ? "" : new String(data, StandardCharsets.UTF_8);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                extra = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                extra = "[语音]";
                break;
            default:
                extra = "[其他]";
        }
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    /** The one-line text of a conversation summary; a custom message shows its "text" field if it has one, a call record its kind. */
    public String onGetDisplayString() {
        if (v2TIMMessage != null && v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            try {
                JSONObject data = new JSONObject(extra);
                if ("av_call".equals(data.optString("businessID"))) {
                    return data.optInt("call_type") == 2 ? "[视频通话]" : "[语音通话]";
                }
                String text = data.optString("text");
                return text.isEmpty() ? "[自定义消息]" : text;
            } catch (Exception e) {
                return "[自定义消息]";
            }
        }
        return extra;
    }
}
