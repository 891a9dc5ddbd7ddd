/*
 * Holds typed references to the four child views of the item_circle_bg_img layout under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up iv_add, iv_cover, iv_del and iv_image in that order and either builds the holder or
 * throws, naming the first one missing.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ItemCircleBgImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDel;

  /**
   * This field is an ImageFilterView, while the other three images are plain ImageView. The type
   * bind assigns to must match the layout, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivImage;

  /**
   * The constructor is private. Three of its parameters are ImageView, so bind must keep the order
   * ivAdd, ivCover, ivDel or the fields will point at the wrong views without any error.
   */
  private ItemCircleBgImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCover, @NonNull ImageView ivDel, @NonNull ImageFilterView ivImage) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.ivDel = ivDel;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBgImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from the XML are not resolved and the result
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBgImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is done by addView below. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_circle_bg_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBgImgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Each null lookup breaks out of this block, skipping the return and reaching the throw with
    // id unchanged.
    missingId: {
      // The fixed lookup order decides the message. If iv_add and iv_image are both missing, only
      // iv_add is named.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageFilterView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found. A root of the wrong type
      // therefore fails here with ClassCastException.
      return new ItemCircleBgImgBinding((ConstraintLayout) rootView, ivAdd, ivCover, ivDel, ivImage);
    }
    // id holds the failed lookup. A missing iv_del gives
    // "com.torteren.secondmoveliveproject:id/iv_del".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
