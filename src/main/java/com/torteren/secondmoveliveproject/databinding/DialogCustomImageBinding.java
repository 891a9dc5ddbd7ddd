/*
 * Holds the dialog_custom_image layout's LinearLayout root and the single RecyclerView inside it.
 * bind looks that RecyclerView up directly and throws a NullPointerException naming rv_image if it
 * is absent. Both inflate overloads end in bind.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_custom_image. Every view below is required.
 */
public final class DialogCustomImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored without an adapter or layout manager; bind leaves both unset.
   */
  @NonNull
  public final RecyclerView rvImage;

  private DialogCustomImageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_image, parent, false);
    // addView places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomImageBinding bind(@NonNull View rootView) {
    int id = R.id.rv_image;
    // The lookup runs over the views under rootView and returns null when none carries rv_image.
    RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
    if (rvImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a LinearLayout, even though rv_image
    // was found.
    return new DialogCustomImageBinding((LinearLayout) rootView, rvImage);
  }
}
