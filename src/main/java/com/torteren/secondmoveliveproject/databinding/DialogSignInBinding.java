/*
 * Gives typed access to the dialog_sign_in views: two ImageViews, a RecyclerView and a TextView
 * under a LinearLayout root. bind checks each id in turn beneath the given root and builds the
 * binding only when all four are present; otherwise it throws with the missing id's resource name.
 * The two inflate methods just create that root first.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_sign_in. Every view below is required.
 */
public final class DialogSignInBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, while the child views are public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSignIn;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final TextView tvSignInCount;

  private DialogSignInBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivSignIn, @NonNull RecyclerView rvSignIn,
      @NonNull TextView tvSignInCount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSignIn = ivSignIn;
    this.rvSignIn = rvSignIn;
    this.tvSignInCount = tvSignInCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sign_in;
      ImageView ivSignIn = ViewBindings.findChildViewById(rootView, id);
      if (ivSignIn == null) {
        break missingId;
      }

      id = R.id.rv_sign_in;
      // The lookup only finds the RecyclerView; this binding sets no adapter or layout manager on
      // it.
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_count;
      TextView tvSignInCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInCount == null) {
        break missingId;
      }

      return new DialogSignInBinding((LinearLayout) rootView, ivClose, ivSignIn, rvSignIn,
          tvSignInCount);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a package:type/entry string, so a missing tv_sign_in_count gives a
    // message ending in id/tv_sign_in_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
