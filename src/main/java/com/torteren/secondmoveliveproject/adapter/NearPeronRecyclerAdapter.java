/*
 * Binds nearby users into rows and handles two actions itself. The heart button posts a greeting
 * request, and a tap on the row opens a profile. When the greeting succeeds, the item is marked as
 * greeted and the row swaps the heart for a chat button, which opens a one-to-one chat keyed by
 * texcode. Voice playback goes to the page through OnItemListener along with the row's voice icon.
 * The list is the caller's and is read by reference.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 附近的人：头像、昵称、年龄、地址、签名、语音签名（播放交给页面）、心动（打招呼，之后换成私信）
 */
public class NearPeronRecyclerAdapter extends RecyclerView.Adapter<NearPeronRecyclerAdapter.ViewHolder> {
    /**
     * This is the caller's list, not a copy. The greeting callback writes isBeckoning straight
     * into its items.
     */
    private final List<NearbyPeopleBean.DataBean> dataBeanList;
    private final Activity activity;
    /** 当前用户的 id：点自己的行打开自己的主页 */
    private final int userId;
    /**
     * Optional. Both uses check for null, so without it voice taps and the greeting notice do
     * nothing.
     */
    private OnItemListener onItemListener;

    public NearPeronRecyclerAdapter(List<NearbyPeopleBean.DataBean> dataBeanList, Activity activity, int userId) {
        this.dataBeanList = dataBeanList;
        this.activity = activity;
        this.userId = userId;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Rows are inflated with the activity passed in, not the parent's context.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_recommend_new, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NearbyPeopleBean.DataBean data = dataBeanList.get(position);
        GlideUtils.INSTANCE.loadReduceAvatar(data.getUsericon(), holder.image_heard);
        holder.nickname.setText(data.getUsernick());
        holder.tvAge.setText(data.getAge() + "岁");
        // A null or empty address or signature becomes empty text, so a recycled row never shows
        // the previous user's value.
        holder.tv.setText(TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
        holder.tvContent.setText(TextUtils.isEmpty(data.getQianming()) ? "" : data.getQianming());
        //语音签名
        if (TextUtils.isEmpty(data.getVoiceSignature())) {
            holder.rlVoiceSign.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are reused between users with and
            // without a voice signature.
            holder.rlVoiceSign.setVisibility(View.VISIBLE);
            holder.tvVoiceLength.setText(data.getVoiceSignatureSeconds());
            holder.rlVoiceSign.setOnClickListener(v -> {
                if (onItemListener != null) {
                    // ivVoice is passed so the page can change this row's icon while the voice
                    // plays.
                    onItemListener.playMusic(position, holder.ivVoice, data.getVoiceSignature());
                }
            });
        }
        //已心动的显示私信
        holder.rlHeart.setVisibility(data.getIsBeckoning() == 1 ? View.GONE : View.VISIBLE);
        // isBeckoning 1 shows only the chat button; any other value shows only the heart, so
        // exactly one of the two is visible.
        holder.tvChat.setVisibility(data.getIsBeckoning() == 1 ? View.VISIBLE : View.GONE);
        // The item is captured rather than the position, so the greeting marks the right user even
        // if rows shift.
        holder.rlHeart.setOnClickListener(v -> beckoning(data));
        // texcode is turned into a string by concatenation; the nick is passed along with it.
        holder.tvChat.setOnClickListener(v -> ChatActivity.jumpC2CChatActivity(activity, "" + data.getTexcode(), data.getUsernick()));
        holder.itemView.setOnClickListener(v -> {
            // A tap on the signed-in user's own row opens the self profile without a userid extra.
            // Other rows pass the id as a string.
            if (data.getUserid() == userId) {
                activity.startActivity(new Intent(activity, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            } else {
                activity.startActivity(new Intent(activity, PersonalDetailsActivity.class)
                        .putExtra("userid", "" + data.getUserid())
                        .putExtra("isSelfOrOther", "other"));
            }
        });
    }

    //心动：给对方打招呼
    private void beckoning(NearbyPeopleBean.DataBean data) {
        EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                .params("userid", "" + data.getUserid()).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 0 changes state: the item is marked, every row is redrawn so this
                    // one shows chat, and the page receives the user id. Other codes toast msg,
                    // and an unparseable body is only logged.
                    if (jsonObject.optInt("code") == 0) {
                        data.setIsBeckoning(1);
                        notifyDataSetChanged();
                        if (onItemListener != null) {
                            onItemListener.heartbeat("" + data.getUserid());
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                ToastUtil.toastShortMessage(e.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataBeanList is read without a null check, so it must not be null.
        return dataBeanList.size();
    }

    public interface OnItemListener {
        /** pos 为行，playImg 为这一行的语音图标 */
        void playMusic(int pos, ImageView playImg, String mp3UrL);

        void heartbeat(String userId);

        void refreshData();
    }

    /**
     * Each view is found once when the holder is created. onBindViewHolder reads the private
     * fields directly, which Java allows because the holder is nested in the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageFilterView image_heard;
        private final TextView nickname;
        private final TextView tvAge;
        private final TextView tv;
        private final TextView tvContent;
        private final RelativeLayout rlVoiceSign;
        private final ImageView ivVoice;
        private final TextView tvVoiceLength;
        private final RelativeLayout rlHeart;
        private final TextView tvChat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            image_heard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            tvAge = itemView.findViewById(R.id.tv_age);
            tv = itemView.findViewById(R.id.tv);
            tvContent = itemView.findViewById(R.id.tv_content);
            rlVoiceSign = itemView.findViewById(R.id.rlVoiceSign);
            ivVoice = itemView.findViewById(R.id.ivVoice);
            tvVoiceLength = itemView.findViewById(R.id.tvVoiceLength);
            rlHeart = itemView.findViewById(R.id.rlHeart);
            tvChat = itemView.findViewById(R.id.tvChat);
        }
    }
}
