/*
 * Binds dialog_sm_release to thirteen typed fields under a LinearLayout root: an EditText, five
 * ImageViews, three LinearLayouts and four TextViews. bind walks the ids in a fixed order and
 * builds the instance only when all thirteen are found; otherwise it throws with the resource name
 * of the first one missing. The inflate overloads differ only in whether a parent is supplied, and
 * both end in bind.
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
 * Binding for dialog_sm_release. Every view below is required.
 */
public final class DialogSmReleaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivCircleCover;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageUpload;

  @NonNull
  public final ImageView ivSync;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llSync;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTotal;

  /**
   * Five ImageView parameters in a row share one type, so bind must pass them in exactly this
   * order; a mix-up would compile and bind a field to another view.
   */
  private DialogSmReleaseBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView ivCircleCover, @NonNull ImageView ivImage,
      @NonNull ImageView ivImageUpload, @NonNull ImageView ivSync, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llCircle, @NonNull LinearLayout llSync, @NonNull LinearLayout llVoice,
      @NonNull TextView tvCircleName, @NonNull TextView tvDuration, @NonNull TextView tvSave,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivCircleCover = ivCircleCover;
    this.ivImage = ivImage;
    this.ivImageUpload = ivImageUpload;
    this.ivSync = ivSync;
    this.ivVoice = ivVoice;
    this.llCircle = llCircle;
    this.llSync = llSync;
    this.llVoice = llVoice;
    this.tvCircleName = tvCircleName;
    this.tvDuration = tvDuration;
    this.tvSave = tvSave;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent without attaching still matters, because it lets the inflater turn the root's
   * layout_ attributes into LayoutParams for that parent type.
   */
  @NonNull
  public static DialogSmReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sm_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmReleaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    missingId: {
      id = R.id.et_content;
      // This is the first lookup; if et_content is missing, none of the other twelve views are
      // searched and the message names et_content.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_circle_cover;
      ImageView ivCircleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCircleCover == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_upload;
      ImageView ivImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivImageUpload == null) {
        break missingId;
      }

      id = R.id.iv_sync;
      ImageView ivSync = ViewBindings.findChildViewById(rootView, id);
      if (ivSync == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      // From here the lookups cover the LinearLayouts and then the TextViews; this order decides
      // which id is reported when more than one is missing, for example ll_sync ahead of tv_save.
      id = R.id.ll_circle;
      LinearLayout llCircle = ViewBindings.findChildViewById(rootView, id);
      if (llCircle == null) {
        break missingId;
      }

      id = R.id.ll_sync;
      LinearLayout llSync = ViewBindings.findChildViewById(rootView, id);
      if (llSync == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_total;
      // Last check; reaching the constructor below proves all thirteen lookups returned non-null.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout is the only type check on the root; a root of another
      // class fails with ClassCastException even after all lookups succeeded.
      return new DialogSmReleaseBinding((LinearLayout) rootView, etContent, ivCircleCover, ivImage,
          ivImageUpload, ivSync, ivVoice, llCircle, llSync, llVoice, tvCircleName, tvDuration,
          tvSave, tvTotal);
    }
    // id holds the first view not found, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned, so callers never have to
    // null-check the binding itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
