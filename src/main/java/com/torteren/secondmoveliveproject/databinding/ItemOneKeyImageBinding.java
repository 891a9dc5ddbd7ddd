/*
 * Binds the item_one_key_image layout into typed references to nine children: a ConstraintLayout,
 * four image views, a LinearLayout and three text views. inflate builds the tree, optionally adds
 * it to a parent, and passes the item root to bind. bind looks up each id in a fixed order and
 * leaves at the first one that is missing. The constructor runs only when all nine views are
 * found, and it requires the root to be a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_one_key_image. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemOneKeyImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the androidx ConstraintLayout. cl_layout must be that class or a
   * subclass of it, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  /**
   * The selection container is exposed as a LinearLayout, so callers can use its layout methods
   * directly.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvResponseRate;

  @NonNull
  public final TextView tvSendTotal;

  /**
   * Several parameters share a type: four ImageViews and three TextViews. Swapping two of them at
   * the call in bind would still compile but would wire the wrong views to the fields, so the
   * argument order there must match this list.
   */
  private ItemOneKeyImageBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clLayout,
      @NonNull ImageView ivDel, @NonNull ImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull ImageView ivType, @NonNull LinearLayout llSelect, @NonNull TextView tvAudit,
      @NonNull TextView tvResponseRate, @NonNull TextView tvSendTotal) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
    this.llSelect = llSelect;
    this.tvAudit = tvAudit;
    this.tvResponseRate = tvResponseRate;
    this.tvSendTotal = tvSendTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeyImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root keeps no layout params until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_one_key_image, parent, false);
    if (attachToParent) {
      // The item is attached here, after inflation, so bind always gets the item root. Inflating
      // with attach set to true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeyImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // For example, if tv_audit were missing, the six lookups from cl_layout through ll_select
    // would succeed. The seventh lookup would then break out with id equal to R.id.tv_audit, and
    // tv_response_rate and tv_send_total would never be searched.
    missingId: {
      id = R.id.cl_layout;
      // The generic lookup result is cast at this assignment. A view with this id but of another
      // class throws ClassCastException here rather than reaching the missing-view path.
      ConstraintLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_response_rate;
      TextView tvResponseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvResponseRate == null) {
        break missingId;
      }

      id = R.id.tv_send_total;
      TextView tvSendTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTotal == null) {
        break missingId;
      }

      // All nine lookups have returned non-null. The LinearLayout cast on rootView is the last
      // check.
      return new ItemOneKeyImageBinding((LinearLayout) rootView, clLayout, ivDel, ivImage, ivSelect,
          ivType, llSelect, tvAudit, tvResponseRate, tvSendTotal);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. Several absent views would surface one at a time, as
    // each is added back to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
