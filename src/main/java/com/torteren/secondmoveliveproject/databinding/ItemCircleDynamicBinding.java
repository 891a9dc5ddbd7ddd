/*
 * Gives typed, final references to the LinearLayout root of item_circle_dynamic and its 31
 * required children: two ConstraintLayouts, four ImageViews, seven LinearLayouts, one
 * RelativeLayout, one RecyclerView and sixteen TextViews. The inflate overloads build the tree and
 * hand it to bind, which looks the ids up one by one in field-name order and calls the private
 * constructor only after all 31 are found. The first missing id ends the search with a
 * NullPointerException naming it, so a built instance holds no null field. Because every child is
 * required, a layout lacking even one of these ids cannot be bound here at all.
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

/**
 * Typed references to the views of item_circle_dynamic. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleDynamicBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot already typed as LinearLayout, the type bind casts it
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clPayUnlockTip and clPayUnlockTipPhoto are separate views with separate ids; each is looked up
   * and checked on its own.
   */
  @NonNull
  public final ConstraintLayout clPayUnlockTip;

  @NonNull
  public final ConstraintLayout clPayUnlockTipPhoto;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final LinearLayout llBrowser;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llCityCircle;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llPayInfo;

  @NonNull
  public final LinearLayout llReject;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * The only RelativeLayout here; its lookup implies a cast to RelativeLayout, so a different
   * widget type at rl_video throws ClassCastException in bind.
   */
  @NonNull
  public final RelativeLayout rlVideo;

  /**
   * Bound as the bare view; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextView tvBrowserNum;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNick;

  /**
   * tvPay, tvPayAmount, tvPayAmountPhoto, tvPayPersonalCount and tvPayTotalAmount each map to
   * their own id; none is derived from another in this class.
   */
  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountPhoto;

  @NonNull
  public final TextView tvPayPersonalCount;

  @NonNull
  public final TextView tvPayTotalAmount;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Private, so bind is the only caller; its 32 parameters must stay in the same order as the
   * arguments in bind, since many share a type and a swap would still compile.
   */
  private ItemCircleDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPayUnlockTip, @NonNull ConstraintLayout clPayUnlockTipPhoto,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivLike, @NonNull ImageView ivMore,
      @NonNull ImageView ivVideoCover, @NonNull LinearLayout llBrowser,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llCityCircle,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llPayInfo, @NonNull LinearLayout llReject,
      @NonNull LinearLayout llVoice, @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvPhoto,
      @NonNull TextView tvBrowserNum, @NonNull TextView tvCircleName, @NonNull TextView tvContent,
      @NonNull TextView tvLikeNum, @NonNull TextView tvLoc, @NonNull TextView tvNick,
      @NonNull TextView tvPay, @NonNull TextView tvPayAmount, @NonNull TextView tvPayAmountPhoto,
      @NonNull TextView tvPayPersonalCount, @NonNull TextView tvPayTotalAmount,
      @NonNull TextView tvRecommend, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTop, @NonNull TextView tvVoiceTime) {
    // Fields are final and set only here, so a binding keeps the same views for its lifetime; a
    // new tree needs a new bind call.
    this.rootView = rootView;
    this.clPayUnlockTip = clPayUnlockTip;
    this.clPayUnlockTipPhoto = clPayUnlockTipPhoto;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivMore = ivMore;
    this.ivVideoCover = ivVideoCover;
    this.llBrowser = llBrowser;
    this.llCircle = llCircle;
    this.llCityCircle = llCityCircle;
    this.llLike = llLike;
    this.llPayInfo = llPayInfo;
    this.llReject = llReject;
    this.llVoice = llVoice;
    this.rlVideo = rlVideo;
    this.rvPhoto = rvPhoto;
    this.tvBrowserNum = tvBrowserNum;
    this.tvCircleName = tvCircleName;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvLoc = tvLoc;
    this.tvNick = tvNick;
    this.tvPay = tvPay;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountPhoto = tvPayAmountPhoto;
    this.tvPayPersonalCount = tvPayPersonalCount;
    this.tvPayTotalAmount = tvPayTotalAmount;
    this.tvRecommend = tvRecommend;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
    this.tvVoiceTime = tvVoiceTime;
  }

  /**
   * Returns the LinearLayout passed to bind, unchanged; the cast in bind is what lets this return
   * type be narrower than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes from XML without layout params; the
    // three-argument overload with a parent and false keeps them without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_dynamic, parent, false);
    // When true, the root is added with addView after inflation rather than by the inflater, and
    // bind then runs on it in place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDynamicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // With 31 sequential checks the reported id is the first missing one in field-name order: if
    // iv_more and tv_top are both absent, the block breaks at iv_more and tv_top is never looked
    // up.
    missingId: {
      id = R.id.cl_pay_unlock_tip;
      // The assignment implies a cast to ConstraintLayout, so a view of another type at
      // cl_pay_unlock_tip throws ClassCastException here, before the null check.
      ConstraintLayout clPayUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (clPayUnlockTip == null) {
        break missingId;
      }

      // The _photo id is distinct; finding cl_pay_unlock_tip does not satisfy this check.
      id = R.id.cl_pay_unlock_tip_photo;
      ConstraintLayout clPayUnlockTipPhoto = ViewBindings.findChildViewById(rootView, id);
      if (clPayUnlockTipPhoto == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      // ll_circle and ll_city_circle are two separate lookups; either one missing aborts the bind.
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_city_circle;
      LinearLayout llCityCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCityCircle == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_pay_info;
      LinearLayout llPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPayInfo == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_photo;
      RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvPhoto == null) {
        break missingId;
      }

      // From here on all sixteen lookups are TextViews; a failure in this run means every
      // non-TextView child was already found.
      id = R.id.tv_browser_num;
      TextView tvBrowserNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserNum == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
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

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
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

      // tv_pay_amount and tv_pay_amount_photo are separate ids checked in that order; if only the
      // second is missing, id holds tv_pay_amount_photo when the block breaks.
      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount_photo;
      TextView tvPayAmountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pay_personal_count;
      TextView tvPayPersonalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPersonalCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_total_amount;
      TextView tvPayTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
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

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The last lookup; passing it means all 31 children exist and the constructor call below
      // runs.
      id = R.id.tv_voice_time;
      TextView tvVoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the NullPointerException below.
      return new ItemCircleDynamicBinding((LinearLayout) rootView, clPayUnlockTip,
          clPayUnlockTipPhoto, ivAvatar, ivLike, ivMore, ivVideoCover, llBrowser, llCircle,
          llCityCircle, llLike, llPayInfo, llReject, llVoice, rlVideo, rvPhoto, tvBrowserNum,
          tvCircleName, tvContent, tvLikeNum, tvLoc, tvNick, tvPay, tvPayAmount, tvPayAmountPhoto,
          tvPayPersonalCount, tvPayTotalAmount, tvRecommend, tvTime, tvTitle, tvTop, tvVoiceTime);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // When inflate was called with attachToParent true, the root is already in the parent by the
    // time this throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
