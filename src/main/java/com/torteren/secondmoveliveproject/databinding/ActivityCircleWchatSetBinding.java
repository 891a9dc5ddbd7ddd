/*
 * Gives typed access to the views of activity_circle_wchat_set under its LinearLayout root.
 * inflate produces the tree, optionally adds it to a parent, and passes it to bind. bind resolves
 * et_price, iv_back, iv_wx, ll_root and tv_save in that order before calling the private
 * constructor. Every field is filled, or bind throws a NullPointerException naming the first id
 * not found.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_wchat_set.
 */
public final class ActivityCircleWchatSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText; the binding only stores the reference and never reads or checks its text.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvSave;

  private ActivityCircleWchatSetBinding(@NonNull LinearLayout rootView, @NonNull EditText etPrice,
      @NonNull ImageView ivBack, @NonNull ImageView ivWx, @NonNull LinearLayout llRoot,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.ivBack = ivBack;
    this.ivWx = ivWx;
    this.llRoot = llRoot;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleWchatSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleWchatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets LayoutParams from it. attachToRoot stays false so the
    // returned view is the layout root. Attaching, when asked for, is done by addView, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_wchat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleWchatSetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = ViewBindings.findChildViewById(rootView, id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view; rootView must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityCircleWchatSetBinding((LinearLayout) rootView, etPrice, ivBack, ivWx,
          llRoot, tvSave);
    }
    // getResourceName yields a package:id/name string for the message, so a missing et_price, for
    // example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
