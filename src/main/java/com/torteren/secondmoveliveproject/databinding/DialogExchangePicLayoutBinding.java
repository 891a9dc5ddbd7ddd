/*
 * Binds the dialog_exchange_pic_layout layout, an EditText, an ImageView and two TextViews, to
 * typed fields. inflate creates the tree and hands its root to bind, which checks those four views
 * in order and throws a NullPointerException naming the first one missing. A returned binding
 * always has all four views set, plus the LinearLayout root that getRoot returns.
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
 * Binding for dialog_exchange_pic_layout. Every view below is required.
 */
public final class DialogExchangePicLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private; bind is the single caller, so no field here can be null.
   */
  private DialogExchangePicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivImage, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false keep the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_pic_layout, parent, false);
    // The attach comes before bind, so a missing view throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangePicLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // A break anywhere in this block skips the return and lands on the throw below.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      // If et_content, iv_image and tv_cancel exist but tv_confirm does not, id is R.id.tv_confirm
      // when the break runs.
      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast runs last; a non-LinearLayout root throws ClassCastException rather than the
      // missing-view error.
      return new DialogExchangePicLayoutBinding((LinearLayout) rootView, etContent, ivImage,
          tvCancel, tvConfirm);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
