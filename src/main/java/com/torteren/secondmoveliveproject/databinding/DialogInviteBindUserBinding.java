/*
 * Wraps the dialog_invite_bind_user layout, exposing its two text inputs (et_id and et_phone),
 * close icon, cancel text and confirm text as typed fields. Either inflate overload builds the
 * view tree and then defers to bind, and bind can also be called directly on an existing root.
 * bind resolves all five children in a fixed order and stops at the first one it cannot find, so a
 * returned instance always holds non-null references for every field. Instances are built only
 * through bind and keep the same views for their whole life.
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
 * Binding for dialog_invite_bind_user. Every view below is required.
 */
public final class DialogInviteBindUserBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it unchanged, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of the five lookups in bind, so a layout missing several views reports this one if it is
   * absent.
   */
  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogInviteBindUserBinding(@NonNull LinearLayout rootView, @NonNull EditText etId,
      @NonNull EditText etPhone, @NonNull ImageView ivClose, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etId = etId;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless overload; the result is detached, and the caller must add getRoot to a container or
   * dialog itself.
   */
  @NonNull
  public static DialogInviteBindUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false means the call always returns the layout root, never the
   * parent.
   */
  @NonNull
  public static DialogInviteBindUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_bind_user, parent, false);
    // The root is added as the parent's last child; nothing else about the parent is changed here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child throws from bind, even when the root has already been added to the parent
    // above.
    return bind(root);
  }

  /**
   * Builds the binding from an existing tree without inflating anything, so it works on a root the
   * caller obtained elsewhere.
   */
  @NonNull
  public static DialogInviteBindUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_id;
      // Each lookup sets id before searching, so the value left in id after a break always names
      // the view that failed.
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every lookup above succeeded; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new DialogInviteBindUserBinding((LinearLayout) rootView, etId, etPhone, ivClose,
          tvCancel, tvConfirm);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking both tv_cancel and tv_confirm reports only tv_cancel, because it
    // is checked first and the break skips tv_confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
