/*
 * Builds or wraps the item_custom_image_manager view tree and exposes ivDel, ivImg and tvStatus
 * under a FrameLayout root. The inflate overloads create the views and pass the root to bind. bind
 * checks the three ids in a fixed order and either returns a complete binding or throws naming the
 * first id it could not find.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_custom_image_manager. Every child is required, so each
 * field is non-null once built.
 */
public final class ItemCustomImageManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvStatus;

  private ItemCustomImageManagerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivImg, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater creates no LayoutParams for the root, so the layout_ size
   * attributes in the XML are not applied to it.
   */
  @NonNull
  public static ItemCustomImageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomImageManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_custom_image_manager, parent, false);
    // Inflating with attach false and adding afterwards makes the inflater return the item root
    // itself, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomImageManagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it names the view that was just not
      // found.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another root type throws
      // ClassCastException here.
      return new ItemCustomImageManagerBinding((FrameLayout) rootView, ivDel, ivImg, tvStatus);
    }
    // Example: ivDel is found and iv_img is absent. The break leaves id at R.id.iv_img, tv_status
    // is never looked up, and only iv_img appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
