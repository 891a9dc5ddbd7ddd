/*
 * Binds item_circle_tab's icon, ivIcon, text, tvTab, and plain View, vLine, to final fields.
 * inflate leads to bind, which leads to the private constructor. bind looks the ids up in order
 * and builds the binding only when all three exist; otherwise it throws with the first missing id.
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
 * Typed references to the views of item_circle_tab. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemCircleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTab;

  /**
   * Typed as plain View, so any widget carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemCircleTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTab, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTab = tvTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView after inflation, so bind receives the layout root itself, not
   * the parent.
   */
  @NonNull
  public static ItemCircleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_circle_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleTabBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_icon and tv_tab are found but v_line is not, id is R.id.v_line when the block
    // is left, and the message names v_line.
    missingId: {
      id = R.id.iv_icon;
      // Assigning to an ImageView local adds a type check. A view with this id but another type
      // throws ClassCastException rather than breaking out.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all three lookups return non-null; the root must also be a LinearLayout
      // for the cast to succeed.
      return new ItemCircleTabBinding((LinearLayout) rootView, ivIcon, tvTab, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
