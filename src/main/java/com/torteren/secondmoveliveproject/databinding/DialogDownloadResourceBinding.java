/*
 * Binds the dialog_download_resource layout, which has a ProgressBar and a TextView, to typed
 * fields. inflate builds the tree and calls bind, which finds both views by id and throws a
 * NullPointerException naming the first one it cannot find. Every returned binding has both views
 * set, plus the LinearLayout root from getRoot.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_download_resource. Every view below is required.
 */
public final class DialogDownloadResourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downProgressBar;

  @NonNull
  public final TextView tvContent;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private DialogDownloadResourceBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downProgressBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.downProgressBar = downProgressBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadResourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadResourceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The block returns at its end, so the code after it runs only after a break.
    missingId: {
      id = R.id.down_progress_bar;
      ProgressBar downProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downProgressBar == null) {
        break missingId;
      }

      // If down_progress_bar was found and tv_content is absent, id is R.id.tv_content when the
      // break runs and the message names tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups; a root of any other type throws
      // ClassCastException here.
      return new DialogDownloadResourceBinding((LinearLayout) rootView, downProgressBar, tvContent);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
