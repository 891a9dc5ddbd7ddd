/*
 * Inflates or wraps the activity_circle_join layout and exposes its seventeen id-bearing views as
 * typed final fields, with the top LinearLayout available from getRoot. Both inflate overloads end
 * in bind. bind looks up every view by id in a fixed order and builds the object only when all of
 * them are found, so a constructed instance never holds a null field. A layout that lacks any of
 * these views makes bind throw instead of returning a partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_join.
 */
public final class ActivityCircleJoinBinding implements ViewBinding {
  /**
   * The inflated top view itself, kept private and handed out only through getRoot. It is a
   * different object from llRoot, which bind finds by id beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final ImageView ivWchat;

  @NonNull
  public final ImageView ivZfb;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llWchat;

  @NonNull
  public final LinearLayout llZfb;

  @NonNull
  public final TextView tvCircleDynamic;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvCircleTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance; every argument reaching here has
   * therefore already passed a null check.
   */
  private ActivityCircleJoinBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCover, @NonNull ImageView ivCoverBg, @NonNull ImageView ivWchat,
      @NonNull ImageView ivZfb, @NonNull LinearLayout llPay, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llWchat, @NonNull LinearLayout llZfb,
      @NonNull TextView tvCircleDynamic, @NonNull TextView tvCircleId,
      @NonNull TextView tvCircleTime, @NonNull TextView tvDuration, @NonNull TextView tvIntro,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.ivWchat = ivWchat;
    this.ivZfb = ivZfb;
    this.llPay = llPay;
    this.llRight = llRight;
    this.llRoot = llRoot;
    this.llWchat = llWchat;
    this.llZfb = llZfb;
    this.tvCircleDynamic = tvCircleDynamic;
    this.tvCircleId = tvCircleId;
    this.tvCircleTime = tvCircleTime;
    this.tvDuration = tvDuration;
    this.tvIntro = tvIntro;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns, unchanged, the view that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityCircleJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller places it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asks to attach, so here the parent only
    // supplies layout params; the add happens in the step below, which keeps binding apart from
    // attaching.
    View root = inflater.inflate(R.layout.activity_circle_join, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleJoinBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Each lookup stores its id before testing for null, so after a break `id` names the first
    // view not found in this sequence. A later missing view is not reported while an earlier one
    // is also absent.
    missingId: {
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

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.iv_wchat;
      ImageView ivWchat = ViewBindings.findChildViewById(rootView, id);
      if (ivWchat == null) {
        break missingId;
      }

      id = R.id.iv_zfb;
      ImageView ivZfb = ViewBindings.findChildViewById(rootView, id);
      if (ivZfb == null) {
        break missingId;
      }

      id = R.id.ll_pay;
      LinearLayout llPay = ViewBindings.findChildViewById(rootView, id);
      if (llPay == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_wchat;
      LinearLayout llWchat = ViewBindings.findChildViewById(rootView, id);
      if (llWchat == null) {
        break missingId;
      }

      id = R.id.ll_zfb;
      LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
      if (llZfb == null) {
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

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast requires the layout's top
      // element to be a LinearLayout; any other type fails here with ClassCastException rather
      // than the missing-view error.
      return new ActivityCircleJoinBinding((LinearLayout) rootView, ivBack, ivCover, ivCoverBg,
          ivWchat, ivZfb, llPay, llRight, llRoot, llWchat, llZfb, tvCircleDynamic, tvCircleId,
          tvCircleTime, tvDuration, tvIntro, tvPrice, tvTitle);
    }
    // getResourceName turns the integer id into a name of the form package:id/entry; for example,
    // with only iv_cover absent, the message ends in :id/iv_cover. This String does not clash with
    // the label of the same name, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind never receive a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
