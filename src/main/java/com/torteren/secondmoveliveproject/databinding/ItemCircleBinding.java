/*
 * Holds typed references to the nine child views of the item_circle layout under a
 * ConstraintLayout root. The two inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each child by id in a fixed order and either builds the immutable holder or
 * throws, naming the first id that was not found.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

public final class ItemCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ConstraintLayout Group. It is not drawn itself; it applies its visibility to the
   * views it references, so changing the group's visibility changes theirs too.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateCount;

  @NonNull
  public final TextView tvUpdateTip;

  /**
   * Only bind calls this private constructor. Four parameters are TextView, so bind must pass them
   * in the order tvPay, tvTitle, tvUpdateCount, tvUpdateTip, or the fields will be silently
   * crossed.
   */
  private ItemCircleBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMain,
      @NonNull ImageView imgAdd, @NonNull ImageView ivArrow, @NonNull ImageFilterView ivCover,
      @NonNull LinearLayout llCreate, @NonNull TextView tvPay, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateCount, @NonNull TextView tvUpdateTip) {
    this.rootView = rootView;
    this.groupMain = groupMain;
    this.imgAdd = imgAdd;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.llCreate = llCreate;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvUpdateCount = tvUpdateCount;
    this.tvUpdateTip = tvUpdateTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's XML layout parameters are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the parent only supplies layout parameters. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id.
    missingId: {
      // Lookups stop at the first null. If group_main and tv_pay are both missing, the message
      // names group_main.
      id = R.id.group_main;
      Group groupMain = ViewBindings.findChildViewById(rootView, id);
      if (groupMain == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
      if (llCreate == null) {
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

      id = R.id.tv_update_count;
      TextView tvUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCount == null) {
        break missingId;
      }

      id = R.id.tv_update_tip;
      TextView tvUpdateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTip == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. The root cast comes last, so a root
      // of the wrong type throws ClassCastException here.
      return new ItemCircleBinding((ConstraintLayout) rootView, groupMain, imgAdd, ivArrow, ivCover,
          llCreate, tvPay, tvTitle, tvUpdateCount, tvUpdateTip);
    }
    // getResourceName gives "package:id/name". For example, a missing tv_update_tip gives a name
    // ending in "id/tv_update_tip", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
