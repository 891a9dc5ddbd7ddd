/*
 * Binds the dialog_shutup_layout tree to seven TextView fields. Callers either inflate the layout,
 * which then calls bind, or pass an already inflated root to bind directly. Both paths end in the
 * same id lookups, which run in a fixed order and stop at the first missing view. The root must be
 * a LinearLayout, since bind casts it.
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
 * Binding for dialog_shutup_layout. Every view below is required.
 */
public final class DialogShutupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvH1;

  @NonNull
  public final TextView tvH2;

  @NonNull
  public final TextView tvM1;

  @NonNull
  public final TextView tvM2;

  @NonNull
  public final TextView tvService;

  private DialogShutupLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvH1, @NonNull TextView tvH2,
      @NonNull TextView tvM1, @NonNull TextView tvM2, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvH1 = tvH1;
    this.tvH2 = tvH2;
    this.tvM1 = tvM1;
    this.tvM2 = tvM2;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShutupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShutupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shutup_layout, parent, false);
    // When attaching, the root is added as the last child of parent and the same root is then
    // bound, so the binding and the parent share one view tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShutupLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if both tv_h2 and tv_service were
      // absent, only tv_h2 is reported, because tv_service is never looked up.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      TextView tvH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h2;
      TextView tvH2 = ViewBindings.findChildViewById(rootView, id);
      if (tvH2 == null) {
        break missingId;
      }

      id = R.id.tv_m1;
      TextView tvM1 = ViewBindings.findChildViewById(rootView, id);
      if (tvM1 == null) {
        break missingId;
      }

      id = R.id.tv_m2;
      TextView tvM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvM2 == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, when the root is
      // another kind of view, even if all seven children exist.
      return new DialogShutupLayoutBinding((LinearLayout) rootView, tvCancel, tvContent, tvH1, tvH2,
          tvM1, tvM2, tvService);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
