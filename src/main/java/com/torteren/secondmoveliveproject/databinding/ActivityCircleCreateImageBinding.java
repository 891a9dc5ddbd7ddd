/*
 * Binds the activity_circle_create_image layout: a LinearLayout root with a ConstraintLayout
 * clRoot, four images (avatar, back, code, cover), an llRoot container and six text views. inflate
 * creates the view tree and calls bind. bind finds the twelve children by id in order and returns
 * a binding only when every one exists; otherwise it throws with the first missing id's name.
 * Callers reach each view through its final public field and the top view through getRoot, and no
 * field of a returned instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.secondmoveliveproject.R;

/**
 * Binding for activity_circle_create_image.
 */
public final class ActivityCircleCreateImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickShare;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private and is called only from bind, with twelve checked views plus the
   * root. The field assignments below are the binding's whole state.
   */
  private ActivityCircleCreateImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCode, @NonNull ImageView ivCover, @NonNull LinearLayout llRoot,
      @NonNull TextView tvDesc, @NonNull TextView tvId, @NonNull TextView tvNext,
      @NonNull TextView tvNick, @NonNull TextView tvNickShare, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivCover = ivCover;
    this.llRoot = llRoot;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.tvNick = tvNick;
    this.tvNickShare = tvNickShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand delegates with a null parent and attach set to false, giving a detached root,
    // for example to pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleCreateImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for parent's type
    // without adding it, so addView below attaches it exactly once when asked. attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_circle_create_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleCreateImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id held in `id`.
    int id;
    // The lookups run in alphabetical id order, and the first null breaks out. So if both iv_code
    // and tv_tip are missing, the error names only iv_code.
    missingId: {
      id = R.id.cl_root;
      // findChildViewById searches below rootView, so a root view carrying the id cl_root would
      // not match; clRoot must be a descendant.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_nick_share;
      TextView tvNickShare = ViewBindings.findChildViewById(rootView, id);
      if (tvNickShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every local here has passed its null check. The cast requires the inflated layout's top
      // view to be a LinearLayout.
      return new ActivityCircleCreateImageBinding((LinearLayout) rootView, clRoot, ivAvatar, ivBack,
          ivCode, ivCover, llRoot, tvDesc, tvId, tvNext, tvNick, tvNickShare, tvTip);
    }
    // For example, with only tv_tip missing, the first eleven lookups succeed and id stays
    // R.id.tv_tip. The message then reads "Missing required view with ID: " followed by its
    // package:id/tv_tip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
