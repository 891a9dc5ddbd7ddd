/*
 * Gives typed access to the RecyclerView in im_fragment_custom_image through rvImage. Both inflate
 * overloads end in bind. bind looks the child up by id and calls the private constructor only once
 * that lookup succeeds, so no caller ever holds a binding with a null field.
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
 * Typed references to the views of im_fragment_custom_image. Its one child is required.
 */
public final class ImFragmentCustomImageBinding implements ViewBinding {
  /**
   * This is the exact view object passed to bind, so getRoot hands back the same instance the
   * layout was inflated into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvImage;

  private ImFragmentCustomImageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentCustomImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attach set to false and added by hand afterwards. An inflate call
   * with attach set to true returns the parent rather than the layout's root, and bind needs the
   * root.
   */
  @NonNull
  public static ImFragmentCustomImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.im_fragment_custom_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentCustomImageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Breaking out of this labelled block skips the return, and id still names the lookup that
    // failed for the message below.
    missingId: {
      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      return new ImFragmentCustomImageBinding((LinearLayout) rootView, rvImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
