/*
 * Binds the item_level_detail_title layout to typed fields: two images and a title text view.
 * inflate creates the tree and passes it to bind, which looks up each child by id in a fixed order
 * and builds the binding only when all are found. bind also works alone on an already inflated
 * view of this layout. Each binding only holds its own references.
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
 * Typed references to the views of item_level_detail_title. Every child is required, so each field
 * is non-null once built.
 */
public final class ItemLevelDetailTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the given root to that type once every
   * child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivNow;

  @NonNull
  public final TextView tvTitle;

  /**
   * ivLine and ivNow are both ImageView, so passing them in swapped order would still compile;
   * bind keeps the order line, now, title.
   */
  private ItemLevelDetailTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivNow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivNow = ivNow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_level_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelDetailTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order is line, now, title; when both iv_now and tv_title are absent, the break fires at
      // iv_now and only that id is reported.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_now;
      ImageView ivNow = ViewBindings.findChildViewById(rootView, id);
      if (ivNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups pass, so a missing child is
      // reported before any root type mismatch.
      return new ItemLevelDetailTitleBinding((LinearLayout) rootView, ivLine, ivNow, tvTitle);
    }
    // Resolves the id left by the break into its full resource name, so the exception names the
    // first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
