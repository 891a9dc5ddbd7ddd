/*
 * Binds the item_one_key_send_group layout to four typed image views. inflate creates the tree and
 * passes it to bind, which finds each image by id in a fixed order and builds the binding only
 * when all four exist. bind also works alone on a view already inflated from this layout, for
 * example a reused list row. Instances share nothing and only hold their own references.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Typed references to the views of item_one_key_send_group. Every child is required, so each field
 * is non-null once built.
 */
public final class ItemOneKeySendGroupBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as LinearLayout; the cast in bind is the only thing that sets
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four children are ImageView, so no type check tells ivCamera, ivImage, ivSelect and ivType
   * apart; only their ids and argument positions do.
   */
  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivType;

  /**
   * Parameter order follows the lookups in bind; since every argument is an ImageView, any swap
   * would compile and bind the wrong view.
   */
  private ItemOneKeySendGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCamera,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelect, @NonNull ImageView ivType) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.ivType = ivType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneKeySendGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneKeySendGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_one_key_send_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneKeySendGroupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order is camera, image, select, type; if iv_image and iv_type are both missing, id holds
      // R.id.iv_image at the break and only iv_image is reported.
      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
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

      // Reached only when all four lookups succeed; the LinearLayout cast runs last, so a missing
      // child is reported before any root type mismatch.
      return new ItemOneKeySendGroupBinding((LinearLayout) rootView, ivCamera, ivImage, ivSelect,
          ivType);
    }
    // Names the first missing child by its full resource name, taken from the id left set when the
    // break ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
