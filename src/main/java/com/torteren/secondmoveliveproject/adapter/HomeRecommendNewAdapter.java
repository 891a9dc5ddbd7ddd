/*
 * Binds a list of recommended-user records into scrollable cards that show the avatar, profile
 * badges, an optional voice signature and a grid of profile photos. onBindViewHolder fills each
 * ViewHolder from its record and attaches click handlers. The handlers open a chat, open a
 * profile, preview a photo, or post a heart-gift request whose success marks the user as beckoned
 * and redraws the list. The host screen gets gift and voice events through the public
 * IClickActionListener field. The host supplies the data through refreshData and clears it through
 * clear.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseRVAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.torteren.secondmoveliveproject.utils.HelperGlide;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.utils.TagUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list being shown and the Context used for inflating views, loading images and starting
 * activities. Every handler that reaches the listener assumes iClickActionListener has been
 * assigned before the user taps.
 */
public class HomeRecommendNewAdapter extends RecyclerView.Adapter<HomeRecommendNewAdapter.ViewHolder> {
    /**
     * Backing list; getItemCount and every bind read it, and refreshData swaps the reference
     * outright.
     */
    List<NearbyPeopleBean.DataBean> dataBeanList = new ArrayList<>();
    Context context;
    /**
     * The context is also cast to Activity in showPhoto, so photo previews only work when the
     * adapter is built with an Activity.
     */
    public HomeRecommendNewAdapter(Context context) {
        this.context = context;
    }
    @Override
    public HomeRecommendNewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recommend_new, viewGroup, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        NearbyPeopleBean.DataBean data = dataBeanList.get(i);
        // size counts the comma-separated photo entries in xingxiang. Blank segments inside the
        // string are counted, but String.split drops trailing empty ones, so "a,,b" gives 3 and
        // "a,b," gives 2.
        int size = 0;
        String xingxiang = data.xingxiang;
        if (!TextUtils.isEmpty(xingxiang)) {
            int length = xingxiang.split(",").length;
            size = length;
        }
        GlideUtils.INSTANCE.loadReduceAvatar(data.getUsericon(), holder.image_heard);
        TagUtils.INSTANCE.setGoddessLevel(holder.ivGoddessLevel, data.goddessLevel);
        holder.tvContent.setText(TextUtils.isEmpty(data.getQianming()) ? "" : data.getQianming());
        holder.tvAge.setText(data.getAge() + "岁");
        //真人
        if (data.getIsReal() == 2) {
            holder.llRealPerson.setVisibility(View.VISIBLE);
        } else {
            holder.llRealPerson.setVisibility(View.GONE);
        }
        //实名
        if (data.getStatus() == 1) {
            holder.llRealName.setVisibility(View.VISIBLE);
        } else {
            holder.llRealName.setVisibility(View.GONE);
        }
        //语音签名
        if(!TextUtils.isEmpty(data.getVoiceSignature())){
            holder.rlVoiceSign.setVisibility(View.VISIBLE);
            holder.tvVoiceLength.setText(data.getVoiceSignatureSeconds());
        }else{
            holder.rlVoiceSign.setVisibility(View.GONE);
        }
        // Usersex 1 picks the man icon and 2 the woman icon. Any other value clears the drawable,
        // so a recycled row never keeps the previous user's icon.
        holder.sex_image.setVisibility(View.VISIBLE);
        if (data.getUsersex() == 1) {
            holder.sex_image.setImageResource(R.drawable.ic_article_man);
        } else if (data.getUsersex() == 2) {
            holder.sex_image.setImageResource(R.drawable.ic_article_woman);
        } else {
            holder.sex_image.setImageDrawable(null);
        }
        com.torteren.secondmoveliveproject.utils.TagUtils.INSTANCE.setTag(context, holder.llTag, holder.ivTag, holder.tvType, data.definition);
        holder.nickname.setText(data.getUsernick());
        Log.e("===getMedal==", data.getMedal() + "===");
        // A null or whitespace-only medal hides the badge. Otherwise the medal string is loaded as
        // an image into the same view.
        if ((data.getMedal() == null) || ((data.getMedal().trim().equals("")))) {
            holder.iv_GuiZU_image.setVisibility(View.GONE);
        } else {
            holder.iv_GuiZU_image.setVisibility(View.VISIBLE);
            HelperGlide.loadNoErrorImage(context,
                    "" + data.getMedal(), holder.iv_GuiZU_image);
        }
        if (TextUtils.equals("1", data.getVipMap().getIsVip())) {
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }
        // The hi button depends on the logged-in user's sex, read from UserBeanHelper, not on the
        // shown user. It is visible only when the viewer's sex is 1.
        boolean isMale = UserBeanHelper.getUserBean(context).getData().getSex() == 1;
        if (isMale) {
            holder.llHi.setVisibility(View.VISIBLE);
        } else {
            holder.llHi.setVisibility(View.GONE);
        }
        if (data.getStatus() == 1) {
            holder.iv_shimingRZ.setVisibility(View.VISIBLE);
        } else {
            holder.iv_shimingRZ.setVisibility(View.GONE);
        }
        if (data.getIsReal() == 2) {
            holder.isRealRZ.setVisibility(View.VISIBLE);
        } else {
            holder.isRealRZ.setVisibility(View.GONE);
        }
        // Online status values 0 and 1 both show the label, and any other value hides it.
        if (data.getOnlinestatus() == 0) {
            holder.tvOnlineStatus.setVisibility(View.VISIBLE);
        } else if (data.getOnlinestatus() == 1) {
            holder.tvOnlineStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvOnlineStatus.setVisibility(View.GONE);
        }
        // isBeckoning 1 means a heart was already sent to this user, so the card offers chat
        // instead of the heart button.
        if (data.getIsBeckoning() == 1) {
            holder.rlHeart.setVisibility(View.GONE);
            holder.tvChat.setVisibility(View.VISIBLE);
        } else {
            holder.rlHeart.setVisibility(View.VISIBLE);
            holder.tvChat.setVisibility(View.GONE);
        }
        // Posts the target userid to the heart-gift API. Code 0 swaps heart for chat on this
        // holder right away and passes the returned svga address to the listener. Any other code
        // shows the server's msg as a toast.
        holder.rlHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                        .params("userid", "" + data.getUserid()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.optInt("code") == 0) {
                                String svgaaddress = jsonObject.optJSONObject("data").optString("svgaaddress");
                                holder.rlHeart.setVisibility(View.GONE);
                                holder.tvChat.setVisibility(View.VISIBLE);
                                int id = data.getUserid();
                                iClickActionListener.heartbeat(svgaaddress);
                                // Marks every entry with the same userid as beckoned, not just
                                // this position, so duplicate cards for one user also switch to
                                // chat. notifyDataSetChanged then rebinds all rows from the
                                // updated flags.
                                for (int i = 0; i < dataBeanList.size(); i++) {
                                    if (id == dataBeanList.get(i).getUserid()) {
                                        dataBeanList.get(i).setIsBeckoning(1);
                                    }
                                }
                                notifyDataSetChanged();
                            } else {
                                final String msg = jsonObject.optString("msg");
                                ToastUtil.toastShortMessage(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Network or API failures only show a toast, and the heart button stays
                    // visible.
                    @Override
                    public void onError(ApiException e) {
                        ToastUtil.toastShortMessage(e.getMessage());
                    }
                });
            }

        });
        holder.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a one-to-one chat keyed by the user's texcode, with the nickname as the
                // chat title.
                ChatActivity.jumpC2CChatActivity(context, "" + data.getTexcode(), data.getUsernick());
            }
        });

        holder.recyc_image_view.setVisibility(View.GONE);
        // With no photos the grid stays hidden. The layout choice goes by size: exactly 1 uses a
        // vertical linear list, and 2 or more use a 3-column grid.
        if (size == 0) {
            holder.recyc_image_view.setVisibility(View.GONE);
        } else {
            holder.recyc_image_view.setVisibility(View.VISIBLE);
            if (size >= 3) {
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            } else if (size == 1) {
                holder.recyc_image_view.setLayoutManager(new LinearLayoutManager(context));
            } else {
                holder.recyc_image_view.setLayoutManager(new GridLayoutManager(context, 3));
            }
            // Width available for photo tiles is the screen width minus 115dp. For example, a
            // 1080px screen at density 3 gives 1080 - 345 = 735px, so each grid tile is 245px
            // square.
            int space_width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(115);
            String xingxiang1 = data.xingxiang;
            String[] split = xingxiang1.split(",");
            // Builds a mutable copy of the URLs. remove("") drops only the first empty segment, so
            // "a,,b" yields [a, b] while size stays 3.
            List<String> arrPhoto = new ArrayList<>(Arrays.asList(split));
            arrPhoto.remove("");
            BaseRVAdapter photoAdapter = new BaseRVAdapter<String>(context, arrPhoto) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.image_look_show_item;
                }
                @Override
                public void onBind(BaseViewHolder holder, int position) {
                    // This holder is the inner photo adapter's own holder and shadows the outer
                    // card holder.
                    RelativeLayout rl_img_layout = (RelativeLayout) holder.getView(R.id.rl_img_layout);
                    ImageFilterView circle_image = (ImageFilterView) holder.getView(R.id.circle_image);
                    ViewGroup.LayoutParams layoutParams = rl_img_layout.getLayoutParams();
                    // A single photo is shown as a fixed 150dp square. Otherwise each tile is a
                    // third of the available width. The decision uses the cleaned arrPhoto count,
                    // not size.
                    layoutParams.height = arrPhoto.size() == 1 ? SizeUtils.dp2px(150) : space_width / 3;
                    layoutParams.width = arrPhoto.size() == 1 ? SizeUtils.dp2px(150) : space_width / 3;
                    rl_img_layout.setLayoutParams(layoutParams);
                    if (UserBeanHelper.getUserBean(context).getData().getVipMap() != null) {
                        if (TextUtils.equals("1", (UserBeanHelper.getUserBean(context).getData().getVipMap().getIsVip()))) {
                        } else {
                        }
                    }
                    HelperGlide.loadImg(context, arrPhoto.get(position), circle_image);
                    // Tapping a tile opens a full-screen preview of that one URL only, not of the
                    // whole set.
                    circle_image.setOnClickListener((view) -> {
                        showPhoto(arrPhoto.get(position));
                    });
                    System.out.println("xl------>" + arrPhoto.get(position));
                }
            };
            holder.recyc_image_view.setAdapter(photoAdapter);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the shown user's usercode with the logged-in user's usercode. A match
                // opens the own-profile mode without a userid, and any other value passes the
                // userid with mode "other".
                String usercodeHe = UserBeanHelper.getUserBean(context).getData().getUsercode();
                String userCodeOther = "" + data.getUsercode();
                if (TextUtils.equals(userCodeOther, usercodeHe)) {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    context.startActivity(new Intent(context, PersonalDetailsActivity.class)
                            .putExtra("userid", "" + data.getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }
        });
        // The hi button opens the same one-to-one chat as tvChat.
        holder.llHi.setOnClickListener(view->{
            ChatActivity.jumpC2CChatActivity(context, "" + data.getTexcode(), data.getUsernick());
        });
        // Passes the bind-time position i, the voice icon and the voice URL to the host, which
        // owns playback. The position can be out of date if items move without a rebind.
        holder.rlVoiceSign.setOnClickListener(view->{
            iClickActionListener.playVoice(i,holder.ivVoice,data.getVoiceSignature());
        });
    }

    /**
     * Launches the preview on a single ImageViewInfo at index 0 with a numeric indicator. The cast
     * requires the adapter's context to be an Activity.
     */
    private void showPhoto(String url) {
        ImageViewInfo imageViewInfo = new ImageViewInfo();
        imageViewInfo.setUrl(url);
        GPreviewBuilder.from((Activity) context)
                .setSingleData(imageViewInfo)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Replaces the list reference without notifying RecyclerView, so callers must call a notify
     * method afterwards. The adapter then shares the caller's list object.
     */
    public void refreshData(List<NearbyPeopleBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    /**
     * Empties the current list in place, which also empties the caller's list if it was passed
     * through refreshData. No notify call is made here.
     */
    public void clear() {
        dataBeanList.clear();
    }

    /**
     * Callbacks the host implements. heartbeat receives the animation address after a successful
     * heart gift. playVoice receives the row position, the icon to animate and the voice URL.
     */
    public interface IClickActionListener{
        void heartbeat(String svgaaddress);

        void playVoice(int position, ImageView voiceView, String voiceSignature);
    }
    public IClickActionListener iClickActionListener;

    /**
     * Caches the card's child views once per inflated item, so binds avoid repeated findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView message_image;
        private TextView tvOnlineStatus;
        private ImageView iv_shimingRZ;
        private ImageView isRealRZ;
        private ImageView iv_GuiZU_image;
        private ImageFilterView image_heard;
        private TextView nickname;
        private RecyclerView recyc_image_view;
        private TextView tv;
        private TextView tvChat;
        private final RelativeLayout rlHeart;
        private final ImageView ivHeartGif;
        ImageView ivVip;
        private ImageView sex_image;
        private TextView tvType;
        private ImageView ivTag;
        private LinearLayout llTag;
        private TextView tvContent;
        private TextView tvAge;
        private LinearLayout llHi;
        private LinearLayout llRealPerson;
        private LinearLayout llRealName;
        private RelativeLayout rlVoiceSign;
        private ImageView ivVoice;
        private TextView tvVoiceLength;
        private ImageView ivGoddessLevel;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOnlineStatus = itemView.findViewById(R.id.tvOnlineStatus);
            // Field and view ids cross over here: iv_shimingRZ reads view iv_shiming_RZ, while
            // isRealRZ reads view iv_shimingRZ.
            iv_shimingRZ = itemView.findViewById(R.id.iv_shiming_RZ);
            isRealRZ = itemView.findViewById(R.id.iv_shimingRZ);
            iv_GuiZU_image = itemView.findViewById(R.id.iv_GuiZU_image);
            image_heard = itemView.findViewById(R.id.image_heard);
            nickname = itemView.findViewById(R.id.nickname);
            recyc_image_view = itemView.findViewById(R.id.recyc_image_view);
            tv = itemView.findViewById(R.id.tv);
            tvChat = itemView.findViewById(R.id.tvChat);
            rlHeart = itemView.findViewById(R.id.rlHeart);
            ivHeartGif = itemView.findViewById(R.id.ivHeartGif);
            ivVip = itemView.findViewById(R.id.ivVip);
            sex_image = itemView.findViewById(R.id.sex_image);
            // The tag trio is looked up through the recommend ids and passed to TagUtils.setTag
            // together with the record's definition.
            tvType = itemView.findViewById(R.id.tv_recommend);
            ivTag = itemView.findViewById(R.id.iv_reommend);
            llTag = itemView.findViewById(R.id.ll_recommend);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvAge = itemView.findViewById(R.id.tv_age);
            llHi = itemView.findViewById(R.id.ll_hi);
            llRealPerson = itemView.findViewById(R.id.ll_real_person);
            llRealName = itemView.findViewById(R.id.ll_real_name);
            rlVoiceSign = itemView.findViewById(R.id.rlVoiceSign);
            ivVoice = itemView.findViewById(R.id.ivVoice);
            tvVoiceLength = itemView.findViewById(R.id.tvVoiceLength);
            ivGoddessLevel = itemView.findViewById(R.id.iv_goddess_tag);
        }
    }
}
