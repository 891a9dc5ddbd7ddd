/*
 * Wraps the dialog_invite_share layout, exposing a code container, a left and a right
 * RelativeLayout, and two plain views, one for each side. inflate builds the tree and hands it to
 * bind, and bind also accepts a tree inflated elsewhere. bind finds the five required children in
 * a fixed order and throws at the first one it cannot find, so an instance always holds five
 * non-null references. The constructor is reachable only through bind, and the fields are final.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_invite_share. Every view below is required.
 */
public final class DialogInviteShareBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  /**
   * Typed as a plain View, so any view class under v_left satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  private DialogInviteShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCode,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight, @NonNull View vLeft,
      @NonNull View vRight) {
    this.rootView = rootView;
    this.llCode = llCode;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, leaving the new root detached and without container layout params.
   */
  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach false the inflater returns the layout root, never the parent, so bind always gets
   * the right view.
   */
  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_share, parent, false);
    // Attaching happens only on request, as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only from the view tree; it needs no inflater and creates no views.
   */
  @NonNull
  public static DialogInviteShareBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      // Lookups run in field order: the two RelativeLayouts are checked before either plain view.
      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new DialogInviteShareBinding((LinearLayout) rootView, llCode, rlLeft, rlRight, vLeft,
          vRight);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with rl_right present and v_left absent, the error names v_left and v_right is not
    // searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
