/*
 * Builds or wraps the item_image_add_new view tree: a LinearLayout root holding img, ivDelete and
 * two RelativeLayouts, rlLayout and rlTemp. Both inflate overloads pass their root to bind. bind
 * looks up the four ids in sequence and returns a binding only when all are present, otherwise
 * throwing with the first missing id.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_image_add_new. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemImageAddNewBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final RelativeLayout rlTemp;

  /**
   * Private; only bind constructs it, after all four lookups succeeded.
   */
  private ItemImageAddNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rlLayout,
      @NonNull RelativeLayout rlTemp) {
    this.rootView = rootView;
    this.img = img;
    this.ivDelete = ivDelete;
    this.rlLayout = rlLayout;
    this.rlTemp = rlTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater sets no LayoutParams on the root, so its layout_ sizes in
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_image_add_new, parent, false);
    // The inflate call did not attach, so the item root was returned. It is added to parent here
    // only when the caller asks.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageAddNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The order of checks decides which id is reported when several are absent: img first, rl_temp
    // last.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      // The cast to RelativeLayout happens on this assignment. A view of another type with this id
      // throws ClassCastException.
      RelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_temp;
      RelativeLayout rlTemp = ViewBindings.findChildViewById(rootView, id);
      if (rlTemp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ItemImageAddNewBinding((LinearLayout) rootView, img, ivDelete, rlLayout, rlTemp);
    }
    // Example: img, iv_delete and rl_layout are found but rl_temp is not. id holds R.id.rl_temp,
    // and the message ends in its package:id/rl_temp name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
