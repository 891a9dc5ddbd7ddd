/*
 * Binds item_circle_list's image, ivCircleCover, and two texts, tvCircleDynamic and tvCircleNick,
 * to final fields. Inflating always ends in bind. bind checks the three ids in order and
 * constructs the binding only when all are found; otherwise it reports the first absent id in a
 * NullPointerException.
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
 * Typed references to the views of item_circle_list. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleListBinding implements ViewBinding {
  /**
   * The root passed to bind is held here and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final TextView tvCircleDynamic;

  @NonNull
  public final TextView tvCircleNick;

  private ItemCircleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCircleCover,
      @NonNull TextView tvCircleDynamic, @NonNull TextView tvCircleNick) {
    this.rootView = rootView;
    this.ivCircleCover = ivCircleCover;
    this.tvCircleDynamic = tvCircleDynamic;
    this.tvCircleNick = tvCircleNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; the view is added manually afterwards, so bind always receives the
   * inflated layout root rather than the parent.
   */
  @NonNull
  public static ItemCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_circle_cover is missing, the first check breaks with id at
    // R.id.iv_circle_cover, and neither text view is looked up.
    missingId: {
      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.tv_circle_dynamic;
      TextView tvCircleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleDynamic == null) {
        break missingId;
      }

      id = R.id.tv_circle_nick;
      TextView tvCircleNick = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleNick == null) {
        break missingId;
      }

      // Reaching this line means all three children were found. The remaining failure is a
      // ClassCastException if the root is not a LinearLayout.
      return new ItemCircleListBinding((LinearLayout) rootView, ivCircleCover, tvCircleDynamic,
          tvCircleNick);
    }
    // getResourceName converts the numeric id into its readable package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
