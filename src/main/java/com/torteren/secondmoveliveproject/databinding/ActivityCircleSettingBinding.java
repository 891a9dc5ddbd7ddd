package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_setting.
 */
public final class ActivityCircleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivModifyInfo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSignIn;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final RecyclerView rvStatistics;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVal1;

  @NonNull
  public final TextView tvWxSet;

  @NonNull
  public final View vManager;

  @NonNull
  public final View vOrder;

  @NonNull
  public final View vReceive;

  @NonNull
  public final View vStatistics;

  @NonNull
  public final View vWx;

  private ActivityCircleSettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCover,
      @NonNull ImageView ivModifyInfo, @NonNull ImageView ivMore, @NonNull LinearLayout llManager,
      @NonNull LinearLayout llMember, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llSignIn, @NonNull LinearLayout llStatistics,
      @NonNull LinearLayout llWx, @NonNull RecyclerView rvStatistics, @NonNull TextView tvAddTime,
      @NonNull TextView tvCircleId, @NonNull TextView tvConfirm, @NonNull TextView tvExpiration,
      @NonNull TextView tvMemberCount, @NonNull TextView tvNick, @NonNull TextView tvShare,
      @NonNull TextView tvTitle, @NonNull TextView tvVal1, @NonNull TextView tvWxSet,
      @NonNull View vManager, @NonNull View vOrder, @NonNull View vReceive,
      @NonNull View vStatistics, @NonNull View vWx) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivModifyInfo = ivModifyInfo;
    this.ivMore = ivMore;
    this.llManager = llManager;
    this.llMember = llMember;
    this.llOrder = llOrder;
    this.llQuestion = llQuestion;
    this.llRoot = llRoot;
    this.llSignIn = llSignIn;
    this.llStatistics = llStatistics;
    this.llWx = llWx;
    this.rvStatistics = rvStatistics;
    this.tvAddTime = tvAddTime;
    this.tvCircleId = tvCircleId;
    this.tvConfirm = tvConfirm;
    this.tvExpiration = tvExpiration;
    this.tvMemberCount = tvMemberCount;
    this.tvNick = tvNick;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvVal1 = tvVal1;
    this.tvWxSet = tvWxSet;
    this.vManager = vManager;
    this.vOrder = vOrder;
    this.vReceive = vReceive;
    this.vStatistics = vStatistics;
    this.vWx = vWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_circle_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_modify_info;
      ImageView ivModifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyInfo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LinearLayout llManager = ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_sign_in;
      LinearLayout llSignIn = ViewBindings.findChildViewById(rootView, id);
      if (llSignIn == null) {
        break missingId;
      }

      id = R.id.ll_statistics;
      LinearLayout llStatistics = ViewBindings.findChildViewById(rootView, id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.rv_statistics;
      RecyclerView rvStatistics = ViewBindings.findChildViewById(rootView, id);
      if (rvStatistics == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_circle_id;
      TextView tvCircleId = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleId == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_val1;
      TextView tvVal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVal1 == null) {
        break missingId;
      }

      id = R.id.tv_wx_set;
      TextView tvWxSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWxSet == null) {
        break missingId;
      }

      id = R.id.v_manager;
      View vManager = ViewBindings.findChildViewById(rootView, id);
      if (vManager == null) {
        break missingId;
      }

      id = R.id.v_order;
      View vOrder = ViewBindings.findChildViewById(rootView, id);
      if (vOrder == null) {
        break missingId;
      }

      id = R.id.v_receive;
      View vReceive = ViewBindings.findChildViewById(rootView, id);
      if (vReceive == null) {
        break missingId;
      }

      id = R.id.v_statistics;
      View vStatistics = ViewBindings.findChildViewById(rootView, id);
      if (vStatistics == null) {
        break missingId;
      }

      id = R.id.v_wx;
      View vWx = ViewBindings.findChildViewById(rootView, id);
      if (vWx == null) {
        break missingId;
      }

      return new ActivityCircleSettingBinding((LinearLayout) rootView, etCode, ivAvatar, ivBack,
          ivCover, ivModifyInfo, ivMore, llManager, llMember, llOrder, llQuestion, llRoot, llSignIn,
          llStatistics, llWx, rvStatistics, tvAddTime, tvCircleId, tvConfirm, tvExpiration,
          tvMemberCount, tvNick, tvShare, tvTitle, tvVal1, tvWxSet, vManager, vOrder, vReceive,
          vStatistics, vWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
