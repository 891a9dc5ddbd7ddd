/*
 * Binds item_circle_order's three TextViews, tvAccountRight, tvTime and tvTitle, under a
 * LinearLayout root. The inflate overloads lead to bind, and bind to the private constructor. bind
 * searches the ids in a fixed order and returns a binding only when every text view is found;
 * otherwise it throws naming the first gap.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_circle_order. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleOrderBinding implements ViewBinding {
  /**
   * Kept so getRoot returns the same LinearLayout that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAccountRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemCircleOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccountRight,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAccountRight = tvAccountRight;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by addView after inflation, so the binding's root is the layout
   * itself whether or not it gets attached.
   */
  @NonNull
  public static ItemCircleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: with tv_account_right found and tv_time missing, the block exits with id at
    // R.id.tv_time, and tv_title is not searched.
    missingId: {
      id = R.id.tv_account_right;
      TextView tvAccountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child lookup succeeded, so only the root cast to LinearLayout can still fail, with
      // ClassCastException.
      return new ItemCircleOrderBinding((LinearLayout) rootView, tvAccountRight, tvTime, tvTitle);
    }
    // The failing id becomes a package:id/name string, so the error message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
