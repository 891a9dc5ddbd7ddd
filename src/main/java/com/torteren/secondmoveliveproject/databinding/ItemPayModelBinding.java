/*
 * Binds the item_pay_model layout to typed fields: two images, two text views and one plain View.
 * inflate builds the tree and always ends in bind, which looks up the five children by id in a
 * fixed order and builds the binding only when all of them exist. bind can also be used alone on a
 * view already inflated from this layout, such as a recycled row. Each binding keeps only the
 * references it was built with.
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
 * Typed references to the views of item_pay_model. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemPayModelBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; bind casts the root once all five children are
   * found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as plain View, so only the base View API is available on this child without a cast.
   */
  @NonNull
  public final View vLine;

  /**
   * ivCheck and ivIcon are both ImageView and tvDesc and tvName are both TextView, so swapping
   * either pair in a call would compile but bind the wrong views.
   */
  private ItemPayModelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayModelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching give a detached root whose layout_ attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_pay_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run check, icon, desc, name, line; the first absent one ends the search, so later
      // ids are never looked up.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last lookup: with only v_line missing, every earlier check passes and id holds R.id.v_line
      // when the break runs.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reachable once all five lookups returned non-null; a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ItemPayModelBinding((LinearLayout) rootView, ivCheck, ivIcon, tvDesc, tvName,
          vLine);
    }
    // getResourceName turns the id left by the break into its package:id/name form, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
