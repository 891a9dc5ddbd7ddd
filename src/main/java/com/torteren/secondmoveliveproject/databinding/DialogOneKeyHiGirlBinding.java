/*
 * Wraps the dialog_one_key_hi_girl layout, a LinearLayout root with two ImageViews and a
 * RecyclerView, as final fields. inflate produces the view tree and passes its root to bind. bind
 * looks up the three ids in order and throws on the first one absent. Only the views are handed
 * over; the RecyclerView gets no adapter or layout manager here.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_one_key_hi_girl. Every view below is required.
 */
public final class DialogOneKeyHiGirlBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a different root class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * Returned exactly as found. Giving it an adapter and layout manager is up to the caller.
   */
  @NonNull
  public final RecyclerView rvUser;

  /**
   * Called only from bind with three non-null views.
   */
  private DialogOneKeyHiGirlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirm, @NonNull RecyclerView rvUser) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.rvUser = rvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the result can serve directly as a
   * dialog's content view.
   */
  @NonNull
  public static DialogOneKeyHiGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneKeyHiGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_one_key_hi_girl, parent, false);
    // root rather than the parent is what bind receives, because attaching is done by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is iv_close, iv_confirm, rv_user. For example, if both images exist but rv_user is
   * missing, id ends as R.id.rv_user and the RecyclerView check is the one that breaks out.
   */
  @NonNull
  public static DialogOneKeyHiGirlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // Each of the three lookups has returned a view by this point.
      return new DialogOneKeyHiGirlBinding((LinearLayout) rootView, ivClose, ivConfirm, rvUser);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing id by its full resource name, as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
