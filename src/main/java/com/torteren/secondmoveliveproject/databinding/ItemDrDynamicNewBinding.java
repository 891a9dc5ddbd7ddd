/*
 * Wraps one inflated item_dr_dynamic_new row and exposes eleven child views as typed final fields:
 * a ConstraintLayout media area, avatar, cover, like and play images, a voice LinearLayout, and
 * circle, content, duration, nickname and total texts. Both inflate overloads pass the fresh root
 * to bind. bind resolves the ids one at a time and throws on the first one it cannot find, so a
 * built object always holds all eleven views. The object keeps no mutable state, and getRoot hands
 * back the root LinearLayout.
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
 * Typed references to the views of item_dr_dynamic_new. Every child is required, so each field is
 * non-null once built.
 */
public final class ItemDrDynamicNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its LinearLayout type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the androidx ConstraintLayout, so the layout's cl_media element must be that class
   * for the lookup's assignment to succeed.
   */
  @NonNull
  public final ConstraintLayout clMedia;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  /**
   * A container rather than a leaf view, which is why it is typed LinearLayout.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private. bind verifies all eleven views are non-null before calling it, so the NonNull marks
   * on the fields hold.
   */
  private ItemDrDynamicNewBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clMedia,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivLike,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llVoice, @NonNull TextView tvCircle,
      @NonNull TextView tvContent, @NonNull TextView tvDuration, @NonNull TextView tvNickname,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clMedia = clMedia;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.llVoice = llVoice;
    this.tvCircle = tvCircle;
    this.tvContent = tvContent;
    this.tvDuration = tvDuration;
    this.tvNickname = tvNickname;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The row is built without parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.item_dr_dynamic_new, parent, false);
    if (attachToParent) {
      // Done after inflating with attachToRoot false, so that root stays the row's own view, which
      // bind needs, rather than the parent that an attaching inflate would return.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrDynamicNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Leaving this block by break is the only way to reach the error path below, because the
    // block's last statement returns.
    missingId: {
      // The lookup order sets which id is reported when more than one view is missing. Example: if
      // both cl_media and tv_total are absent, only cl_media is named.
      id = R.id.cl_media;
      // findChildViewById infers its return type from this assignment. A view with this id but of
      // another class fails here with a ClassCastException, not with the missing-view error.
      ConstraintLayout clMedia = ViewBindings.findChildViewById(rootView, id);
      if (clMedia == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose top element is of another type fails here
      // even when every child was found.
      return new ItemDrDynamicNewBinding((LinearLayout) rootView, clMedia, ivAvatar, ivCover,
          ivLike, ivPlay, llVoice, tvCircle, tvContent, tvDuration, tvNickname, tvTotal);
    }
    // id is left at the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException that carries the resource name of the first
    // absent view, not its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
