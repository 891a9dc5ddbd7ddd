/*
 * Gives typed, non-null references to the views of the activity_sm_zone layout, whose root must be
 * a LinearLayout. Both inflate overloads build the view tree with the LayoutInflater, attach it to
 * the parent only on request, and pass the root to bind. bind looks up each required id beneath
 * the root in a fixed order. It then either constructs the binding from the views it found or
 * throws a NullPointerException naming the first id it could not find. Every field is final and is
 * set once by the private constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_sm_zone.
 */
public final class ActivitySmZoneBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivZoneLine;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llZoneLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TextView tvChaperoneValue;

  @NonNull
  public final TextView tvClockIn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvPrize;

  @NonNull
  public final TextView tvSignRule;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivitySmZoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatarLeft,
      @NonNull ImageView ivAvatarRight, @NonNull ImageView ivIcon, @NonNull ImageView ivZoneLine,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llZoneLine,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDynamic, @NonNull TextView tvChaperoneValue,
      @NonNull TextView tvClockIn, @NonNull TextView tvContent, @NonNull TextView tvGet,
      @NonNull TextView tvIntegral, @NonNull TextView tvPrize, @NonNull TextView tvSignRule) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivIcon = ivIcon;
    this.ivZoneLine = ivZoneLine;
    this.llSign = llSign;
    this.llZoneLine = llZoneLine;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvDynamic = rvDynamic;
    this.tvChaperoneValue = tvChaperoneValue;
    this.tvClockIn = tvClockIn;
    this.tvContent = tvContent;
    this.tvGet = tvGet;
    this.tvIntegral = tvIntegral;
    this.tvPrize = tvPrize;
    this.tvSignRule = tvSignRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below, so the parent still supplies layout params for the root
    // while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_sm_zone, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed lookup throws while the root is already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySmZoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Code after this block runs only through a break, because the success path returns from
    // inside it; each call therefore ends in exactly one of return or throw.
    missingId: {
      // Lookups run in field-name order, and only the first missing id in that order is reported;
      // if both iv_icon and tv_get are absent, the message names iv_icon.
      id = R.id.iv_avatar_left;
      // A view found under this id but of an incompatible class fails this assignment with
      // ClassCastException and never reaches the null check.
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_zone_line;
      ImageView ivZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (ivZoneLine == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_zone_line;
      LinearLayout llZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (llZoneLine == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_chaperone_value;
      TextView tvChaperoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChaperoneValue == null) {
        break missingId;
      }

      id = R.id.tv_clock_in;
      TextView tvClockIn = ViewBindings.findChildViewById(rootView, id);
      if (tvClockIn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_prize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tv_sign_rule;
      TextView tvSignRule = ViewBindings.findChildViewById(rootView, id);
      if (tvSignRule == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException even after every lookup has succeeded.
      return new ActivitySmZoneBinding((LinearLayout) rootView, ivAvatarLeft, ivAvatarRight, ivIcon,
          ivZoneLine, llSign, llZoneLine, progressBar, refreshLayout, rvDynamic, tvChaperoneValue,
          tvClockIn, tvContent, tvGet, tvIntegral, tvPrize, tvSignRule);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName renders it
    // as package:type/entry; with tv_sign_rule absent, the message ends in ":id/tv_sign_rule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
