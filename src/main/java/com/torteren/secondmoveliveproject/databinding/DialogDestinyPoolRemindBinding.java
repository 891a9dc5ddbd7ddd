/*
 * Binds the dialog_destiny_pool_remind layout, which holds four required TextViews. The inflate
 * overloads build the tree and pass its root to bind; bind checks the views in declaration order
 * and either builds the binding or throws a NullPointerException naming the first one missing. The
 * root is returned by getRoot as a LinearLayout.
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
 * Binding for dialog_destiny_pool_remind. Every view below is required.
 */
public final class DialogDestinyPoolRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  @NonNull
  public final TextView tvYes;

  /**
   * Private; bind is its only caller, so all four text fields are non-null in any instance.
   */
  private DialogDestinyPoolRemindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvTip3, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestinyPoolRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinyPoolRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_destiny_pool_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinyPoolRemindBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // A break from any lookup skips the return at the block's end and falls through to the throw.
    missingId: {
      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Last lookup: if tv_tip1 through tv_tip3 exist and tv_yes does not, id stays R.id.tv_yes
      // and the message names it.
      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups; a root of another type throws
      // ClassCastException.
      return new DialogDestinyPoolRemindBinding((LinearLayout) rootView, tvTip1, tvTip2, tvTip3,
          tvYes);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the String share the name missingId without clashing, because Java keeps
    // statement labels apart from variable names.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
