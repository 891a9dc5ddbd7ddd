/*
 * Binds six children of the activity_one_key_hi_group layout: a back image, an inner LinearLayout,
 * a RecyclerView, a StateLayout and two TextViews. The inflate overloads build the tree and give
 * its root to bind. bind checks the children in that order, casts the root to LinearLayout and
 * calls the private constructor. A missing child makes bind throw, naming only the first absent
 * id.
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
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * Binding for activity_one_key_hi_group.
 */
public final class ActivityOneKeyHiGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvGroup;

  /**
   * StateLayout comes from the project's utils package and is looked up like any other child.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSet;

  private ActivityOneKeyHiGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView rvGroup, @NonNull StateLayout stateLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llRoot = llRoot;
    this.rvGroup = rvGroup;
    this.stateLayout = stateLayout;
    this.tvConfirm = tvConfirm;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_one_key_hi_group, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneKeyHiGroupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the declared type at the assignment, so a view
      // with a matching id but another class throws ClassCastException rather than breaking out.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new ActivityOneKeyHiGroupBinding((LinearLayout) rootView, ivBack, llRoot, rvGroup,
          stateLayout, tvConfirm, tvSet);
    }
    // Example: if rv_group and state_layout are both missing, the block breaks at rv_group first,
    // so only that id is named and the absence of state_layout goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
