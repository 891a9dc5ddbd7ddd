/*
 * Binds activity_level_detail, collecting two images, a RelativeLayout, two RecyclerViews and a
 * TextView from beneath a LinearLayout root. Both inflate overloads lead into bind, which checks
 * the six ids in declaration order. bind then returns a binding holding all six views, or throws a
 * NullPointerException with the first missing id's resource name. The RecyclerViews get no
 * adapters or layout managers from this code; configuring them is the caller's job.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_level_detail.
 */
public final class ActivityLevelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvDetail;

  /**
   * rvTitle and rvDetail are both RecyclerView, so a layout with their ids swapped would bind
   * without error and put each list in the other's field.
   */
  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvTip;

  private ActivityLevelDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivRule, @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvDetail,
      @NonNull RecyclerView rvTitle, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRule = ivRule;
    this.rlHead = rlHead;
    this.rvDetail = rvDetail;
    this.rvTitle = rvTitle;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_level_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.rl_head;
      // rl_head is bound as a RelativeLayout; findChildViewById returns a generic type inferred
      // from this variable, so a view of another class under that id fails here with
      // ClassCastException instead of the missing-view message.
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityLevelDetailBinding((LinearLayout) rootView, ivBack, ivRule, rlHead,
          rvDetail, rvTitle, tvTip);
    }
    // If every child exists this line is never reached; otherwise id holds the failing lookup,
    // such as R.id.tv_tip when only the tip view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
