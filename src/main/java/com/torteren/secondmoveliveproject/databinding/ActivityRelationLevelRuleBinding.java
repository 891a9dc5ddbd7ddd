/*
 * Holds typed references to the views of the activity_relation_level_rule layout: three
 * ImageViews, a ProgressBar, a RelativeLayout, a RecyclerView and three TextViews under a
 * LinearLayout root. Either inflate overload builds the tree and hands it to bind, which resolves
 * the nine ids one after another and only constructs the holder once every one is found. On the
 * first missing id it stops and throws a NullPointerException carrying that id's resource name.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_relation_level_rule.
 */
public final class ActivityRelationLevelRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatarLeft;

  @NonNull
  public final ImageView ivAvatarRight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final TextView tvCurrentValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvNextValue;

  /**
   * Three ImageView and three TextView parameters sit side by side, so the argument order in bind
   * must match this list; a swap among them would still compile and bind the wrong views.
   */
  private ActivityRelationLevelRuleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatarLeft, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvLevel, @NonNull TextView tvCurrentValue, @NonNull TextView tvLevel,
      @NonNull TextView tvNextValue) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rlHead = rlHead;
    this.rvLevel = rvLevel;
    this.tvCurrentValue = tvCurrentValue;
    this.tvLevel = tvLevel;
    this.tvNextValue = tvNextValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelationLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the value passed to bind is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_relation_level_rule, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelationLevelRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Lookups run in this fixed order; when several views are missing, only the first, starting
      // from iv_avatar_left, is reported.
      id = R.id.iv_avatar_left;
      ImageView ivAvatarLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.tv_current_value;
      TextView tvCurrentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_value;
      TextView tvNextValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails after all nine lookups have passed.
      return new ActivityRelationLevelRuleBinding((LinearLayout) rootView, ivAvatarLeft,
          ivAvatarRight, ivBack, progressBar, rlHead, rvLevel, tvCurrentValue, tvLevel,
          tvNextValue);
    }
    // For example, if the first four views exist but rl_head does not, id holds R.id.rl_head and
    // the last four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
