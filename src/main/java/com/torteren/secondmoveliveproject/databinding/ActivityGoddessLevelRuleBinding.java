/*
 * Gives typed access to the four child views of the activity_goddess_level_rule layout: a back
 * ImageView, an rl_head RelativeLayout and two RecyclerViews. Callers use inflate, which inflates
 * without attaching and then binds, or call bind on an existing view tree. bind checks each id in
 * order and throws on the first one that is missing.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_goddess_level_rule.
 */
public final class ActivityGoddessLevelRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvLevelGoddess;

  private ActivityGoddessLevelRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvLevel,
      @NonNull RecyclerView rvLevelGoddess) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlHead = rlHead;
    this.rvLevel = rvLevel;
    this.rvLevelGoddess = rvLevelGoddess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoddessLevelRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attach is false; this matters because bind casts that
    // root to LinearLayout.
    View root = inflater.inflate(R.layout.activity_goddess_level_rule, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoddessLevelRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      // The two RecyclerViews are separate lookups with distinct ids, so if rv_level is missing,
      // rv_level_goddess is never checked.
      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_level_goddess;
      RecyclerView rvLevelGoddess = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelGoddess == null) {
        break missingId;
      }

      return new ActivityGoddessLevelRuleBinding((LinearLayout) rootView, ivBack, rlHead, rvLevel,
          rvLevelGoddess);
    }
    // Reached only through a break. For example, with rl_head absent, id is R.id.rl_head and the
    // exception message ends in id/rl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
