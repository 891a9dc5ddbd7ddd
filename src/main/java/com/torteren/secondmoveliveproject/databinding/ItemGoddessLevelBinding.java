/*
 * Builds or wraps the item_goddess_level view tree: a LinearLayout root with ivGd, tvContent and
 * tvLevel. The inflate overloads create the views and delegate to bind. bind looks each id up in
 * sequence and returns a filled binding, or throws naming the id it stopped at.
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
 * Typed references to the views of item_goddess_level. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemGoddessLevelBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLevel;

  /**
   * Only bind calls this, after each of the three lookups returned a view.
   */
  private ItemGoddessLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGd,
      @NonNull TextView tvContent, @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.ivGd = ivGd;
    this.tvContent = tvContent;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root has no container LayoutParams, so its XML layout_ attributes are not
   * applied until a caller sets params.
   */
  @NonNull
  public static ItemGoddessLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoddessLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_goddess_level, parent, false);
    // Inflating unattached makes the inflater return the item root. The manual add then places it
    // in parent only when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoddessLevelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Assigning id first means a failed lookup leaves the right id behind for the message.
      id = R.id.iv_gd;
      ImageView ivGd = ViewBindings.findChildViewById(rootView, id);
      if (ivGd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemGoddessLevelBinding((LinearLayout) rootView, ivGd, tvContent, tvLevel);
    }
    // Example: iv_gd and tv_content are found but tv_level is not. id is R.id.tv_level, and the
    // message reads Missing required view with ID: followed by its package:id/tv_level name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
