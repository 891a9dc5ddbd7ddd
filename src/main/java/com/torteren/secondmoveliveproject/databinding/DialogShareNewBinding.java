/*
 * Wraps the dialog_share_new layout: inflate builds the view tree and hands it to bind, which
 * looks up four LinearLayout children by id and either returns an instance holding them all or
 * throws, naming the first id that was absent. Fields are final and the constructor is private, so
 * every instance comes from bind with each reference non-null and fixed for its life.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_share_new. Every view below is required.
 */
public final class DialogShareNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llCreateIamge;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxCircle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private DialogShareNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopyLink,
      @NonNull LinearLayout llCreateIamge, @NonNull LinearLayout llWx,
      @NonNull LinearLayout llWxCircle) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llCreateIamge = llCreateIamge;
    this.llWx = llWx;
    this.llWxCircle = llWxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes are dropped until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.ll_copy_link;
      // findChildViewById is generic, so the LinearLayout type is checked only by the cast at this
      // assignment; a view of another class under this id would throw ClassCastException instead
      // of reaching the null check.
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.ll_create_iamge;
      LinearLayout llCreateIamge = ViewBindings.findChildViewById(rootView, id);
      if (llCreateIamge == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.ll_wx_circle;
      LinearLayout llWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (llWxCircle == null) {
        break missingId;
      }

      return new DialogShareNewBinding((LinearLayout) rootView, llCopyLink, llCreateIamge, llWx,
          llWxCircle);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
