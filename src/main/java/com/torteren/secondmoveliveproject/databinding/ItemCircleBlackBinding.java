/*
 * Gives typed, final references to the LinearLayout root of item_circle_black and its five
 * required children. Both inflate overloads build the tree and pass it to bind, which finds each
 * child by id and calls the private constructor only after all five lookups succeed. The first
 * failed lookup ends in a NullPointerException naming its id, so an instance is never built with a
 * null field.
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
 * Typed references to the views of item_circle_black. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupMain;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget type carrying v_update is accepted without a cast.
   */
  @NonNull
  public final View vUpdate;

  private ItemCircleBlackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupMain,
      @NonNull ImageView ivCover, @NonNull LinearLayout llCreate, @NonNull TextView tvTitle,
      @NonNull View vUpdate) {
    this.rootView = rootView;
    this.groupMain = groupMain;
    this.ivCover = ivCover;
    this.llCreate = llCreate;
    this.tvTitle = tvTitle;
    this.vUpdate = vUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBlackBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field-name order, so with several views absent only the first is reported: if
    // ll_create and tv_title are both missing, the block breaks at ll_create and the message names
    // it.
    missingId: {
      id = R.id.group_main;
      // The assignment casts to LinearLayout, so if group_main exists on another widget type a
      // ClassCastException is thrown here instead of the NullPointerException below.
      LinearLayout groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_update;
      View vUpdate = ViewBindings.findChildViewById(rootView, id);
      if (vUpdate == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException here and nowhere earlier.
      return new ItemCircleBlackBinding((LinearLayout) rootView, groupMain, ivCover, llCreate,
          tvTitle, vUpdate);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
