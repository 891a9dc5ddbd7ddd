/*
 * Wraps the fragment_create_one layout and exposes its title edit field and cover image as final
 * fields for the life of the binding. Callers either inflate a fresh tree, optionally attached to
 * a parent, or pass an already inflated root to bind; both paths end in bind. bind requires
 * et_title, then iv_cover, and throws when either is absent.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for fragment_create_one. Every view below is required.
 */
public final class FragmentCreateOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivCover;

  /**
   * Private, so bind is the sole way to obtain an instance, and every field is non-null from
   * construction on.
   */
  private FragmentCreateOneBinding(@NonNull LinearLayout rootView, @NonNull EditText etTitle,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, for callers that attach it
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Only reached when both children exist; if the layout's root is not a LinearLayout, the
      // cast throws ClassCastException.
      return new FragmentCreateOneBinding((LinearLayout) rootView, etTitle, ivCover);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // If et_title is absent, iv_cover is never checked and the message names et_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
