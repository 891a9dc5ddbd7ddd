/*
 * Binds activity_circle_master_authentication: two EditTexts, two ImageViews, the LinearLayout
 * llRoot, the RecyclerView rvTag and two TextViews are found by id and held as non-null fields,
 * with the top LinearLayout returned by getRoot. Either inflate overload ends in bind. bind checks
 * each id in turn and fails with the first absent one's name, so the constructor only ever
 * receives views that were found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_master_authentication.
 */
public final class ActivityCircleMasterAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPlatform;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Held as a bare RecyclerView: nothing here sets an adapter or layout manager, so the owner has
   * to supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the sole caller and passes only views it has already null-checked.
   */
  private ActivityCircleMasterAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMobile, @NonNull EditText etPlatform, @NonNull ImageView ivBack,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llRoot, @NonNull RecyclerView rvTag,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPlatform = etPlatform;
    this.ivBack = ivBack;
    this.ivVideo = ivVideo;
    this.llRoot = llRoot;
    this.rvTag = rvTag;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleMasterAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleMasterAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when present, contributes only layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_circle_master_authentication, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleMasterAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // Lookups run from et_mobile to tv_tip; a break leaves `id` holding the first missing one, and
    // later views are not tried.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_platform;
      EditText etPlatform = ViewBindings.findChildViewById(rootView, id);
      if (etPlatform == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast expects a LinearLayout as the layout's top element; another type fails here with
      // ClassCastException.
      return new ActivityCircleMasterAuthenticationBinding((LinearLayout) rootView, etMobile,
          etPlatform, ivBack, ivVideo, llRoot, rvTag, tvConfirm, tvTip);
    }
    // Turns the recorded id into a name such as package:id/rv_tag for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
