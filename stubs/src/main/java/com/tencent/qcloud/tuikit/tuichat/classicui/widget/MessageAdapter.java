// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.classicui.widget): the message
// list rows, built in code: avatar and bubble, own messages on the right (a failed send marked beside it),
// others' messages in a group under the sender's nickname;
// text, custom (the app's cards, else its display string), voice (seconds), image and sticker (the picture).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    public interface OnUserIconClickListener {
        void onUserIconClicked(View view, TUIMessageBean message);
    }

    private final List<TUIMessageBean> data = new ArrayList<>();
    private OnUserIconClickListener onUserIconClickListener;

    public void setData(List<TUIMessageBean> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    public void setOnUserIconClickListener(OnUserIconClickListener listener) {
        this.onUserIconClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored here, so every message gets the same row layout and only
        // onBindViewHolder tells the kinds apart. TUIKit's classic MessageAdapter builds a
        // separate view holder for each message view type.
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final TUIMessageBean bean = data.get(position);
        V2TIMMessage msg = bean.getV2TIMMessage();
        boolean self = bean.isSelf();
        holder.row.setGravity(self ? Gravity.END : Gravity.START);
        holder.leftAvatar.setVisibility(self ? View.GONE : View.VISIBLE);
        holder.rightAvatar.setVisibility(self ? View.VISIBLE : View.GONE);
        holder.nick.setVisibility(!self && msg != null && msg.getGroupID() != null ? View.VISIBLE : View.GONE);
        holder.nick.setText(msg == null ? null : msg.getNickName());
        holder.failed.setVisibility(bean.getStatus() == TUIMessageBean.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        ImageView avatar = self ? holder.rightAvatar : holder.leftAvatar;
        loadAvatar(avatar, msg == null ? null : msg.getFaceUrl());
        avatar.setOnClickListener(v -> {
            if (onUserIconClickListener != null) onUserIconClickListener.onUserIconClicked(v, bean);
        });

        int type = msg == null ? V2TIMMessage.V2TIM_ELEM_TYPE_NONE : msg.getElemType();
        boolean custom = type == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        String card = custom ? CustomMessageCards.bind(msg, holder.actions) : null;
        if (!custom) holder.actions.removeAllViews();
        String sticker = custom && "msg_image_custom".equals(msg.getCustomElem().getDescription())
                ? CustomMessageCards.data(msg).optString("url") : null;
        if ((type == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE && msg.getImageElem() != null) || sticker != null) {
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            Glide.with(holder.image).load(sticker != null ? sticker : msg.getImageElem().getPath()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            if (type == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND && msg.getSoundElem() != null) {
                holder.text.setText("[语音] " + msg.getSoundElem().getDuration() + "\"");
            } else {
                holder.text.setText(card != null ? card : bean.onGetDisplayString());
            }
        }
        Drawable bubble = self ? TUIConfigClassic.getSendBubbleBackground() : TUIConfigClassic.getReceiveBubbleBackground();
        holder.content.setBackground(bubble == null ? new ColorDrawable(self ? Color.parseColor("#D6ECFF") : Color.WHITE)
                : bubble.getConstantState() == null ? bubble : bubble.getConstantState().newDrawable());
        Integer sendColor = TUIChatConfigClassic.getSendTextMessageColor();
        holder.text.setTextColor(self && sendColor != null ? sendColor : Color.BLACK);
    }

    private static void loadAvatar(ImageView avatar, String url) {
        if (TextUtils.isEmpty(url)) {
            avatar.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            return;
        }
        int radius = TUIConfigClassic.getMessageListAvatarRadius();
        if (radius > 0) {
            Glide.with(avatar).load(url).transform(new RoundedCorners(radius)).into(avatar);
        } else {
            Glide.with(avatar).load(url).into(avatar);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView leftAvatar;
        final ImageView rightAvatar;
        final ImageView failed;
        final TextView nick;
        final LinearLayout content;
        final TextView text;
        final ImageView image;
        final LinearLayout actions;

        Holder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = ScreenUtil.dip2px(8);
            row.setPadding(pad, pad, pad, pad);
            int size = ScreenUtil.dip2px(40);
            leftAvatar = new ImageView(parent.getContext());
            row.addView(leftAvatar, new LinearLayout.LayoutParams(size, size));
            failed = new ImageView(parent.getContext());
            failed.setImageResource(android.R.drawable.ic_dialog_alert);
            failed.setColorFilter(Color.RED);
            failed.setContentDescription("发送失败");
            LinearLayout.LayoutParams failedLp = new LinearLayout.LayoutParams(size / 2, size / 2);
            failedLp.gravity = Gravity.CENTER_VERTICAL;
            row.addView(failed, failedLp);
            content = new LinearLayout(parent.getContext());
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(pad, pad, pad, pad);
            text = new TextView(parent.getContext());
            // the bubble leaves room for both avatars and the failed mark, so a long text wraps instead of pushing the row off screen
            text.setMaxWidth(parent.getResources().getDisplayMetrics().widthPixels - ScreenUtil.dip2px(40 * 2 + 20 + 8 * 6));
            content.addView(text);
            image = new ImageView(parent.getContext());
            image.setAdjustViewBounds(true);
            image.setMinimumWidth(ScreenUtil.dip2px(80));
            image.setMinimumHeight(ScreenUtil.dip2px(80));
            image.setMaxWidth(ScreenUtil.dip2px(160));
            image.setMaxHeight(ScreenUtil.dip2px(160));
            content.addView(image);
            actions = new LinearLayout(parent.getContext());
            actions.setOrientation(LinearLayout.VERTICAL);
            content.addView(actions);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(pad, 0, pad, 0);
            LinearLayout column = new LinearLayout(parent.getContext());
            column.setOrientation(LinearLayout.VERTICAL);
            nick = new TextView(parent.getContext());
            nick.setTextColor(Color.GRAY);
            column.addView(nick);
            column.addView(content);
            row.addView(column, lp);
            rightAvatar = new ImageView(parent.getContext());
            row.addView(rightAvatar, new LinearLayout.LayoutParams(size, size));
        }
    }
}
