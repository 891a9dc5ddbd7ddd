/*
 * Binds item_circle_black_recommend's two images, ivCover and ivSelect, and two texts, tvPay and
 * tvTitle, to final fields. inflate leads to bind, which leads to the private constructor. bind
 * checks iv_cover, iv_select, tv_pay and tv_title in that order and stops at the first absent one.
 * A layout missing several views therefore reports only the earliest of them.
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
 * Typed references to the views of item_circle_black_recommend. Every child is required, so each
 * field is non-null once built.
 */
public final class ItemCircleBlackRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so the only way in is bind, and it passes four views it has
   * already checked for null.
   */
  private ItemCircleBlackRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelect, @NonNull TextView tvPay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_black_recommend, parent, false);
    // Attaching happens after inflation. The returned binding's root is the inflated layout either
    // way, never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBlackRecommendBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_cover and iv_select are found but tv_pay is not, id holds R.id.tv_pay at the
    // break. The message then names tv_pay, and tv_title is never looked up.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only once all four lookups succeed. A root that is not a LinearLayout fails
      // with ClassCastException.
      return new ItemCircleBlackRecommendBinding((LinearLayout) rootView, ivCover, ivSelect, tvPay,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
