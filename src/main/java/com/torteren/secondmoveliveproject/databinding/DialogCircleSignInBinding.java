/*
 * Holds the dialog_circle_sign_in layout's LinearLayout root and its single confirm TextView. With
 * only one required view, bind checks it inline rather than through a labelled block, and both
 * inflate overloads reach bind with the freshly inflated root.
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
 * Binding for dialog_circle_sign_in. Every view below is required.
 */
public final class DialogCircleSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  private DialogCircleSignInBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircleSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircleSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_circle_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircleSignInBinding bind(@NonNull View rootView) {
    // The lookup searches the views under rootView for tv_confirm; a null result means the layout
    // lacks that id.
    int id = R.id.tv_confirm;
    TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      // Resolves the numeric id to its resource name, so the message reads as
      // package:id/tv_confirm instead of an integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException instead if the root is not a LinearLayout.
    return new DialogCircleSignInBinding((LinearLayout) rootView, tvConfirm);
  }
}
