/*
 * Wraps the dialog_qr_code layout, a LinearLayout root holding one ImageView. inflate creates the
 * tree and passes its root to bind, which finds that single view or throws.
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
 * Binding for dialog_qr_code. Every view below is required.
 */
public final class DialogQrCodeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout must use that class or a subclass at its
   * top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  private DialogQrCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode) {
    this.rootView = rootView;
    this.ivCode = ivCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching. The caller places getRoot, for example as a dialog's content.
   */
  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr_code, parent, false);
    // Attaching is done after inflation, so root stays the inflated layout when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrCodeBinding bind(@NonNull View rootView) {
    // With a single required view there is nothing to stop early, so a plain null check replaces
    // the labeled block.
    int id = R.id.iv_code;
    ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
    if (ivCode == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogQrCodeBinding((LinearLayout) rootView, ivCode);
  }
}
