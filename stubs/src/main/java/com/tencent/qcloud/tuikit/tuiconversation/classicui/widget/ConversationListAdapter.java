// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.classicui.widget): the
// conversation rows, built in code: avatar, name, online mark (QYCommon.infoMap), last message, unread count.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.config.classicui.TUIConversationConfigClassic;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private final List<ConversationInfo> data = new ArrayList<>();
    private OnConversationAdapterListener listener;
    private boolean enableLongClickSelect = true;
    private boolean click;
    private int currentPosition = -1;

    public void setDataSource(List<ConversationInfo> dataSource) {
        data.clear();
        data.addAll(dataSource);
        notifyDataSetChanged();
        if (listener != null && !data.isEmpty()) listener.onConversationChanged(new ArrayList<>(data));
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        this.listener = listener;
    }

    public boolean isEnableLongClickSelect() {
        return enableLongClickSelect;
    }

    public void setEnableLongClickSelect(boolean enableLongClickSelect) {
        this.enableLongClickSelect = enableLongClickSelect;
    }

    /** True while a long-pressed row is marked. */
    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final ConversationInfo info = data.get(position);
        holder.name.setText(info.getShowName());
        UserOnlineBean.DataBean online = QYCommon.infoMap.get(info.getId());
        holder.online.setVisibility(online != null && online.getOnlinestatus() == 1 ? TextView.VISIBLE : TextView.GONE);
        holder.last.setText(info.getLastMessage() == null ? "" : info.getLastMessage().onGetDisplayString());
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        holder.unread.setVisibility(info.getUnRead() > 0 ? TextView.VISIBLE : TextView.GONE);
        holder.itemView.setBackgroundColor(info.isTop() ? Color.parseColor("#F5F5F5") : Color.WHITE);
        if (click && position == currentPosition) holder.itemView.setBackgroundColor(Color.parseColor("#E0E0E0"));
        if (TextUtils.isEmpty(info.getIconUrl())) {
            holder.avatar.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        } else if (TUIConversationConfigClassic.getAvatarCornerRadius() > 0) {
            Glide.with(holder.avatar).load(info.getIconUrl())
                    .transform(new RoundedCorners(TUIConversationConfigClassic.getAvatarCornerRadius())).into(holder.avatar);
        } else {
            Glide.with(holder.avatar).load(info.getIconUrl()).into(holder.avatar);
        }
        holder.itemView.setOnClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            // getItemViewType is not overridden, so every row reports type 0 in this stub, unlike
            // TUIKit's adapter, which has separate view types for rows such as its header and
            // loading footer.
            if (listener != null) listener.onItemClick(v, getItemViewType(currentPosition), info);
        });
        holder.itemView.setOnLongClickListener(v -> {
            currentPosition = holder.getAdapterPosition();
            if (enableLongClickSelect) {
                click = true;
                notifyItemChanged(currentPosition);
            }
            if (listener != null) listener.onItemLongClick(v, info);
            return true;
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView online;
        final TextView last;
        final TextView unread;

        Holder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int pad = ScreenUtil.dip2px(10);
            row.setPadding(pad, pad, pad, pad);
            int size = ScreenUtil.dip2px(48);
            avatar = new ImageView(parent.getContext());
            row.addView(avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout middle = new LinearLayout(parent.getContext());
            middle.setOrientation(LinearLayout.VERTICAL);
            middle.setPadding(pad, 0, pad, 0);
            LinearLayout top = new LinearLayout(parent.getContext());
            name = new TextView(parent.getContext());
            name.setTextColor(Color.BLACK);
            top.addView(name);
            online = new TextView(parent.getContext());
            online.setText(" 在线");
            online.setTextColor(Color.parseColor("#3FE33F"));
            top.addView(online);
            middle.addView(top);
            last = new TextView(parent.getContext());
            last.setSingleLine(true);
            last.setEllipsize(TextUtils.TruncateAt.END);
            middle.addView(last);
            row.addView(middle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(parent.getContext());
            unread.setTextColor(Color.WHITE);
            unread.setBackgroundColor(Color.RED);
            unread.setPadding(pad / 2, 0, pad / 2, 0);
            row.addView(unread);
        }
    }
}
