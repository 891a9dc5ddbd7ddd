/*
 * Wraps the view tree inflated from R.layout.activity_circle_detail and exposes 21 of its
 * descendants as typed, non-null public fields. Both inflate overloads end in bind, and a caller
 * that already holds an inflated root can call bind directly. bind looks up every id below the
 * root in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws and names the first id that is missing. Once built, the object holds no mutable state:
 * each field is final and points into the same tree as getRoot().
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binding for activity_circle_detail.
 */
public final class ActivityCircleDetailBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so this is the exact object
   * passed to bind or produced by inflate.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFootprint;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llGuard;

  /**
   * Found by searching the root's children and their subtrees, never the root itself, so this is a
   * separate view from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llShade;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rlOnlineUser;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TextView tvCircleDynamic;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvCircleTime;

  @NonNull
  public final TextView tvClick;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeCircle;

  @NonNull
  public final XBanner xbCoverBg;

  private ActivityCircleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivFootprint, @NonNull ImageView ivSend,
      @NonNull ImageView ivSet, @NonNull LinearLayout llGuard, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llShade, @NonNull LinearLayout llWx,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rlOnlineUser,
      @NonNull RecyclerView rvCircle, @NonNull RecyclerView rvTab,
      @NonNull TextView tvCircleDynamic, @NonNull TextView tvCircleId,
      @NonNull TextView tvCircleTime, @NonNull TextView tvClick, @NonNull TextView tvTip,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgradeCircle, @NonNull XBanner xbCoverBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivFootprint = ivFootprint;
    this.ivSend = ivSend;
    this.ivSet = ivSet;
    this.llGuard = llGuard;
    this.llRoot = llRoot;
    this.llShade = llShade;
    this.llWx = llWx;
    this.refreshLayout = refreshLayout;
    this.rlOnlineUser = rlOnlineUser;
    this.rvCircle = rvCircle;
    this.rvTab = rvTab;
    this.tvCircleDynamic = tvCircleDynamic;
    this.tvCircleId = tvCircleId;
    this.tvCircleTime = tvCircleTime;
    this.tvClick = tvClick;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.tvUpgradeCircle = tvUpgradeCircle;
    this.xbCoverBg = xbCoverBg;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into LayoutParams
    // until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams of the
    // parent's type without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout that lacks a required id fails here, not
    // later at first use.
    return bind(root);
  }

  /**
   * Resolves the ids in the same order as the fields and stops at the first one not found; when
   * several are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The generic result type is inferred from the variable, so a view that carries this id but
      // has another class fails here with ClassCastException instead of yielding null.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_footprint;
      ImageView ivFootprint = ViewBindings.findChildViewById(rootView, id);
      if (ivFootprint == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_set;
      ImageView ivSet = ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ll_guard;
      LinearLayout llGuard = ViewBindings.findChildViewById(rootView, id);
      if (llGuard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_shade;
      LinearLayout llShade = ViewBindings.findChildViewById(rootView, id);
      if (llShade == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_online_user;
      RecyclerView rlOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineUser == null) {
        break missingId;
      }

      id = R.id.rv_circle;
      RecyclerView rvCircle = ViewBindings.findChildViewById(rootView, id);
      if (rvCircle == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tv_circle_dynamic;
      TextView tvCircleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDynamic == null) {
        break missingId;
      }

      id = R.id.tv_circle_id;
      TextView tvCircleId = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleId == null) {
        break missingId;
      }

      id = R.id.tv_circle_time;
      TextView tvCircleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTime == null) {
        break missingId;
      }

      id = R.id.tv_click;
      TextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_circle;
      TextView tvUpgradeCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeCircle == null) {
        break missingId;
      }

      id = R.id.xb_cover_bg;
      XBanner xbCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (xbCoverBg == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast throws ClassCastException if the root
      // given to bind is some other kind of ViewGroup.
      return new ActivityCircleDetailBinding((LinearLayout) rootView, ivBack, ivCover, ivFootprint,
          ivSend, ivSet, llGuard, llRoot, llShade, llWx, refreshLayout, rlOnlineUser, rvCircle,
          rvTab, tvCircleDynamic, tvCircleId, tvCircleTime, tvClick, tvTip, tvTitle,
          tvUpgradeCircle, xbCoverBg);
    }
    // Reached only through a break, so id still holds the failing lookup: if iv_back is found but
    // iv_cover is not, id is R.id.iv_cover and the message ends with a name of the form
    // package:id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
