/*
 * Binds item_circle_dynamic_detail_img, whose FrameLayout root holds one image, ivImage, and two
 * texts, tvPay and tvPayShowTip. The inflate overloads lead to bind. bind resolves the three ids
 * in order and constructs the binding only when every one resolves; otherwise it throws with the
 * first missing id.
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
 * Typed references to the views of item_circle_dynamic_detail_img. Every child is required, so each
 * field is non-null once built.
 */
public final class ItemCircleDynamicDetailImgBinding implements ViewBinding {
  /**
   * This field is typed FrameLayout because bind casts the root to that type. getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayShowTip;

  private ItemCircleDynamicDetailImgBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull TextView tvPay, @NonNull TextView tvPayShowTip) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPay = tvPay;
    this.tvPayShowTip = tvPayShowTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleDynamicDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is attached only after inflation, so the root handed to bind is always the layout's
   * own root. With attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static ItemCircleDynamicDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_dynamic_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleDynamicDetailImgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_image and tv_pay resolve but tv_pay_show_tip does not, id is
    // R.id.tv_pay_show_tip when control leaves the block, and the exception names that view.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_show_tip;
      TextView tvPayShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPayShowTip == null) {
        break missingId;
      }

      return new ItemCircleDynamicDetailImgBinding((FrameLayout) rootView, ivImage, tvPay,
          tvPayShowTip);
    }
    // The id is turned into its full resource name only on failure, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
