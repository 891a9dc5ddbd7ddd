/*
 * Binds the dialog_destiny_pool_catch layout to a holder for its LinearLayout root, an EditText
 * for content, avatar and image ImageViews, and cancel, name and total text views. inflate
 * produces the root, and bind resolves the six children in alphabetical id order, starting with
 * et_content. The first absent view stops the lookup and is named in a NullPointerException, so
 * every holder has all six views non-null.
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
 * Binding for dialog_destiny_pool_catch. Every view below is required.
 */
public final class DialogDestinyPoolCatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText, so callers can read what the user typed from it.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  /**
   * Holds only the view; the total it displays is set by callers.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so the only way to get an instance is through bind or the inflate overloads that call
   * it.
   */
  private DialogDestinyPoolCatchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivImage, @NonNull TextView tvCancel,
      @NonNull TextView tvName, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDestinyPoolCatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDestinyPoolCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_destiny_pool_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDestinyPoolCatchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Checked first, so with both et_content and tv_total missing the error names et_content.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is the last lookup, reached only after the first five views were found.
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogDestinyPoolCatchBinding((LinearLayout) rootView, etContent, ivAvatar,
          ivImage, tvCancel, tvName, tvTotal);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking only iv_image leaves id at R.id.iv_image, and the message ends
    // with a name like package:id/iv_image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
