/*
 * Wraps dialog_item_article_type, a LinearLayout root holding one required title TextView; inflate
 * creates the tree and bind resolves the title, throwing if it is missing.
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
 * Binding for dialog_item_article_type. Every view below is required.
 */
public final class DialogItemArticleTypeBinding implements ViewBinding {
  /**
   * Root of the item layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private DialogItemArticleTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the item root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemArticleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_article_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child to find, a plain if statement stands in for the labelled block used by
   * bindings that have several views.
   */
  @NonNull
  public static DialogItemArticleTypeBinding bind(@NonNull View rootView) {
    // findChildViewById returns null when the root is not a ViewGroup or holds no view with this
    // id.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new DialogItemArticleTypeBinding((LinearLayout) rootView, tvTitle);
  }
}
