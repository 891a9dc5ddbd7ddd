/*
 * Wraps the dialog_invite_bind_email layout so callers reach its email field, close icon and
 * confirm text as typed fields instead of repeated id lookups. Callers either inflate the layout,
 * which hands the new tree to bind, or pass an already inflated root straight to bind. bind looks
 * up each required child by id and builds an instance only when all three are found; otherwise it
 * throws. The constructor is private, so bind is the only way an instance is built, and its fields
 * never change afterwards.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for dialog_invite_bind_email. Every view below is required.
 */
public final class DialogInviteBindEmailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts whatever root it receives to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  private DialogInviteBindEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached from
   * any view group.
   */
  @NonNull
  public static DialogInviteBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_bind_email, parent, false);
    // Adding the view here, rather than through the inflater's attach flag, keeps the returned
    // view the layout's own root, which is what bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogInviteBindEmailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_email;
      // A null result means the id is absent from the tree, and that is the only failure this code
      // checks for.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogInviteBindEmailBinding((LinearLayout) rootView, etEmail, ivClose, tvConfirm);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if et_email exists but iv_close does not, the message ends with iv_close's full
    // resource name and tv_confirm is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
