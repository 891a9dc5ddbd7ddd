/*
 * Wraps the view tree inflated from R.layout.activity_circle_dynamic_detail and exposes 30 of its
 * descendants as typed, non-null public fields. Besides framework widgets, the tree holds a
 * SmartRefreshLayout from the scwang library and a VideoView from the doikki player library, so
 * the imports decide which classes the lookups cast to. Both inflate overloads end in bind, which
 * builds the object only after every id has been found below the root. If any id is missing, it
 * throws and names the first one in lookup order. All fields are final, so one binding always
 * refers to the same views.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binding for activity_circle_dynamic_detail.
 */
public final class ActivityCircleDynamicDetailBinding implements ViewBinding {
  /**
   * Same object that was passed to bind or produced by inflate, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the androidx ConstraintLayout, so the view in the layout must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llBrowser;

  @NonNull
  public final LinearLayout llLike;

  /**
   * Looked up among the root's descendants only, so it can never be the same view as rootView.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Comes from the com.scwang.smartrefresh library; its refresh and load-more behaviour follows
   * that library's API, not a framework widget's.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlPhoto;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayShowTip;

  /**
   * Bound from R.id.tv_send_lw; the field's casing does not follow the id word for word, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final TextView tvSendLW;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * This is xyz.doikki.videoplayer.player.VideoView, not android.widget.VideoView; swapping the
   * import changes which class the lookup casts to and which playback API callers get.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind once all 30 views are non-null, so no field can be null after
   * construction.
   */
  private ActivityCircleDynamicDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivLike, @NonNull ImageView ivMore, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivSex, @NonNull ImageView ivVideoCover, @NonNull LinearLayout llBrowser,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llRoot, @NonNull LinearLayout llVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlPhoto,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvIndicator, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvBrowserNum, @NonNull TextView tvComment, @NonNull TextView tvContent,
      @NonNull TextView tvLikeNum, @NonNull TextView tvNick, @NonNull TextView tvPay,
      @NonNull TextView tvPayShowTip, @NonNull TextView tvSendLW, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVoiceTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivPlayVideo = ivPlayVideo;
    this.ivSex = ivSex;
    this.ivVideoCover = ivVideoCover;
    this.llBrowser = llBrowser;
    this.llLike = llLike;
    this.llRoot = llRoot;
    this.llVoice = llVoice;
    this.refreshLayout = refreshLayout;
    this.rlPhoto = rlPhoto;
    this.rlVideo = rlVideo;
    this.rvComment = rvComment;
    this.rvIndicator = rvIndicator;
    this.rvPhoto = rvPhoto;
    this.tvBrowserNum = tvBrowserNum;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvNick = tvNick;
    this.tvPay = tvPay;
    this.tvPayShowTip = tvPayShowTip;
    this.tvSendLW = tvSendLW;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoiceTime = tvVoiceTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not converted into LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; false keeps it
    // from attaching the view, which the next step does on request.
    View root = inflater.inflate(R.layout.activity_circle_dynamic_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout that lacks any required id fails at inflation
    // time.
    return bind(root);
  }

  /**
   * Walks the ids in field order and gives up at the first one missing, so a layout missing
   * several ids reports only the earliest.
   */
  @NonNull
  public static ActivityCircleDynamicDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById has no children to search and returns
      // null, so bind fails right here and reports cl_bottom.
      id = R.id.cl_bottom;
      // The result type is inferred from the variable: a view with this id but another class
      // throws ClassCastException here rather than yielding null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ll_browser;
      LinearLayout llBrowser = ViewBindings.findChildViewById(rootView, id);
      if (llBrowser == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoto == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_browser_num;
      TextView tvBrowserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_show_tip;
      TextView tvPayShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayShowTip == null) {
        break missingId;
      }

      id = R.id.tv_send_lw;
      TextView tvSendLW = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLW == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all 30 were found.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout, even
      // when every child was found.
      return new ActivityCircleDynamicDetailBinding((LinearLayout) rootView, clBottom, ivAvatar,
          ivBack, ivLike, ivMore, ivPlayVideo, ivSex, ivVideoCover, llBrowser, llLike, llRoot,
          llVoice, refreshLayout, rlPhoto, rlVideo, rvComment, rvIndicator, rvPhoto, tvBrowserNum,
          tvComment, tvContent, tvLikeNum, tvNick, tvPay, tvPayShowTip, tvSendLW, tvTime, tvTitle,
          tvVoiceTime, videoView);
    }
    // id holds the lookup that broke out: if the first 12 ids are found and refresh_layout is not,
    // the message ends with a name of the form package:id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
