/*
 * Builds or wraps the item_im_match_list view tree under a LinearLayout root. It holds three
 * ImageViews, ivAvatar, ivBtn and ivOrder, and two TextViews, tvFee and tvTitle. The inflate
 * overloads create the tree and delegate to bind. bind resolves the five ids in order and either
 * returns a complete binding or throws naming the first missing id.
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
 * Typed references to the views of item_im_match_list. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemImMatchListBinding implements ViewBinding {
  /**
   * The exact view handed to bind, given back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding exists only when bind found all five children.
   */
  private ItemImMatchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBtn, @NonNull ImageView ivOrder, @NonNull TextView tvFee,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBtn = ivBtn;
    this.ivOrder = ivOrder;
    this.tvFee = tvFee;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container LayoutParams, so its XML layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_im_match_list, parent, false);
    // Attach was false during inflation so the item root came back. Adding it here when asked
    // gives the same attached tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImMatchListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Checks run top to bottom; a break skips every later lookup.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      // The generic lookup is cast to ImageView on this assignment. A different view type under
      // iv_btn throws ClassCastException here.
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws.
      return new ItemImMatchListBinding((LinearLayout) rootView, ivAvatar, ivBtn, ivOrder, tvFee,
          tvTitle);
    }
    // Example: iv_avatar, iv_btn and iv_order are found but tv_fee is not. id stays R.id.tv_fee,
    // tv_title is never looked up, and only tv_fee is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
